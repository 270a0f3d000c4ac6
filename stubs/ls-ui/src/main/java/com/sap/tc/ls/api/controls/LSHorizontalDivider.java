/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSHorizontalDivider (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSHorizontalDividerRuleHeight;

public class LSHorizontalDivider extends LSControl<LSHorizontalDivider, Object> {

    public void setWidth(String value) {
        setProperty("Width", value);
    }

    public void setSeparationHeight(LSHorizontalDividerRuleHeight value) {
        setProperty("SeparationHeight", value);
    }
}
