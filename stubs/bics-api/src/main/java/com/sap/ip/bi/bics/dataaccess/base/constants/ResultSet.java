// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Constants of result sets. */
public final class ResultSet {

    private ResultSet() {
    }

    /** State of a result set. */
    public static class State {
        public static final State DATA_AVAILABLE = new State("DATA_AVAILABLE");
        public static final State NO_DATA_AVAILABLE = new State("NO_DATA_AVAILABLE");
        public static final State DATA_ACCESS_PROBLEMS = new State("DATA_ACCESS_PROBLEMS");
        public static final State SIZE_LIMIT_EXCEEDED = new State("SIZE_LIMIT_EXCEEDED");

        private final String name;

        protected State(String name) {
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

    /** Special state of a cell value. */
    public static class ValueException {
        public static final ValueException NORMAL = new ValueException("NORMAL");
        public static final ValueException NULL = new ValueException("NULL");
        public static final ValueException ZERO = new ValueException("ZERO");
        public static final ValueException ERROR = new ValueException("ERROR");

        private final String name;

        protected ValueException(String name) {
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
