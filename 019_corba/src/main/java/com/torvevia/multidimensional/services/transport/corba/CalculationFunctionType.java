/*
 * Models a closed CORBA enum of five calculation function categories as shared constant objects,
 * each tied to an int code from 0 to 4. Each constructor call records its instance in values_ at
 * its code. from_int then maps a wire code back to the same constant, so instances compare by
 * reference.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class CalculationFunctionType
        implements IDLEntity
{
    /**
     * This array must be declared before the constants. Static initialisers run top to bottom, and
     * each constructor stores into it.
     */
    private static CalculationFunctionType[] values_ = new CalculationFunctionType[5];
    private int value_;
    public static final int _MATHEMATICAL_FUNCTIONS = 0;
    public static final CalculationFunctionType MATHEMATICAL_FUNCTIONS = new CalculationFunctionType(_MATHEMATICAL_FUNCTIONS);
    public static final int _DATA_FUNCTIONS = 1;
    public static final CalculationFunctionType DATA_FUNCTIONS = new CalculationFunctionType(_DATA_FUNCTIONS);
    public static final int _TRIGONOMETRICAL_FUNCTIONS = 2;
    public static final CalculationFunctionType TRIGONOMETRICAL_FUNCTIONS = new CalculationFunctionType(_TRIGONOMETRICAL_FUNCTIONS);
    public static final int _PERCENTAGE_FUNCTIONS = 3;
    public static final CalculationFunctionType PERCENTAGE_FUNCTIONS = new CalculationFunctionType(_PERCENTAGE_FUNCTIONS);
    public static final int _BOOLEAN_OPERATORS = 4;
    public static final CalculationFunctionType BOOLEAN_OPERATORS = new CalculationFunctionType(_BOOLEAN_OPERATORS);

    public int value()
    {
        return value_;
    }

    public static CalculationFunctionType from_int(int value)
    {
        // A code outside 0 to 4 throws ArrayIndexOutOfBoundsException. For example, from_int(2)
        // returns TRIGONOMETRICAL_FUNCTIONS, while from_int(5) throws.
        return values_[value];
    }

    protected CalculationFunctionType(int value)
    {
        values_[value] = this;
        value_ = value;
    }

}
