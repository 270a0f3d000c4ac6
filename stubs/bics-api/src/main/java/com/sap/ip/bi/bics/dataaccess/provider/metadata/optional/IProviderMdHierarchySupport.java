// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import java.util.Date;

public interface IProviderMdHierarchySupport {
    IProviderMdHierarchy getMdHierarchy(String name);
    IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate);
}
