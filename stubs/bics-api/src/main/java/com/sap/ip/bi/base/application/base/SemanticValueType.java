// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.base;

/** Semantic meaning of a characteristic's values. Instances are compared by identity. */
public class SemanticValueType {
    public static final SemanticValueType ACCOUNTS = new SemanticValueType("ACCOUNTS");
    public static final SemanticValueType ATTRIBUTE = new SemanticValueType("ATTRIBUTE");
    public static final SemanticValueType ATTRIBUTE_CALCULATIONS = new SemanticValueType("ATTRIBUTE_CALCULATIONS");
    public static final SemanticValueType BILL_OF_MATERIALS = new SemanticValueType("BILL_OF_MATERIALS");
    public static final SemanticValueType CHANNEL = new SemanticValueType("CHANNEL");
    public static final SemanticValueType CURRENCY = new SemanticValueType("CURRENCY");
    public static final SemanticValueType CUSTOMERS = new SemanticValueType("CUSTOMERS");
    public static final SemanticValueType GEOGRAPHY = new SemanticValueType("GEOGRAPHY");
    public static final SemanticValueType MEASURE = new SemanticValueType("MEASURE");
    public static final SemanticValueType ORGANIZATION = new SemanticValueType("ORGANIZATION");
    public static final SemanticValueType OTHER = new SemanticValueType("OTHER");
    public static final SemanticValueType PRODUCTS = new SemanticValueType("PRODUCTS");
    public static final SemanticValueType PROMOTION = new SemanticValueType("PROMOTION");
    public static final SemanticValueType QUANTITATIVE = new SemanticValueType("QUANTITATIVE");
    public static final SemanticValueType RATES = new SemanticValueType("RATES");
    public static final SemanticValueType SCENARIO = new SemanticValueType("SCENARIO");
    public static final SemanticValueType TIME = new SemanticValueType("TIME");
    public static final SemanticValueType UNKNOWN = new SemanticValueType("UNKNOWN");
    public static final SemanticValueType UTILITY = new SemanticValueType("UTILITY");

    private final String name;

    protected SemanticValueType(String name) {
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
