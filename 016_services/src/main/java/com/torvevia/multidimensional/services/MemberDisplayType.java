package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * The display type for members within a cube. A display type specifies the display properties of a member row header.
 * Members can be displayed via name, caption, and description information and in combined format.
 */
public class MemberDisplayType
{
    /**
     * Constant used to identify a member by its name.
     */
    public static final MemberDisplayType DISPLAY_TYPE_NAME = new MemberDisplayType( 0, "Display Name", false ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by its caption.
     */
    public static final MemberDisplayType DISPLAY_TYPE_CAPTION = new MemberDisplayType( 1,
                                                                                        "Display Caption", false ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by its description.
     */
    public static final MemberDisplayType DISPLAY_TYPE_DESCRIPTION = new MemberDisplayType( 2,
                                                                                            "Display Description", false ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by its long description.
     */
    public static final MemberDisplayType DISPLAY_TYPE_LONG_DESCRIPTION = new MemberDisplayType( 3,
                                                                                                 "Display Long Description", false ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by both its name and caption.
     */
    public static final MemberDisplayType DISPLAY_TYPE_NAME_CAPTION = new MemberDisplayType( 4,
                                                                                             "Display Name and Caption", true ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by both its caption and name.
     */
    public static final MemberDisplayType DISPLAY_TYPE_CAPTION_NAME = new MemberDisplayType( 9,
                                                                                             "Display Caption and Name", true ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by both its name and description.
     */
    public static final MemberDisplayType DISPLAY_TYPE_NAME_DESCRIPTION = new MemberDisplayType( 5,
                                                                                                 "Display Name and Description", true ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by both its name and long description.
     */
    public static final MemberDisplayType DISPLAY_TYPE_NAME_LONG_DESCRIPTION = new MemberDisplayType( 6,
                                                                                                      "Display Name and Long Description", true ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by its medium description.
     */
    public static final MemberDisplayType DISPLAY_TYPE_MEDIUM_DESCRIPTION = new MemberDisplayType( 7,
                                                                                                   "Display Medium Description", false ); //$NON-NLS-1$

    /**
     * Constant used to identify a member by both its name and medium description.
     */
    public static final MemberDisplayType DISPLAY_TYPE_NAME_MEDIUM_DESCRIPTION = new MemberDisplayType( 8,
                                                                                                        "Display Name and Medium Description", true ); //$NON-NLS-1$

    /**
     * Constant used to indicate that no name or caption should be displayed for a member.
     */
    public static final MemberDisplayType DISPLAY_TYPE_NONE = new MemberDisplayType( 10, "No Display", false ); //$NON-NLS-1$


    /**
     * These codes must match the numbers passed to the constants above. CAPTION_NAME is 9 even
     * though it is declared next to NAME_CAPTION (4), so codes do not follow declaration order.
     */
    private static final int DISPLAY_TYPE_NAME_VALUE = 0;
    private static final int DISPLAY_TYPE_CAPTION_VALUE = 1;

    private static final int DISPLAY_TYPE_DESCRIPTION_VALUE = 2;
    private static final int DISPLAY_TYPE_LONG_DESCRIPTION_VALUE = 3;

    /**
     * Codes 4, 5, 6, 8 and 9 are the combined types, created with combined set to true. The others
     * are single types.
     */
    private static final int DISPLAY_TYPE_NAME_CAPTION_VALUE = 4;
    private static final int DISPLAY_TYPE_NAME_DESCRIPTION_VALUE = 5;

    private static final int DISPLAY_TYPE_NAME_LONG_DESCRIPTION_VALUE = 6;
    private static final int DISPLAY_TYPE_MEDIUM_DESCRIPTION_VALUE = 7;
    private static final int DISPLAY_TYPE_NAME_MEDIUM_DESCRIPTION_VALUE = 8;

    private static final int DISPLAY_TYPE_CAPTION_NAME_VALUE = 9;
    private static final int DISPLAY_TYPE_NONE_VALUE = 10;

    /**
     * Equality and hashing use only this code, so two instances with the same code count as the
     * same display type.
     */
    private final int value;
    private final String type;
    
    /**
     * Fixed by the private constructor, so every instance with the same code also has the same
     * combined flag.
     */
    private boolean combined;

    /**
     * Create a MemberDisplayType.
     * 
     * @param value the numerical value of the display type
     * @param type the display type name
     * @param combined whether the display type is combined
     */
    private MemberDisplayType( final int value, final String type, final boolean combined )
    {
        // The constructor is private, so only the eleven constants above exist.
        this.value = value;
        this.type = type;
        this.combined = combined;
    }

    /**
     * Get the numerical value of this member display type.
     * 
     * @return the value of this display type
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Determines whether the display type is a combined display type.
     * 
     * @return true if this display type is combined, false otherwise.
     */
    public boolean isCombined()
    {
        return combined;
    }

    /**
     * Gets the MemberDisplayType associated with specified integer value.
     * 
     * @param value an accepted MemberDisplayType
     * @return the MemberDisplayType of the value
     */
    public static MemberDisplayType getEnum( final int value )
    {
        MemberDisplayType displayType;

        // Turns a stored code back into its shared constant. For example, 9 gives
        // DISPLAY_TYPE_CAPTION_NAME and 10 gives DISPLAY_TYPE_NONE.
        switch ( value )
        {
            case DISPLAY_TYPE_NAME_VALUE:
                displayType = DISPLAY_TYPE_NAME;
                break;
            case DISPLAY_TYPE_CAPTION_VALUE:
                displayType = DISPLAY_TYPE_CAPTION;
                break;
            case DISPLAY_TYPE_DESCRIPTION_VALUE:
                displayType = DISPLAY_TYPE_DESCRIPTION;
                break;
            case DISPLAY_TYPE_LONG_DESCRIPTION_VALUE:
                displayType = DISPLAY_TYPE_LONG_DESCRIPTION;
                break;
            case DISPLAY_TYPE_NAME_CAPTION_VALUE:
                displayType = DISPLAY_TYPE_NAME_CAPTION;
                break;
            case DISPLAY_TYPE_NAME_DESCRIPTION_VALUE:
                displayType = DISPLAY_TYPE_NAME_DESCRIPTION;
                break;
            case DISPLAY_TYPE_NAME_LONG_DESCRIPTION_VALUE:
                displayType = DISPLAY_TYPE_NAME_LONG_DESCRIPTION;
                break;
            case DISPLAY_TYPE_MEDIUM_DESCRIPTION_VALUE:
                displayType = DISPLAY_TYPE_MEDIUM_DESCRIPTION;
                break;
            case DISPLAY_TYPE_NAME_MEDIUM_DESCRIPTION_VALUE:
                displayType = DISPLAY_TYPE_NAME_MEDIUM_DESCRIPTION;
                break;
            case DISPLAY_TYPE_CAPTION_NAME_VALUE:
                displayType = DISPLAY_TYPE_CAPTION_NAME;
                break;
            case DISPLAY_TYPE_NONE_VALUE:
                displayType = DISPLAY_TYPE_NONE;
                break;
            // Any code outside 0..10 raises IllegalArgumentException. No fallback type is used.
            default:
                throw new IllegalArgumentException( TransportMessages.getMessage( "memberdisplaytype.exception.failed.getenum.unsupported.type", Integer.valueOf( value ) ) );
        }
        return displayType;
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
        // Matches on the numeric code, not on instance identity.
        return object != null && object instanceof MemberDisplayType
                && ( (MemberDisplayType) object ).getValue() == this.getValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // The code is unique per constant, so it serves directly as a hash consistent with equals.
        return this.value;
    }
}
