/*
 * Java form of a three-member CORBA enum. It keeps one shared instance per ordinal and maps an int
 * back to that instance through from_int.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class SortTargetEnum implements IDLEntity
{
    /**
     * Must stay above the constants. Static initialisers run top to bottom, and each constant's
     * constructor stores itself here, so if this line moved below them the array would still be
     * null and class loading would fail.
     */
    private static SortTargetEnum[] values_ = new SortTargetEnum[3];
    private int value_;

    public static final int _SORT_TARGET_CAPTION = 0;
    public static final SortTargetEnum SORT_TARGET_CAPTION = new SortTargetEnum(_SORT_TARGET_CAPTION);

    public static final int _SORT_TARGET_NAME = 1;
    public static final SortTargetEnum SORT_TARGET_NAME = new SortTargetEnum(_SORT_TARGET_NAME);

    public static final int _SORT_TARGET_UNIQUE_NAME = 2;
    public static final SortTargetEnum SORT_TARGET_UNIQUE_NAME = new SortTargetEnum(_SORT_TARGET_UNIQUE_NAME);

    protected SortTargetEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static SortTargetEnum from_int(int value)
    {
        // Indexes values_ directly, so only 0, 1 and 2 are valid; any other int throws
        // ArrayIndexOutOfBoundsException.
        return values_[value];
    }

}
