package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;

/**
 * An ODA expression.
 */
public interface OdaExpression
{
    /**
     * Gets the cube for this expression.
     * @return the cube.
     */
    public OdaCube getCube();

    /**
     * Returns the string representation of the object (MDX String).
     *
     * @return the MDX string.
     */
    @Override
    public String toString();
}
