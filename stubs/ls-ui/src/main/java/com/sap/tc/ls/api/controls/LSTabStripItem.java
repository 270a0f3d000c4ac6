/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSTabStripItem (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSControl;

public class LSTabStripItem extends LSControl<LSTabStripItem, Object> {

    public void setCaption(String value) {
        setProperty("Caption", value);
    }

    public void setContent(ILSControl<?, ?> value) {
        setProperty("Content", value);
    }

    public void setHasContentPadding(boolean value) {
        setProperty("HasContentPadding", value);
    }

    public void setIndex(int value) {
        setProperty("Index", value);
    }
}
