/*
 * Runs the client side of HTTP Negotiate authentication for the Apache commons HttpClient, using a
 * Kerberos GSS-API security context. processChallenge parses each server challenge, storing the
 * decoded server token and moving the state. authenticate then feeds that token to the security
 * context and returns a "Negotiate <base64>" header value. The two methods share the token and
 * state fields, so each authenticate call relies on an earlier processChallenge call having set a
 * usable state.
 */
package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.utils.Base64Coder;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.auth.AuthScheme;
import org.apache.commons.httpclient.auth.AuthenticationException;
import org.apache.commons.httpclient.auth.MalformedChallengeException;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * Implementation of the Negotiate HTTP Authentication scheme. Used for processing Kerberos credentials,
 * and creating the appropriate authentication string
 */
public class NegotiateAuthScheme implements AuthScheme
{
    private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    /**
     * Used both as the challenge prefix here and as the key under which OdaHttpClient registers
     * this class with HttpClient's AuthPolicy.
     */
    public static final String NEGOTIATE_SCHEME_NAME = "Negotiate"; //$NON-NLS-1$

    /**
     * Handshake progress: a bare challenge gives INITIALIZED and a challenge carrying a token
     * gives NEGOTIATING. authenticate moves to ESTABLISHED when the context completes, or to
     * FAILED on a GSS error, and both end states make isComplete true.
     */
    private static enum State {
        UNINITIALIZED,
        INITIALIZED,
        NEGOTIATING,
        ESTABLISHED,
        FAILED
    }

    private State state = State.UNINITIALIZED;
    private GSSContext securityContext;
    /**
     * Carries the decoded server token into authenticate, which then overwrites it with the client
     * token it encodes, so its meaning flips within each round.
     */
    private byte[] token;

    public void processChallenge(String challenge) throws MalformedChallengeException
    {
        // A null challenge, or one that does not start with the exact case-sensitive word
        // Negotiate, is ignored and leaves state and token as they were.
        if (challenge != null && challenge.startsWith(NEGOTIATE_SCHEME_NAME))
        {
            if (challenge.equalsIgnoreCase(NEGOTIATE_SCHEME_NAME))
            {
                // This happens when it is the first challenge. i.e the client has
                // not sent a response as yet, and the server is merely confirming that
                // it supports the Negotiate scheme
                token = new byte[0]; // This is the start of the thing.
                state = State.INITIALIZED;
            }
            else if (challenge.startsWith(NEGOTIATE_SCHEME_NAME + " ")) //$NON-NLS-1$
            {
                // The token starts after the scheme name and one space: with the 9-character name,
                // substring(10) of "Negotiate abc=" yields "abc=" for Base64 decoding.
                String mutual = challenge.substring(NEGOTIATE_SCHEME_NAME.length() + 1);
                token = Base64Coder.getInstance().decode(mutual.getBytes());
                state = State.NEGOTIATING;
            }
            else
            {
                // Reached for text such as "NegotiateX", which starts with the name but is neither
                // the bare word nor the name followed by a space.
                throw new MalformedChallengeException("Malformed Negotiate challenge: " + challenge);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public String authenticate(Credentials credentials, HttpMethod method) throws AuthenticationException
    {
        // authenticate needs a prior challenge; after a GSS failure it keeps refusing until
        // processChallenge sets a new state.
        if (state == State.UNINITIALIZED || state == State.FAILED)
        {
            throw new IllegalStateException(messages.getStringWithErrorCode(
                    "KerberosCredentials.badState.error", LocaleManager.getProductLocale(), //$NON-NLS-1$
                    new Object[] {state}));
        }
        try
        {
            final Oid oidKerberosMech = KerberosOidFactory.createOid("1.2.840.113554.1.2.2"); //$NON-NLS-1$
            final Oid oidKerberosPrincipalName = KerberosOidFactory.createOid("1.2.840.113554.1.2.2.1"); //$NON-NLS-1$
            String host = ""; //$NON-NLS-1$
            try
            {
                // The host part of the request URI names the service principal: for host h the
                // name is HTTP/h.
                host = method.getURI().getHost();
            }
            catch (URIException ex)
            {
                throw new AuthenticationException(messages.getStringWithErrorCode(
                        "KerberosCredentials.noHost.error", LocaleManager.getProductLocale(), //$NON-NLS-1$
                        new Object[] {}), ex);
            }
            final GSSManager manager = GSSManager.getInstance();
            final GSSName serviceName = manager.createName("HTTP/" + host, oidKerberosPrincipalName); //$NON-NLS-1$
            // Only KerberosCredentials are accepted; credentials of any other type fail this cast.
            final GSSCredential credential = ((KerberosCredentials) credentials).getCredential();

            // A fresh context is created when a handshake starts; later rounds feed the latest
            // server token to the same context.
            if (securityContext == null || state == State.INITIALIZED)
            {
                securityContext = manager.createContext(serviceName, oidKerberosMech, credential,
                        GSSContext.DEFAULT_LIFETIME);
                securityContext.requestCredDeleg(true);
                // request credential delegation -OK
            }

            // The first round passes the empty token set by a bare challenge, and later rounds
            // pass the server's decoded reply; the context's output replaces token for encoding
            // below.
            token = securityContext.initSecContext(token, 0, token.length);
            // If the context is not yet established, state is left unchanged, and the next
            // challenge that carries a token continues on this same context.
            if (securityContext.isEstablished())
            {
                state = State.ESTABLISHED;
            }

        }
        catch (GSSException ex)
        {
            // Marking FAILED makes isComplete true and blocks further authenticate calls until a
            // new challenge arrives.
            state = State.FAILED;
            throw new AuthenticationException(messages.getStringWithErrorCode(
                    "KerberosCredentials.securityContext.error", LocaleManager.getProductLocale(), //$NON-NLS-1$
                    new Object[] {}), ex);
        }
        catch (com.torvevia.multidimensional.data.admin.AuthenticationException e)
        {
            // Unlike a GSS error, this path leaves state unchanged.
            throw new AuthenticationException(messages.getStringWithErrorCode(
                    "KerberosCredentials.securityContext.error", LocaleManager.getProductLocale(), //$NON-NLS-1$
                    new Object[] {}), e);
        }
        String encoded = new String(Base64Coder.getInstance().encode(token));
        // The result is the scheme name, a space and the Base64 client token, the same form
        // processChallenge parses.
        return NEGOTIATE_SCHEME_NAME + " " + encoded; //$NON-NLS-1$

    }

    /**
     * Negotiate challenges carry no parameters or realm, so this lookup and getRealm both return
     * null.
     */
    public String getParameter(String name)
    {
        return null;
    }

    public String getRealm()
    {
        return null;
    }

    public String getSchemeName()
    {
        return NEGOTIATE_SCHEME_NAME;
    }

    public boolean isComplete()
    {
        return (state == State.ESTABLISHED || state == State.FAILED);
    }

    public boolean isConnectionBased()
    {
        // Returning true marks the handshake as bound to one connection, because the GSS context
        // held here spans several request rounds.
        return true;
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public String authenticate(Credentials credentials, String method, String uri) throws AuthenticationException
    {
        // Only the HttpMethod form is supported, because the service name comes from the method's
        // URI.
        throw new UnsupportedOperationException("This form of authenticate is not supported"); //$NON-NLS-1$
    }

    @Deprecated
    public String getID()
    {
        return null;
    }

}
