/*
 * Defines a two-valued CORBA enumeration that gives each constant an integer code and maps a code
 * back to its shared constant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class PageOrientationEnum implements IDLEntity
{

    private int value_;

    /**
     * Must be declared before the constants: static fields initialise in text order, and each
     * constructor stores itself into this array.
     */
    private static PageOrientationEnum[] values_ = new PageOrientationEnum[2];

    public int value()
    {
        return value_;
    }

    public static PageOrientationEnum from_int(int value)
    {
        // from_int(1) returns LANDSCAPE. Any code other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        return values_[value];
    }

    protected PageOrientationEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public final static int _PORTRAIT = 0;

    public final static PageOrientationEnum PORTRAIT = new PageOrientationEnum(_PORTRAIT);

    public final static int _LANDSCAPE = 1;

    public final static PageOrientationEnum LANDSCAPE = new PageOrientationEnum(_LANDSCAPE);

}
