// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Constants of hierarchies. */
public final class Hierarchy {

    private Hierarchy() {
    }

    /** Drill state of a hierarchy node. */
    public static class DrillState {
        public static final DrillState EXPANDED = new DrillState("EXPANDED");
        public static final DrillState COLLAPSED = new DrillState("COLLAPSED");
        public static final DrillState LEAF = new DrillState("LEAF");

        private final String name;

        protected DrillState(String name) {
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
