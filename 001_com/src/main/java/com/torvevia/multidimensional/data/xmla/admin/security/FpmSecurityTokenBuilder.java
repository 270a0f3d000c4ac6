/*
 * Creates security documents and tokens for two ways of signing in: a user name with a password,
 * or single sign-on with a user name, user cuid and enterprise session token. Each document wraps
 * exactly one token built by the matching createSecurityToken overload, and every token gets a
 * fresh GUID as its id.
 */
package com.torvevia.multidimensional.data.xmla.admin.security;

import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoToken;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.BoeSsoWcaToken;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.SecurityDocument;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.SecurityToken;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.SsoSecurityToken;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.UserNameToken;

public class FpmSecurityTokenBuilder
{
    public static SecurityDocument createSecurityDocument(String userName, String userCuid, String boeSessionToken,
            boolean isWcaTokenSupported)
    {
        SecurityDocument document = SecurityDocument.Factory.newInstance();
        document.setSecurity(createSecurityToken(userName, userCuid, boeSessionToken, isWcaTokenSupported));
        return document;
    }

    public static SecurityDocument createSecurityDocument(String user, String password)
    {
        SecurityDocument document = SecurityDocument.Factory.newInstance();
        document.setSecurity(createSecurityToken(user, password));
        return document;
    }

    public static SecurityToken createSecurityToken(String userName, String userCuid, String enterpriseToken,
            boolean isWCATokenSupported)
    {
        SsoSecurityToken ssoToken = null;

        // The flag picks the token subtype and the element that carries the enterprise token:
        // setBoetoken on the WCA variant, setBoesession on the other.
        if (isWCATokenSupported)
        {
            ssoToken = BoeSsoWcaToken.Factory.newInstance();
            ((BoeSsoWcaToken) ssoToken).setBoetoken(enterpriseToken);
        }
        else
        {
            ssoToken = BoeSsoToken.Factory.newInstance();
            ((BoeSsoToken) ssoToken).setBoesession(enterpriseToken);
        }

        ssoToken.setUid(userName);
        ssoToken.setUsercuid(userCuid);
        setIdOnToken(ssoToken);

        return ssoToken;
    }

    public static SecurityToken createSecurityToken(String user, String password)
    {
        // No checks are made here; callers such as FpmCredentialsSecurityToken validate and
        // default the values first.
        UserNameToken uidToken = UserNameToken.Factory.newInstance();

        uidToken.setUid(user);
        uidToken.setPwd(password);
        setIdOnToken(uidToken);

        return uidToken;
    }

    /**
     * Called once per token, so two tokens built from the same inputs still differ in their id.
     */
    private static void setIdOnToken(SecurityToken token)
    {
        String guid = UniqueNameGenerator.getInstance().generateUniqueGUID();
        token.setId(guid);
    }
}
