/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.base.ILSControl (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.base;

/**
 * A control of the ls UI toolkit. The type parameters are carried as the callers declare them
 * ({@code ILSControl<?, ?>}); the stand-in gives them no meaning.
 */
public interface ILSControl<P, C> {

    String getId();

    void setId(String id);
}
