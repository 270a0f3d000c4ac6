package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

import org.apache.log4j.Logger;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * Factory that creates an <code>Oid</code> from the given string based representation.
 * The conversion between string and Oid structure is safe guarded by the Oid class
 * that throws a GSSException when the string representation is not well formed.
 */
public class KerberosOidFactory
{
    private static final Logger logger = Logger.getLogger(KerberosOidFactory.class);
    
    /**
     * The representation for the Kerberos principal name type
     */
    public static final String KRB5_PRINCIPAL_NAME = "1.2.840.113554.1.2.2.1";

    /**
     * The representation for the Kerberos authentication mechanism
     */
    public static final String KRB5_MECHANISM = "1.2.840.113554.1.2.2";

    /**
     * Creates the Oid from the given representation
     *
     * @param  representation the string representation of the OID.
     *
     * @return the oid that corresponds to the given representation.
     *
     * @throws AuthenticationException if the oid cannot be created.
     */
    public static Oid createOid(String representation) throws AuthenticationException
    {
        try
        {
            // A malformed dotted string makes Oid throw GSSException, which is wrapped below
            // together with the string itself.
            return new Oid(representation);
        }
        catch (GSSException e)
        {
            logger.error("Error creating OID", e);
            AuthenticationException authEx = new AuthenticationException(XmlaCoreMessages.getInstance(),
                                                                            "KerberosCredentials.errorCreatingOid.error",
                                                                            new Object[] {representation});
            authEx.initCause(e);
            throw authEx;
        }
    }
}
