/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSCheckBox (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSEventInfo;
import com.sap.tc.ls.api.base.LSControl;

public class LSCheckBox extends LSControl<LSCheckBox, Object> {

    public void setText(String value) {
        setProperty("Text", value);
    }

    public void setChecked(boolean value) {
        setProperty("Checked", value);
    }

    public void setIsTextTitle(boolean value) {
        setProperty("IsTextTitle", value);
    }

    public void setChangeInfo(ILSEventInfo value) {
        setProperty("ChangeInfo", value);
    }
}
