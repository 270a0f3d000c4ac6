/*
 * Typed constants for how a stored connection authenticates, each wrapping an integer code.
 * getEnum turns a stored code into one of four shared instances, getValue returns the code, and
 * getServicesEnum maps an instance onto the services-layer type of the same name. The constructor
 * is private, so the four public fields are the only instances.
 */
package com.torvevia.multidimensional.client.common.utils.storedconnection;

/**
 * Supported authentication type
 */
public final class AuthenticationType {

    private static final int PROMPT_ID         = 1;
    private static final int SSO_ID            = 2;
    private static final int USE_SPECIFIED_ID  = 3;
    /**
     * Code 4 has no instance of its own; getEnum and toString both fold it into SSO.
     */
    private static final int SNC_ID            = 4;
    private static final int ENTERPRISE_ID     = 5;

    public static final AuthenticationType PROMPT        = new AuthenticationType(PROMPT_ID);
    public static final AuthenticationType SSO           = new AuthenticationType(SSO_ID);
    public static final AuthenticationType USE_SPECIFIED = new AuthenticationType(USE_SPECIFIED_ID);
    public static final AuthenticationType ENTERPRISE    = new AuthenticationType(ENTERPRISE_ID);

    private int                            val;

    /**
     * @param val
     * @return the enum value corresponding that value
     */
    public static AuthenticationType getEnum(int val) {
        // Example: getEnum(4) falls through to the SSO case and returns SSO, whose getValue() is
        // 2, so a stored 4 reads back as 2.
        switch (val) {
        case PROMPT_ID:
            return PROMPT;
        case SSO_ID:
        case SNC_ID:
            return SSO;
        case USE_SPECIFIED_ID:
            return USE_SPECIFIED;
        case ENTERPRISE_ID:
            return ENTERPRISE;
        }

        // Reached for any code outside 1 to 5, such as 0 or a negative value.
        throw new IllegalArgumentException("Cannot resolve AuthenticationType value: [" + val
                + "]. Unknown AuthenticationType type");
    }

    public com.torvevia.multidimensional.services.AuthenticationType getServicesEnum() {
        // BASIC is the default, so PROMPT and USE_SPECIFIED both map to it; only SSO and
        // ENTERPRISE get their own services value.
        com.torvevia.multidimensional.services.AuthenticationType enumValue = com.torvevia.multidimensional.services.AuthenticationType.BASIC;

        if (val == SSO_ID)
            enumValue = com.torvevia.multidimensional.services.AuthenticationType.SSO;
        else if (val == ENTERPRISE_ID)
            enumValue = com.torvevia.multidimensional.services.AuthenticationType.ENTERPRISE;

        return enumValue;
    }

    /**
     * Private Constructor
     * @param val
     */
    private AuthenticationType(int val) {
        this.val = val;
    }

    /**
     * @return the value corresponding to this enum
     */
    public int getValue() {
        return this.val;
    }

    /**
     * The toString method.
     * 
     * @return String
     */
    @Override
    public String toString() {
        // The empty string is returned only for a code the switch does not list; each of the four
        // shared instances matches a case.
        String retval = "";
        switch (this.val) {
        case PROMPT_ID:
            retval = "PROMPT";
            break;

        case SNC_ID:
        case SSO_ID:
            retval = "SSO";
            break;
        case USE_SPECIFIED_ID:
            retval = "USE_SPECIFIED";
            break;
        case ENTERPRISE_ID:
            retval = "ENTERPRISE";
            break;

        }

        return retval;
    }

};
