// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Constants of sortings. */
public final class Sorting {

    private Sorting() {
    }

    /** Sort direction. */
    public static class Direction {
        public static final Direction ASCENDING = new Direction("ASCENDING");
        public static final Direction DESCENDING = new Direction("DESCENDING");

        private final String name;

        protected Direction(String name) {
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

    /** What a sorting sorts by. */
    public static class Type {
        public static final Type MEMBERS = new Type("MEMBERS");
        public static final Type DATA_CELL_VALUE = new Type("DATA_CELL_VALUE");
        public static final Type HIERARCHY = new Type("HIERARCHY");
        public static final Type SELECTION = new Type("SELECTION");

        private final String name;

        protected Type(String name) {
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
