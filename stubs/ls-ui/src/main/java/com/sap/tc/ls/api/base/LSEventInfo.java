/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.base.LSEventInfo (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.base;

import java.util.LinkedHashMap;
import java.util.Map;

/** The event settings a control carries (press, change, select ...), kept as named properties. */
public class LSEventInfo implements ILSEventInfo, IUCFEventInfo {

    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public void setClientAction(UCFClientAction value) {
        properties.put("ClientAction", value);
    }

    public void setEnqueueCardinality(UCFEnqueueCardinality value) {
        properties.put("EnqueueCardinality", value);
    }

    public void setPrepareScript(String value) {
        properties.put("PrepareScript", value);
    }

    public void setResponseData(UCFResponseData value) {
        properties.put("ResponseData", value);
    }

    public void setTransportMethod(UCFTransportMethod value) {
        properties.put("TransportMethod", value);
    }

    public void setDelay(UCFDelay value) {
        properties.put("Delay", value);
    }

    public void setEnabled(boolean value) {
        properties.put("Enabled", value);
    }

    @Override
    public String toString() {
        return "LSEventInfo" + properties;
    }
}
