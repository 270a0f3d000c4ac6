package com.torvevia.multidimensional.data.provider.connection;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionProperties;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.query.QueryProperties;
import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectionFactory;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.ietf.jgss.GSSCredential;

/**
 * This class implements the <code>IStandaloneConnectionFactory</code> interface 
 * for BICS connections. A single connection is made on createConnection and
 * retrieved from this object using the systemAlias. The object is responsible 
 * for cleaning up the connection on closeConnection.
 *
 */
public class StandaloneConnectionFactoryODA extends StandaloneConnectionFactory implements IStandaloneConnectionFactory {
	
	/**
	 * Query Properties
	 */
	public static final Properties QUERY_CUSTOM_PROPERTIES = new Properties();
	
    /**
     * Logger for the class.  
     */
    private static final Logger logger = Logger.getLogger(StandaloneConnectionFactoryODA.class);

    /**
     * short-hand for the message resources, for this class
     */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * The connection property for the SBOProductLocale.
     */
    private final static String PRODUCT_LOCALE_PROPERTY = "PRODUCT_LOCALE";
    /**
     * Enumeration to capture the properties used to support retrieving the locale property.
     */
    private enum PreferredViewingLocalePropertyType {
        PVL_LANGUAGE, PVL_COUNTRY, PVL_VARIANT }

    /**
     * Holds the open connections, keyed by system alias.
     */
    private final Map<String, Connection> connections = new HashMap<String, Connection>();

