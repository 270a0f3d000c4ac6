// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Place where a presentation is shown. Instances are compared by identity. */
public class PresentationType {
    public static final PresentationType MEMBER_ACCESS = new PresentationType("MEMBER_ACCESS");
    public static final PresentationType RESULT_SET = new PresentationType("RESULT_SET");
    public static final PresentationType SELECTION = new PresentationType("SELECTION");

    private final String name;

    protected PresentationType(String name) {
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
