/*
 * Represents an IDL enum as a class with four shared instances, values 0 none, 1 rows, 2 columns
 * and 3 both. Each constructor call records its instance in values_ under its value, so from_int
 * can map a wire integer back to the shared instance and readResolve can restore it after Java
 * deserialization.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/AxisToApplyBicsExceptionEnum:1.0
//
public final class AxisToApplyBicsExceptionEnum implements IDLEntity
{
    /**
     * Must be declared before the constants, because static fields initialize in order and each
     * constant's constructor stores itself here.
     */
    private static AxisToApplyBicsExceptionEnum[] values_ = new AxisToApplyBicsExceptionEnum[4];
    private int value_;

    public static final int _EXCEPTION_AXIS_NONE = 0;
    public static final AxisToApplyBicsExceptionEnum EXCEPTION_AXIS_NONE = new AxisToApplyBicsExceptionEnum(_EXCEPTION_AXIS_NONE);
    public static final int _EXCEPTION_AXIS_ROWS = 1;
    public static final AxisToApplyBicsExceptionEnum EXCEPTION_AXIS_ROWS = new AxisToApplyBicsExceptionEnum(_EXCEPTION_AXIS_ROWS);
    public static final int _EXCEPTION_AXIS_COLUMNS = 2;
    public static final AxisToApplyBicsExceptionEnum EXCEPTION_AXIS_COLUMNS = new AxisToApplyBicsExceptionEnum(_EXCEPTION_AXIS_COLUMNS);
    public static final int _EXCEPTION_AXIS_BOTH = 3;
    public static final AxisToApplyBicsExceptionEnum EXCEPTION_AXIS_BOTH = new AxisToApplyBicsExceptionEnum(_EXCEPTION_AXIS_BOTH);

    protected
    AxisToApplyBicsExceptionEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int
    value()
    {
        return value_;
    }

    public static AxisToApplyBicsExceptionEnum
    from_int(int value)
    {
        // A value from 0 to 3 returns the stored instance, so 2 gives EXCEPTION_AXIS_COLUMNS; 4 or
        // more raises BAD_PARAM with minor code 25.
        if(value < values_.length)
            return values_[value];
        else
            throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM("Value (" + value  + ") out of range", 25, com.crystaldecisions.thirdparty.org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    }

    private java.lang.Object
    readResolve()
        throws java.io.ObjectStreamException
    {
        // Replaces a deserialized copy with the shared instance, so identity comparisons with the
        // constants keep working.
        return from_int(value());
    }
}
