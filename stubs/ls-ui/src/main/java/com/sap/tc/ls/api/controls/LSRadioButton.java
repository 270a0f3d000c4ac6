/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSRadioButton (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSEventInfo;
import com.sap.tc.ls.api.base.LSControl;

public class LSRadioButton extends LSControl<LSRadioButton, Object> {

    public void setChangeInfo(ILSEventInfo value) {
        setProperty("ChangeInfo", value);
    }

    public void setChecked(boolean value) {
        setProperty("Checked", value);
    }

    public void setName(String value) {
        setProperty("Name", value);
    }

    public void setText(String value) {
        setProperty("Text", value);
    }

    public void setTooltip(String value) {
        setProperty("Tooltip", value);
    }
}
