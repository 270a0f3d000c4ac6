// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.km.base;

/** Type of a meta object. Instances are compared by identity. */
public class MetaObjectType {
    public static final MetaObjectType INFOCUBE = new MetaObjectType("INFOCUBE");
    public static final MetaObjectType INFOOBJECT = new MetaObjectType("INFOOBJECT");

    private final String name;

    protected MetaObjectType(String name) {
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
