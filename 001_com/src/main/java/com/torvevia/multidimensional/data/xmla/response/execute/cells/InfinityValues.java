/*
 * Text constants for positive and negative infinity, each in two spellings, plus NaN.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

public class InfinityValues
{
    public static final String POSITIVE_INF = "INF";
    public static final String NEGATIVE_INF = "-INF";
    public static final String POSITIVE_INFINITY = "Infinity";
    public static final String NEGATIVE_INFINITY = "-Infinity";
    public static final String NAN = "NaN";
}
