package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

/**
 * An oda tuple expression.
 */
public interface OdaTupleExpression extends OdaExpression
{
    /**
     * Gets the expression tree the class' string was set from.
     *
     * @return ExpressionType or null if not set from expression tree
     */
    public TupleExpression getExpressionTree();

}
