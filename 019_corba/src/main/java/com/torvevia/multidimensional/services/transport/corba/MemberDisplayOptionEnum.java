/*
 * CORBA enumeration of six member display formats, from unique name to long description, each a
 * singleton constant paired with an int code from 0 to 5. The constructor registers each constant
 * in a shared table so that from_int can map a code back to its constant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * An enumeration to specify a display format for member
 * names.
 */
public final class MemberDisplayOptionEnum implements IDLEntity
{
    /**
     * Must be declared before the constants, because static fields initialize in textual order and
     * each constructor call stores into this array.
     */
    private static MemberDisplayOptionEnum[] values_ = new MemberDisplayOptionEnum[6];
    private int value_;
    public final static int _MEMBER_DISPLAY_OPTION_UNIQUE_NAME = 0;
    public final static MemberDisplayOptionEnum MEMBER_DISPLAY_OPTION_UNIQUE_NAME = new MemberDisplayOptionEnum(0);
    public final static int _MEMBER_DISPLAY_OPTION_NAME = 1;
    public final static MemberDisplayOptionEnum MEMBER_DISPLAY_OPTION_NAME = new MemberDisplayOptionEnum(1);
    public final static int _MEMBER_DISPLAY_OPTION_CAPTION = 2;
    public final static MemberDisplayOptionEnum MEMBER_DISPLAY_OPTION_CAPTION = new MemberDisplayOptionEnum(2);
    public final static int _MEMBER_DISPLAY_OPTION_SHORT_DESCRIPTION = 3;
    public final static MemberDisplayOptionEnum MEMBER_DISPLAY_OPTION_SHORT_DESCRIPTION = new MemberDisplayOptionEnum(3);
    public final static int _MEMBER_DISPLAY_OPTION_MEDIUM_DESCRIPTION = 4;
    public final static MemberDisplayOptionEnum MEMBER_DISPLAY_OPTION_MEDIUM_DESCRIPTION = new MemberDisplayOptionEnum(4);
    public final static int _MEMBER_DISPLAY_OPTION_LONG_DESCRIPTION = 5;
    public final static MemberDisplayOptionEnum MEMBER_DISPLAY_OPTION_LONG_DESCRIPTION = new MemberDisplayOptionEnum(5);

    protected MemberDisplayOptionEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }
    public int value()
    {
        return value_;
    }
    public static MemberDisplayOptionEnum from_int(int value)
    {
        // Direct table lookup, so from_int(2) returns MEMBER_DISPLAY_OPTION_CAPTION; a code
        // outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        return values_[value];
    }
}
