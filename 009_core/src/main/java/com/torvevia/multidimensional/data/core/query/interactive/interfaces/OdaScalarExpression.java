package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

/**
 * This is interactive data's scalar expression class
 */
public interface OdaScalarExpression extends OdaExpression
{
    /**
     * Gets the expression tree the class' string was set from.
     *
     * @return ExpressionType or null if not set from expression tree
     */
    public ScalarExpression getExpressionTree();
}
