// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

public interface IProviderQvNodeType extends IProviderNodeType {
}
