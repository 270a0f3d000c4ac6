// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Constants of selections. */
public final class Selection {

    private Selection() {
    }

    /** Kind of selection component. */
    public static class ComponentType {
        public static final ComponentType SINGLE_MEMBER = new ComponentType("SINGLE_MEMBER");
        public static final ComponentType INTERVAL = new ComponentType("INTERVAL");
        public static final ComponentType RANGE = new ComponentType("RANGE");
        public static final ComponentType CARTESIAN_PRODUCT = new ComponentType("CARTESIAN_PRODUCT");
        public static final ComponentType CHARACTERISTIC_SELECTION = new ComponentType("CHARACTERISTIC_SELECTION");

        private final String name;

        protected ComponentType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Operator of a range component. */
    public static class RangeOperator {
        public static final RangeOperator EQUAL = new RangeOperator("EQUAL");
        public static final RangeOperator NOT_EQUAL = new RangeOperator("NOT_EQUAL");
        public static final RangeOperator LESS_THAN = new RangeOperator("LESS_THAN");
        public static final RangeOperator LESS_EQUAL = new RangeOperator("LESS_EQUAL");
        public static final RangeOperator GREATER_THAN = new RangeOperator("GREATER_THAN");
        public static final RangeOperator GREATER_EQUAL = new RangeOperator("GREATER_EQUAL");
        public static final RangeOperator BETWEEN = new RangeOperator("BETWEEN");
        public static final RangeOperator NOT_BETWEEN = new RangeOperator("NOT_BETWEEN");
        public static final RangeOperator CONTAINS_PATTERN = new RangeOperator("CONTAINS_PATTERN");
        public static final RangeOperator UNDEFINED = new RangeOperator("UNDEFINED");

        private final String name;

        protected RangeOperator(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }

        /** Text shown for the operator. */
        public String getDisplayString() {
            return DISPLAY.containsKey(getName()) ? DISPLAY.get(getName()) : getName();
        }

        private static final java.util.Map<String, String> DISPLAY = new java.util.HashMap<String, String>();
        static {
            DISPLAY.put("EQUAL", "=");
            DISPLAY.put("NOT_EQUAL", "<>");
            DISPLAY.put("LESS_THAN", "<");
            DISPLAY.put("LESS_EQUAL", "<=");
            DISPLAY.put("GREATER_THAN", ">");
            DISPLAY.put("GREATER_EQUAL", ">=");
            DISPLAY.put("BETWEEN", "[]");
            DISPLAY.put("NOT_BETWEEN", "][");
            DISPLAY.put("CONTAINS_PATTERN", "*");
        }
    }

    /** Whether a component includes or excludes its members. */
    public static class RangeSign {
        public static final RangeSign INCLUDING = new RangeSign("INCLUDING");
        public static final RangeSign EXCLUDING = new RangeSign("EXCLUDING");

        private final String name;

        protected RangeSign(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** How the selector presents a selection. */
    public static class SelectionPresentationType {
        public static final SelectionPresentationType SELECTOR_WITH_MEMBERS = new SelectionPresentationType("SELECTOR_WITH_MEMBERS");

        private final String name;

        protected SelectionPresentationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
