package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentCountService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentService;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentSingleQueryGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.xmla.query.XmlaQueryExecutionService;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;
import com.torvevia.multidimensional.data.xmla.transport.http.apache.ApacheHttpClientTransport;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * An implementation of the OdaDriver interface. Each instance registers itself
 * to the DriverManager when it is constructed.
 * 
 * @exclude
 */

public abstract class XmlaDriver implements OdaDriver {
	
    /**
     * Fixed at construction; duplicate types passed in collapse to one entry.
     */
    private final Set<AuthenticationType> supportedAuthenticationTypes;

    /**
     * Subclasses can override the getter to change this per driver.
     */
    private final static boolean QUERY_CHUNKING_ENABLED_DEFAULT = true;
    /**
     * Subclasses can override the getter to change this per driver.
     */
    private final static int DEFAULT_AXIS_CHUNK_SIZE = 64;
    
    /**
     * Constructor - hidden. Performs the registration against the driver manager.
     * Must be created by concrete subclasses.
     * 
     * @param supportedAuthenticationTypes the authentication types supported by the driver.
     */
    protected XmlaDriver(AuthenticationType[] supportedAuthenticationTypes) {
    	// A null array throws here, before the driver is registered.
    	this.supportedAuthenticationTypes = new HashSet<AuthenticationType> (
    			Arrays.asList(supportedAuthenticationTypes));

    	// Register ourself against the DriverManager
        DriverManager.addDriver(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.admin.interfaces.OdaDriver#createConnectionSpecification()
     */
	public OdaConnectionSpecification createConnectionSpecification() throws ConfigurationException {
		
		// Uses the driver's name with the XMLA transport, so no transport check is needed.
		return XmlaConnectionSpecification.getInstance(this);
	}

    /**
     * Deprecated; the locale is ignored.
     */
    @Deprecated
	public OdaConnectionSpecification createConnectionSpecification(Locale locale)
			throws ConfigurationException {
		// the locale in ignored
		return createConnectionSpecification();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.admin.interfaces.OdaDriver#getTransport()
	 */
	public SoapTransport getTransport(OdaConnectionSpecification cxnSpec)
		throws ConnectionException{

		// Kerberos needs a spec-bound transport carrying the credentials; other authentication
		// uses the no-argument instance.
		SoapTransport t = null;

		OdaAuthenticationSpecification authentication = cxnSpec.getAuthenticationSpecification();
		// A spec without authentication takes the plain path.
		if (authentication != null && authentication.getAuthenticationType()==AuthenticationType.KERBEROS) {
			t = ApacheHttpClientTransport.getInstance(cxnSpec);
		}
		else {
			t = ApacheHttpClientTransport.getInstance();
		}
		return t;
	}
	
		
	/**
	 * Creates a custom data instance of the appropriate type for this driver.
	 * The type of custom data varies by driver type.
	 * The caller should cast the result to the subclass appropriate for the driver
	 * that the connection specification applies to.
	 * 
	 * @param cxnSpec - the connection specification
	 * 
	 * @return the custom data object, and object type that is driver specific.
	 */
	public XmlaCustomData createCustomData(OdaConnectionSpecification cxnSpec) {
		// The default driver has no custom data; callers must handle null.
		return null;
	}
	
	/**
	 * Creates the SOAP header builder containing XML that is needed for authentication.
	 * Variations by driver type are expected.
	 * If no builder is required, for example HTTP authentication, null is returned.
	 * 
	 * @param authentication  the ODA authentication description
	 * @return  a set of instructions for building the header, or null if not needed
	 * @see XmlaSoapHeaderBuilder
	 */
	public XmlaSoapHeaderBuilder getAuthenticationSoapHeaderBuilder(
			OdaAuthenticationSpecification authentication) {
		// The default driver adds no authentication header.
		return null;    // Default - no builder needed
	}
	

	/**
	 * This method is used to determine whether to use the client side aggregator (or
	 * provider side) with the given driver.
	 * 
	 * @return  true if the client side aggregator should be used, false if not
	 */
	public abstract boolean useMeasureAggregator();
	
	
	/**
	 * For this driver, is query chunking enabled by default?
	 * 
	 * @return  query chunking enabled by default?
	 */
	public boolean getQueryChunkingEnabledDefault() {
		// Defaults to true unless a subclass overrides it.
		return QUERY_CHUNKING_ENABLED_DEFAULT;
	}
	
	
	/**
	 * For this driver, get the default axis chunk size.
	 * 
	 * @return  the default axis chunk size
	 */
	public int getDefaultAxisChunkSize() {
		// Defaults to 64 unless a subclass overrides it.
		return DEFAULT_AXIS_CHUNK_SIZE;
	}
	
	/**
	 * Return a query execution service to handle query execution for this driver type.
	 * 
	 * @param conn    the ODA connection
	 * @param catalog the catalog to execute against
	 * 
	 * @return the query execution service
	 * 
	 * @see XmlaQueryExecutionService#getInstance(XmlaConnection, String)
	 */
	public QueryExecutionService getQueryExecutionService(OdaConnection conn, String catalog) {
		
		// The cast fails with a ClassCastException if the connection is not an XmlaConnection.
		return XmlaQueryExecutionService.getInstance((XmlaConnection) conn, catalog);
	}
	
	/**
	 * The cube view is not used; each call gets a count service built on the current generator.
	 */
	@Override
	public AxesExtentService getAxisExtentService(
			OdaCubeView cubeView, QueryExecutionService qes) {
		
		return AxesExtentCountService.getInstance(getAxisExtentQueryGenerator(), qes);
	}
	
	
	/**
	 * As with the cube-view overload, the member set is not used.
	 */
	@Override
	public AxesExtentService getAxisExtentService(
			OdaMemberSet memberSet, QueryExecutionService qes) {
		
		return AxesExtentCountService.getInstance(getAxisExtentQueryGenerator(), qes);
	}
	
	
	/**
	 * Return a single query axis extent query generator to be used with the axis extent count service.
	 * 
	 * @return single query axis extent query generator
	 * 
	 * @see com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentService
	 */
	public AxisExtentQueryGenerator getAxisExtentQueryGenerator() {
		// Subclasses may override this to change how extents are queried for both overloads above.
		return AxisExtentSingleQueryGenerator.getInstance();
	}	
		
	
	/**
	 * A type not passed to the constructor returns false; null returns false too, as HashSet
	 * allows it.
	 */
	public boolean supports(AuthenticationType authType){
		return supportedAuthenticationTypes.contains(authType);
	}

    /**
     * Returns true if the driver's service implements request session headers in the request doc
     */
    protected abstract boolean isSupportSession();
}
