package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.core.admin.UsernamePasswordAuthenticationInfo;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.ietf.jgss.GSSCredential;

/**
 * This class is responsible for retrieving the credentials from the provider and converting
 * them to the appropriate type
 */
public class CredentialsFactory
{

    /**
     * Creates a <code>Credentials</code> object based on the supplied
     * <code>OdaAuthenticationSpecification</code>
     *
     * @param authSpec the <code>OdaAuthenticationSpecification</code>
     * to use
     * @return the <code>Credentials</code> object that represents the
     * supplied authentication specification
     * @throws AuthenticationException if there is insufficient information in the
     * supplied specification
     * @throws UnsupportedOperationException if the supplied specification
     * is not supported
     */
    public static Credentials createCredentials(OdaAuthenticationSpecification authSpec) throws AuthenticationException
    {
        // Anonymous authentication has a null authentication specification
        if (authSpec == null)
        {
            // A null credential means no credentials are set on the client.
            return null;
        }

        Credentials creds;
        // A password login with an empty user name also gives null credentials, so it behaves like
        // the anonymous case.
        switch (authSpec.getAuthenticationType())
        {
            case PASSWORD:
                creds = createPasswordCredentials(authSpec.getUsernamePasswordInfo());
                break;
            case KERBEROS:
                // Kerberos uses the GSS credential the caller supplied, so no principal lookup
                // happens here.
                GSSCredential gssCred = authSpec.getKerberosInfo().getGssCredential();
                creds = new KerberosCredentials(gssCred);
                break;
            case ENTERPRISE:
                // For Enterprise authentication, we must use UsernamePasswordCredentials
                // with a blank username/password.
            	UsernamePasswordAuthenticationInfo anonymousCreds = UsernamePasswordAuthenticationInfo.getInstance("", "");
                // An empty user name makes createPasswordCredentials return null, so this case
                // also ends with null credentials.
                creds = createPasswordCredentials(anonymousCreds);
                break;
            default:
                throw new UnsupportedOperationException(XmlaCoreMessages.getInstance().getStringWithErrorCode("HttpClientTransport.unknownAuthenticationMechanism.error", new Object[0]));
        }

        return creds;
    }

    /**
     * Converts the supplied username and password information
     * to an instance of <code>UsernamePasswordCredentials</code>
     * and returns it
     *
     * @return the <code>Credentials</code> generated
     * from the username and password, or null if the username is empty
     */
    private static Credentials createPasswordCredentials(UsernamePasswordAuthenticationInfo authSpec) throws AuthenticationException
    {
        String username = authSpec.getUserName();
        // An empty user name returns null before the password is checked, so an empty password is
        // accepted then; a null user name would throw.
        if ( username.length() == 0 ) return null;

        String password = authSpec.getPassword();
        // A user name without a password is rejected rather than sent with an empty password.
        if (password == null || password.length() == 0)
        {
            throw new AuthenticationException(XmlaCoreMessages.getInstance(), "HttpClientTransport.passwordRequired.error", new Object[0]);
        }
        else
        {
            return new UsernamePasswordCredentials(username, password);
        }
    }

}
