/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSScrollContainer (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSControl;

public class LSScrollContainer extends LSControl<LSScrollContainer, Object> {

    public void setContent(ILSControl<?, ?> value) {
        setProperty("Content", value);
    }

    public void setHeight(String value) {
        setProperty("Height", value);
    }

    public void setIsLayout(boolean value) {
        setProperty("IsLayout", value);
    }

    public void setWidth(String value) {
        setProperty("Width", value);
    }
}
