package com.torvevia.multidimensional.services;

/**
 * This exception informs the client that one of the members added to the client table 
 * is not accessible for multiple possible reasons
 * For example:
 * a) Member is invalid. One of the most common reasons that a member is invalid is 
 *    that it does not exist on the server. In some cases, this situation can be 
 *    revealed and raised only upon the service call which actually adds the member to the table.
 * 
 * b) Member exists, but is not visible on the server. 
 *    For example, one of the HanaCalculationHierarchyRole in the calculation hierarchy is set to 
 *    "HIDDEN" while its parent role in the calculation hierarchy is set to "UNFOLDED".
 */
public class HierarchyMemberNotAccssibleException extends Exception
{
    /**
     * Only a message constructor exists, so no cause or member is attached.
     */
    public HierarchyMemberNotAccssibleException(String message)
    {
        super(message);
    }
}
