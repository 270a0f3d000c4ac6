/*
 * Represents a three-valued enumeration as fixed singleton instances numbered 0 to 2, so from_int
 * turns a wire integer back into the same object that value() reported.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

final public class SelectionTriStateEnum implements IDLEntity
{
    /**
     * Must stay declared above the constants: static fields initialize in source order, and each
     * constructor stores itself here, so the array has to exist by then.
     */
    private static SelectionTriStateEnum[] values_ = new SelectionTriStateEnum[3];
    private int value_;

    protected SelectionTriStateEnum(int value)
    {
        values_[value] = this;
        this.value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public final static int _TRI_STATE_CHECKED = 0;
    public final static SelectionTriStateEnum TRI_STATE_CHECKED	= new SelectionTriStateEnum(0);
    public final static int _TRI_STATE_BLOB = 1;
    public final static SelectionTriStateEnum TRI_STATE_BLOB	= new SelectionTriStateEnum(1);
    public final static int _TRI_STATE_UNCHECKED = 2;
    public final static SelectionTriStateEnum TRI_STATE_UNCHECKED	= new SelectionTriStateEnum(2);

    public static SelectionTriStateEnum from_int(int value)
    {
        // A value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return values_[value];
    }
}
