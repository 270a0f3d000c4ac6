/*
 * Carries no state beyond ViewSpecBase and only supplies a labelled, indented text form that nests
 * the base class's output.
 */
package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * 
 * View specification for levels.
 * 
 */
public class LevelsViewSpec extends ViewSpecBase implements Loggable
{
    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString(final int indent)
    {
        ToStringHelper helper = new ToStringHelper(LevelsViewSpec.class, indent);
        // The deeper indent keeps the base output nested under this heading.
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }

}
