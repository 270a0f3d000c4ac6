/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSMatrixLayout (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import java.util.List;

public class LSMatrixLayout extends LSControl<LSMatrixLayout, Object> {

    public void setFixedLayout(boolean value) {
        setProperty("FixedLayout", value);
    }

    public void setHeight(String value) {
        setProperty("Height", value);
    }

    public void setWidth(String value) {
        setProperty("Width", value);
    }

    public void setMarginBottom(String value) {
        setProperty("MarginBottom", value);
    }

    public void setMarginLeft(String value) {
        setProperty("MarginLeft", value);
    }

    public void setMarginRight(String value) {
        setProperty("MarginRight", value);
    }

    public void setMarginTop(String value) {
        setProperty("MarginTop", value);
    }

    /** @return the live list of child LSMatrixLayoutRows: changes to it change this control */
    public List<LSMatrixLayoutRow> getRowsList() {
        return list("RowsList");
    }
}
