package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.RuntimeConnectionException;
import com.torvevia.multidimensional.data.core.admin.adaptors.ConnectionSpecificationAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.metadata.adaptors.CubeAdaptor;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.xmla.admin.specifications.XmlaCatalogSpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
* Implementation of {@link Catalog} for an Xmla data source.
* <p>
* The catalog delegates to a connection for metadata discover
* <p>
*/
public class XmlaCatalog implements Catalog
{
    /**
     * @see #getConnectionSpecification()
     */
    private final XmlaConnection connection;
    /**
     * A cache for the cubes defined in this catalog
     */
    private List<OdaCube> cubes = null;

    /**
     * @see #getCaption()
     * @see #getUniqueName()
     */
    private final XmlaCatalogSpecification specification;


    /**
     * Constructs a new xmla catalog.
     *
     * @param connection the connection with which this catalog is retrieved
     * @param catalogSpecification the specification that contains catalog
     *                        metadata
     */
    public XmlaCatalog(XmlaConnection connection, XmlaCatalogSpecification catalogSpecification)
    {
        this.connection = connection;
        this.specification = catalogSpecification;
    }

    /**
     * Get the catalog name.
     *
     * @see com.torvevia.multidimensional.data.metadata.core.MetadataNode#getUniqueName()
     */
    public String getCaption()
    {
        return specification.getName();
    }

    /**
     * There is no method defined by XMLA to retrieve the nested catalogs
     * inside a catalog.
     *
     * @see com.torvevia.multidimensional.data.admin.Catalog#getCatalogs()
     */
    public List<Catalog> getCatalogs()
    {
        // XMLA gives no way to list nested catalogs, so this is always an empty, unmodifiable
        // list.
        return Collections.unmodifiableList(new ArrayList<Catalog>());
    }

    /**
     * The connection specification for this catalog.
     *
     * @see com.torvevia.multidimensional.data.admin.Catalog#getConnectionSpecification()
     *
     */
    public ConnectionSpecification getConnectionSpecification()
    {
        /*
         * Create a new connection specification from the catalogs connection
         * and add the CATALOG
         */
        String uri = connection.getConnectionSpecification().toString();
        OdaConnectionSpecification catalogSpec;
        try
        {
            catalogSpec = XmlaConnectionSpecification.getInstance(uri);
        }
        catch (ConnectionException cex)
        {
            throw new RuntimeConnectionException(cex);
        }
        // The copy is parsed from the connection's URI string, so setting CATALOG here leaves the
        // connection's own specification unchanged.
        catalogSpec.setProperty("CATALOG", specification.getName());

        return ConnectionSpecificationAdaptor.getInstance(catalogSpec);
    }

    /**
     * {@inheritDoc}
     */
    public List<Cube> getCubes()
    {
        // Cubes are discovered once per catalog instance and reused after that; a later change on
        // the server is not seen until a new catalog is created.
        if(this.cubes == null)
        {
            this.cubes = connection.getOdaCubes(getDiscoverRestrictions());
        }
        return CubeAdaptor.makeList(this.cubes);
    }

    /**
     * Get the catalog unique name.
     *
     * @return The catalog unique name - in most cases the same as the caption
     * @see com.torvevia.multidimensional.data.metadata.core.MetadataNode#getCaption()
     */
    public String getUniqueName()
    {
        return specification.getName();
    }

    /**
     * get the discover restrictions for the catalog, based on the catalog name
     *
     * @return restrictions limited to this catalog
     */
    public DiscoverRestrictions getDiscoverRestrictions()
    {
        // A new restrictions object is built on each call, so callers may add further restrictions
        // without changing this catalog.
        DiscoverRestrictions restrictions = DiscoverRestrictions.getInstance();
        restrictions.setCatalogName(specification.getName());

        return restrictions;
    }
}
