/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSFlowLayout (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import java.util.List;

public class LSFlowLayout extends LSControl<LSFlowLayout, Object> {

    /** @return the live list of child LSFlowLayoutItems: changes to it change this control */
    public List<LSFlowLayoutItem> getFlowLayoutItemsList() {
        return list("FlowLayoutItemsList");
    }
}
