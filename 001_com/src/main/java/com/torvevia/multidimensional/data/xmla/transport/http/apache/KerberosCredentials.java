package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

import org.apache.commons.httpclient.Credentials;
import org.apache.log4j.Logger;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * Extends the encapsulation of a Kerberos credential.
 * <p>
 * This class wraps a GSS credential as an apache http client
 * <code>Credentials</code>, so that the credentials can be applied
 * for the Kerberos authentication.
 *
 */
public class KerberosCredentials implements Credentials
{
    private static final Logger logger = Logger.getLogger(KerberosCredentials.class);

    private GSSCredential creds;

    /**
     * Constructs a <code>Credentials</code> object that will be used to authenticate via
     * the Kerberos mechanism. The GSS credential is created through the GSS API
     * for the given principal name.
     *
     * @param username the Kerberos principal name
     * @throws AuthenticationException if the principal name is empty or the credential cannot be created
     */
    public KerberosCredentials(String username) throws AuthenticationException
    {
        // An empty principal is rejected before any GSS call is made.
        if (username == null || username.length() == 0)
        {
            throw new AuthenticationException(XmlaCoreMessages.getInstance(),
                                            "KerberosCredentials.principalRequired.error", new Object[0]);
        }

        logger.debug("Initialising GSS API using principal name " + username);

        // Create the credentials
        GSSManager manager = GSSManager.getInstance();
        GSSName userName = createGssName(manager, username);
        // If this fails, an AuthenticationException is thrown, so a constructed object always
        // holds a credential.
        createCredentials(manager, userName);
    }

    /**
     * Constructs a <code>Credentials</code> object that will be used to authenticate via
     * the Kerberos mechanism using the supplied GSS credential.
     *
     * @param gssCredential the credentials to use for the authentication
     */
    public KerberosCredentials(GSSCredential gssCredential)
    {
        // The given credential is kept as it is, with no check, so it may be null.
        this.creds = gssCredential;
    }

    /**
     * Returns the GSS credential associated with this object.
     * @return GSSCredential
     */
    public GSSCredential getCredential()
    {
        return creds;
    }

    private GSSName createGssName(GSSManager manager, String usernameWithCredentials) throws AuthenticationException
    {
        logger.debug("GSS creating OID for KRB5 principal " + usernameWithCredentials + " using representation " + KerberosOidFactory.KRB5_PRINCIPAL_NAME);
        Oid krb5PrincipalNameType = KerberosOidFactory.createOid(KerberosOidFactory.KRB5_PRINCIPAL_NAME);

        try
        {
            logger.debug("Creating GSSName");
            GSSName gssName = manager.createName(usernameWithCredentials, krb5PrincipalNameType);
            logger.debug("GSSName created successfully");
            return gssName;
        }
        catch (GSSException e)
        {
            logger.error("Error creating GSSName", e);
            AuthenticationException authEx = new AuthenticationException(
                XmlaCoreMessages.getInstance(), "KerberosCredentials.errorCreatingGSSName.error",
                new Object[] {usernameWithCredentials});
            authEx.initCause(e);
            throw authEx;
        }
    }

    private void createCredentials(GSSManager manager, GSSName userName)
        throws AuthenticationException
    {
        logger.debug("GSS creating OID for KRB5 mechanism using representation " + KerberosOidFactory.KRB5_MECHANISM);
        Oid krb5Mechanism = KerberosOidFactory.createOid(KerberosOidFactory.KRB5_MECHANISM);

        try
        {
            logger.debug("Creating GSSCredential");
            // INITIATE_ONLY makes the credential usable only for starting contexts as a client,
            // and DEFAULT_LIFETIME leaves its lifetime to the GSS provider.
            creds = manager.createCredential(userName, GSSCredential.DEFAULT_LIFETIME, krb5Mechanism, GSSCredential.INITIATE_ONLY);
            logger.debug("GSSCredential created successfully");
        }
        catch (GSSException e)
        {
            logger.error("Error creating GSSCredential", e);
            AuthenticationException authEx = new AuthenticationException(
                XmlaCoreMessages.getInstance(), "KerberosCredentials.errorCreatingGSSCredential.error", new Object[0]);
            authEx.initCause(e);
            throw authEx;
        }
    }
}
