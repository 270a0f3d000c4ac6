/*
 * Models a three-way logic operator as fixed singleton instances indexed by their integer value.
 * from_int maps a wire integer back to the shared instance, so instances can be compared by
 * identity.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ConditionCriteriaLogicOperatorEnum
    implements IDLEntity
{

    protected ConditionCriteriaLogicOperatorEnum(int i)
    {
        // Each constructor call registers the new instance in values_ at its own index, which is
        // how from_int finds it.
        values_[i] = this;
        value_ = i;
    }

    public int value()
    {
        return value_;
    }

    public static ConditionCriteriaLogicOperatorEnum from_int(int i)
    {
        // An out-of-range i, such as 3 or -1, throws ArrayIndexOutOfBoundsException rather than a
        // CORBA exception.
        return values_[i];
    }

    /**
     * This must come before the constants below. Static initializers run in textual order, so the
     * array has to exist when each constant's constructor stores into it.
     */
    private static ConditionCriteriaLogicOperatorEnum values_[] = new ConditionCriteriaLogicOperatorEnum[3];
    private int value_;
    public static final int _CONDITION_AND = 0;
    public static final ConditionCriteriaLogicOperatorEnum CONDITION_AND = new ConditionCriteriaLogicOperatorEnum(0);
    public static final int _CONDITION_OR = 1;
    public static final ConditionCriteriaLogicOperatorEnum CONDITION_OR = new ConditionCriteriaLogicOperatorEnum(1);
    public static final int _CONDITION_THEN = 2;
    public static final ConditionCriteriaLogicOperatorEnum CONDITION_THEN = new ConditionCriteriaLogicOperatorEnum(2);

}
