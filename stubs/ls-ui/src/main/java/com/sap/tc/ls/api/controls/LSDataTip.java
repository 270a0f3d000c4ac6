/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSDataTip (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSDataTipType;

public class LSDataTip extends LSControl<LSDataTip, Object> {

    public void setExplanationText(String value) {
        setProperty("ExplanationText", value);
    }

    public void setText(String value) {
        setProperty("Text", value);
    }

    public void setType(LSDataTipType value) {
        setProperty("Type", value);
    }

    public void setConnectedControlId(String value) {
        setProperty("ConnectedControlId", value);
    }
}
