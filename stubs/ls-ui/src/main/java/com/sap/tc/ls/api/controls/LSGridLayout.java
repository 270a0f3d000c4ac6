/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSGridLayout (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import java.util.List;

public class LSGridLayout extends LSControl<LSGridLayout, Object> {

    public void setFixedLayout(boolean value) {
        setProperty("FixedLayout", value);
    }

    /** @return the live list of child LSGridLayoutRows: changes to it change this control */
    public List<LSGridLayoutRow> getRowsList() {
        return list("RowsList");
    }
}
