// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import java.util.Date;
import java.util.List;

public interface IProviderHierarchySupport extends IProviderMdHierarchySupport {
    IProviderHierarchy getHierarchy();
    Date getHierarchyDueDate();
    List<IProviderMdHierarchy> getMdHierarchies();
    IProviderMdHierarchy getMdHierarchy(String name);
    IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate);
    boolean isActiveHierarchyMandatory();
    boolean isHierarchyAssigned();
    void setHierarchy(IProviderMdHierarchy hierarchy);
    void setHierarchyDueDate(Date dueDate);
}
