/*
 * Marker for tuple expressions, usable wherever a ScalarExpression is accepted.
 */
package com.torvevia.multidimensional.data.query;

public interface TupleExpression extends ScalarExpression
{
}
