package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.admin.RuntimeAuthenticationException;
import com.torvevia.multidimensional.data.core.admin.RuntimeConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequest;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;
import com.sap.tracelog.Scope;
import com.sap.tracelog.TraceLog;

import java.util.Properties;

/**
 * This base class encapsulates the methods and attributes that are common to all specification loaders.
 */
public abstract class XmlaSpecificationLoader
{
    /**
     * This instance is shared with the other loaders, and getDataSource mutates it.
     */
    private final XmlaDataSource datasource;
    private final SoapTransport transport;
    private final OdaConnectionSpecification connectionSpecification;
    private final LoadColumnsSpecification columnSpec;
    private final CustomSoapInfo customSoapInfo;

    /**
     * The same connection specification supplies both the request properties and the transport
     * parameters.
     */
    protected XmlaSpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
                                      OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec,
                                      CustomSoapInfo customSoapInfo)
    {
        this.datasource = datasource;
        this.transport = transport;
        this.connectionSpecification = cxnSpec;
        this.columnSpec = columnSpec;
        this.customSoapInfo = customSoapInfo;
    }

    protected Properties getConnectionProperties()
    {
        return connectionSpecification.getConnectionProperties();
    }

    /**
     * Return the datasource for this specification.  If the supplied catalog is not null
     * then update the datasource to use this active catalog.
     * @param catalog the catalog to activate, or null to keep the current one
     * @return The xmla datasource for use with this request
     */
    protected XmlaDataSource getDataSource(String catalog)
    {
        // A null catalog leaves whatever catalog an earlier request activated, so results depend
        // on call order when callers mix null and non-null catalogs.
        if (null != catalog) {
            datasource.setActiveCatalog(catalog);
        }
        return datasource;
    }
    

    /**
     * Get boolean property to know if aggressive metadata loading is to be done.
     * Returns true for aggressive metadata loading and false otherwise.
     *
     * @return doAggressiveLoad Property value
     */
    protected boolean doAggressiveLoad()
    {
        // The flag defaults to false when AGGRESSIVE_METADATA_LOADING is absent from the
        // connection properties.
        return PropertyHelper.getBooleanPropertyValue(getConnectionProperties(),
                                                    "AGGRESSIVE_METADATA_LOADING",
                                                    false);
    }

    protected DiscoverDocument executeCheckedDiscoverRequest(DiscoverRequest request)
                        throws AuthenticationException, ConnectionException
    {
        // The trace scope is closed in the finally block, so it ends even when send throws.
        Scope.Scoper execScope = TraceLog.M.scope("ODA-XMLA::Execute Discover Request");
        try {
            // The cast relies on the factory, built from the shared column strategy, producing
            // DiscoverDocument results.
            return (DiscoverDocument) transport.send(request, connectionSpecification, getDiscoverDocumentFactory());
        } finally {
            execScope.close();
        }        
    }

    private DiscoverDocumentFactory getDiscoverDocumentFactory()
    {
        return DiscoverDocumentFactory.getInstance(columnSpec);
    }

    /**
     * Wraps the checked exceptions one for one, keeping the original as the cause.
     */
    protected DiscoverDocument executeUncheckedDiscoverRequest(DiscoverRequest request)
    {
        try {
            return executeCheckedDiscoverRequest(request);
        } catch (AuthenticationException e) {
            throw new RuntimeAuthenticationException(e);
        } catch (ConnectionException e) {
            throw new RuntimeConnectionException(e);
        }
    }
    
    protected CustomSoapInfo getCustomSoapInfo()
    {
        return this.customSoapInfo;
    }
}
