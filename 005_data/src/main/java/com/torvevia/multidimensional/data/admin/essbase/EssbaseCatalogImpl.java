/*
 * Presents one Essbase application as a catalog. All of its data comes from the connection
 * specification it is given, and cube discovery goes to the owning connection. Caption and unique
 * name are both the CATALOG property, and it has no child catalogs.
 */
package com.torvevia.multidimensional.data.admin.essbase;

import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.adaptors.ConnectionSpecificationAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.metadata.adaptors.CubeAdaptor;
import com.torvevia.multidimensional.data.metadata.Cube;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Catalog backed by an Essbase application.
 */
public class EssbaseCatalogImpl implements Catalog {
    
        private final EssbaseConnectionImpl conn;
        private final OdaConnectionSpecification cxnSpec;

        /**
         * EssbaseConnectionImpl builds the specification either with CUBE blanked or with CATALOG
         * set to one application name.
         */
        public EssbaseCatalogImpl(EssbaseConnectionImpl conn, OdaConnectionSpecification conSpec) {
                this.conn = conn;
                cxnSpec = conSpec;
        }

        @Override
                public String getCaption() {
                return cxnSpec.getProperty("CATALOG");
        }

        @Override
                public List<Catalog> getCatalogs() {
                // Catalogs do not nest, so this returns a new empty list that cannot be modified.
                return Collections.unmodifiableList(new ArrayList<Catalog>());
        }

        @Override
                public ConnectionSpecification getConnectionSpecification() {
                return ConnectionSpecificationAdaptor.getInstance(cxnSpec);
        }

        /**
         * The unique name is used as the application name for the connection's lookup, and the
         * result is adapted to the public Cube type.
         */
        @Override
                public List<Cube> getCubes() {
                return CubeAdaptor.makeList(conn.getCubes(getUniqueName()));
        }

        @Override
                public String getUniqueName() {
                return cxnSpec.getProperty("CATALOG");
        }
}
