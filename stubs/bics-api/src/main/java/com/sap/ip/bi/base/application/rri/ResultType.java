// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.rri;

/** Kind of result a report-report interface receiver returns. Instances are compared by identity. */
public class ResultType {
    public static final ResultType PROPERTIES = new ResultType("PROPERTIES");

    private final String name;

    protected ResultType(String name) {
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
