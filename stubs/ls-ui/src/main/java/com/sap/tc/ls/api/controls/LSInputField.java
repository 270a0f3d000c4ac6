/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSInputField (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.enumerations.LSInputState;

public class LSInputField extends LSControl<LSInputField, Object> {

    public void setChangeInfo(LSEventInfo value) {
        setProperty("ChangeInfo", value);
    }

    public void setEnterInfo(LSEventInfo value) {
        setProperty("EnterInfo", value);
    }

    public void setInvalid(boolean value) {
        setProperty("Invalid", value);
    }

    public void setContainerWidthSet(boolean value) {
        setProperty("ContainerWidthSet", value);
    }

    public void setInputState(LSInputState value) {
        setProperty("InputState", value);
    }

    public void setReadonly(boolean value) {
        setProperty("Readonly", value);
    }

    public void setRequired(boolean value) {
        setProperty("Required", value);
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
}
