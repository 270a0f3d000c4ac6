/*
 * Lists the comparison operators a query condition can use, each carrying a string equal to its
 * constant name. toString returns that string, and getServerLanguagePackKey turns it into a
 * language pack lookup key.
 */
package com.torvevia.multidimensional.services;

import java.util.Locale;

/**
 * QaaWS class for comparison operator enum used with conditions in the query
 * generation APIs.
 */
public enum ConditionCriteriaComparisonOperatorEnum 
{
    EQUAL ("EQUAL"),
    NOT_EQUAL ("NOT_EQUAL"),
    LESS_THAN ("LESS_THAN"),
    GREATER_THAN ("GREATER_THAN"),
    LESS_EQUAL ("LESS_EQUAL"),
    GREATER_EQUAL ("GREATER_EQUAL"),
    BETWEEN ("BETWEEN"),
    NOT_BETWEEN ("NOT_BETWEEN"), 
    TOP_COUNT ("TOP_COUNT"), 
    BOTTOM_COUNT("BOTTOM_COUNT"), 
    TOP_PERCENT("TOP_PERCENT"), 
    BOTTOM_PERCENT("BOTTOM_PERCENT"), 
    TOP_TOTAL("TOP_TOTAL"), 
    BOTTOM_TOTAL("BOTTOM_TOTAL");

    private final String val;

    private static final String TRANSPORT_LANGUAGE_PACK_KEY_PREFIX = "query.export.label.condition.";
    private ConditionCriteriaComparisonOperatorEnum(String v) 
    {
        val = v;
    }

    public String toString() 
    {
        return val;
    }

    public String getServerLanguagePackKey(){
    	// Lowercasing with Locale.ENGLISH keeps the key the same whatever the default locale is;
    	// for example, GREATER_EQUAL becomes query.export.label.condition.greater_equal.
    	return TRANSPORT_LANGUAGE_PACK_KEY_PREFIX + val.toString().toLowerCase(Locale.ENGLISH);
    }
}
