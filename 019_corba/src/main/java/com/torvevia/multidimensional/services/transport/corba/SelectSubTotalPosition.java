/*
 * Lists the four places a subtotal can go, the start or end of an axis or of a dimension, as
 * singletons with codes 0 to 3. Each constructor stores its instance in values_, so from_int can
 * turn a code read from a stream back into the constant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 *  Corba Enumerator that contains a position for a subtotal
 **/
public final class SelectSubTotalPosition implements IDLEntity
{
    private        int value_ ;
    /**
     * Declared ahead of the constants so it exists when their constructors run; its length of 4
     * matches codes 0 to 3.
     */
    private static SelectSubTotalPosition[] values_ = new SelectSubTotalPosition[4];

    public static final int              _AXIS_START = 0;
    public static final SelectSubTotalPosition AXIS_START = new SelectSubTotalPosition(_AXIS_START);

    public static final int              _AXIS_END = 1;
    public static final SelectSubTotalPosition AXIS_END = new SelectSubTotalPosition(_AXIS_END);

    public static final int              _DIMENSION_START = 2;
    public static final SelectSubTotalPosition DIMENSION_START = new SelectSubTotalPosition(_DIMENSION_START);

    public static final int              _DIMENSION_END = 3;
    public static final SelectSubTotalPosition DIMENSION_END = new SelectSubTotalPosition(_DIMENSION_END);

    public int value(){
        return value_;
    }

    /**
     * Codes outside 0 to 3 throw ArrayIndexOutOfBoundsException.
     */
    public static SelectSubTotalPosition from_int(int i) {
        return values_[i];
    }

    protected SelectSubTotalPosition(int i) {
        values_[i] = this;
        value_     = i;
    }
}
