// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Constants of data cells. */
public final class DataCell {

    private DataCell() {
    }

    /** How a data cell aggregates. */
    public static class AggregationMode {
        public static final AggregationMode SUM = new AggregationMode("SUM");
        public static final AggregationMode COUNT = new AggregationMode("COUNT");
        public static final AggregationMode AVERAGE = new AggregationMode("AVERAGE");
        public static final AggregationMode MIN = new AggregationMode("MIN");
        public static final AggregationMode MAX = new AggregationMode("MAX");
        public static final AggregationMode VARIANCE = new AggregationMode("VARIANCE");
        public static final AggregationMode DEVIATION = new AggregationMode("DEVIATION");
        public static final AggregationMode MIXED = new AggregationMode("MIXED");
        public static final AggregationMode UNKNOWN = new AggregationMode("UNKNOWN");

        private final String name;

        protected AggregationMode(String name) {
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
