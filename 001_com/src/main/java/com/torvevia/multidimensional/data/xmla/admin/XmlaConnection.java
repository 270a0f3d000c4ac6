package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.ConnectionImpl;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.RuntimeAuthenticationException;
import com.torvevia.multidimensional.data.core.admin.RuntimeConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.xmla.admin.specifications.XmlaCatalogSpecification;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaCube;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaCubeSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDataSourceSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaHierarchySpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaLevelSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMemberSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaNamedSetSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders.XmlaDataSourceSpecificationLoader;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders.XmlaMetadataLoader;
import com.torvevia.multidimensional.data.xmla.query.XmlaStatement;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.request.ExecuteRequest;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocument;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocumentFactory;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;
import com.sap.tracelog.Scope;
import com.sap.tracelog.TraceLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementation of the
 * {@link com.torvevia.multidimensional.data.admin.Connection} interface
 * for an xmla data connection.
 *
 * When the connection is opened, it looks for a list of available datasources on that
 * server and uses the first one. Requests are sent through a SoapTransport object.
 *
 * After opening this connection, {@link #createStatement()} can be used to create
 * statement objects, which in turn can execute queries.
 */
public abstract class XmlaConnection extends ConnectionImpl
{
    /**
     * Logger for this class
     */
    private static Logger logger = Logger.getLogger(XmlaConnection.class);

    /**
     * Message resources.
     */
    private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    /**
     * The active driver for this connection
     */
    private final XmlaDriver driver ;

    /**
     * @see #getTransport()
     */
    private SoapTransport transport ;

    private final OdaConnectionSpecification cxnSpec;

    /**
     * The active datasource for this connection
     */
    private XmlaDataSource datasource = null;

    /**
     * The metadata loader for this connection
     */
    private XmlaMetadataLoader metadataLoader;

    /**
     * The underlying query cache
     */
    private XmlaQueryCache queryCache = null;
    
    /**
     * A type representing Actions on a session. Such types are used by
     * {@link #createCustomSoapInfo(XmlaSessionOperation)} in order to
     * properly retrieve the right data information and headers.
     *
     */
    public enum XmlaSessionOperation 
    {
        /**
         * The no session state
         */
        SESSION_NONE,
        /**
         * Session start. During this state, the owning transport
         * should start the connection and send a {@link XmlaBeginSessionSoapHeaderBuilder}
         */
        SESSION_START,
        /**
         * Session use. During this state, the owning transport
         * should send a {@link XmlaSessionSoapHeaderBuilder} in the SOAP header. 
         */
        SESSION_USE,
        /**
         * Session end. The owning transport should send a {@link XmlaEndSessionSoapHeaderBuilder}
         * in the header and terminate the session.
         */
        SESSION_END;
    }
    
    /**
     * The cube that this connection uses
     */
    private OdaCube cube = null;

    /**
     * @see #getCatalog()
     */
    private Catalog catalog = null;

    /**
     * The current session
     */
    private String sessionId = null;

    /**
     * Constructs a new connection for the nominated spec
     *
     * @param spec the specification for the connection
     * @throws ConnectionException if the connection cannot be created
     */
     protected XmlaConnection(OdaConnectionSpecification spec) throws ConnectionException
     {
        super(spec);

        this.cxnSpec = spec;
        this.driver = (XmlaDriver)DriverManager.getDriver(spec.getProvider());
    }

    /**
     * @see com.torvevia.multidimensional.data.core.admin.ConnectionImpl#close()
     */
    public synchronized void close()
    {
        /*
         * Free up any session resources that this connection has open.
         */
        if(this.sessionId != null)
        {
            try
            {
                // Only a connection that holds a session id sends EndSession, and a failure here
                // is logged rather than thrown so that close still finishes.
                doSession(XmlaSessionOperation.SESSION_END);    
            }
            catch(RuntimeConnectionException rcex)
            {
                logger.warn(
                    "End Session XMLA request failed with an error. ",
                    rcex);
            }
        }
        // The id is cleared even when EndSession failed, so a second close sends no request for
        // the same session.
        this.sessionId = null;

        /*
         * Clear references to old data.
         */
        queryCache = null;
        datasource = null;
        metadataLoader = null;
        catalog = null;
        cube = null;

        // The parent close runs last, after the cached metadata and the session have been
        // released.
        super.close();
    }

    /**
     * {@inheritDoc}
     */
    public synchronized Catalog getCatalog() throws ConnectionException
    {
        // The catalog is created once per open connection and cleared again on close.
        if(this.catalog == null)
        {
            this.catalog = createCatalog();
        }

        return this.catalog;
    }

    /**
     * Creates a new instance of a {@link Catalog} object from this
     * connection.
     *
     * @return the created catalog
     * @throws ConnectionException
     */
    private Catalog createCatalog() throws ConnectionException
    {
        checkOpen();

        /*
         * Check for the existance of a catalog name
         */
        String catalog = cxnSpec.getProperty("CATALOG");
        if(catalog == null || catalog.length() == 0)
        {
            logger.error("Missing a Catalog descriptor for the " +
                "ConnectionSpecification in " +
                "XmlaConnection.createCatalog()");

            throw new ConnectionException(messages,
                "XmlaConnection.noCatalog.error",new Object[] { });
        }

        /*
         * Attempt to discover the catalog
         */
        DiscoverRestrictions catalogRestrictions = DiscoverRestrictions.getInstance();
        catalogRestrictions.setCatalogName(catalog);

        // Uses the metadata loader that setDatasource creates; checkOpen above ensures open has
        // run.
        List<XmlaCatalogSpecification> catalogSpecs = metadataLoader.getCatalogs(catalogRestrictions);
        if(catalogSpecs.size() == 0)
        {
            logger.error(
                    "Internal error while retrieving catalog details: " +
                    "response from server was empty" );
            /*
             * Report a error on missing catalog
             */
             throw new ConnectionException(
                    messages,
                    "XmlaConnection.catalogNotFound.error",
                    new Object[] {catalog});
        }

        // When the server returns several matches, only the first is used.
        return new XmlaCatalog(this, catalogSpecs.get(0));
    }

    /**
     * {@inheritDoc}
     */
    public synchronized OdaCube getCube() throws ConnectionException
    {
        if(this.cube == null)
        {
            // The trace scope is closed in finally, so it ends even if createCube throws.
            Scope.Scoper cubeScope = TraceLog.M.scope("ODA-XMLA::createCube");
            try
            {
                this.cube = createCube();
            }
            finally
            {
                cubeScope.close();
            }
        }

        return this.cube;
    }

    /**
     * Creates a new instance of a {@link OdaCube} object from this
     * connection.
     *
     * @return the created cube
     * @throws ConnectionException
     */
    private OdaCube createCube() throws ConnectionException
    {
        checkOpen();

        /*
         * Check for the existance of a catalog name
         */
        String catalog = cxnSpec.getProperty("CATALOG");
        if(catalog == null || catalog.length() == 0)
        {
            logger.error("Missing a Catalog descriptor for the " +
                "ConnectionSpecification in " +
                "XmlaConnection.createCube()");

            throw new ConnectionException(
                messages,
                "XmlaConnection.noCatalog.error",
                new Object[] { });
        }

        /*
         * Check for the existance of a cube name
         */
        String cubeUnqiueName = cxnSpec.getProperty("CUBE");
        if(cubeUnqiueName == null || cubeUnqiueName.length() == 0)
        {
            logger.error("Missing a Cube descriptor for the " +
                "ConnectionSpecification in " +
                "XmlaConnection.createCube()");

            throw new ConnectionException(
                messages,
                "XmlaConnection.noCube.error",
                new Object[] { });
        }

        /*
         * Attempt to discover the cube
         */
        DiscoverRestrictions cubeRestrictions = DiscoverRestrictions.getInstance();
        cubeRestrictions.setCatalogName(catalog);
        cubeRestrictions.setCubeName(cubeUnqiueName);

        // Restricted on both catalog and cube name; an empty reply becomes a ConnectionException
        // for the caller.
        List<XmlaCubeSpecification> cubeSpecs = metadataLoader.getCubes(cubeRestrictions);
        if(cubeSpecs.size() == 0)
        {
            logger.info(LogUtil.makeWarning(
                    "Unable to find a Cube with the name " +
                    cubeUnqiueName +
                    " in the Discover Cubes response"));
            /*
             * Report an error on missing cube
             */
             throw new ConnectionException(
                    messages,
                    "XmlaConnection.cubeNotFound.error",
                    new Object[] {cubeUnqiueName});
        }

        OdaCube cube = XmlaCube.getInstance(this, cubeSpecs.get(0));
        // The cube is opened here, unlike the cubes from getOdaCubes, which are returned unopened.
        cube.open();
        return cube;
    }

    /**
     * @see com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection#getConnectionSpecification()
     */
    public OdaConnectionSpecification getConnectionSpecification()
    {
        return cxnSpec;
    }

    /**
     * {@inheritDoc}
     */
    public List<OdaCube> getCubes()
    {
        checkOpen();

        /*
         * If the connection's a cube-only connection, just exit with an
         * empty list
         */
        if(this.getConnectionType() == ConnectionType.CUBE)
        {
            return new ArrayList<OdaCube>(0);
        }

        /*
         * If the catalog isn't set, then the context isn't good enough
         * to discover the cubes; return an empty list
         */
        String catalog = cxnSpec.getProperty("CATALOG");
        // An empty list, rather than an exception, is returned when no catalog is set.
        if(catalog == null || catalog.length() == 0)
        {
            return new ArrayList<OdaCube>(0);
        }

        DiscoverRestrictions cubeRestrictions = DiscoverRestrictions.getInstance();
        cubeRestrictions.setCatalogName(catalog);

        return getOdaCubes(cubeRestrictions);
    }

    /**
     * Gets a list of cubes according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain cubes using
     * @return a list of cubes matching the provided restrictions
     */
    public List<OdaCube> getOdaCubes(DiscoverRestrictions restrictions)
    {
        /*
         * Check to see if any cubes are defined over this datasouce
         */
        List<XmlaCubeSpecification> cubeSpecs = getCubes(restrictions);
        List<OdaCube> cubes = new ArrayList<OdaCube>(cubeSpecs.size());

        for(XmlaCubeSpecification cubeSpec : cubeSpecs)
        {
            cubes.add(XmlaCube.getInstance(this, cubeSpec));
        }

        return cubes;
    }
    
    /**
     * Discovers all the datasources currently available to this connection
     * by this connection specification.
     *
     * This makes a connection request over to the server to ascertain
     * what datasources are available.
     *
     * @return a list of the datasources this connection supports
     * @throws ConfigurationException if there is bad configuration involving this connection
     * @throws AuthenticationException if authentication against the server fails
     * @throws ConnectionException if this connection cannot be discovered
     *
     * @see ConnectionException
     */
    protected List<XmlaDataSource> getDataSources() throws ConfigurationException, AuthenticationException, ConnectionException
    {
        // Datasource discovery runs before any session exists, so it always uses SESSION_NONE with
        // the driver's authentication header.
        XmlaDataSourceSpecificationLoader loader =
            XmlaDataSourceSpecificationLoader.getInstance(
               getTransport(), 
               cxnSpec, 
               createCustomSoapInfo(XmlaSessionOperation.SESSION_NONE));

        /*
         * Add into data sources while enumerating specifications
         */
        List<XmlaDataSourceSpecification> dataSourceSpecs = loader.getDataSources();
        List<XmlaDataSource> dataSources = new ArrayList<XmlaDataSource>(dataSourceSpecs.size());
        for(XmlaDataSourceSpecification dataSourceSpec : dataSourceSpecs)
        {
            dataSources.add(XmlaDataSource.getInstance(dataSourceSpec));
        }

        return dataSources;
    }

    /**
     * {@inheritDoc}
     */
    public List<Catalog> getCatalogs()
    {
        checkOpen();

        List<Catalog> catalogs = new ArrayList<Catalog>();

        // Only a connection of type SERVER discovers catalogs; any other type gets an empty list.
        if(getConnectionType() == ConnectionType.SERVER)
        {
            DiscoverRestrictions restrictions = 
                DiscoverRestrictions.getInstance();
            
            /*
             * Discover with respect to any nested catalog
             */
            String catalog = getConnectionSpecification().getProperty("CATALOG");
            // A non-empty CATALOG property narrows the discovery to that one catalog; otherwise
            // every catalog is listed.
            if(catalog != null && catalog.length() > 0)
            {
                restrictions.setCatalogName(catalog);
            }

            List<XmlaCatalogSpecification> catalogSpecs = metadataLoader.getCatalogs(restrictions);
            for(XmlaCatalogSpecification catalogSpec : catalogSpecs)
            {
                catalogs.add(new XmlaCatalog(this, catalogSpec));
            }
        }

        return catalogs;
    }

    /**
     * Gets a list of cubes according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain cubes using
     * @return a list of cubes matching the provided restrictions
     */
    public List<XmlaCubeSpecification> getCubes (DiscoverRestrictions restrictions)
    {
        checkOpen();

        return metadataLoader.getCubes(restrictions);
    }

    /**
     * Gets a list of dimensions according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain dimensions using
     * @return a list of dimensions matching the provided restrictions
     */
    public List<XmlaDimensionSpecification> getDimensions(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getDimensions(restrictions);
    }

    /**
     * Gets a list of hierarchies according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain hierarchies using
     * @return a list of hierarchies matching the provided restrictions
     */
    public List<XmlaHierarchySpecification> getHierarchies(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getHierarchies(restrictions);
    }

    /**
     * Gets a list of levels according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain levels using
     * @return a list of levels matching the provided restrictions
     */
    public List<XmlaLevelSpecification> getLevels(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getLevels(restrictions);
    }

    /**
     * Gets a list of members according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain members using
     * @return a list of members matching the provided restrictions
     */
    public List<XmlaMemberSpecification> getMembers(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getMembers(restrictions);
    }

    /**
     * Gets a list of measures according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain measures using
     * @return A list of measures matching the provided restrictions
     */
    public List<XmlaMeasureSpecification> getMeasures(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getMeasures(restrictions);
    }

    /**
     * Gets a list of measure groups according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain measure groups using
     * @return A list of measure groups matching the provided restrictions
     */
    public List<XmlaMeasureGroupSpecification> getMeasureGroups(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getMeasureGroups(restrictions);
    }

    /**
     * Gets a list of measure group dimension relations according to a given
     * set of restrictions
     *
     * @param restrictions The restrictions to obtain measure group dimensions
     * using
     * @return A list of measure group dimensions matching the provided
     * restrictions
     */
    public List<XmlaMeasureGroupDimensionSpecification> getMeasureGroupDimesions(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getMeasureGroupDimensions(restrictions);
    }

    /**
     * Gets a list of named sets according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain named set using
     * @return A list of named sets matching the provided restrictions
     */
    public List<XmlaNamedSetSpecification> getNamedSets(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getNamedSets(restrictions);
    }

    /**
     * Gets a list of properties according to a given set of restrictions
     *
     * @param restrictions The restrictions to obtain properties using
     * @return a list of properties matching the provided restrictions
     */
    public List<XmlaPropertySpecification> getMemberAttributes(DiscoverRestrictions restrictions)
    {
        return metadataLoader.getProperties(restrictions);
    }

    /**
     * Executes an MDX query given as a query tree for a specified catalog on this
     * connection
     *
     * @param catalog the catalog
     * @param query the query tree, printed to MDX by the driver
     * @param factory the factory used to create the result document
     * @return the document
     */
    public Document executeQuery(String catalog, MDXQuery query, DocumentFactory factory)
    {
        return executeQuery(catalog, getDriver().getMdxPrinter().print(query), factory);
    }

    /**
     * Executes an MDX query for a specified catalog on this connection which
     * has already been compiled to String form. Results are served from and
     * stored in the query cache.
     *
     * @param catalog the catalog
     * @param mdx the mdx statement
     * @param factory the factory used to create the result document
     * @return a {@link Document} representing the execution result
     *
     */
    public Document executeQuery(String catalog, String mdx, DocumentFactory factory)
    {
        // The cache is keyed on the catalog together with the MDX text, so the same MDX run
        // against another catalog is sent to the server.
        String cacheKey = catalog + "\n" + mdx;
        Document document = this.queryCache.getCachedDocument(cacheKey);
        if(document != null)
        {
            return document;
        }

        Scope.Scoper execScope = TraceLog.M.scope("ODA-XMLA::Execute MDX query");
        try
        {
            logger.debug("MDX query: " + mdx);

            // The active catalog is set on the shared datasource before each request, so this
            // catalog applies to every later request that does not set its own.
            datasource.setActiveCatalog(catalog);

            /*
             * Create the request object
             */

            ExecuteRequest exec =
                new ExecuteRequest(
                    datasource,
                    mdx,
                    getConnectionSpecification().getConnectionProperties(),
                    createCustomSoapInfo(
                        this.sessionId != null ? XmlaSessionOperation.SESSION_USE : 
                            XmlaSessionOperation.SESSION_NONE));

            /*
             * Get the task transport to run the mdx
             */
            try
            {
                document = getTransport().
                   send(exec, cxnSpec, factory);

                // Only a successful send is cached; exceptions are wrapped as runtime exceptions
                // and nothing is stored.
                this.queryCache.cacheDocument(cacheKey, document);

                return document;
            }
            catch(AuthenticationException aex)
            {
                throw new RuntimeAuthenticationException(aex);
            }
            catch(ConnectionException cex)
            {
                throw new RuntimeConnectionException(cex);
            }
        }
        finally
        {
            execScope.close();
        }
    }
    
    /**
     * Executes an MDX query for a specified catalog on this connection which
     * has already been compiled to String form, into the nominated document.
     *
     * @param catalog the catalog
     * @param mdx the mdx statement
     * @param document a {@link Document} to execute the query into
     *
     */
    public void executeQuery(String catalog, String mdx, Document document)
    {
        // This overload fills the given document and bypasses the query cache entirely.
        Scope.Scoper execScope = TraceLog.M.scope("ODA-XMLA::Execute MDX query");
        try
        {
            logger.debug("MDX query: " + mdx);

            datasource.setActiveCatalog(catalog);

            /*
             * Create the request object
             */

            ExecuteRequest exec =
                new ExecuteRequest(
                    datasource,
                    mdx,
                    getConnectionSpecification().getConnectionProperties(),
                    createCustomSoapInfo(
                        this.sessionId != null ? XmlaSessionOperation.SESSION_USE : 
                            XmlaSessionOperation.SESSION_NONE));

            /*
             * Get the task transport to run the mdx
             */
            try
            {
                getTransport().send(exec, cxnSpec, document);
            }
            catch(AuthenticationException aex)
            {
                throw new RuntimeAuthenticationException(aex);
            }
            catch(ConnectionException cex)
            {
                throw new RuntimeConnectionException(cex);
            }
        }
        finally
        {
            execScope.close();
        }
    }

    /**
     * Attempt to open the connection.
     *
     * If successful then available datasources are discovered.
     *
     * @see com.torvevia.multidimensional.data.core.admin.ConnectionImpl#open()
     * @throws AuthenticationException If the connection request is denied by the authentication policy
     * @throws ConfigurationException If this connection cannot be opened
     * @throws ConnectionException If no datasource can be discovered
     */
    public synchronized void open() throws ConfigurationException, ConnectionException, AuthenticationException
    {
        // Calling open again on an open connection does nothing.
        if(!isOpen())
        {
           /*
            * Discover and set the data source.
            */
            createDatasource();

            /*
             * Construct a new query cache instance for the connection
             */
            this.queryCache = XmlaQueryCache.getInstance(cxnSpec.getConnectionProperties());

            super.open();
        }
    }

    /**
     * Creates an OdaStatement object that can run commands against this connection.
     *
     * Is only valid if this connection is open, i.e. isOpen() would return true.
     * @throws IllegalStateException if the connection is not open or no catalog is set
     * @return a statement to query an open connection
     * @see com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection#createStatement()
     * @see com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement
     */
    public OdaStatement createStatement()
    {
        checkOpen();

        // A statement needs a catalog, so a missing one is reported as an IllegalStateException
        // that names the server.
        String catalog = cxnSpec.getProperty("CATALOG");
        if (catalog == null || catalog.length() == 0)
        {
            throw new IllegalStateException(
                    messages.getStringWithErrorCode(
                            "XmlaConnection.emptyCatalog.error",
                            new Object[] { cxnSpec.getProperty("SERVER") }));
        }

        return XmlaStatement.getInstance(this, catalog);
    }

    /**
     * Checks that the connection is open.
     *
     * @throws IllegalStateException if the connection is not open
     */
    protected void checkOpen()
    {
        if (!isOpen())
        {
            throw new IllegalStateException(
                messages.getStringWithErrorCode(
                    "XmlaConnection.connectionNotOpen.error", new Object[] { }));
        }
    }

    /**
     * Get the data source that this connection interacts with.
     *
     * @return the datasource which the connection interacts with
     */
    protected XmlaDataSource getDatasource()
    {
        return this.datasource;
    }

    /**
     * Choose which datasource you are going to connect to.
     *
     * This is not the catalog, which should be chosen for each query.
     * The datasource can only be set once.
     *
     * @param datasource the datasource which the connection interacts with
     * @throws ConnectionException
     * @throws UnsupportedOperationException if a datasource is already set
     *
     * @see ConnectionException
     */
    protected void setDatasource(XmlaDataSource datasource) throws ConnectionException
    {
        // The datasource can be set only once; a second call throws UnsupportedOperationException.
        if(this.datasource == null)
        {
            this.datasource = datasource;
    
            // The session starts before the metadata loader is built, so the loader gets
            // SESSION_USE headers whenever a session id came back.
            if (this.driver.isSupportSession()
                    && this.sessionId == null)
            {
                // doSession sends its request only after datasource is assigned above, because
                // that request is built from the datasource.
                try
                {
                    doSession(XmlaSessionOperation.SESSION_START);
                }
                catch(RuntimeException rex)
                {
                    this.datasource = null;
                    throw rex;
                }
            }
    
            // initialises the metadata loader for the datasource
            this.metadataLoader = XmlaMetadataLoader.getInstance(
                this.driver, 
                this.datasource, 
                getTransport(), 
                getConnectionSpecification(), 
                createCustomSoapInfo(
                    this.sessionId != null ? XmlaSessionOperation.SESSION_USE : 
                        XmlaSessionOperation.SESSION_NONE));
        }
        else
        {
            throw new UnsupportedOperationException("The datasource for a XmlaConnection cannot be replaced");
        }
    }

    /**
     * Performs a session operation with the data provider.
     * 
     * This method sends an appropriate execute request to the data provider
     * and stores the session id returned in the response. While a session id
     * is held, the connection sends it along with its requests.
     * <p>
     * All sessions started through this operation must also be ended; return
     * all session resources to the data provider by way of an end session operation
     * once this connection is no longer in use.
     * 
     * @param xmlaSessionOperation The operation is what type of session operation
     * is to be performed.
     */
    private void doSession(XmlaSessionOperation xmlaSessionOperation)
    {
        /*
         * Create the request object
         */
        ExecuteRequest exec =
            new ExecuteRequest(
                datasource,
                "",
                getConnectionSpecification().getConnectionProperties(),
                createCustomSoapInfo(xmlaSessionOperation));

        /*
         * Send the session request through the transport
         */
        final Scope.Scoper sessionScope = TraceLog.M.scope("ODA-XMLA::doSession [%s]", new Object[] {xmlaSessionOperation.name()}) ;
        try
        {
            ExecuteDocument document = (ExecuteDocument)
                getTransport().send(
                    exec, 
                    cxnSpec,
                    ExecuteDocumentFactory.getInstance());
            
            // The id is replaced by whatever the response carries, including after an end request.
            this.sessionId = document.getSessionId();
        }
        catch(AuthenticationException aex)
        {
            throw new RuntimeAuthenticationException(aex);
        }
        catch(ConnectionException cex)
        {
            throw new RuntimeConnectionException(cex);
        }
        finally
        {
            sessionScope.close();
        }

    }

    /**
     * Discover and set the data source for this connection
     *
     * This message allows for the underlying subclass of a
     * xmla connection to actively pick the data source that the
     * connection will operate against.
     *
     * This would normally be done at open time, i.e. as soon as
     * a connection is opened a data source is selected. A sub-class
     * may opt, however, to override the open method.
     *
     * The default implementation uses the first discovered datasource.
     *
     * @throws ConfigurationException
     * @throws ConnectionException
     */
    protected void createDatasource() throws ConfigurationException, ConnectionException
    {
        /*
         * Choose a data source, if possible
         */
        logger.debug("Discovering available datasources at [" + cxnSpec.getProperty("SERVER") + "]...");
        // Discovery needs the transport, so calling this method may create it through the driver.
        List<XmlaDataSource> dataSources = getDataSources();
        if (dataSources.size() == 0)
        {
            throw  new ConnectionException(
                messages,
                "XmlaConnection.noDataSources.error",
                new Object[] {cxnSpec.getProperty("CATALOG")});
        }
        else
        {
            // Only the first discovered datasource is used.
            setDatasource(
                dataSources.get(0));
        }

        logger.debug("Finished discovering datasources on ["
            + cxnSpec.getProperty(
                "SERVER")
            + "]");
    }

    /**
     * @return the {@link XmlaDriver} instance that is used by this connection
     */
    protected XmlaDriver getDriver()
    {
        return this.driver;
    }

    /**
     * get the 'transport' object associated with this connection
     * this object must be accessed in order to send commands to the server
     *
     * @return the transport object we use to send commands
     * @throws ConnectionException
     */
    private SoapTransport getTransport() throws ConnectionException
    {
        if(this.transport == null)
        {
            /*
             * If the transport does not exist, obtain it from the
             * driver for this connection specification
             */
            this.transport = driver.getTransport(cxnSpec);
        }

        return this.transport;
    }

    /**
     * @return the driver's authentication SOAP header builder for this
     * connection's authentication specification
     */
    protected XmlaSoapHeaderBuilder getDriverSpecificHeaderBuilder()
    {
        return this.driver.getAuthenticationSoapHeaderBuilder(cxnSpec.getAuthenticationSpecification());
    }

    /**
     * For an XmlaConnection, the custom data is acquired through the CustomSoapInfo through the driver
     */
    protected CustomSoapInfo createCustomSoapInfo(XmlaSessionOperation xmlaSessionOperation)
    {
        switch(xmlaSessionOperation)
        {
        	/*
        	 * Creates a custom SOAP information object containing a driver-specific
        	 * data (for authentication) and the BeginSession SOAP header builder for 
        	 * session management.
        	 */
        case SESSION_START:
        	// Start is the only session case that carries driver custom data and authentication,
        	// wrapped by the BeginSession builder.
        	return CustomSoapInfo.getInstance(
                    this.driver.createCustomData(cxnSpec), 
                    new XmlaBeginSessionSoapHeaderBuilder(getDriverSpecificHeaderBuilder()));
        /*
         * Creates a custom SOAP information object containing a session header builder
         * carrying only the session ID.
         */
        case SESSION_USE:
            // Requests within a session carry only the session id, with no driver custom data and
            // no authentication header.
            return CustomSoapInfo.getInstance(
                null, 
                new XmlaSessionSoapHeaderBuilder(
                    null,
                    this.sessionId));
        /*
         * Creates a custom SOAP information object containing 
         * an end session header builder carrying only the session ID.
         */
        case SESSION_END:
            return CustomSoapInfo.getInstance(
                null, 
                new XmlaEndSessionSoapHeaderBuilder(
                    null,
                    this.sessionId));
        case SESSION_NONE:
        // Any operation not listed above falls back to the plain authentication header.
        default:
            /*
             * Default: No session, so create SOAP information with no session header builder
             */
            return CustomSoapInfo.getInstance(this.driver.createCustomData(cxnSpec), getDriverSpecificHeaderBuilder());
        }
    }
}
