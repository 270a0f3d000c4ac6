/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.ucf.event.UCFEvent (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.ucf.event;

import java.util.HashMap;
import java.util.Map;

/** A client event received with a request, carrying its parameters by name. */
public class UCFEvent {

    private final Map<String, Object> frameworkParameters;

    public UCFEvent(Map<String, ?> frameworkParameters) {
        this.frameworkParameters = new HashMap<String, Object>(frameworkParameters);
    }

    public Map<String, Object> getFrameworkParameters() {
        return frameworkParameters;
    }
}
