/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.base.ILSEventInfo (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.base;

/** How a control's client event is sent to the server (see {@link LSEventInfo}). */
public interface ILSEventInfo {
}
