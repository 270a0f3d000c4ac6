/*
 * Enumeration of three states in the CORBA enum style. Each constant is an instance carrying an
 * int code, and from_int maps a code back to the shared instance through a static table filled by
 * the constructor. The table must be initialised before the constants, which its earlier textual
 * position ensures.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

//------------------------------------------------------------------------------
//	TotalVisibilityEnum
//------------------------------------------------------------------------------

public final class TotalVisibilityEnum
  implements IDLEntity
{

    //------------------------------------------------------------------------------
    //	Class implementation
    //

    private static TotalVisibilityEnum[] values_ = new TotalVisibilityEnum[3];
    private int value_;

    public static final int _VISIBILITY_HIDDEN = 0;
    public static final TotalVisibilityEnum VISIBILITY_HIDDEN = new TotalVisibilityEnum(_VISIBILITY_HIDDEN);
    public static final int _VISIBILITY_CONDITIONAL = 1;
    public static final TotalVisibilityEnum VISIBILITY_CONDITIONAL = new TotalVisibilityEnum(_VISIBILITY_CONDITIONAL);
    public static final int _VISIBILITY_VISIBLE = 2;
    public static final TotalVisibilityEnum VISIBILITY_VISIBLE = new TotalVisibilityEnum(_VISIBILITY_VISIBLE);

    public int value ()
    {
        return value_;
    }

    public static TotalVisibilityEnum from_int (int value)
    {
        // Plain array lookup: from_int(1) returns VISIBILITY_CONDITIONAL, and a code outside 0 to
        // 2 throws ArrayIndexOutOfBoundsException.
        return values_[value];
    }

    protected TotalVisibilityEnum (int value)
    {
        values_[value] = this;
        value_ = value;
    }

}
