/*
 * Turns a user name and password into an XMLA custom-data security token: the factory checks the
 * input, builds a user-name security document through FpmSecurityTokenBuilder and wraps it in this
 * token.
 */
package com.torvevia.multidimensional.data.xmla.admin.security;

import com.torvevia.multidimensional.data.core.admin.UsernamePasswordAuthenticationInfo;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.SecurityDocument;

public class FpmCredentialsSecurityToken extends FpmSecurityToken
{
    public static FpmCredentialsSecurityToken getInstance(UsernamePasswordAuthenticationInfo authInfo)
    {
        String user = authInfo.getUserName();
        if (user == null || user.length() == 0)
        {
            throw new IllegalArgumentException("The username is not specified");
        }

        String password = authInfo.getPassword();
        // A null password becomes the empty string instead of failing, unlike a missing user name.
        if (password == null)
        {
            password = "";
        }

        SecurityDocument document = FpmSecurityTokenBuilder.createSecurityDocument(user, password);

        return new FpmCredentialsSecurityToken(document);
    }

    private FpmCredentialsSecurityToken(SecurityDocument document)
    {
        super(document);
    }
}
