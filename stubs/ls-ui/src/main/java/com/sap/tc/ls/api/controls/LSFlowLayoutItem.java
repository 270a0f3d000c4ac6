/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSFlowLayoutItem (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSControl;

public class LSFlowLayoutItem extends LSControl<LSFlowLayoutItem, Object> {

    public void setControl(ILSControl<?, ?> value) {
        setProperty("Control", value);
    }
}
