/*
 * Wraps an LSCheckBox: each setter forwards one value to the control and returns the wrapper, so
 * calls chain as in FLS.checkBox(base, "agree").text(...).checked(true).
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSEventInfo;
import com.sap.tc.ls.api.controls.LSCheckBox;

public class FLSCheckBox extends FLSControl<FLSCheckBox, LSCheckBox> {

    protected FLSCheckBox(String id) {
        super(new LSCheckBox(), id);
    }

    @Override
    public FLSCheckBox id(String id) {
        control().setId(id);
        return this;
    }

    public FLSCheckBox text(String text) {
        control().setText(text);
        return this;
    }

    public FLSCheckBox isTextTitle(boolean isTextTitle) {
        control().setIsTextTitle(isTextTitle);
        return this;
    }

    public FLSCheckBox checked(boolean checked) {
        control().setChecked(checked);
        return this;
    }

    /**
     * Takes the ILSEventInfo interface, whereas FLSInputField.changeInfo takes the LSEventInfo
     * class.
     */
    public FLSCheckBox changeInfo(ILSEventInfo changeInfo) {
        control().setChangeInfo(changeInfo);
        return this;
    }
}
