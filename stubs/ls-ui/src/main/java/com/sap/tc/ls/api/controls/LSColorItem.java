/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSColorItem (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSSapTableCellDesign;

public class LSColorItem extends LSControl<LSColorItem, Object> {

    public void setImage(String value) {
        setProperty("Image", value);
    }

    public void setSemanticColor(LSSapTableCellDesign value) {
        setProperty("SemanticColor", value);
    }
}
