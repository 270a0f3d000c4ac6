// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Constants of conditions. */
public final class Condition {

    private Condition() {
    }

    /** Ranking operator of a condition. */
    public static class ConditionOperator extends NumberOperator {
        public static final ConditionOperator TOP_COUNT = new ConditionOperator("TOP_COUNT");
        public static final ConditionOperator BOTTOM_COUNT = new ConditionOperator("BOTTOM_COUNT");
        public static final ConditionOperator TOP_PERCENTAGE = new ConditionOperator("TOP_PERCENTAGE");
        public static final ConditionOperator BOTTOM_PERCENTAGE = new ConditionOperator("BOTTOM_PERCENTAGE");
        public static final ConditionOperator TOP_SUM = new ConditionOperator("TOP_SUM");
        public static final ConditionOperator BOTTOM_SUM = new ConditionOperator("BOTTOM_SUM");

        protected ConditionOperator(String name) {
            super(name);
        }
    }
}
