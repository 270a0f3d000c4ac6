/*
 * String constants shared by the connection screens: widget type names, pieces of value-binding
 * expressions for each per-source property bean, property key names, caption keys, a component id
 * and request-attribute names with their values. The class holds no state, and its private
 * constructor prevents instances.
 */
package com.torvevia.multidimensional.cmc.connection.util;

public final class ConnectionConstants {

	/**
	 * Common constants for widget type
	 */
	public static final String TYPE_INPUT_TEXT        = "INPUTTEXT";
	/**
	 * A widget-type value is compared as an exact string, so these names must keep their exact
	 * case.
	 */
	public static final String TYPE_SELECT_ONE_MENU   = "SELECTONEMENU";
	public static final String TYPE_INPUT_CHECK       = "CHECKBOX";
	public static final String TYPE_INPUT_RADIO       = "RADIOBUTTON";
	
	/**
	 * This has the same text as VALUE_BINDING_ATTRIBUTE_VALUE below.
	 */
	public static final String VALUE_BINDNG_KEY_VALUE = "value";
	
	/**
	 * Each prefix ends with a dot and VALUE_BINDING_EXPRESSION_SUFFIX closes the brace. Joining a
	 * prefix, a property name and the suffix gives a full expression such as
	 * #{master.beans['SapPropertyBean'].client}.
	 */
	public static final String LANGUAGE_VALUE_BINDING_EXPRESSION_PREFIX = "#{master.beans['LanguagePropertyBean'].";
	public static final String ESSBASE_VALUE_BINDING_EXPRESSION_PREFIX = "#{master.beans['EssbasePropertyBean'].";
	public static final String MSAP_VALUE_BINDING_EXPRESSION_PREFIX = "#{master.beans['MSAPPropertyBean'].";
	public static final String ORACLE_VALUE_BINDING_EXPRESSION_PREFIX = "#{master.beans['OraclePropertyBean'].";
	public static final String IBM_VALUE_BINDING_EXPRESSION_PREFIX = "#{master.beans['IBMPropertyBean'].";
	public static final String SAP_VALUE_BINDING_EXPRESSION_PREFIX = "#{master.beans['SapPropertyBean'].";
	public static final String BAE_VALUE_BINDING_EXPRESSION_PREFIX = "#{master.beans['BaePropertyBean'].";
	/**
	 * This closes an expression opened by any of the prefixes above.
	 */
	public static final String VALUE_BINDING_EXPRESSION_SUFFIX = "}";
	public static final String VALUE_BINDING_ATTRIBUTE_VALUE    = "value";
    public static final String VALUE_BINDING_ATTRIBUTE_RENDERED = "rendered";

	/**
	 * Property key string constants
	 */
	public static final String PROPERTY_KEY_NAME_SERVER     = "SERVER";
	public static final String PROPERTY_KEY_NAME_CATALOG    = "CATALOG";
	public static final String PROPERTY_KEY_NAME_CUBE       = "CUBE";
	public static final String PROPERTY_KEY_NAME_INFOPROVIDER = "INFOPROVIDER";
	public static final String PROPERTY_KEY_NAME_QUERY      = "QUERY";
	public static final String PROPERTY_KEY_NAME_QUERYVIEW  = "QUERYVIEW";
	public static final String PROPERTY_KEY_NAME_SERVERTYPE = "SERVERTYPE";
	
	/**
	 * Unlike the upper-case keys around them, this key and PROPERTY_KEY_NAME_PORT are lower case.
	 */
	public static final String PROPERTY_KEY_NAME_DATASOURCE = "database"; 
	public static final String PROPERTY_KEY_NAME_PORT       = "port"; 
	public static final String PROPERTY_KEY_NAME_SID        = "SID";
	public static final String PROPERTY_KEY_NAME_SNO        = "SNO";
	public static final String PROPERTY_KEY_NAME_CLIENT     = "CLIENT";
	public static final String PROPERTY_KEY_NAME_LANGUAGE   = "LANGUAGE";
	public static final String PROPERTY_KEY_NAME_LANGUAGE_FLAG = "LANGUAGE_FLAG";
	public static final String PROPERTY_KEY_NAME_VIEWNODE   = "OS_VIEW_NODE";
	/**
	 * This is a value rather than a key name, listed next to the OS_VIEW_NODE key.
	 */
	public static final String PROPERTY_VALUE_VIEWNODE_ROLE = "BW_ROLE";

	/**
	 * MDAS property key strings
	 */
    public static final String PROPERTY_KEY_CATALOG_NAME_MDAS_PROPERTY = "CATALOG_NAME";
    public static final String PROPERTY_KEY_CATALOG_CAPTION_MDAS_PROPERTY = "CATALOG_CAPTION";
    
    public static final String PROPERTY_KEY_CAPTION_SERVER = "SERVER_CAPTION";
    public static final String PROPERTY_KEY_CAPTION_FILE 	= "FILE_CAPTION";
    public static final String PROPERTY_KEY_CAPTION_URL 	= "URL_CAPTION";
    /**
     * This key and PROPERTY_KEY_CAPTION_WORKSPACE are in mixed case, unlike the other caption
     * keys.
     */
    public static final String PROPERTY_KEY_CAPTION_APPLICATION = "Application";
    public static final String PROPERTY_KEY_CAPTION_WORKSPACE = "Workspace";
    public static final String PROPERTY_KEY_CAPTION_GROUP_NAME = "GROUP_NAME";
    public static final String PROPERTY_KEY_CAPTION_MSHOST = "MSHOST";
    
	/**
	 * This is a component id, not a property key.
	 */
	public static final String COMPONENT_ID_AUTH_COMBO      = "connectionAuthentication";
	
	/**
	 * LS defined constants
	 */
    public static final String ATTR_UCF_RESPONSE_DATA     = "com.sap.tc.ls.api.base.IUCFEventInfo$UCFResponseData";
    public static final String ATTR_UCF_RESPONSE_DATA_FULL= "full";
    public static final String ATTR_UCF_RESPONSE_DATA_DELTA = "delta";
    /**
     * Its values are submit and submitAsync, defined just below.
     */
    public static final String ATTR_UCF_CLIENT_ACTION = "com.sap.tc.ls.api.base.IUCFEventInfo$UCFClientAction";
    public static final String ATTR_UCF_CLIENT_ACTION_SUBMIT = "submit";
    public static final String ATTR_UCF_CLIENT_ACTION_SUBMIT_ASYNC = "submitAsync";
	
	/**
	 * Prevents instantiation
	 */
	private ConnectionConstants(){}	
	
}
