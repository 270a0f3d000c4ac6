/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSPopupMenuItem (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;

public class LSPopupMenuItem extends LSControl<LSPopupMenuItem, Object> {

    public void setCanCheck(boolean value) {
        setProperty("CanCheck", value);
    }

    public void setChecked(boolean value) {
        setProperty("Checked", value);
    }

    public void setDisabledIconSrc(String value) {
        setProperty("DisabledIconSrc", value);
    }

    public void setEnabled(boolean value) {
        setProperty("Enabled", value);
    }

    public void setEnabledIconSrc(String value) {
        setProperty("EnabledIconSrc", value);
    }

    public void setGroupId(String value) {
        setProperty("GroupId", value);
    }

    public void setHasIcon(boolean value) {
        setProperty("HasIcon", value);
    }

    public void setHasSubMenu(boolean value) {
        setProperty("HasSubMenu", value);
    }

    public void setSubMenuId(String value) {
        setProperty("SubMenuId", value);
    }

    public void setText(String value) {
        setProperty("Text", value);
    }

    public void setVisible(boolean value) {
        setProperty("Visible", value);
    }
}
