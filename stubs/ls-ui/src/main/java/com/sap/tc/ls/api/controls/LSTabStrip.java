/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSTabStrip (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.base.LSEventInfo;
import java.util.List;

public class LSTabStrip extends LSControl<LSTabStrip, Object> {

    public void setClientTabSelect(boolean value) {
        setProperty("ClientTabSelect", value);
    }

    public void setCurrentIndex(int value) {
        setProperty("CurrentIndex", value);
    }

    public void setExactTabAlignment(boolean value) {
        setProperty("ExactTabAlignment", value);
    }

    public void setHeight(String value) {
        setProperty("Height", value);
    }

    public void setTabSelectInfo(LSEventInfo value) {
        setProperty("TabSelectInfo", value);
    }

    public void setWidth(String value) {
        setProperty("Width", value);
    }

    /** @return the live list of child LSTabStripItems: changes to it change this control */
    public List<LSTabStripItem> getItemsList() {
        return list("ItemsList");
    }
}
