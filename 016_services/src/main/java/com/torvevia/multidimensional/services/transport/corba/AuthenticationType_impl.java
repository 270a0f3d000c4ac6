package com.torvevia.multidimensional.services.transport.corba;

public class AuthenticationType_impl extends AuthenticationType {
	
    /**
     * Creates default AuthenticationType_impl.
     */
    public AuthenticationType_impl() { super(); }

    /**
     * Creates an AuthenticationType_impl given an MDAS AuthenticationType.
     *
     * @param  authenticationType an MDAS AuthenticationType.
     */
    public AuthenticationType_impl(com.torvevia.multidimensional.services.AuthenticationType authenticationType)
    {
        super();
        // Stores the string form; getAuthType parses it back through AuthenticationType.fromString
        // on each call.
        this.authType = authenticationType.getAuthenticationType();
    }

    /**
     * Returns the authentication type string associated with this object.
     *
     * @return the authentication type string.
     */
    public String getAuthenticationType()
    {
        return authType;
    }

    /**
     * Sets the authentication type string of this object.
     *
     * @param  _authType the authentication type string.
     */
    public void setAuthenticationType (String _authType)
    {
        authType = _authType;
    }

    /** 
     * Returns a com.torvevia.multidimensional.services.AuthenticationType associated with this object.
     * 	
     * @return	com.torvevia.multidimensional.services.AuthenticationType
     * */
    public com.torvevia.multidimensional.services.AuthenticationType getAuthType() {
    	// Returns a new MDAS object on every call; its handling of an unknown or null string is
    	// fixed by fromString.
    	return com.torvevia.multidimensional.services.AuthenticationType.fromString(authType);
    }
}
