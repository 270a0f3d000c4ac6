// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.base;

/** Type of a value (member values, cell values). Instances are compared by identity. */
public class ValueType {

    public static final ValueType STRING = new ValueType("STRING", 0, 0);
    public static final ValueType INTEGER = new ValueType("INTEGER", 0, 10);
    public static final ValueType DOUBLE = new ValueType("DOUBLE", 2, 15);
    public static final ValueType PERCENT = new ValueType("PERCENT", 2, 15);
    public static final ValueType BOOLEAN = new ValueType("BOOLEAN", 0, 0);
    public static final ValueType DATE_TIME = new ValueType("DATE_TIME", 0, 0);

    private final String name;
    private final int defaultDecimalPlaces;
    private final int defaultPrecision;

    protected ValueType(String name, int defaultDecimalPlaces, int defaultPrecision) {
        this.name = name;
        this.defaultDecimalPlaces = defaultDecimalPlaces;
        this.defaultPrecision = defaultPrecision;
    }

    public String getName() {
        return name;
    }

    /** Decimal places shown when the value carries no format of its own. */
    public int getDefaultDecimalPlaces() {
        return defaultDecimalPlaces;
    }

    /** Significant digits kept when the value carries no format of its own. */
    public int getDefaultPrecision() {
        return defaultPrecision;
    }

    @Override
    public String toString() {
        return name;
    }
}
