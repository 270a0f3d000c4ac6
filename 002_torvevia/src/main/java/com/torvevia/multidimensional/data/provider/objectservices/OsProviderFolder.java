/*
 * Represents one catalog as a folder node. It reuses the inherited child listing but swaps the
 * source of catalogs and cubes from the whole connection to this catalog, so each expansion
 * descends one catalog level.
 */
package com.torvevia.multidimensional.data.provider.objectservices;

import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;

import java.util.List;

public class OsProviderFolder extends OsProviderNodeODA {

    private Catalog catalog;

    public OsProviderFolder(IApplicationBase application, Connection connection, Catalog catalog, OsNodeType type) {
        super(application, connection);
        this.catalog = catalog;
        // The hierarchy type comes from the parent's listing call and is what getHierarchyType
        // reports for this folder.
        this.hierarchyType = type;
    }

    public OsNodeType getType() {
        return OsNodeTypeLeaf.GENERIC_FOLDER;
    }

    @Override
    protected List<Catalog> getCatalogs() {
        // Feeds the base getProviderChildren with this catalog's subcatalogs instead of the
        // connection's top-level catalogs.
        return this.catalog.getCatalogs();
    }

    @Override
    protected List<Cube> getCubes() {
        return this.catalog.getCubes();
    }

    public String getName() {
        return catalog.getUniqueName();
    }

    public String getText() {
        // Unlike cube nodes, no fallback name is used when the caption is null or empty.
        return catalog.getCaption();
    }

    public boolean isFolder() {
        return true;
    }

    public OsNodeType getIconType() {
        // Icon and type are both GENERIC_FOLDER.
        return getType();
    }

}
