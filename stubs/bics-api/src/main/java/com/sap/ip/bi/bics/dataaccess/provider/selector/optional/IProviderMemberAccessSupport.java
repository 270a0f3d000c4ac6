// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import java.util.List;

public interface IProviderMemberAccessSupport {
    IProviderComponent createSelectionComponent(Selection.ComponentType componentType);
    IProviderComponentList createSelectionComponentList();
    IProviderInfoObjectMember getMember(String name);
    IProviderSelectionCapabilities getMemberAccessSelectionCapabilities();
    IProviderSorting getMemberAccessSorting();
    List getMembers();
    List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection);
    List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers);
    List getMembers(IProviderComponent selection);
    List getMembers(IProviderComponent selection, int maxMembers);
    List getMembers(int maxMembers);
    List getMembers(List names);
    List getSupportedCapabilities();
    boolean isCompatible(IProviderInfoObject other);
    boolean supports(CapabilityBase capability);
    IProviderLiteralMember createPresentationLiteralMember();
    Selection.SelectionPresentationType getDefaultSelectorPresentation();
}
