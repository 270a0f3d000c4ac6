package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

/**
 * This is interactive data's set expression class
 */
public interface OdaSetExpression extends OdaExpression
{
    /**
     * Gets the expression tree the class' string was set from.
     *
     * @return ExpressionType or null if not set from expression tree
     */
    public SetExpression getExpressionTree();
}
