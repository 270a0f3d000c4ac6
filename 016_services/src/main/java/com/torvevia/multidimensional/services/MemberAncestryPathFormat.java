package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Specifies the format used to display a member ancestry path.
 * <p>
 * A member ancestry path is the concatenation of the member containing value along with each of its ancestors.
 *
 *
 */
public class MemberAncestryPathFormat
{
    /**
     * These ints are the external codes. getEnum and equals rely on each constant having a
     * distinct value.
     */
    private static final int NONE_VALUE = 0;
    private static final int CAPTION_VALUE = 1;
    private static final int NAME_VALUE = 2;
    private static final int UNIQUE_NAME_VALUE = 3;

    /**
     * Do not display the ancestry path.
     */
    public static final MemberAncestryPathFormat NONE = new MemberAncestryPathFormat( NONE_VALUE, "None" ); //$NON-NLS-1$

    /**
     * Display the ancestry path using the captions of the members.
     */
    public static final MemberAncestryPathFormat CAPTION = new MemberAncestryPathFormat( CAPTION_VALUE, "Caption" ); //$NON-NLS-1$

    /**
     * Display the ancestry path using the names of the members.
     */
    public static final MemberAncestryPathFormat NAME = new MemberAncestryPathFormat( NAME_VALUE, "Name" ); //$NON-NLS-1$

    /**
     * Display the ancestry path of using the unique names of the members.
     */
    public static final MemberAncestryPathFormat UNIQUE_NAME = new MemberAncestryPathFormat( UNIQUE_NAME_VALUE,
                                                                                             "Unique Name" ); //$NON-NLS-1$

    /**
     * Equality and hashing use only this value. The type text is used only for toString.
     */
    private int value;
    private String type;

    /**
     * Create a member ancestry path format.
     * 
     * @param value constant value
     * @param type constant value type
     */
    private MemberAncestryPathFormat( final int value, final String type )
    {
        // The constructor is private, so the four public constants are the only instances.
        this.value = value;
        this.type = type;
    }

    /**
     * Get the integer value of the member ancestry path format.
     * 
     * @return the integer value of the member ancestry path format.
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Get the member ancestry path format corresponding to a given value.
     * 
     * @param value the value to get the enumeration for
     * @return the member ancestry path format corresponding to the given value.
     */
    public static MemberAncestryPathFormat getEnum( final int value )
    {
        MemberAncestryPathFormat result;
        
        // Maps a stored code back to its shared constant. For example, 2 gives NAME.
        switch ( value )
        {
            case NONE_VALUE:
                result = NONE;                
                break;
            case CAPTION_VALUE:
                result = CAPTION;                
                break;
            case NAME_VALUE:
                result = NAME;                
                break;
            case UNIQUE_NAME_VALUE:
                result = UNIQUE_NAME;                
                break;
            // Any code outside 0..3 is rejected rather than mapped to a default.
            default:
                throw new IllegalArgumentException( TransportMessages.getMessage( "memberancestrypathformat.exception.invalid.value", Integer.valueOf( value ) ) );               
        }
        
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return type;
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    public boolean equals( final Object object )
    {
        // Compares by value, so an instance that arrives through another path still equals the
        // matching constant.
        return object != null && object instanceof MemberAncestryPathFormat
               && ( (MemberAncestryPathFormat) object ).getValue() == this.getValue();
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    public int hashCode()
    {
        // The value is unique per constant, which makes it a valid hash consistent with equals.
        return this.value;
    }
}
