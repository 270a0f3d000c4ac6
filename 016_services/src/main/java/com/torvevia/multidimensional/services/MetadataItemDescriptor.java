package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * The class identifies a metadata item (cube, dimension, hierarchy, level or member).
 *
 */
public class MetadataItemDescriptor implements Loggable
{
    /** The unique name used to identify the metadata type */
    private String uniqueName;

    /** Indicates the type of the metadata item */
    private MetadataType type;

    /** The parent of this metadata item (null if this is the "root" or topmost element). */
    MetadataItemDescriptor parentItem;

    /** Set to true if this object represents a calculated member expression. */
    private boolean isExpression;

    /** The calculated member expression associated with this metadata item */
    private String expression;


    /**
     * Create a MetadataItemDescriptor, specifying its type and unique name (UID).
     *
     * @param type
     *            the type of the metadata item
     * @param uniqueName
     *            the unique name to identify the object
     */
    public MetadataItemDescriptor( final MetadataType type, final String uniqueName )
    {
        // A root item needs a type and a non-empty unique name. It gets no parent and an empty
        // expression.
        if ( ( type == null ) || ( uniqueName == null ) || ( uniqueName.length() == 0 ) )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "constructor.invalid.param" ) );
        }
        this.type = type;
        this.uniqueName = uniqueName;
        // Null parent marks the topmost item in the chain.
        parentItem = null;
        isExpression = false;
        expression = "";
    }


    /**
     * Create a MetadataItemDescriptor, specifying its a type and UID relative to a parent.
     *
     * @param type
     *            the type of the metadata item
     * @param uniqueName
     *            the unique name to identify the object
     * @param parentItem
     *            the item which is the parent of this object
     */
    public MetadataItemDescriptor( final MetadataType type, final String uniqueName,
            final MetadataItemDescriptor parentItem )
    {
        // The child constructor also requires a parent, so only the other two constructors produce
        // parentless items.
        if ( ( type == null ) || ( parentItem == null ) || ( uniqueName == null ) || ( uniqueName.length() == 0 ) )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "constructor.invalid.param" ) );
        }
        else
        {
            this.type = type;
            this.uniqueName = uniqueName;
            this.parentItem = parentItem;
            isExpression = false;
            expression = "";
        }
    }


    /**
     * Create a MetadataItemDescriptor, specifying its calculated member expression.
     *
     * @param expression
     *            the expression used to identify the metadata item
     */
    public MetadataItemDescriptor( final String expression )
    {
        // Expression items carry only the expression. They use CUBE as the type and an empty
        // unique name, so callers check isExpression() before relying on getName().
        if ( ( expression == null ) || ( expression.length() == 0 ) )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "constructor.invalid.param" ) );
        }
        else
        {
            isExpression = true;
            this.expression = expression;
            type = MetadataType.CUBE;
            uniqueName = "";
            parentItem = null;
        }
    }


    /**
     * Return the type of the metadata item.
     *
     * @return the type the cube metadata item
     */
    public MetadataType getType()
    {
        return type;
    }


    /**
     * Return the uniqueName of the item.
     *
     * @return the uniqueName of the item
     */
    public String getName()
    {
        return uniqueName;
    }


    /**
     * Return the expression associated with this item.
     *
     * @return the expression associated with this item
     */
    public String getExpression()
    {
        return expression;
    }


    /**
     * Return the parent of the item.
     *
     * @return the parent of the item
     */
    public MetadataItemDescriptor getParentItem()
    {
        return parentItem;
    }


    /**
     * Returns true if this class represents a calculated member expression.
     *
     * @return true if this metadata item represents an expression
     */
    public boolean isExpression()
    {
        return isExpression;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString( final int indent )
    {
        final ToStringHelper helper = new ToStringHelper( MetadataItemDescriptor.class, indent );
        // The type is never null after any constructor, so this call cannot fail on it.
        helper.addAttribute( "type", type.toString() );
        helper.addAttribute( "uniqueName", uniqueName );
        helper.addAttribute( "parentItem", parentItem );
        helper.addAttribute( "expression", expression );
        helper.addAttribute( "isExpression", Boolean.valueOf( isExpression ) );
        return helper.getResult();
    }
}
