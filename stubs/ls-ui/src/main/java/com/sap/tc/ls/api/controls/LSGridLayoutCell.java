/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSGridLayoutCell (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;

public class LSGridLayoutCell extends LSControl<LSGridLayoutCell, Object> {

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

    public void setPaddingBottom(String value) {
        setProperty("PaddingBottom", value);
    }

    public void setPaddingLeft(String value) {
        setProperty("PaddingLeft", value);
    }

    public void setPaddingRight(String value) {
        setProperty("PaddingRight", value);
    }

    public void setPaddingTop(String value) {
        setProperty("PaddingTop", value);
    }
}
