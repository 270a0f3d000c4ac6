/*
 * Abstract layer between ViewSpecBase and the query view specs that holds no state; its text form
 * adds its own heading and nests the base text.
 */
package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * This abstract class defines the view specification for query operations.
 */

public abstract class QueryViewSpec extends ViewSpecBase implements Loggable
{
    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString(final int indent)
    {
        ToStringHelper helper = new ToStringHelper(QueryViewSpec.class, indent);
        // Each class in the chain adds three to the indent, so nesting deepens level by level.
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }
}
