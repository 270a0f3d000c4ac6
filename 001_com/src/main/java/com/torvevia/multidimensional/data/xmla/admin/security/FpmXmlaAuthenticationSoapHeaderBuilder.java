/*
 * Fills a SOAP header with a wsse Security element holding a UsernameToken whose Username and
 * Password come from the authentication specification. Only enterprise and password authentication
 * are supported: enterprise sign-on sends the fixed SSO_USERNAME constant with a WCA-token
 * custom-data value as the password, and password sign-on sends the stored identity and password.
 * The specification is fixed at construction and read each time a header is built.
 */
package com.torvevia.multidimensional.data.xmla.admin.security;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.admin.RuntimeAuthenticationException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapElementWrapper;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapHeaderBuilder;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

public class FpmXmlaAuthenticationSoapHeaderBuilder implements XmlaSoapHeaderBuilder
{
    private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();
    public static final String SECURITY_ELEMENT = "Security";
    public static final String SECURITY_ELEMENT_NAMESPACE_PREFIX = "wsse";
    public static final String SECURITY_ELEMENT_NAMESPACE_URI = "http://schemas.xmlsoap.org/ws/2002/04/secext";
    public static final String USERNAME_TOKEN_ELEMENT = "UsernameToken";
    public static final String USERNAME_ELEMENT = "Username";
    public static final String PASSWORD_ELEMENT = "Password";
    public static final String SSO_USERNAME = "http://schemas.torvevia.com/2008/10/06/id/security";

    private final OdaAuthenticationSpecification authenticationSpec;

    public static FpmXmlaAuthenticationSoapHeaderBuilder getInstance(OdaAuthenticationSpecification authentication)
    {
        return new FpmXmlaAuthenticationSoapHeaderBuilder(authentication);
    }

    private FpmXmlaAuthenticationSoapHeaderBuilder(OdaAuthenticationSpecification authentication)
    {
        this.authenticationSpec = authentication;
    }

    /**
     * The namespace is declared on the header before any child uses its prefix, and the user name
     * is resolved before the password, so a null or unsupported specification fails in getUsername
     * before getPassword reads it.
     */
    public void buildHeader(XmlaSoapElementWrapper header)
    {
        header.addNamespace(SECURITY_ELEMENT_NAMESPACE_PREFIX, SECURITY_ELEMENT_NAMESPACE_URI);
        XmlaSoapElementWrapper securityElement = header.addChild(SECURITY_ELEMENT, SECURITY_ELEMENT_NAMESPACE_PREFIX);
        XmlaSoapElementWrapper userNameToken = securityElement.addChild(USERNAME_TOKEN_ELEMENT,
                SECURITY_ELEMENT_NAMESPACE_PREFIX);

        XmlaSoapElementWrapper userName = userNameToken.addChild(USERNAME_ELEMENT, SECURITY_ELEMENT_NAMESPACE_PREFIX);
        userName.setValue(getUsername());

        XmlaSoapElementWrapper password = userNameToken.addChild(PASSWORD_ELEMENT, SECURITY_ELEMENT_NAMESPACE_PREFIX);
        password.setValue(getPassword());
    }

    /**
     * Any other authentication type, or a null specification, ends in
     * RuntimeAuthenticationException wrapping an AuthenticationException with the message for the
     * unsupported type.
     */
    private String getUsername()
    {
        if (authenticationSpec != null)
        {
            if (authenticationSpec.getAuthenticationType() == AuthenticationType.ENTERPRISE)
            {
                return SSO_USERNAME;
            }
            else if (authenticationSpec.getAuthenticationType() == AuthenticationType.PASSWORD)
            {
                return authenticationSpec.getIdentity();
            }
        }
        throw new RuntimeAuthenticationException(new AuthenticationException(new RuntimeException(messages
                .getStringWithErrorCode("XmlaSoapHeaderBuilder.unsupportedPcmAutheticationType.error"))));
    }

    private String getPassword()
    {
        String password = "";
        // The empty default is kept only for types other than enterprise and password, which
        // buildHeader has already rejected through getUsername.
        if (authenticationSpec.getAuthenticationType() == AuthenticationType.ENTERPRISE)
        {
            // The password field carries the Base64 token value, so it is rebuilt with a new GUID
            // and the current passport on every header.
            password = FpmSsoSecurityToken.getSsoTokenWithWcaToken(authenticationSpec.getEnterpriseInfo())
                    .getCustomDataValue();
        }
        else if (authenticationSpec.getAuthenticationType() == AuthenticationType.PASSWORD)
        {
            password = authenticationSpec.getUsernamePasswordInfo().getPassword();
        }

        return password;
    }
}
