/*
 * Wraps an LSRadioButton: setters forward text, name, tooltip, checked state and change event to
 * the control, and each returns the wrapper for chaining.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSEventInfo;
import com.sap.tc.ls.api.controls.LSRadioButton;

public class FLSRadioButton extends FLSControl<FLSRadioButton,LSRadioButton> {
    
    /**
     * Protected, and FLS has no factory for a single radio button, so instances come from this
     * package or a subclass.
     */
    protected FLSRadioButton(String id) {
        super(new LSRadioButton(), id);
    }

    @Override
    public FLSRadioButton id(String id) {
        control().setId(id);
        return this;
    }

    public FLSRadioButton text(String text) {
        control().setText(text);
        return this;
    }

    public FLSRadioButton name(String name) {
        control().setName(name);
        return this;
    }

    public FLSRadioButton tooltip(String tooltip) {
        control().setTooltip(tooltip);
        return this;
    }

    /**
     * Takes the ILSEventInfo interface, like FLSCheckBox.changeInfo.
     */
    public FLSRadioButton changeInfo(ILSEventInfo changeInfo) {
        control().setChangeInfo(changeInfo);
        return this;
    }

    public FLSRadioButton checked(boolean checked) {
        control().setChecked(checked);
        return this;
    }
}
