/*
 * Marker subtype of Expression for logical expressions, adding no methods.
 */
package com.torvevia.multidimensional.data.query;

public interface LogicalExpression extends Expression
{
}
