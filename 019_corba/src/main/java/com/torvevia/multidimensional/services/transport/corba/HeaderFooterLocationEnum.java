/*
 * Three-valued IDL enum for the left, center and right positions, with one instance per code kept
 * in values_ so that from_int returns the same object the constant names.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class HeaderFooterLocationEnum
    implements IDLEntity
{
    private int value_;
    private static HeaderFooterLocationEnum values_[] = new HeaderFooterLocationEnum[3];

    public static final int _LEFT = 0;
    public static final HeaderFooterLocationEnum LEFT = new HeaderFooterLocationEnum(0);
    public static final int _CENTER = 1;
    public static final HeaderFooterLocationEnum CENTER = new HeaderFooterLocationEnum(1);
    public static final int _RIGHT = 2;
    public static final HeaderFooterLocationEnum RIGHT = new HeaderFooterLocationEnum(2);

    protected HeaderFooterLocationEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int
    value()
    {
        return value_;
    }

    public static HeaderFooterLocationEnum from_int(int value)
    {
        // Valid codes are 0 to 2: from_int(1) returns CENTER, while 3 throws
        // ArrayIndexOutOfBoundsException.
        return values_[value];
    }
}
