package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaExpression;
import com.torvevia.multidimensional.data.query.Expression;

/**
 * Base class for Expression adaptors
 */
public class ExpressionAdaptor implements Expression
{

    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    private OdaExpression expression;

    protected ExpressionAdaptor(OdaExpression expression)
    {
        this.expression = expression;
    }

    public static ExpressionAdaptor getInstance(OdaExpression expression)
    {
        return new ExpressionAdaptor(expression);
    }
    
    /**
     * Returns the text of the expression.
     * 
     * @return The expression text.
     */
    public String toString ()
    {
        threadLocalPropagator.propagate();
        return expression.toString();
    }
    
    /**
     * Get the hash code of the expression text.
     * 
     * @return Hash code value for the object.
     *
     */    
    public int hashCode ()
    {
        threadLocalPropagator.propagate();
        // Hashes the expression text, matching equals, which compares text.
        return toString().hashCode();
    }

    /**
     * Test if the object is equal to the parameter.
     * 
     * @param o Object to test for equality
     * 
     * @return true if objects are equal.
     */
    public boolean equals (Object o)
    {
        threadLocalPropagator.propagate();
        if (o != null && o instanceof ExpressionAdaptor) {
            // Equality is by text: two expressions from different objects are equal if they print
            // the same.
            return this.toString().equals(o.toString());               
        }
        return false;
    }    
    
}
