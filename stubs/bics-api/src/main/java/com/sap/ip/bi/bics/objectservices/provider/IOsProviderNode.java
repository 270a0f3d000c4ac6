// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

/** A node of the provider's object-services tree (system, folder, cube ...). */
public interface IOsProviderNode {

    OsNodeType getType();

    /** Children of the given types; all children when types is null or empty. */
    IOsProviderNode[] getProviderChildren(OsNodeType[] types);

    IOsProviderNode[] getProviderChildren(OsNodeType[] types, OsMasterDisplayMode displayMode);
}
