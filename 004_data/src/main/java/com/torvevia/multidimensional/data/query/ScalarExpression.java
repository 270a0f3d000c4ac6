/*
 * Marker subtype of Expression for scalar values; TupleExpression extends it.
 */
package com.torvevia.multidimensional.data.query;

public interface ScalarExpression extends Expression
{
}
