/*
 * Models the three axis kinds as fixed shared instances, each registered under its int code so
 * from_int can map a code back to its instance.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/AxisType:1.0
//
public final class AxisType implements IDLEntity
{
    /**
     * Must stay declared before the constants, because static initializers run in textual order
     * and the constructor stores into this array.
     */
    private static AxisType[] values_ = new AxisType[3];
    private int value_;

    public static final int _Column = 0;
    public static final AxisType Column = new AxisType(_Column);
    public static final int _Row = 1;
    public static final AxisType Row = new AxisType(_Row);
    public static final int _Slice = 2;
    public static final AxisType Slice = new AxisType(_Slice);

    protected
    AxisType(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int
    value()
    {
        return value_;
    }

    public static AxisType
    from_int(int value)
    {
        // For example, from_int(1) returns Row, while 3 or more raises BAD_PARAM.
        if(value < values_.length)
            return values_[value];
        else
            throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM("Value (" + value  + ") out of range", 25, com.crystaldecisions.thirdparty.org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    }

    private java.lang.Object
    readResolve()
        throws java.io.ObjectStreamException
    {
        // Swaps a deserialized copy for the shared instance, so identity comparisons keep working.
        return from_int(value());
    }
}
