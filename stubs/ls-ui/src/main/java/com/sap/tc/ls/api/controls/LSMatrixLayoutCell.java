/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSMatrixLayoutCell (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSCellBackgroundDesign;
import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;
import com.sap.tc.ls.api.enumerations.LSLayoutCellDesign;

public class LSMatrixLayoutCell extends LSControl<LSMatrixLayoutCell, Object> implements ILSMatrixLayoutCell {

    public void setCellBackgroundDesign(LSCellBackgroundDesign value) {
        setProperty("CellBackgroundDesign", value);
    }

    public void setCellDesign(LSLayoutCellDesign value) {
        setProperty("CellDesign", value);
    }

    public void setColSpan(int value) {
        setProperty("ColSpan", value);
    }

    public void setContent(ILSControl<?, ?> value) {
        setProperty("Content", value);
    }

    public void setHAlign(LSCellHAlign value) {
        setProperty("HAlign", value);
    }

    public void setVAlign(LSCellVAlign value) {
        setProperty("VAlign", value);
    }

    public void setHeight(String value) {
        setProperty("Height", value);
    }

    public void setWidth(String value) {
        setProperty("Width", value);
    }

    public void setWrapping(boolean value) {
        setProperty("Wrapping", value);
    }
}
