/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.ucf.event.controls.UCFForm (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.ucf.event.controls;

import java.util.Collections;

import com.sap.tc.ls.ucf.event.UCFEvent;

/** The events of a form control. */
public class UCFForm {

    /** A form was submitted; carries the client's focus info at that moment. */
    public static class UCFFormRequestEvent extends UCFEvent {
        private final String focusInfo;

        public UCFFormRequestEvent(String focusInfo) {
            super(Collections.<String, Object>emptyMap());
            this.focusInfo = focusInfo;
        }

        public String getFocusInfo() {
            return focusInfo;
        }
    }
}
