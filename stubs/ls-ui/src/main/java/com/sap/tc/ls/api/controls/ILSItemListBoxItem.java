/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.ILSItemListBoxItem (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

/** An item of an item list box, read through its parameters. */
public interface ILSItemListBoxItem {

    /** The item's parameters with the value an item has before one is set. */
    enum Parameter {
        Selected(Boolean.FALSE), Key(null), Value1(null);

        private final Object defaultValue;

        Parameter(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object defaultValue() {
            return defaultValue;
        }
    }

    /** @return the value set for the parameter, else its default value */
    Object getParameter(Parameter parameter);
}
