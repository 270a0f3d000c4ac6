/*
 * Represents one cube as a leaf of the provider browse tree. It never has children, names itself
 * by the cube's unique name and shows the cube caption, falling back to the cube name.
 */
package com.torvevia.multidimensional.data.provider.objectservices;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public class OsProviderExternalCube extends OsProviderNodeODA {

    private Cube cube;

    public OsNodeType getType() {
        return OsNodeTypeLeaf.EXTERNAL_CUBE;
    }

    public OsProviderExternalCube(IApplicationBase application, Connection connection, Cube cube, OsNodeType type) {
        super(application, connection);
        this.cube = cube;
        this.hierarchyType = type;
        // The empty array is set once here, so this leaf never lists children.
        this.children = new IOsProviderNode[] {};
    }

    @Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] nodeTypes, OsMasterDisplayMode displayMode) {
        // Overrides the base listing so a cube node never asks for catalogs or cubes; the empty
        // array from the constructor is returned whatever node types or display mode are given.
        return children;
    }

    public String getName() {
        return cube.getUniqueName();
    }

    public String getText() {
        String text = cube.getCaption();
        // A null or empty caption counts as missing, so a cube with caption "" shows
        // cube.getName() instead.
        if (text == null || text.length() == 0) {
            text = cube.getName();
        }
        return text;
    }

    public OsNodeType getIconType() {
        // The icon differs from the node type: the node is typed EXTERNAL_CUBE but drawn with the
        // INFOCUBE icon.
        return OsNodeTypeLeaf.INFOCUBE;
    }
}
