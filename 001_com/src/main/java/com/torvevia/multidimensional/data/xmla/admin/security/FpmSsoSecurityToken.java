/*
 * Builds single sign-on security tokens from enterprise authentication info. Both public factories
 * share one validating path and differ only in the flag that tells FpmSecurityTokenBuilder whether
 * to wrap the session token as a WCA token or as a serialized session.
 */
package com.torvevia.multidimensional.data.xmla.admin.security;

import com.torvevia.multidimensional.data.core.admin.EnterpriseAuthenticationInfo;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.SecurityDocument;

public class FpmSsoSecurityToken extends FpmSecurityToken
{
    
    public static FpmSsoSecurityToken getSsoTokenWithSerializedSession(EnterpriseAuthenticationInfo authenticationInfo)
    {
        return getSecurityToken(authenticationInfo, false);
    }

    /**
     * FpmXmlaAuthenticationSoapHeaderBuilder uses this variant for enterprise sign-on.
     */
    public static FpmSsoSecurityToken getSsoTokenWithWcaToken(EnterpriseAuthenticationInfo authenticationInfo)
    {
        return getSecurityToken(authenticationInfo, true);
    }

    /**
     * User name, user cuid and session token must each be non-null and non-empty; the first one
     * that fails throws IllegalArgumentException before any document is built.
     */
    private static FpmSsoSecurityToken getSecurityToken(EnterpriseAuthenticationInfo authenticationInfo,
            boolean isWcaTokenSupported)
    {
        String userName = authenticationInfo.getUserName();
        if (userName == null || userName.length() == 0)
        {
            throw new IllegalArgumentException("The username argument is invalid");
        }

        String cuid = authenticationInfo.getUserCuid();
        if (cuid == null || cuid.length() == 0)
        {
            throw new IllegalArgumentException("The user cuid argument is invalid");
        }

        String sessionToken = authenticationInfo.getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0)
        {
            throw new IllegalArgumentException("The serialized session argument is invalid");
        }

        SecurityDocument document = FpmSecurityTokenBuilder.createSecurityDocument(userName, cuid, sessionToken,
                isWcaTokenSupported);

        return new FpmSsoSecurityToken(document);
    }

    private FpmSsoSecurityToken(SecurityDocument document)
    {
        super(document);
    }
}
