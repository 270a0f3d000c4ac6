package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Class defining the different authentication types.
 * 
 */
public final class AuthenticationType {

    /**
     * Property name for Authentication types, different from login, sessionId. 
     */
    public static final String AUTHTYPE_PROPERTY_NAME = "AUTHTYPE";
    /**
     * These property names have no matching instance; only AUTHTYPE_PROPERTY_NAME pairs with the
     * constants below.
     */
    public static final String SESSION_ID_PROPERTY_NAME = "SERIALIZEDSESSION";
    public static final String MDA_SSO_SERVERNAME_PROPERTY ="SI_FRIENDLY_NAME";

    /** Basic authentication using credentials. */
    public static final AuthenticationType BASIC = new AuthenticationType(0, "BASIC", "CREDENTIALS");
    /** Single sign-on authentication. */
    public static final AuthenticationType SSO = new AuthenticationType(1, "SSO", "SSO");
    /** Enterprise authentication. */
    public static final AuthenticationType ENTERPRISE = new AuthenticationType(2, "ENTERPRISE", "CARTESIS");

    private int authTypeCode;
    private String authType;
    private String propertyValue;

    /**
     * Private constructor.
     * 
     * @param authTypeCode
     *            int.
     * @param authType
     *            String, the authentication type.
     * @param propertyValue
     *            String, the property value of the authentication type.
     */
    private AuthenticationType(int authTypeCode, String authType, String propertyValue) {
        this.authTypeCode = authTypeCode;
        this.authType = authType;
        this.propertyValue = propertyValue;
    }

    /**
     * Get an instance of <code>{@link AuthenticationType}</code> from a <code>String</code> representation.
     * 
     * Compatible with <code>{@link #toString}</code>: <code>AuthenticationType.fromString(at.toString()).equals(at)</code>;
     * 
     * @param authType
     *            String, the <code>AuthenticationType</code> type, possible values: BASIC, SSO, ENTERPRISE.
     * @return an instance of <code>AuthenticationType</code>.
     */
    public static AuthenticationType fromString(String authType) {

        final AuthenticationType transportAuthType;
        // The match is exact and case-sensitive against the name; constants are compared with
        // BASIC first, so null falls through every branch.
        if (BASIC.toString().equals(authType)) {
            transportAuthType = BASIC;
        } else if (SSO.toString().equals(authType)) {
            transportAuthType = SSO;
        } else if (ENTERPRISE.toString().equals(authType)) {
            transportAuthType = ENTERPRISE;
        } else {
            // Any other input, null included, throws instead of returning a default, unlike the
            // enum lookups in this package.
            throw new IllegalArgumentException(TransportMessages.getMessage("authentication.exception.error", authType));
        }

        return transportAuthType;
    }

    /**
     * Get the <code>String</code> representation of this <code>AuthenticationType</code>.
     * 
     * @return authType.
     */
    public String getAuthenticationType() {
        return authType;
    }

    /**
     * Get the integer code of this <code>Authentication</code> type.
     * 
     * @return authenticationTypeCode <code>int</code> code of the authenticationServer.
     */
    public int getAuthenticationTypeCode() {
        return authTypeCode;
    }

    /**
     * Checks if the specified object is an <code>{@link AuthenticationType}</code> and if its <code>authType</code> is
     * equal to this one's.
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {

        // Since the constructor is private and names are unique, this amounts to identity for the
        // three constants; the null check is already covered by instanceof.
        return (object != null && object instanceof AuthenticationType && ((AuthenticationType) object).authType
                .equals(authType));
    }

    /**
     * Return string representation of this authentication type.
     * 
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return getAuthenticationType();
    }

    /**
     * Get the hash code for the current object which is just the hash code of the <code>String</code> representation.
     * 
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Consistent with equals because both use only authType.
        return authType.hashCode();
    }

    /**
     * @return the propertyValue
     */
    public String getPropertyValue() {
        return propertyValue;
    }

}
