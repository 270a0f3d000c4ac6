package com.torvevia.multidimensional.services;

import java.util.Locale;

/**
 * Logic operator internally used to compare conditions in a logic structure,
 * used for query generation.
 * 
 */
public enum ConditionCriteriaLogicOperatorEnum {
    
	/**
	 * The constant strings double as the language pack key suffixes built in
	 * getServerLanguagePackKey.
	 */
	AND ("AND"),
    OR ("OR"),
    THEN ("THEN");

	/**
	 * String representation of the enum's value.
	 */
    private final String value;
    
    /**
     * This is the same prefix as the comparison operator enum uses, so keys from both enums share
     * one namespace; AND gives "query.export.label.condition.and".
     */
    private static final String SERVER_LANGUAGE_PACK_KEY_PREFIX = "query.export.label.condition.";
    ConditionCriteriaLogicOperatorEnum(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }

	@Override
	public String toString() {
		return getValue();
	}
	
	/**
	 * Gets the key for the server-side language pack for the display of this enum element for when
	 * getting localized strings.
	 * @return The key for the localized value of this enum on the server side Language Pack.
	 */
	public String getServerLanguagePackKey() {
		return SERVER_LANGUAGE_PACK_KEY_PREFIX + value.toString().toLowerCase(Locale.ENGLISH);
	}
	
}
