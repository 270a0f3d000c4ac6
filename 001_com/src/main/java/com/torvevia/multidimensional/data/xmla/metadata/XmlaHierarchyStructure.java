/*
 * Converts the integer hierarchy-structure code from an XMLA source into one of four constants: 0
 * fully balanced, 1 ragged balanced, 2 unbalanced, 3 network.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

/**
 * XMLA hierarchy structure type
 */
public enum XmlaHierarchyStructure {

    FULLY_BALANCED,
    RAGGED_BALANCED,
    UNBALANCED,
    NETWORK;

    private static final XmlaCoreMessages messages =
        XmlaCoreMessages.getInstance();
    
    public static XmlaHierarchyStructure getInstance(
            int structure)
    {
        switch( structure )
        {
            case 0:
                return FULLY_BALANCED;
            case 1:
                return RAGGED_BALANCED;
            case 2:
                return UNBALANCED;
            case 3:
                return NETWORK;
            default:
                // Any other code, such as 4 or -1, throws an unchecked RuntimeException whose
                // localized message includes that code, so there is no fallback constant.
                throw new RuntimeException( 
                        messages.getStringWithErrorCode( 
                                "XmlaHierarchyStructure.unknowXmlaHierarchyStructure.error", //$NON-NLS-1$
                                new Object[] {
                                    Integer.valueOf( structure )
                                }));
        }
    }
}
