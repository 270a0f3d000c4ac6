/*
 * Read-only view of a connection's authentication settings: the chosen authentication type, one
 * info object each for username/password, Kerberos and enterprise sign-on, and an identity string.
 */
package com.torvevia.multidimensional.data.core.admin.interfaces;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.admin.EnterpriseAuthenticationInfo;
import com.torvevia.multidimensional.data.core.admin.KerberosAuthenticationInfo;
import com.torvevia.multidimensional.data.core.admin.UsernamePasswordAuthenticationInfo;

/**
 * Defines the authentication settings built into a OdaConnectionSpecification
 */
public interface OdaAuthenticationSpecification {
	AuthenticationType getAuthenticationType();
	UsernamePasswordAuthenticationInfo getUsernamePasswordInfo();
	KerberosAuthenticationInfo getKerberosInfo();
	EnterpriseAuthenticationInfo getEnterpriseInfo();
	String getIdentity();
}
