package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.query.TupleExpression;

/**
 * An adaptor for a tuple expression.
 */
public class TupleExpressionAdaptor extends ExpressionAdaptor implements TupleExpression
{
    /**
     * Private so instances are created only through getInstance.
     */
    private TupleExpressionAdaptor(OdaTupleExpression expression)
    {
        // The ODA expression is handed to ExpressionAdaptor unchanged; this class adds no state of
        // its own.
        super(expression);
    }

    /**
     * Get an instance of this adaptor.
     * @param expression the ODA expression.
     * @return an instance of this adaptor.
     */
    public static TupleExpressionAdaptor getInstance(OdaTupleExpression expression)
    {
        // Returns a new adaptor on every call, so two calls with the same expression give distinct
        // objects.
        return new TupleExpressionAdaptor(expression);
    }
}
