/*
 * Encodes the three subtotal types, all values, visible and hidden, as singletons with codes 0 to
 * 2. They register themselves in values_ so from_int can map a code back to its constant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 *  CORBA enumeration that holds the select subtotal type
 **/
public final class SelectSubTotalType implements IDLEntity 
{
    private        int value_ ;
    
    /**
     * Must come before the constants, whose constructors fill it during static initialization; it
     * holds exactly three slots.
     */
    private static SelectSubTotalType[] values_ = new SelectSubTotalType[3];
    
    public static final int              _ALL_VALUES = 0;
    public static final SelectSubTotalType ALL_VALUES = new SelectSubTotalType(_ALL_VALUES);

    public static final int              _VISIBLE = 1;
    public static final SelectSubTotalType VISIBLE = new SelectSubTotalType(_VISIBLE);

    public static final int              _HIDDEN = 2;
    public static final SelectSubTotalType HIDDEN = new SelectSubTotalType(_HIDDEN);

    public int value(){
        return value_;
    }

    /**
     * Returns the registered singleton; codes outside 0 to 2 throw ArrayIndexOutOfBoundsException.
     */
    public static SelectSubTotalType from_int(int i) {
        return values_[i];
    }

    protected SelectSubTotalType(int i) {
        values_[i] = this;
        value_ = i;
    }
}
