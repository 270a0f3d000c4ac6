package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.ConnectionPropertyDescriptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;

import java.util.Properties;

import org.ietf.jgss.GSSCredential;

/**
 * Base class for connection specifications that delegate
 * to a ConnectionSpecification.
 */

public abstract class BaseOdaConnectionSpecification implements OdaConnectionSpecification {

	/**
	 * Every OdaConnectionSpecification call is forwarded here, so validation and immutability
	 * rules come from ConnectionSpecification.
	 */
	private final ConnectionSpecification specification;

	protected BaseOdaConnectionSpecification(ConnectionSpecification spec) {
		super();
		this.specification = spec;
	}


	@Override
	public String getProvider() {
		return this.specification.getProvider();
	}


	@Override
	public String getTransport() {
		return this.specification.getTransport();
	}


	@Override
	public void authenticateWithEnterprise(String userName, String userCuid, String token) {
		this.specification.authenticateWithEnterprise(userName, userCuid, token);
	}


	@Override
	public void authenticateWithKerberos(GSSCredential credential) {
		this.specification.authenticateWithKerberos(credential);
	}


	@Override
	public void authenticateWithPassword(String user, String password) {
		this.specification.authenticateWithPassword(user, password);
	}


	@Override
	public OdaAuthenticationSpecification getAuthenticationSpecification() {
		return this.specification.getAuthenticationSpecification();
	}


	@Override
	public Properties getConnectionProperties() {
		return this.specification.getConnectionProperties();
	}


	@Override
	public String getProperty(String name) {
		return this.specification.getProperty(name);
	}


	@Override
	public void setConnectionProperties(Properties properties) {
		this.specification.setConnectionProperties(properties);
	}


	@Override
	public void setProperty(String property, String value) {
		this.specification.setProperty(property, value);
	}


	@Override
	public void removeProperty(String property) {
		this.specification.removeProperty(property);
	}

	@Override
	public String toString() {
		// Delegates to the specification's URI builder, so the text may include the authentication
		// settings.
		return this.specification.toString();
	}


	/**
	 * Gets the property descriptor information for the given property.
	 * <p>
	 * The value of the Property Descriptor is the proposed value if non-null,
	 * otherwise the value held by the connection specification, which may be null.
	 * <p>
	 * @param key The key of the property to get the information for. Must not be null
	 * @param caption The caption for the property
	 * @param isRequired Whether the property is mandatory
	 * @param proposedValues Proposed values that override the values of the connection specification
	 * <p>
	 * @return a ConnectionPropertyDescriptor for the given property, without choices
	 */
	protected ConnectionPropertyDescriptor getPropertyDescriptor(String key, String caption, boolean isRequired, Properties proposedValues) {
		// The choices are always null here, so subclasses needing a list of choices must build the
		// descriptor themselves.
		String val = getPropertyValue(key, proposedValues);
		return new ConnectionPropertyDescriptorImpl(key, caption, null, isRequired, val);
	}

	/**
	 * Gets the value for a property from the given Properties listing.
	 * <p>
	 * If the given Properties listing did not have the value, that value is retrieved
	 * from the connection specification and returned.
	 * <p>
	 * @param key The key to get the value for.
	 * @param proposedValues A Properties listing to search for a value. Baseline value
	 * that is returned if not null.
	 * <p>
	 * @return The value of the key found in the given Properties listing.
	 * <p>
	 */
	protected String getPropertyValue(String key, Properties proposedValues) {
		// A proposed value takes precedence even when it is empty; only a missing key falls back.
		// proposedValues must not be null.
		String propVal = proposedValues.getProperty(key);
		if (null == propVal) {
			// This reads from a copy of the specification's properties, so the fallback never
			// changes them.
			propVal = this.specification.getProperty(key);			
		}
		return propVal;
	}
}
