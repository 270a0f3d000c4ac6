// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.objectservices.generic;

/** Leaf node types of the object-services tree. */
public class OsNodeTypeLeaf extends OsNodeType {
    public static final OsNodeTypeLeaf EXTERNAL_CUBE = new OsNodeTypeLeaf("EXTERNAL_CUBE");
    public static final OsNodeTypeLeaf GENERIC_FOLDER = new OsNodeTypeLeaf("GENERIC_FOLDER");
    public static final OsNodeTypeLeaf INFOCUBE = new OsNodeTypeLeaf("INFOCUBE");

    protected OsNodeTypeLeaf(String name) {
        super(name);
    }
}
