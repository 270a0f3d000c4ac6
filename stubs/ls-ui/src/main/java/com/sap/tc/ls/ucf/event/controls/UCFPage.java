/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.ucf.event.controls.UCFPage (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.ucf.event.controls;

import java.util.Collections;

import com.sap.tc.ls.ucf.event.UCFEvent;

/** The events of the page. */
public class UCFPage {

    /** The focus moved on the page; carries the new focus info. */
    public static class UCFPageFocusChangeEvent extends UCFEvent {
        private final String focusInfo;

        public UCFPageFocusChangeEvent(String focusInfo) {
            super(Collections.<String, Object>emptyMap());
            this.focusInfo = focusInfo;
        }

        public String getFocusInfo() {
            return focusInfo;
        }
    }
}
