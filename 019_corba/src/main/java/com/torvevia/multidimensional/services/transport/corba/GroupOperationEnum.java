/*
 * Two-valued IDL enum for the intersect and complement group operations, with one shared instance
 * per code so values compare with ==.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class GroupOperationEnum
    implements IDLEntity
{
    private int value_;
    private static GroupOperationEnum values_[] = new GroupOperationEnum[2];

    public static final int _INTERSECT_OPERATION = 0;
    public static final GroupOperationEnum INTERSECT_OPERATION = new GroupOperationEnum(0);
    public static final int _COMPLEMENT_OPERATION = 1;
    public static final GroupOperationEnum COMPLEMENT_OPERATION = new GroupOperationEnum(1);

    protected GroupOperationEnum(int value)
    {
        // Registers the instance under its code so that from_int can return it; values_ is
        // declared above the constants, so the array already exists when they are built.
        values_[value] = this;
        value_ = value;
    }

    public int
    value()
    {
        return value_;
    }

    public static GroupOperationEnum from_int(int value)
    {
        // Only codes 0 and 1 are registered, and any other code throws
        // ArrayIndexOutOfBoundsException.
        return values_[value];
    }
}
