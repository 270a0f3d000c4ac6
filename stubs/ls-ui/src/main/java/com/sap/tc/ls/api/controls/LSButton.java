/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSButton (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.enumerations.LSHorizontalAlign;

public class LSButton extends LSControl<LSButton, Object> {

    public void setText(String value) {
        setProperty("Text", value);
    }

    public void setTooltip(String value) {
        setProperty("Tooltip", value);
    }

    public void setEnabled(boolean value) {
        setProperty("Enabled", value);
    }

    public void setHasIcon(boolean value) {
        setProperty("HasIcon", value);
    }

    public void setImageAlt(String value) {
        setProperty("ImageAlt", value);
    }

    public void setImageFirst(boolean value) {
        setProperty("ImageFirst", value);
    }

    public void setUpIconSrc(String value) {
        setProperty("UpIconSrc", value);
    }

    public void setDownIconSrc(String value) {
        setProperty("DownIconSrc", value);
    }

    public void setDisabledIconSrc(String value) {
        setProperty("DisabledIconSrc", value);
    }

    public void setPressInfo(LSEventInfo value) {
        setProperty("PressInfo", value);
    }

    public void setHAlign(LSHorizontalAlign value) {
        setProperty("HAlign", value);
    }
}
