// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import java.util.List;

public interface IProviderSorting {
    List getAttributes();
    Sorting.Direction getDirection();
    IProviderInfoObject getInfoObject();
    Presentation getPresentation();
    List getPresentations(IProviderInfoObject infoObject);
    List getSupportedCapabilities();
    Sorting.Type getType();
    List getTypes();
    void setDirection(Sorting.Direction direction);
    void setSortByMembersPresentation(IProviderInfoObject infoObject, Presentation presentation);
    void setSortBySelection();
    boolean supports(CapabilityBase capability);
}
