/*
 * Holds a provider, a transport, a Properties map of further connection settings and at most one
 * authentication specification. getInstance(provider, transport) starts with empty properties,
 * while getInstance(uri) parses a connection URI, moves PROVIDER and TRANSPORT out of the map into
 * fields, and turns USER/PASSWORD or ENTERPRISE_* entries into authentication. The property
 * methods refuse to set, replace or remove PROVIDER and TRANSPORT. Each authenticateWith method
 * first asks the provider's driver whether that type is supported, then replaces any earlier
 * authentication. toString rebuilds a URI from all of this.
 */
package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.ietf.jgss.GSSCredential;

/** Java Bean containing the Connection properties. */
public class ConnectionSpecification
{
	private static final Logger logger = Logger.getLogger(OdaConnectionSpecification.class);
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	private static final String TRANSPORT_KEY = "TRANSPORT";
	private static final String PROVIDER_KEY = "PROVIDER";
	/**
	 * Provider and transport live in fields, not in the map; the property setters and remover
	 * reject these keys so the two can never diverge.
	 */
	private static final Set<String> IMMUTABLE_PROPERTY_KEYS = new HashSet<>(2);
	static {
		IMMUTABLE_PROPERTY_KEYS.add(PROVIDER_KEY);
		IMMUTABLE_PROPERTY_KEYS.add(TRANSPORT_KEY);
	}
	
	private final String provider;
	private final String transport;
	private final Properties properties;
	private OdaAuthenticationSpecification authentication;

	/**
	 * The given Properties is stored by reference; both factories pass an instance nobody else
	 * holds.
	 */
	private ConnectionSpecification(String provider, String transport, Properties connectionProperties) {
		super();
		this.provider = provider;
		this.transport = transport;
		this.properties = connectionProperties;
	}

	/**
	 * Factory method for the ConnectionSpecification.
	 * <p>
	 * @param provider The name of the Provider. Must not be <code>null</code>
	 * @param transport The name of the Transport. Must not be <code>null</code>
	 * <p>
	 * @return a ConnectionSpecification instance
	 * <p>
	 * @throws IllegalArgumentException if either provider or transport is <code>null</code>
	 * <p>
	 */
	public static ConnectionSpecification getInstance(String provider, String transport) {
		if (provider == null || transport == null) {
			// The message names PROVIDER whenever provider is null, so with both null only
			// PROVIDER is reported.
			String errMsg = messages.getStringWithErrorCode(
					"ConnectionSpecificationImpl.noProvider.error", (provider == null ? PROVIDER_KEY : TRANSPORT_KEY));
			throw new IllegalArgumentException(errMsg);
		}		
		else {
			return new ConnectionSpecification(provider, transport, new Properties());
		}
	}
	
	public static ConnectionSpecification getInstance(String connectionUri) throws ConnectionException {
		// The parser receives the current thread's product locale from LocaleManager, for example
		// as set by ApiThreadLocalPropagator.propagate.
		ConnectionUriParser parser = ConnectionUriParser.getInstance(connectionUri, LocaleManager.getInstance().getThreadProductLocales().getProductLocale());
		Properties props = parser.parse();
		
		// retrieveMandatoryProperty removes each key, so PROVIDER and TRANSPORT end up only in the
		// fields and the remaining map satisfies the immutable-key rule.
		String provider = retrieveMandatoryProperty(props, PROVIDER_KEY);
		String transport = retrieveMandatoryProperty(props, TRANSPORT_KEY);
		
		String username = props.getProperty("USER");
		String password = props.getProperty("PASSWORD");
		
		// Clear username/password once we have found them, so that authentication properties are not included in ConnectionProperties
		if (username != null && password != null) {
			// Removed only as a pair; a USER without PASSWORD stays in the map as an ordinary
			// property.
			props.remove("USER");
			props.remove("PASSWORD");
		}
		
		String enterpriseUser = props.getProperty("ENTERPRISE_USER");
		String enterpriseCUID = props.getProperty("ENTERPRISE_CUID");
		String enterpriseToken = props.getProperty("ENTERPRISE_TOKEN");
		
		// Clear enterprise detail once we have found them, so that authentication properties are not included in ConnectionProperties
		if (enterpriseUser != null && enterpriseCUID != null && enterpriseToken != null) {
			props.remove("ENTERPRISE_USER");
			props.remove("ENTERPRISE_CUID");
			props.remove("ENTERPRISE_TOKEN");
		}

		// Kerberos credentials are not read from the URI
		ConnectionSpecification spec =  new ConnectionSpecification(provider, transport, props);
		
		// Password wins: if the USER/PASSWORD pair and all three enterprise values are present,
		// only password authentication is set, although the enterprise entries were already
		// removed. Either call throws UnsupportedOperationException when the provider's driver
		// lacks that type.
		if (username != null && password != null) {
			spec.authenticateWithPassword(username, password);
		}
		else if (enterpriseUser != null && enterpriseCUID != null && enterpriseToken != null) {
			spec.authenticateWithEnterprise(enterpriseUser, enterpriseCUID, enterpriseToken);
		}
		
		return spec;
	}
	
	/**
	 * A missing key throws IllegalArgumentException with the same noProvider message the
	 * two-argument factory uses.
	 */
	private static String retrieveMandatoryProperty(Properties props, String key) {
		if (!props.containsKey(key)) {
			throw new IllegalArgumentException(messages.getStringWithErrorCode("ConnectionSpecificationImpl.noProvider.error", key));
		}
		
		return (String) props.remove(key);
	}

