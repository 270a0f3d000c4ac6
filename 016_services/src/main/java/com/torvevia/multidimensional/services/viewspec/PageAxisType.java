package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Enumeration of the axis types a page can be placed in.
 */
public final class PageAxisType
{
    /**
     * Set only by the private constructor, so each of the three constants keeps its value for
     * life. Since no other instances exist, == comparison between constants is exact.
     */
    private int value;

    /** Table placed in a row axis */
    public final static PageAxisType PAGE_AXIS_ROW = new PageAxisType( 0 );

    /** Table placed in a column axis */
    public final static PageAxisType PAGE_AXIS_COLUMN = new PageAxisType( 1 );

    /**
     * Table placed in an axis other than the row or column axis, or not attached to any axis
     */
    public final static PageAxisType PAGE_AXIS_OTHER = new PageAxisType( 2 );

    /**
     * obtain the enumerated type given the integer value
     * 
     * @param value the integral value of the enum you want
     * @return the enum
     * @throws IllegalArgumentException if the value passed does not fall in [0..2]
     */
    public static PageAxisType getEnum( int value )
    {
        PageAxisType pageAxisType;

        // Only 0, 1 and 2 map to constants. Any other value throws, and the message carries the
        // rejected value.
        switch (value)
        {
            case 0:
                pageAxisType = PAGE_AXIS_ROW;
                break;
            case 1:
                pageAxisType = PAGE_AXIS_COLUMN;
                break;
            case 2:
                pageAxisType = PAGE_AXIS_OTHER;
                break;
            default:
                throw new IllegalArgumentException( TransportMessages.getMessage( "axis.type.error",
                    new Object[] { Integer.valueOf( value ) } ) );
        }

        return pageAxisType;
    }

    /*
     * Private constructor so that no other enums can be constructed
     */
    private PageAxisType( int i )
    {
        this.value = i;
    }

    /**
     * @return the integer value for this enum
     */
    public Integer getInteger()
    {
        // The value is returned boxed, so callers comparing with == on Integer get the caching
        // rules of Integer.valueOf.
        return Integer.valueOf( this.value );
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // The text names the constant and its number, for example
        // PageAxisType[PAGE_AXIS_COLUMN(1)].
        switch (value)
        {
            case 0:
                return "PageAxisType[PAGE_AXIS_ROW(0)]";
            case 1:
                return "PageAxisType[PAGE_AXIS_COLUMN(1)]";
            case 2:
                return "PageAxisType[PAGE_AXIS_OTHER(2)]";
            default:
                return "PageAxisType[Invalid State]";
        }
    }
}
