// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.objectservices.generic;

/** Top-level node types of the object-services tree. */
public class OsNodeTypeTopLevel extends OsNodeType {
    public static final OsNodeTypeTopLevel SYSTEM = new OsNodeTypeTopLevel("SYSTEM");
    public static final OsNodeTypeTopLevel SYS_INFOAREA_TOPLEVEL = new OsNodeTypeTopLevel("SYS_INFOAREA_TOPLEVEL");

    protected OsNodeTypeTopLevel(String name) {
        super(name);
    }
}
