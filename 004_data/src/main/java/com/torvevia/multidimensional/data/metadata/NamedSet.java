package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * Represents a named set.
 *
 */
public interface NamedSet
{
    /**
     * None of these getters has a description; each returns the named-set attribute its name
     * states.
     */
    String getCatalogName();

    String getCubeName();

    String getName();

    String getDescription();

    /**
     * This returns the set definition as plain text, not a SetExpression object.
     */
    String getExpression();

    List<Hierarchy> getHierarchies();

    String getCaption();

    String getDisplayFolder();

    /**
     * Gets the properties, this named set is associated with
     *
     * @return the named set properties
     */
    List<Property> getProperties();

    /**
     * Gets the Property with name as per the name passed in, otherwise null.
     *
     * @param propertyName the name of the Property to be retrieved
     *
     * @return the property with the specified name
     */
    Property getProperty( String propertyName );
}
