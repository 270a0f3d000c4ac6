package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationSpecification;
import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.adaptors.ConnectionAdaptor;
import com.torvevia.multidimensional.data.core.admin.adaptors.ConnectionSpecificationAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.internal.ConnectionManagerBase;
import com.torvevia.multidimensional.data.internal.ProductLocales;

import java.util.Locale;
import java.util.Properties;

/**
 * This class manages data source level interactions in XMLA.
 * It can create a connection specification and a connection object.
 * 
 * @exclude
 */
public abstract class XmlaConnectionManager extends ConnectionManagerBase {

    // Default constructor
    public XmlaConnectionManager() {
    }

	/**
	 * Rebuilds an XMLA specification from the generic one's string form, so any generic spec whose
	 * transport is not "xmla" fails in the XMLA constructor before a connection is attempted.
	 */
	@Override
	public Connection createConnection(ConnectionSpecification spec, Properties perfHints)
			throws ConfigurationException, ConnectionException {
        // Only the connect string carries over; the authentication setting is read separately from
        // the original spec below.
        XmlaConnectionSpecification odaSpec = XmlaConnectionSpecification.getInstance(spec.toString());
        AuthenticationSpecification authSpec = spec.getAuthenticationSpecification();
        
        // Only Kerberos credentials are copied onto the new spec; other authentication types, or
        // none, leave it without credentials.
        if (authSpec != null && authSpec.getAuthenticationType()==AuthenticationType.KERBEROS)
        	odaSpec.authenticateWithKerberos(authSpec.getGSSCredential());
        
        // The ODA connection from the subclass is wrapped, so callers only see the public
        // Connection type.
        return ConnectionAdaptor.getInstance(createOdaConnection(odaSpec, perfHints));
	}
    
    /** 
     * Creates a XMLA connection specification.
     * Requires the HTTP connect string to the XMLA webserver.
     *
     * @param dataSourceName connect string of the data source to communicate with
     * @param locale locale used both as product locale and as viewing locale
     * @return XMLA connection specification instance
	 * @deprecated
     */
	@Deprecated
    public ConnectionSpecification createConnectionSpecification(String dataSourceName, Locale locale)
        throws ConfigurationException, ConnectionException {
    	
    	// The single locale serves as both the API locale and the data locale.
    	return createConnectionSpecification(dataSourceName, locale, locale);
    }
    
    /**
     * Both locales are set on the shared ProductLocales instance before the adaptor is built, so
     * the adaptor sees these values.
     */
    @Override
	public ConnectionSpecification createConnectionSpecification(String dataSourceName, Locale apiLocale, Locale dataLocale)
        throws ConfigurationException, ConnectionException {
    	
        // Create the XMLA specification
        ProductLocales locales = ProductLocales.getInstance();
        // apiLocale becomes the product locale and dataLocale the viewing locale; swapping the
        // arguments swaps the roles.
        locales.setProductLocale(apiLocale);
        locales.setViewingLocale(dataLocale);
        
    	
        // The spec is built from the connect string alone; the locales reach the adaptor only as
        // the second argument.
        return ConnectionSpecificationAdaptor.getInstance(
        		createOdaConnectionSpecification(dataSourceName), locales);
    }
   
    /**
     * Creates an ODA connection object.
     *
     * @param spec ODA connection specification to connect with web server
     * @param perfHints additional performance hints
     * @return ODA connection object
     */
    public abstract OdaConnection createOdaConnection(OdaConnectionSpecification spec, Properties perfHints)
        throws ConfigurationException, ConnectionException;

    /**
     * Fails through the XMLA constructor when the connect string does not name the "xmla"
     * transport.
     */
    @Override
    public OdaConnectionSpecification createOdaConnectionSpecification(String dataSourceName)
            throws ConfigurationException, ConnectionException {
        return XmlaConnectionSpecification.getInstance(dataSourceName);
    }
}
