/*
 * Defines the string keys used to look up values in the property map an IConnection returns, plus
 * fixed lists of such keys. ConnectionValidatorImpl walks MANDATORY_PROPERTIES and rejects a
 * connection if any listed key is missing or empty. SAPConnectionValidator compares the SERVERTYPE
 * value with SAP_SERVERTYPE_VALUE_SERVER to decide which host keys it also requires.
 */
package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

/**
 * common constants
 *
 */
public final class CommonConnectionPropertyConstants {

    public static final String SI_NAME = "SI_NAME";
    public static final String SI_PROVIDER_CAPTION = "SI_PROVIDER_CAPTION";
    public static final String SI_CUBE_CAPTION = "SI_CUBE_CAPTION";
    public static final String SI_CONNECTION_TYPE = "SI_CONNECTION_TYPE";
    public static final String SI_MD_USERNAME = "SI_MD_USERNAME";
    public static final String SI_MD_PASSWORD = "SI_MD_PASSWORD";

    /**
     * Keys looked up directly in the property map; SERVERTYPE, AUTHENTYPE, PROVIDER and PROTOCOL
     * are also mandatory for every validator the factory returns, since each one runs the common
     * check.
     */
    public static final String SI_CONNECTION_PARAMETERS = "SI_CONNECTION_PARAMETERS";
    public static final String SI_SERVER = "SI_SERVER";
    public static final String SERVERTYPE = "SERVERTYPE";
    public static final String AUTHENTYPE = "AUTHENTYPE";
    public static final String CATALOG = "CATALOG";
    public static final String CUBE = "CUBE";
    public static final String PROVIDER = "PROVIDER";
    public static final String PROTOCOL = "PROTOCOL";
    
    public static final String CATALOG_PROPERTY_NAME = "CATALOGPROPERTYNAME";

    
    // SAP
    public static final String SAP_SYSID = "SYSID";
    /**
     * Read only by SAPConnectionValidator: ASHOST and SYSNR are required for the SERVER type,
     * MSHOST for any other type.
     */
    public static final String SAP_ASHOST = "ASHOST";
    public static final String SAP_MSHOST = "MSHOST";
    public static final String SAP_SYSNR = "SYSNR";
    public static final String SAP_R3NAME = "R3NAME";
    public static final String SAP_CLIENT = "CLIENT";
    public static final String SAP_LANG = "LANG";
    public static final String SAP_SAVE_LANG = "SAVELANG";
    /**
     * A value, not a key: only an exact, case-sensitive match on the SERVERTYPE value selects the
     * application-server checks.
     */
    public static final String SAP_SERVERTYPE_VALUE_SERVER = "SERVER";

    public static final String SI_UNIVERSE_ID = "SI_UNIVERSE_ID";

    public static final String[] TOP_LEVEL_PROPERTIES = {
        SI_NAME,
        SI_PROVIDER_CAPTION,
        SI_CUBE_CAPTION,
        SI_SERVER,
        SI_CONNECTION_TYPE,
        SI_MD_USERNAME,
        SI_MD_PASSWORD,
    };

    /**
     * The common mandatory properties list.
     */
    public static final String[] MANDATORY_PROPERTIES = {
        SI_NAME,
        SI_SERVER,
        SERVERTYPE,
        AUTHENTYPE,
        PROVIDER,
        PROTOCOL,
    };




}
