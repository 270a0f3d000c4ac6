/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.enumerations.LSHorizontalDividerRuleHeight (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.enumerations;

public enum LSHorizontalDividerRuleHeight {
    SMALL
}
