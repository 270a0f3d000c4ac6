/*
 * Defines the eleven subtotal operators as singleton objects with codes 0 through 10, using the
 * same pattern as the other enums here. Each constant registers itself in values_ from its
 * constructor, and from_int looks it up by code. The code is both the array index and the value
 * written on the wire, so the constants and the name list in the helper's TypeCode must stay in
 * matching order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * Corba Enumerator that holds all the operators to be used in a subtotal
 **/
public final class SelectSubTotalOperation implements IDLEntity
{
    /**
     * Index of this constant in values_ and its wire code.
     */
    private        int value_ ;
    /**
     * Sized for exactly the eleven codes 0 to 10. It must be declared before the constants,
     * because their constructors write into it during static initialization.
     */
    private static SelectSubTotalOperation[] values_ = new SelectSubTotalOperation[11];

    public static final int              _SUM = 0;
    public static final SelectSubTotalOperation SUM = new SelectSubTotalOperation(_SUM);

    public static final int              _AVG = 1;
    public static final SelectSubTotalOperation AVG = new SelectSubTotalOperation(_AVG);

    public static final int              _MAX = 2;
    public static final SelectSubTotalOperation MAX = new SelectSubTotalOperation(_MAX);

    public static final int              _MIN = 3;
    public static final SelectSubTotalOperation MIN = new SelectSubTotalOperation(_MIN);

    public static final int              _CNT = 4;
    public static final SelectSubTotalOperation CNT = new SelectSubTotalOperation(_CNT);

    public static final int              _MED = 5;
    public static final SelectSubTotalOperation MED = new SelectSubTotalOperation(_MED);

    public static final int              _VAR = 6;
    public static final SelectSubTotalOperation VAR = new SelectSubTotalOperation(_VAR);

    public static final int              _SDV = 7;
    public static final SelectSubTotalOperation SDV = new SelectSubTotalOperation(_SDV);

    public static final int              _VARP = 8;
    public static final SelectSubTotalOperation VARP = new SelectSubTotalOperation(_VARP);

    public static final int              _SDVP = 9;
    public static final SelectSubTotalOperation SDVP = new SelectSubTotalOperation(_SDVP);

    public static final int              _AGR = 10;
    public static final SelectSubTotalOperation AGR = new SelectSubTotalOperation(_AGR);

    public int value(){
        return value_;
    }

    /**
     * A decoded code of 11 or more, or a negative one, throws ArrayIndexOutOfBoundsException
     * instead of returning an operator.
     */
    public static SelectSubTotalOperation from_int(int i) {
        return values_[i];
    }

    /**
     * Registering here makes every constant reachable by its code as soon as the class is
     * initialized.
     */
    protected SelectSubTotalOperation(int i) {
        values_[i] = this;
        value_ = i;
    }
}
