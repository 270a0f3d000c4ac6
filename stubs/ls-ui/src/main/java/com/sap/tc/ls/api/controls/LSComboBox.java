/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSComboBox (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.enumerations.LSComboBoxBehavior;

public class LSComboBox extends LSControl<LSComboBox, Object> {

    public void setEnabled(boolean value) {
        setProperty("Enabled", value);
    }

    public void setItemCount(int value) {
        setProperty("ItemCount", value);
    }

    public void setItemListBoxId(String value) {
        setProperty("ItemListBoxId", value);
    }

    public void setKey(String value) {
        setProperty("Key", value);
    }

    public void setName(String value) {
        setProperty("Name", value);
    }

    public void setReadonly(boolean value) {
        setProperty("Readonly", value);
    }

    public void setSelectInfo(LSEventInfo value) {
        setProperty("SelectInfo", value);
    }

    public void setTooltip(String value) {
        setProperty("Tooltip", value);
    }

    public void setValue(String value) {
        setProperty("Value", value);
    }

    public void setWidth(String value) {
        setProperty("Width", value);
    }

    public void setBehavior(LSComboBoxBehavior value) {
        setProperty("Behavior", value);
    }
}
