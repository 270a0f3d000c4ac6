/*
 * Supplies the base indented toString(int) for view specifications, which reports only this
 * class's name and no attributes.
 */
package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * Base implementation for ViewSpec.
 */
public abstract class ViewSpecBase implements ViewSpec, Loggable
{
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(ViewSpecBase.class, indent);
        
        // No attributes or superclass output are added before the result is taken.
        return helper.getResult();
    }
} // ViewSpecBase
