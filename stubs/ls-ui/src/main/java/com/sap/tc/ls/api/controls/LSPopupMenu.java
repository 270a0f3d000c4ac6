/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSPopupMenu (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.base.LSEventInfo;
import java.util.List;

public class LSPopupMenu extends LSControl<LSPopupMenu, Object> {

    public void setSelectInfo(LSEventInfo value) {
        setProperty("SelectInfo", value);
    }

    /** @return the live list of child LSPopupMenuItems: changes to it change this control */
    public List<LSPopupMenuItem> getItemsList() {
        return list("ItemsList");
    }
}
