// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Kind of a characteristic member. Instances are compared by identity. */
public class MemberType {
    public static final MemberType MEMBER = new MemberType("MEMBER");
    public static final MemberType HIERARCHY_NODE = new MemberType("HIERARCHY_NODE");
    public static final MemberType FORMULA = new MemberType("FORMULA");
    public static final MemberType SERVER_BASED_FORMULA = new MemberType("SERVER_BASED_FORMULA");
    public static final MemberType LITERAL_MEMBER = new MemberType("LITERAL_MEMBER");
    public static final MemberType RESULT = new MemberType("RESULT");
    public static final MemberType CONDITION_RESULT = new MemberType("CONDITION_RESULT");
    public static final MemberType CONDITION_OTHERS_RESULT = new MemberType("CONDITION_OTHERS_RESULT");

    private final String name;

    protected MemberType(String name) {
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
