package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.io.Serializable;

/**
 * This class describes a level within a hierarchy.
 *
 */
public class LevelDescriptor implements Serializable, Loggable
{
    /**
     * The version UID.
     */
    private static final long serialVersionUID = -766213043319888828L;

    /** The Constant LEVEL_UNIQUE_NAME_ARGUMENT_NAME. */
    private static final String LEVEL_UNIQUE_NAME_ARGUMENT_NAME = "levelUniqueName";

    /** The Constant CAPTION_ARGUMENT_NAME. */
    private static final String CAPTION_ARGUMENT_NAME = "caption";

    /** The level unique name */
    private final String levelUniqueName;
    
    /** The level caption */
    private final String caption;
    
    /** The level number  */
    private int levelNum;
    
    /** Indicates whether or not the level is visible. */
    private boolean isVisible;

    /**
     * Create a LevelDescriptor, specifying all its properties.
     *
     * @param levelUniqueName
     *            level unique name
     * @param caption
     *            level caption
     * @param levelNum
     *            The level number
     * @param isVisible
     *            The is visible switch
     */
    public LevelDescriptor( final String levelUniqueName, final String caption, final int levelNum, final boolean isVisible ) 
    {
        // Both names are required. A null or empty unique name is rejected before the caption is
        // checked, so only the first bad argument is named in the message.
        if ( ( levelUniqueName == null ) || ( levelUniqueName.length() == 0 ) )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "general.programming.error.illegal.argument.exception",
                    LEVEL_UNIQUE_NAME_ARGUMENT_NAME ) );
        }
        else if ( ( caption == null ) || ( caption.length() == 0 ) )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "general.programming.error.illegal.argument.exception",
                    CAPTION_ARGUMENT_NAME ) );        
        }
        else
        {
            // The fields are set only after both checks pass, so a built instance always has a
            // non-empty unique name and caption.
            this.levelUniqueName = levelUniqueName;
            this.caption = caption;
            this.levelNum = levelNum;
            this.isVisible = isVisible;
        }
    }

    /**
     * Return the uniqueName of the level.
     *
     * @return the uniqueName of the level
     */
    public String getLevelUniqueName()
    {
        return levelUniqueName;
    }

    /**
     * Return the caption of the level.
     *
     * @return the caption of the level     
     */
    public String getCaption()
    {
        return caption;
    }

    /**
     * Return the levelNum of the level.
     *
     * @return the levelNum of the level
     */
    public int getLevelNum()
    {
        return levelNum;
    }

    /**
     * Return whether or not the level is visible.
     *
     * @return true if the level is visible, false otherwise
     */
    public boolean isVisible()
    {
        return isVisible;
    }


    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("boxing")
    @Override
    public String toString( final int indent )
    {
        // The boolean and int values are autoboxed here, which is why boxing warnings are
        // suppressed.
        final ToStringHelper helper = new ToStringHelper( LevelDescriptor.class, indent );
        helper.addAttribute( "levelUniqueName", levelUniqueName );
        helper.addAttribute( "caption", caption );
        helper.addAttribute( "levelNum", levelNum );
        helper.addAttribute( "isVisible", isVisible );
        return helper.getResult();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // Uses all four fields that equals compares, so equal descriptors always get the same
        // hash. 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( caption == null ) ? 0 : caption.hashCode() );
        result = prime * result + ( isVisible ? 1231 : 1237 );
        result = prime * result + levelNum;
        result = prime * result + ( ( levelUniqueName == null ) ? 0 : levelUniqueName.hashCode() );
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals( final Object obj )
    {
        // Instances of subclasses never equal a LevelDescriptor, because the classes must match
        // exactly.
        if ( this == obj )
        {
            return true;
        }
        if ( obj == null )
        {
            return false;
        }
        if ( getClass() != obj.getClass() )
        {
            return false;
        }
        final LevelDescriptor other = (LevelDescriptor) obj;
        // The constructor never leaves caption or levelUniqueName null, so only the equals()
        // branch of these null checks is reached.
        if ( caption == null )
        {
            if ( other.caption != null )
            {
                return false;
            }
        }
        else if ( !caption.equals( other.caption ) )
        {
            return false;
        }
        if ( isVisible != other.isVisible )
        {
            return false;
        }
        if ( levelNum != other.levelNum )
        {
            return false;
        }
        if ( levelUniqueName == null )
        {
            if ( other.levelUniqueName != null )
            {
                return false;
            }
        }
        else if ( !levelUniqueName.equals( other.levelUniqueName ) )
        {
            return false;
        }
        return true;
    }
}
