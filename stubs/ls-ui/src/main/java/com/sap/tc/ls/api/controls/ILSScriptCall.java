/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.ILSScriptCall (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

/** A client script call that can be added to a delta response. */
public interface ILSScriptCall {
}
