package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.GroupOperation;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Provides the methods to convert between the GroupOperation enumerator
 * specific to the CORBA model and the one specific to the common model.
 */
public final class GroupOperationConverter
{
    /**
     * Converts GroupOperation to GroupOperationEnum.
     * 
     * @throws IllegalArgumentException
     *                 If there is no equivalence between the MDAS and CORBA
     *                 group operation enums
     */
    public static GroupOperationEnum convertMdasGroupOperationToCorba(
            GroupOperation grpOperation)
    {
        // A null grpOperation throws NullPointerException at the switch. Any constant not listed
        // here falls through to the exception below.
        switch (grpOperation)
        {
            case INTERSECT_OPERATION :
                return GroupOperationEnum.INTERSECT_OPERATION;
            case COMPLEMENT_OPERATION :
                return GroupOperationEnum.COMPLEMENT_OPERATION;
        }
        // Also reached when GroupOperation gains a constant that has no CORBA counterpart.
        throw new IllegalArgumentException(TransportMessages.getMessage(
                "custom.grouping.unsupported.groupoperation",
                new Object[] { grpOperation }));
    }

    /**
     * Converts GroupOperationEnum to GroupOperation.
     * 
     * @throws IllegalArgumentException
     *                 If there is no group operation enum equivalent between the
     *                 MDAS and CORBA groups
     */
    public static GroupOperation convertCorbaGroupOperationToMdas(
            GroupOperationEnum grpOperationEnum)
    {
        // Identity comparison is valid because GroupOperationEnum instances are the single shared
        // constants.
        if (grpOperationEnum == GroupOperationEnum.INTERSECT_OPERATION)
        {
            return GroupOperation.INTERSECT_OPERATION;
        }
        if (grpOperationEnum == GroupOperationEnum.COMPLEMENT_OPERATION)
        {
            return GroupOperation.COMPLEMENT_OPERATION;
        }
        // Reached for null as well, since null matches neither constant.
        throw new IllegalArgumentException(TransportMessages.getMessage("custom.grouping.unsupported.groupoperationenum",
                new Object[] { grpOperationEnum }));
    }
}