    /**
     * Implements the <code>createConnection</code> method for the plugin.  
     * Creates a BICS connection (if available) and then returns the connection 
     * object.
     * @param parameters optional parameters
     */
    public Object createConnection(String systemAlias,Properties parameters)
    throws ConnectionException
    {
        // Only the "ODA" connection type is handled here; any other type returns null so other
        // factories can take it.
        final String connectionType =
          ConnectionParameter.CONNECTION_TYPE.getValue(parameters);
        if ("ODA".equals(connectionType))
        {
            // Check for an existing connection.
            synchronized(connections){
                Connection connection = connections.get(systemAlias);
                if(connection==null){
                    try{
                        //create the connection;
                      connection = createODAConnection(parameters);
                    } catch (ConfigurationException e) {
                        logger.error("Configuration exception was thrown when creating a connection.", e);
                        // Each provider exception is wrapped with a generic error type so callers
                        // can tell configuration, authentication and connection failures apart.
                        ConnectionException connectionException = new ConnectionException(e);
                        connectionException.setGenericErrorType(ConnectionException.GenericErrorType.CONFIGURATION);
                        throw connectionException;
                    } catch (AuthenticationException e) {
                        logger.error("Authentication exception was thrown when creating a connection.", e);
                        ConnectionException connectionException = new ConnectionException(e);
                        connectionException.setGenericErrorType(ConnectionException.GenericErrorType.AUTHENTICATION);
                        throw connectionException;
                    } catch (com.torvevia.multidimensional.data.admin.ConnectionException e) {
                        logger.error("Connection exception was thrown when creating a connection.", e);
                        ConnectionException connectionException = new ConnectionException(e);
                        connectionException.setGenericErrorType(ConnectionException.GenericErrorType.CONNECTION);
                        throw connectionException;
                    } catch (IllegalArgumentException e) {
                        logger.error("An IllegalArgumentException was thrown when creating a connection.", e);
                        ConnectionException connectionException = new ConnectionException(e);
                        connectionException.setGenericErrorType(ConnectionException.GenericErrorType.CONFIGURATION);
                        throw connectionException;
                    }
                    // Only a successfully opened connection is cached; a failure leaves no entry,
                    // so the next call retries.
                    connections.put(systemAlias, connection);
                }
                return connection;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Handle creating the ODA connection.
     */
    private static Connection createODAConnection(final Properties properties) throws AuthenticationException, ConfigurationException, com.torvevia.multidimensional.data.admin.ConnectionException
    {
        // Create the connection object.
        ConnectionSpecification cxnSpec = createConnectionSpecification(properties);
        // The connection is opened before it is returned, so open failures reach
        // createConnection's handlers.
        Connection connection = ConnectionManager.createConnection(cxnSpec, properties);

        // Handle calling open for exceptions.
        connection.open();

        return connection;
    }

    /**
     * Create the connection specification for this connection request.
     * 
     * This method is package-protected so it can be used in test cases.   
     */
    static ConnectionSpecification createConnectionSpecification(final Properties properties) throws AuthenticationException, ConfigurationException, com.torvevia.multidimensional.data.admin.ConnectionException
    {
        String driver = ConnectionParameter.PROVIDER.getValue(properties);
        String server = ConnectionParameter.SERVER.getValue(properties);
        String port = ConnectionParameter.PORT.getValue(properties);
        String username = ConnectionParameter.USER_NAME.getValue(properties);
        String password = ConnectionParameter.PASSWORD.getValue(properties);
        String catalog = ConnectionParameter.CATALOG.getValue(properties);
        String cube = ConnectionParameter.CUBE.getValue(properties);


        // enterprise authentication properties (optional)
        String enterpriseUserName = properties.getProperty(EnterpriseAuthenticationPropertyType.ENTERPRISE_USER_NAME.toString());
        String enterpriseUserCUID = properties.getProperty(EnterpriseAuthenticationPropertyType.ENTERPRISE_USER_CUID.toString());
        String enterpriseToken = properties.getProperty(EnterpriseAuthenticationPropertyType.ENTERPRISE_TOKEN.toString());
        
        // retrieve the (optional) single signon credential
        GSSCredential ssoCreds = getSingleSignOnCredentials(properties);
        
        // get product locale
        Locale locale = (Locale) properties.get(PRODUCT_LOCALE_PROPERTY);
        // get connection language
        String language = ConnectionParameter.LANGUAGE.getValue(properties);        
        // The connection language takes precedence over the PVL properties, and both take
        // precedence over the product locale.
        Locale viewingLocale = generatePreferredViewingLocale(properties, locale, language);
        
        ConnectionSpecification specification;
        // The localized specification is used only when a product locale was supplied; otherwise
        // the viewing locale is dropped.
        if (locale!=null) {            
            // create a connection specification using the provider name and localized viewing and SBO locales            
            specification = ConnectionManager.getDriver(driver).createConnectionSpecification(locale,viewingLocale);
        } else {            
            // create a connection specification using the provider name        
            specification = ConnectionManager.getDriver(driver).createConnectionSpecification();            
        }
        
        // Set the server
        specification.setServer(server);
        
        // set the optional port
        if (port != null)
        {
            specification.setPort(port);
        }
        
        // set authentication
        if(ssoCreds!=null){            
            specification.authenticateWithKerberos(ssoCreds);
        } else if (enterpriseUserName!=null
                && enterpriseUserCUID!=null
                && enterpriseToken!=null) {            
            specification.authenticateWithEnterprise(enterpriseUserName, enterpriseUserCUID, enterpriseToken);
        } else if (username != null) {
            if(password != null) {               
                specification.authenticateWithPassword(username, password);
            }
            else {            
                // A username without a password is rejected rather than sent with an empty
                // password.
                throw new IllegalArgumentException(messages.getStringWithErrorCode("StandaloneConnectionFactoryODA.passwordNotSpecified",
                        new Object[0]));                
            }
        } 

        // set catalog, and the cube only within a catalog
        if (catalog != null) 
        {
            specification.setCatalog(catalog);

            // A cube is set only together with its catalog; a cube without a catalog is ignored.
            if (cube != null) 
            {
                specification.setCube(cube);
            }
        }

        // set optional connection properties
        setOptionalConnectionProperties(specification,properties);
        
        // set query properties
        setQueryProperties(properties);

        return specification;
    }


    /**
     * Setup the optional connection properties from the parameter list.
     */
    private static void setOptionalConnectionProperties(final ConnectionSpecification specification, final Properties sourceProperties)
    {
        // Get existing connection properties from connection spec.
        Properties props = specification.getConnectionProperties();
        
        // Only recognised connection property names are copied; other entries in the parameters
        // are ignored.
        final String[] connectionCustomProperties = ConnectionProperties.getPropertyNames();
        for (final String property : connectionCustomProperties)
        {
            copyProperty(sourceProperties, props, property);
        }

        // performance-related
        props.put("AGGRESSIVE_METADATA_LOADING", "true");
        props.put("OPTIONAL_SCHEMA_ROWSET_COLUMNS",
        "MEASURE_UNITS:DEFAULT_FORMAT_STRING:LAST_DATA_UPDATE:LAST_SCHEMA_UPDATE:CREATED_ON:SCHEMA_UPDATED_BY");

        // store props back on connectionspec.
        specification.setConnectionProperties(props);        
    }
    
    /**
     * Setup the optional query properties from the parameter list.
     */
    private static void setQueryProperties(final Properties properties)
    {
    	// This is a shared static map, cleared and refilled on each specification, so each new
    	// connection replaces the previous query properties for all users.
    	QUERY_CUSTOM_PROPERTIES.clear();
        final String[] queryProperties = QueryProperties.getPropertyNames();
        for (final String property : queryProperties)
        {
            copyProperty(properties, QUERY_CUSTOM_PROPERTIES, property);
        }        
    }

    /**
     * Transfer a single property from the source to the destination.
     */
    private static void copyProperty(final Properties src, final Properties dst, final String key)
    {
        String value = src.getProperty(key);
        // Absent keys are skipped, so the destination keeps its existing value.
        if (value != null)
        {
            dst.put(key, value);
        }
    }

      /**
       * Obtain and return a Preferred Viewing Locale object from the connection properties
       * if the properties have been set.
       * 
       * @param properties the connection's properties
       * @param defaultLocale default locale if parameters not set (may be null)
       * @param connLang the connection language, as language or language_country
       * @return the new Locale object
       */
      private static Locale generatePreferredViewingLocale(Properties properties,  Locale defaultLocale, String connLang)
      {
        // Start with the "product locale" (as if we have no other settings, that is a decent default)
        Locale pvl = defaultLocale;
        // see if the connection parameters have a preferred locale specified
        // check connection language first
        if(null != connLang && connLang.trim().length() > 0){
        	// underscore
        	int underscoreIndex = connLang.indexOf("_");
        	// Splits at the first underscore, for example "de_CH" gives language "de" and country
        	// "CH", and "pt_BR_x" gives country "BR_x".
        	if(underscoreIndex > -1){
        		String langCode = connLang.substring(0, underscoreIndex);
        		String countryCode = connLang.substring(underscoreIndex+1);
        		pvl = new Locale(langCode, countryCode);
        	}
        	else{
        		pvl = new Locale(connLang);
        	}
        }
        else{
	        // Used only when the connection language is null or blank; for example, PVL_LANGUAGE
	        // "fr" alone gives a locale with empty country and variant.
	        Object pvl_language = properties.getProperty(PreferredViewingLocalePropertyType.PVL_LANGUAGE.name());
	        if (null != pvl_language)
	        {
	          // we have a complete or incomplete preferred viewing locale
	          // if some aspects are missing ... just use defaults.
	          String language = (String)pvl_language;
	          String country = properties.getProperty(PreferredViewingLocalePropertyType.PVL_COUNTRY.name());
	          if (null == country)
	            country = "";
	          String variant = properties.getProperty(PreferredViewingLocalePropertyType.PVL_VARIANT.name());
	          if (null == variant)
	            variant = "";
	          
	          pvl = new Locale(language, country, variant);
	        }
        }
        // May be null when no language, no PVL_LANGUAGE and no product locale are given.
        return pvl;
      }

    /**
     * Closes all the connections.
     */
    public void close()
    {
        // Close all open connections.
        synchronized(connections){
            // Connections are closed while the lock is held; an exception from close stops the
            // loop before the map is cleared.
            for(Connection current : this.connections.values()){
                current.close();
            }
            // clean up the connections map
            connections.clear();
        }
    }

    /**
     * Closes the connection for a set systemAlias.
     */
    public void closeConnection(String systemAlias)
    {
        // Find and close the connection.
        synchronized(connections){
            // Removing before closing means the alias is gone from the cache even if close fails.
            Connection connection = connections.remove(systemAlias);
            if(connection!=null){
                connection.close();
            }
        }
    }   

    /**
     * Retrieve the SSO credential if specified, otherwise return null.
     * @param properties the connection's properties
     * @return the SSO credential, or null
     */
    private static GSSCredential getSingleSignOnCredentials(final Properties properties){
        GSSCredential ssoCreds = null;
        
        // check for the (optional) Kerberos principal parameter.
        Object gssCredObj = ConnectionParameter.KERBEROS_PRINCIPAL.getValueObject(properties);
        // only bind on a non-null valid type
        if(gssCredObj!=null && gssCredObj instanceof GSSCredential){
            ssoCreds = (GSSCredential)gssCredObj;
        }       

        return ssoCreds;
    }
}
