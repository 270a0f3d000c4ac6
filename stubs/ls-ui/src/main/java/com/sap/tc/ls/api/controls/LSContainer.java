/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSContainer (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSSizing;
import java.util.List;

public class LSContainer extends LSControl<LSContainer, Object> {

    public void setPrintArea(boolean value) {
        setProperty("PrintArea", value);
    }

    public void setVerticalSizing(LSSizing value) {
        setProperty("VerticalSizing", value);
    }

    /** @return the live list of child ILSControl<?, ?>s: changes to it change this control */
    public List<ILSControl<?, ?>> getItemsList() {
        return list("ItemsList");
    }
}
