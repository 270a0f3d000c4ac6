/*
 * Represents the six range comparison kinds as a fixed set of singleton objects, each carrying an
 * int code from 0 to 5 that is the value sent on the wire. The constructor registers every
 * instance in a shared lookup array. from_int then turns a decoded code back into the same
 * singleton, and the helper class relies on that pair to read and write the type.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * <p> CORBA enumerator for the type of select range members contruct
 *     The list contains only suported types.
 **/
public final class SelectRangeMembersTypeEnum implements IDLEntity
{
    /**
     * Code of this constant, which is also its index in values_.
     */
    private int value_ ;
    /**
     * Must stay declared above the constants, because static initializers run in textual order and
     * each constant's constructor stores itself here, so the array has to exist first. Its length
     * must equal the number of constants.
     */
    private static SelectRangeMembersTypeEnum[] values_ = 
	new SelectRangeMembersTypeEnum[6];

    public static final int _SELECT_RANGE_GREATER_THAN_OR_EQUAL = 0;
    public static final SelectRangeMembersTypeEnum SELECT_RANGE_GREATER_THAN_OR_EQUAL = 
	new SelectRangeMembersTypeEnum(_SELECT_RANGE_GREATER_THAN_OR_EQUAL);

    public static final int _SELECT_RANGE_GREATER_THAN = 1;
    public static final SelectRangeMembersTypeEnum SELECT_RANGE_GREATER_THAN = 
	new SelectRangeMembersTypeEnum(_SELECT_RANGE_GREATER_THAN);

    public static final int _SELECT_RANGE_EQUAL = 2;
    public static final SelectRangeMembersTypeEnum SELECT_RANGE_EQUAL = 
	new SelectRangeMembersTypeEnum(_SELECT_RANGE_EQUAL);

    public static final int _SELECT_RANGE_LESS_THAN = 3;
    public static final SelectRangeMembersTypeEnum SELECT_RANGE_LESS_THAN = 
	new SelectRangeMembersTypeEnum(_SELECT_RANGE_LESS_THAN);

    public static final int _SELECT_RANGE_LESS_THAN_OR_EQUAL = 4;
    public static final SelectRangeMembersTypeEnum SELECT_RANGE_LESS_THAN_OR_EQUAL = 
	new SelectRangeMembersTypeEnum(_SELECT_RANGE_LESS_THAN_OR_EQUAL);

    public static final int _SELECT_RANGE_BETWEEN = 5;
    public static final SelectRangeMembersTypeEnum SELECT_RANGE_BETWEEN = 
	new SelectRangeMembersTypeEnum(_SELECT_RANGE_BETWEEN);

    public int value(){
	return value_;
    }

    /**
     * Returns the shared instance for a code, so identity comparison works. A code outside 0 to 5,
     * including a negative one, throws ArrayIndexOutOfBoundsException.
     */
    public static SelectRangeMembersTypeEnum from_int(int i) {
	return values_[i];
    }

    /**
     * Being protected keeps new instances from being made outside the package or subclasses; a
     * second instance with an existing code would replace the earlier one in values_.
     */
    protected SelectRangeMembersTypeEnum(int i) {
        values_[i] = this;
	value_     = i;
    }
}
