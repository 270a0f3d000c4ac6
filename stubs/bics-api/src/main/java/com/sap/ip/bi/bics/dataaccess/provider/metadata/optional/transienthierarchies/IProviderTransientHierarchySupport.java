// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import java.util.List;

public interface IProviderTransientHierarchySupport {
    boolean addTransientHierarchy(IProviderTransientHierarchy transientHierarchy);
    IProviderTransientHierarchy createTransientHierarchy(String name, String text);
    boolean deleteTransientHierarchy(IProviderTransientHierarchy transientHierarchy);
    List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions();
    boolean supportsTransientHierarchies();
    boolean updateTransientHierarchy(IProviderTransientHierarchy transientHierarchy);
}
