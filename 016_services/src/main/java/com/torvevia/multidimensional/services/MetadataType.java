package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * This class represents a type (or kind) of metadata in an MDX cube.
 */
public class MetadataType
{
    /**
     * Codes 0..8. They must stay distinct, because getEnum, equals and hashCode all depend on
     * them.
     */
    private static final int CUBE_VALUE = 0;
    private static final int DIMENSION_VALUE = 1;
    private static final int HIERARCHY_VALUE = 2;
    private static final int MEMBER_VALUE = 3;
    private static final int LEVEL_VALUE = 4;
    private static final int DISPLAY_FOLDER_VALUE = 5;
    private static final int MEASURE_GROUP_VALUE = 6;
    private static final int NAMED_SET_VALUE = 7;
    private static final int MEMBER_KEY_VALUE = 8;

    /**
     * Cube.
     */
    public static final MetadataType CUBE = new MetadataType( CUBE_VALUE, "Cube" ); //$NON-NLS-1$

    /**
     * Dimension.
     */
    public static final MetadataType DIMENSION = new MetadataType( DIMENSION_VALUE, "Dimension" ); //$NON-NLS-1$

    /**
     * Hierarchy.
     */
    public static final MetadataType HIERARCHY = new MetadataType( HIERARCHY_VALUE, "Hierarchy" ); //$NON-NLS-1$

    /**
     * Member.
     */
    public static final MetadataType MEMBER = new MetadataType( MEMBER_VALUE, "Member" ); //$NON-NLS-1$

    /**
     * Level.
     */
    public static final MetadataType LEVEL = new MetadataType( LEVEL_VALUE, "Level" ); //$NON-NLS-1$

    /**
     * Display folder.
     */
    public static final MetadataType DISPLAY_FOLDER = new MetadataType( DISPLAY_FOLDER_VALUE, "Display Folder" ); //$NON-NLS-1$

    /**
     * Measure group.
     */
    public static final MetadataType MEASURE_GROUP = new MetadataType( MEASURE_GROUP_VALUE, "Measure Group" ); //$NON-NLS-1$

    /**
     * Named set.
     */
    public static final MetadataType NAMED_SET = new MetadataType( NAMED_SET_VALUE, "Named Set" ); //$NON-NLS-1$

    /**
     * Member key.
     */
    public static final MetadataType MEMBER_KEY = new MetadataType( MEMBER_KEY_VALUE, "Member Key" ); //$NON-NLS-1$

    private final int value;
    private final String type;


    /**
     * Create a metadata type from a value and a type name.
     *
     * @param value
     *            the value of the metadata type
     * @param type
     *            the string corresponding to the metadata type
     */
    private MetadataType( final int value, final String type )
    {
        // The constructor is private, so the nine constants are the only instances.
        this.value = value;
        this.type = type;
    }


    /**
     * Get the value of this metadata type.
     *
     * @return the value of the metadata type
     */
    public int getValue()
    {
        return this.value;
    }


    /**
     * Get the metadata type that corresponds to the given value.
     *
     * @param value
     *            the value of the metadata type
     * @return the corresponding metadata type
     */
    public static MetadataType getEnum( final int value )
    {
        MetadataType result;

        // Maps a stored code back to its shared constant. For example, 4 gives LEVEL and 8 gives
        // MEMBER_KEY.
        switch ( value )
        {
            case CUBE_VALUE:
                result = CUBE;
                break;
            case DIMENSION_VALUE:
                result = DIMENSION;
                break;
            case HIERARCHY_VALUE:
                result = HIERARCHY;
                break;
            case MEMBER_VALUE:
                result = MEMBER;
                break;
            case LEVEL_VALUE:
                result = LEVEL;
                break;
            case DISPLAY_FOLDER_VALUE:
                result = DISPLAY_FOLDER;
                break;
            case MEASURE_GROUP_VALUE:
                result = MEASURE_GROUP;
                break;
            case NAMED_SET_VALUE:
                result = NAMED_SET;
                break;
            case MEMBER_KEY_VALUE:
                result = MEMBER_KEY;
                break;
            // Any code outside 0..8 is rejected with IllegalArgumentException.
            default:
                throw new IllegalArgumentException( TransportMessages.getMessage( "metadatatype.exception.invalid.value", Integer.valueOf( value ) ) );
        }

        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return this.type;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals( final Object object )
    {
        // Equality uses only the numeric code, not the display text.
        return object != null && object instanceof MetadataType
                && ( (MetadataType) object ).getValue() == this.getValue();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // The code itself is the hash, which stays consistent with equals.
        return this.value;
    }
}
