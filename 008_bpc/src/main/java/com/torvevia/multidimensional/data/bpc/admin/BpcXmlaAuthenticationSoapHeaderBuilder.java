/*
 * Writes a WS-Security SOAP header carrying the credentials for BPC XMLA requests. buildHeader
 * nests Security, UsernameToken, Username and Password under the wsse prefix and fills them from
 * the authentication spec given at creation. Password logins send the identity and password as
 * given. Enterprise logins send a fixed username URI and, as the password, the session token
 * wrapped in boesession tags and Base64-encoded.
 */
package com.torvevia.multidimensional.data.bpc.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.admin.RuntimeAuthenticationException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapElementWrapper;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapHeaderBuilder;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.utils.Base64Coder;

public class BpcXmlaAuthenticationSoapHeaderBuilder implements XmlaSoapHeaderBuilder {
	
	private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();
	public static final String SECURITY_ELEMENT = "Security";
	public static final String SECURITY_ELEMENT_NAMESPACE_PREFIX = "wsse";
	public static final String SECURITY_ELEMENT_NAMESPACE_URI = "http://schemas.xmlsoap.org/ws/2002/04/secext";
	public static final String USERNAME_TOKEN_ELEMENT = "UsernameToken";
	public static final String USERNAME_ELEMENT = "Username";
	public static final String PASSWORD_ELEMENT = "Password";
	public static final String SSO_USERNAME = "http://schemas.torvevia.com/2008/10/06/id/security";
	public static final String BOE_PASSWORD_PREFIX = "<boesession>";
	public static final String BOE_PASSWORD_POSTFIX = "</boesession>";
	
	private final OdaAuthenticationSpecification authenticationSpec;
	
	public static BpcXmlaAuthenticationSoapHeaderBuilder getInstance(OdaAuthenticationSpecification authentication) {
		return new BpcXmlaAuthenticationSoapHeaderBuilder(authentication);
	}
	
	private BpcXmlaAuthenticationSoapHeaderBuilder(OdaAuthenticationSpecification authentication) {
		this.authenticationSpec = authentication;
	}

	@Override
	public void buildHeader(XmlaSoapElementWrapper header) {
		// The namespace is declared on the header before any child uses the wsse prefix.
		header.addNamespace(SECURITY_ELEMENT_NAMESPACE_PREFIX, SECURITY_ELEMENT_NAMESPACE_URI);
		XmlaSoapElementWrapper securityElement = header.addChild(SECURITY_ELEMENT, SECURITY_ELEMENT_NAMESPACE_PREFIX);
		
		XmlaSoapElementWrapper userNameToken = securityElement.addChild(USERNAME_TOKEN_ELEMENT, SECURITY_ELEMENT_NAMESPACE_PREFIX);

		XmlaSoapElementWrapper userName = userNameToken.addChild(USERNAME_ELEMENT, SECURITY_ELEMENT_NAMESPACE_PREFIX);
		// The username is resolved before the password, so a null spec or an unsupported type
		// fails here with RuntimeAuthenticationException before getPassword runs.
		userName.setValue(getUsername());
		
		XmlaSoapElementWrapper password = userNameToken.addChild(PASSWORD_ELEMENT, SECURITY_ELEMENT_NAMESPACE_PREFIX);
		password.setValue(getPassword());
	}
	
	private String getUsername() { 
		if (authenticationSpec != null) { 
			if (authenticationSpec.getAuthenticationType() == AuthenticationType.ENTERPRISE) { 
				return SSO_USERNAME;
			} 
			else if (authenticationSpec.getAuthenticationType() == AuthenticationType.PASSWORD) { 
				return authenticationSpec.getIdentity();
			} 
		} 
		// Reached for a null spec or for any type other than enterprise or password.
		throw new RuntimeAuthenticationException(new AuthenticationException(new RuntimeException(messages.getStringWithErrorCode("XmlaSoapHeaderBuilder.unsupportedBpcAutheticationType.error", new Object[0]))));
	}
	
	private String getPassword() { 
		String password = "";
		// The spec is not null-checked here; from buildHeader this runs only after getUsername has
		// accepted a non-null spec of a known type.
		if (authenticationSpec.getAuthenticationType() == AuthenticationType.ENTERPRISE) { 
			password = password + BOE_PASSWORD_PREFIX;
			password = password + authenticationSpec.getEnterpriseInfo().getSessionToken();
			password = password + BOE_PASSWORD_POSTFIX;
			// A token T becomes "<boesession>T</boesession>", and those bytes in the platform
			// default charset are Base64-encoded.
			password = new String(Base64Coder.getInstance().encode(password.getBytes()));
		}
		else if (authenticationSpec.getAuthenticationType() == AuthenticationType.PASSWORD) { 
			password = authenticationSpec.getUsernamePasswordInfo().getPassword();
		} 
		
		return password;
	}
}
