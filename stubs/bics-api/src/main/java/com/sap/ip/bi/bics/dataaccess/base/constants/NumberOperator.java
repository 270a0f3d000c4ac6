// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Comparison operator of a numeric condition. Instances are compared by identity. */
public class NumberOperator {
    public static final NumberOperator EQUAL = new NumberOperator("EQUAL");
    public static final NumberOperator NOT_EQUAL = new NumberOperator("NOT_EQUAL");
    public static final NumberOperator LESS_THAN = new NumberOperator("LESS_THAN");
    public static final NumberOperator LESS_EQUAL = new NumberOperator("LESS_EQUAL");
    public static final NumberOperator GREATER_THAN = new NumberOperator("GREATER_THAN");
    public static final NumberOperator GREATER_EQUAL = new NumberOperator("GREATER_EQUAL");
    public static final NumberOperator BETWEEN = new NumberOperator("BETWEEN");
    public static final NumberOperator NOT_BETWEEN = new NumberOperator("NOT_BETWEEN");

    private final String name;

    protected NumberOperator(String name) {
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
