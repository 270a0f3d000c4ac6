/*
 * Wraps an LSInputField. Setters forward value, width, tooltip, input state, required and
 * read-only flags and the change event to the control and return the wrapper. id() reads the ID
 * back, e.g. to pass to FLSLabel.labelFor.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.controls.LSInputField;
import com.sap.tc.ls.api.enumerations.LSInputState;

public class FLSInputField extends FLSControl<FLSInputField, LSInputField> {
    protected FLSInputField(String id) {
        super(new LSInputField(), id);
    }

    public String id() {
        return control().getId();
    }

    @Override
    public FLSInputField id(String id) {
        control().setId(id);
        return this;
    }

    /**
     * Only the exact string "100%" also marks the container width as set. Other widths leave that
     * flag as it was, so width("50px") after width("100%") keeps it true.
     */
    public FLSInputField width(String width) {
        control().setWidth(width);
        if("100%".equals(width))
        control().setContainerWidthSet(true);
        return this;
    }

    public FLSInputField changeInfo(LSEventInfo changeInfo) {
        control().setChangeInfo(changeInfo);
        return this;
    }

    public FLSInputField value(String value) {
        control().setValue(value);
        return this;
    }

    public FLSInputField tooltip(String tooltip) {
        control().setTooltip(tooltip);
        return this;
    }
    
    public FLSInputField inputState(LSInputState inputState) {
        control().setInputState(inputState);
        return this;
    }

    public FLSInputField required(boolean required) {
        control().setRequired(required);
        return this;
    }
    
    public FLSInputField readonly(boolean readonly) {
        control().setReadonly(readonly);
        return this;
    }
}