	public String getProvider() {
		return provider;
	}

	public String getTransport() {
		return transport;
	}
	
	/**
	 * Gets a defensive copy of the connection properties.
	 * This does not guaranty immutability of the properties. Manipulations to the
	 * returned properties will not impact the ConnectionSpecification. 
	 * @return a defensive copy of the connection properties.
	 */
	public Properties getConnectionProperties() {
		// Entries are copied into a new Properties, so changes to the result leave this
		// specification untouched.
		Properties props = new Properties();
		props.putAll(this.properties);
		return props;
	}

	/**
	 * Sets the connection properties.
	 * If provided properties contain immutable properties the method fails with an UnsupportedOperationException.
	 * @param props the new connection properties
	 */
	public void setConnectionProperties(Properties props) {
		// Checked before clearing, so a rejected call keeps the old entries; an accepted one
		// replaces them all, e.g. {CATALOG=a, CUBE=b} set with {CATALOG=c} becomes {CATALOG=c}.
		String immutableProp = containsImmutableProperty(props);
		if (immutableProp != null) {
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("ConnectionSpecificationImpl.changeImmutable.error", immutableProp));
		}
		this.properties.clear();
		this.properties.putAll(props);
	}

	/**
	 * Copies the whole map on each lookup; PROVIDER and TRANSPORT always read as null here because
	 * they are kept in fields.
	 */
	public String getProperty(String key) {
		// Get the property from the Connection Props
		return this.getConnectionProperties().getProperty(key);
	}

	public void setProperty(String key, String value) {
		// The immutable check runs first, so setProperty("PROVIDER", null) reports the
		// immutable-key error, not the null-value one.
		if (isPropertyImmutable(key)) {
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("ConnectionSpecificationImpl.changeImmutable.error", key));
		}

		if (null == value) {
			throw new IllegalArgumentException(messages.getStringWithErrorCode("Generic.nullValue.error", key));
		}

		// set the property
		this.properties.setProperty(key, value);
	}

	public void removeProperty(String key) {
		if (isPropertyImmutable(key)) {
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("ConnectionSpecificationImpl.changeImmutable.error", key));
		}

		// Removing a key that is not present changes nothing.
		this.properties.remove(key);
	}

	public OdaAuthenticationSpecification getAuthenticationSpecification() {
		return this.authentication;
	}

	/**
	 * Support is checked before anything is built, so an unsupported type leaves the existing
	 * authentication in place.
	 */
	public void authenticateWithPassword(String user, String password) {
		checkAuthenticationTypeSupported(AuthenticationType.PASSWORD);
		UsernamePasswordAuthenticationInfo info = UsernamePasswordAuthenticationInfo.getInstance(user, password);
		setAuthentication(AuthenticationSpecificationImpl.getInstance(info));
	}

	public void authenticateWithKerberos(GSSCredential credential) {
		checkAuthenticationTypeSupported(AuthenticationType.KERBEROS);
		KerberosAuthenticationInfo info = KerberosAuthenticationInfo.getInstance(credential);
		setAuthentication(AuthenticationSpecificationImpl.getInstance(info));
	}

	public void authenticateWithEnterprise(String user, String cuid, String token) {
		checkAuthenticationTypeSupported(AuthenticationType.ENTERPRISE);
		EnterpriseAuthenticationInfo info = EnterpriseAuthenticationInfo.getInstance(user, cuid, token);
		setAuthentication(AuthenticationSpecificationImpl.getInstance(info));
	}
	
	@Override
	public String toString() {
		// Works on a copy with PROVIDER and TRANSPORT added back, so the built URI carries them
		// while the stored map stays without them.
		Properties connectionProperties = new Properties();
		connectionProperties.putAll(this.properties);
		connectionProperties.setProperty(PROVIDER_KEY, provider);
		connectionProperties.setProperty(TRANSPORT_KEY, transport);
		ConnectionUriBuilder builder = ConnectionUriBuilder.getInstance(connectionProperties, this.authentication);
		return builder.build();
	}

	private void checkAuthenticationTypeSupported(AuthenticationType type) {
		// The driver is found by provider name, whereas ConnectionImpl looks it up by
		// specification.
		OdaDriver driver = DriverManager.getDriver(this.provider);
		if (!driver.supports(type)) {
			throw new UnsupportedOperationException(
					messages.getStringWithErrorCode("ConnectionSpecification.unsupportedAuthType.error", type.toString()));
		}
	}

	private void setAuthentication(OdaAuthenticationSpecification specification) {
		// A replacement is logged at debug level with both specifications' toString, which gives
		// the type name followed by the info in braces.
		if (this.authentication != null) {
			logger.debug("Replacing existing AuthenticationSpecification " + this.authentication.toString() 
					+ " with new AuthenticationSpecification " + specification.toString());
		}
		this.authentication = specification;
	}

	private static boolean isPropertyImmutable(String key) {
		return IMMUTABLE_PROPERTY_KEYS.contains(key);
	}

	private static String containsImmutableProperty(Properties props) {
		String immutableProperty = null;
		// Returns the first immutable key found in HashSet order, so when both are present which
		// one is named is unspecified; null means none.
		for (String immutableKey : IMMUTABLE_PROPERTY_KEYS) {
			if (props.containsKey(immutableKey)) {
				immutableProperty = immutableKey;
				break;
			}
		}
		return immutableProperty;
	}
}
