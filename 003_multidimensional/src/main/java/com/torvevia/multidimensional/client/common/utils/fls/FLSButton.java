/*
 * Deprecated wrapper for an LSButton whose setters for ID, text, enabled state and press event
 * forward to the control and return the wrapper for chaining; FLS.button derives its ID from a
 * base and a part name.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.controls.LSButton;

@Deprecated
public class FLSButton extends FLSControl<FLSButton, LSButton> {
    protected FLSButton(String id) {
        super(new LSButton(), id);
    }

    @Override
    public FLSButton id(String id) {
        control().setId(id);
        return this;
    }

    public FLSButton text(String text) {
        control().setText(text);
        return this;
    }

    public FLSButton enabled(boolean enabled) {
        control().setEnabled(enabled);
        return this;
    }

    public FLSButton pressInfo(LSEventInfo info) {
        control().setPressInfo(info);
        return this;
    }


}
