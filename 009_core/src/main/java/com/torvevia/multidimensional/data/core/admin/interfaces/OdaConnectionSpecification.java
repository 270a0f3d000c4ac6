package com.torvevia.multidimensional.data.core.admin.interfaces;

import com.torvevia.multidimensional.data.admin.ConnectionPropertyDescriptor;

import java.util.List;
import java.util.Properties;

import org.ietf.jgss.GSSCredential;

/**
 * Provides access to various types of connection strings, and connection
 * properties that are settable in a connection string.
 */
public interface OdaConnectionSpecification {

	/**
	 * These are standard property keys, looked up case-insensitively through getProperty.
	 */
	public static final String SERVER_KEY = "SERVER";
	public static final String PORT_KEY = "PORT";
	public static final String CATALOG_KEY = "CATALOG";
	public static final String CUBE_KEY = "CUBE";

	public abstract String getProvider();

	public abstract String getTransport();

	/**
	 * Get a connection value by string name. Strings are case insensitive. A
	 * null string is returned if they specified name is not found.
	 */
	public abstract String getProperty(String string);

	/**
	 * Set an arbitrary connection property and value by name
	 */
	public abstract void setProperty(String key, String value);

	/**
	 * Remove a property
	 */
	public abstract void removeProperty(String key);

	/**
	 * Return all properties except those used by authentication. Always return
	 * at least empty properties, never null.
	 */
	public abstract Properties getConnectionProperties();

	/**
	 * Set all properties except for those used by authentication. Null values
	 * will be ignored. Any existing properties will be left as-is unless
	 * overwritten by values in the passed in set.
	 */
	public abstract void setConnectionProperties(Properties properties);

	/**
	 * Return a list of the driver generic connection propertyDescriptors
	 */
	public abstract List<ConnectionPropertyDescriptor>
		getConnectionPropertyDescriptors(Properties customProperties);

	/**
	 * Get the authentication propertyDescriptors associated with this specification
	 */
	public abstract OdaAuthenticationSpecification getAuthenticationSpecification();

	/**
	 * Authenticate with a user ID/password. Setting this overrides any previous
	 * authentication.
	 */
	public abstract void authenticateWithPassword(String userId, String password);

	/**
	 * Authenticate with a Kerberos token. Setting this overrides any previous
	 * authentication.
	 */
	public abstract void authenticateWithKerberos(GSSCredential gssCredential);

	/**
	 * Authenticate with Enterprise information
	 */
	public abstract void authenticateWithEnterprise(String userId,
			String password, String authType);

	/**
	 * Redeclared so that implementations describe the specification rather than relying on
	 * Object's default.
	 */
	public abstract String toString();
}
