package com.torvevia.multidimensional.data.provider.connection;

/**
 * Helper class to get the properties used for Enterprise authentication.
 * 
 */
public enum EnterpriseAuthenticationPropertyType {
    /**
     * The enterprise user CUID.
     */
    ENTERPRISE_USER_CUID, 
    /**
     * The enterprise user name.
     */
    ENTERPRISE_USER_NAME,
    /**
     * The enterprise token.
     */
    ENTERPRISE_TOKEN;
}
