/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSRadioButtonGroup (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import java.util.List;

public class LSRadioButtonGroup extends LSControl<LSRadioButtonGroup, Object> {

    /** @return the live list of child LSRadioButtons: changes to it change this control */
    public List<LSRadioButton> getItemsList() {
        return list("ItemsList");
    }
}
