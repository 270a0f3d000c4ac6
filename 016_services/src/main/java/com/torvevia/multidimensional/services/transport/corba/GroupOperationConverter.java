/*
 * Maps group operations between the service enum and the transport enum. Only intersect and
 * complement are supported, and any other value is rejected with an IllegalArgumentException whose
 * text is looked up from TransportMessages by key.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.GroupOperation;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Converts MDAS Group operation to/from Transport Corba Group operation
 */
final public class GroupOperationConverter {

    /**
     * A null operation makes the switch throw NullPointerException before the default branch is
     * reached.
     */
    static public GroupOperationEnum convertMdasGroupOperationToCorba(GroupOperation operation) {
        switch (operation) {
        case INTERSECT_OPERATION:
            return GroupOperationEnum.INTERSECT_OPERATION;
        case COMPLEMENT_OPERATION:
            return GroupOperationEnum.COMPLEMENT_OPERATION;
        default:
            throw new IllegalArgumentException(TransportMessages.getMessage("custom.grouping.unsupported.groupoperation", operation));
        }
    }

    /**
     * Compares by identity, so a null argument raises no NullPointerException here and instead
     * falls through to the IllegalArgumentException with null as the message argument.
     */
    static public GroupOperation convertCorbaGroupOperationToMdas(GroupOperationEnum groupOperationEnum) {
        if (groupOperationEnum == GroupOperationEnum.INTERSECT_OPERATION) {
            return GroupOperation.INTERSECT_OPERATION;
        }
        if (groupOperationEnum == GroupOperationEnum.COMPLEMENT_OPERATION) {
            return GroupOperation.COMPLEMENT_OPERATION;
        }
        throw new IllegalArgumentException(TransportMessages.getMessage("custom.grouping.unsupported.groupoperationenum", groupOperationEnum));
    }
}
