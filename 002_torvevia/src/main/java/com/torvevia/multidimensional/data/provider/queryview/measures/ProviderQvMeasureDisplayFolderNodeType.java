/*
 * Wraps a selector-side measure node type so it can act as a node type in a query-view hierarchy.
 * Almost every call is forwarded to the wrapped ProviderMeasureNodeType. Presentation calls go
 * instead to a presentation-support object built from that same node type at construction.
 * getHierarchy returns the query-view hierarchy given to the factory, not anything taken from the
 * wrapped type. Equality and hashing use only the name, so a wrapper equals another wrapper, or a
 * bare ProviderMeasureNodeType, with the same name.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQvPresentationSupport;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureNodeType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Collection;
import java.util.List;

public class ProviderQvMeasureDisplayFolderNodeType implements IProviderQvNodeType, IProviderMemberAccessSupport, IProviderQvPresentationSupport {

    /**
     * Delegate for names, members, selection and capabilities; it is held by reference, so addNode
     * changes the very object the caller passed in.
     */
    private ProviderMeasureNodeType measureDisplayFolderNodeType;

    /**
     * Created once in the constructor from the wrapped node type; every presentation query goes
     * through it.
     */
    private IProviderQvPresentationSupport qvPresentationSupport;
    /**
     * Query-view hierarchy this type belongs to, supplied by the caller and returned unchanged by
     * getHierarchy.
     */
    private IProviderQvHierarchy parentHierarchy;
    
    public static ProviderQvMeasureDisplayFolderNodeType getInstance(ProviderMeasureNodeType node, IProviderQvHierarchy parentHierarchy) {
        return new ProviderQvMeasureDisplayFolderNodeType(node, parentHierarchy);
    }
    
    private ProviderQvMeasureDisplayFolderNodeType(ProviderMeasureNodeType node, IProviderQvHierarchy parentHierarchy) {
        measureDisplayFolderNodeType = node;
        this.parentHierarchy = parentHierarchy;
        // Must come after the wrapped node type is assigned, because the presentation support is
        // built from that field.
        qvPresentationSupport = ProviderQvPresentationSupport.getInstance(measureDisplayFolderNodeType);
    }

    /**
     * The wrapper keeps no node list of its own; the node is added to the wrapped type.
     */
    public void addNode(IProviderNode node) {
        measureDisplayFolderNodeType.addNode(node);
    }

    /**
     * Compares names only and accepts both wrappers and bare ProviderMeasureNodeType instances;
     * for example, a wrapper named X equals a ProviderMeasureNodeType named X. Any other object,
     * including null, gives false, and a null name from the wrapped type throws
     * NullPointerException.
     */
    public boolean equals(Object obj) {
        boolean result;
        if ( obj instanceof ProviderQvMeasureDisplayFolderNodeType ) {
            ProviderQvMeasureDisplayFolderNodeType nodeType = (ProviderQvMeasureDisplayFolderNodeType)obj;
            result = getName().equals(nodeType.getName());
        }
        else {
            if ( obj instanceof ProviderMeasureNodeType ) {
                ProviderMeasureNodeType nodeType = (ProviderMeasureNodeType)obj;
                result = getName().equals(nodeType.getName());
            }
            else {
                result = false;
            }
        }
        return result;
    } 
    
    /**
     * Hashes only the name, matching equals, so name-equal wrappers and bare node types give the
     * same hash code.
     */
    public int hashCode() {
        return getName().hashCode();
    }

    /**
     * Shows only the name, the same value that equals compares.
     */
    public String toString() {
        return "ProviderQvMeasureDisplayFolderNodeType name is: " + getName();
    }

    public String getBaseInfoObjectName() {
        return measureDisplayFolderNodeType.getBaseInfoObjectName();
    }
    
    public ValueType getMemberValueType() {
        return measureDisplayFolderNodeType.getMemberValueType();
    }

    public boolean haveMembersText() {
        return measureDisplayFolderNodeType.haveMembersText();
    }
    
    public String getAlternativeName() {
        return measureDisplayFolderNodeType.getAlternativeName();
    }

    public String getName() {
        return measureDisplayFolderNodeType.getName();
    }

    public String getText() {
        return measureDisplayFolderNodeType.getText();
    }
    
    public boolean hasAlternativeName() {
        return measureDisplayFolderNodeType.hasAlternativeName();
    }


    /**
     * Returns the query-view hierarchy passed at construction instead of asking the wrapped type
     * for one.
     */
    public IProviderHierarchy getHierarchy() {
        return parentHierarchy;
    }

    public boolean isTechnicalNodeType() {
        return measureDisplayFolderNodeType.isTechnicalNodeType();
    }
        
    public IProviderLiteralMember createPresentationLiteralMember() {
        return measureDisplayFolderNodeType.createPresentationLiteralMember();
    }

    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return measureDisplayFolderNodeType.createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList() {
        return measureDisplayFolderNodeType.createSelectionComponentList();
    }
       
    /**
     * Member lookup and every getMembers variant go straight to the wrapped type, so name lists,
     * limits, selections and space restrictions are all interpreted there.
     */
    public IProviderInfoObjectMember getMember(String name) {
        return measureDisplayFolderNodeType.getMember(name);
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return measureDisplayFolderNodeType.getMemberAccessSelectionCapabilities();
    }

    public IProviderSorting getMemberAccessSorting() {
        return measureDisplayFolderNodeType.getMemberAccessSorting();
    }

    public List getMembers() {
        return measureDisplayFolderNodeType.getMembers();
    }

    public List getMembers(List names) {
        return measureDisplayFolderNodeType.getMembers(names);
    }

    public List getMembers(int maxMembers) {
        return measureDisplayFolderNodeType.getMembers(maxMembers);
    }

    public List getMembers(IProviderComponent selection) {
        return measureDisplayFolderNodeType.getMembers(selection);
    }

    public List getMembers(IProviderComponent selection, int maxMembers) {
        return measureDisplayFolderNodeType.getMembers(selection, maxMembers);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        return measureDisplayFolderNodeType.getMembers(spaceRestriction, searchSelection);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        return measureDisplayFolderNodeType.getMembers(spaceRestriction, searchSelection, maxMembers);
    }
    
    /**
     * Decided only by the wrapped type, so this wrapper's query-view hierarchy plays no part in
     * the result.
     */
    public boolean isCompatible(IProviderInfoObject other) {
        return measureDisplayFolderNodeType.isCompatible(other);
    }
      
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return measureDisplayFolderNodeType.getDefaultSelectorPresentation();
    }

    public List getSupportedCapabilities() {
        return measureDisplayFolderNodeType.getSupportedCapabilities();
    }

    public boolean supports(CapabilityBase capability) {
        return measureDisplayFolderNodeType.supports(capability);
    }

     
    /**
     * From here on, calls go to the presentation-support object instead of directly to the wrapped
     * type.
     */
    public List getMemberAccessPresentations() {
        return qvPresentationSupport.getMemberAccessPresentations();
    }

    /**
     * The caller's collection is passed on unchanged, and the presentation support decides what
     * goes into it.
     */
    public void retrievePresentations(Collection presentations) {
        qvPresentationSupport.retrievePresentations(presentations);
    }

    public void retrievePresentations(Collection presentations, Collection members) {
        qvPresentationSupport.retrievePresentations(presentations, members);
    }

    public int getPresentationLength(Presentation presentation) {
        return qvPresentationSupport.getPresentationLength(presentation);
    }

    public List getPresentations() {
        return qvPresentationSupport.getPresentations();
    }

    public boolean isCompound() {
        return qvPresentationSupport.isCompound();
    }

    public boolean isDocumentRelevant() {
        return qvPresentationSupport.isDocumentRelevant();
    }

    public List getResultSetPresentations() {
        return qvPresentationSupport.getResultSetPresentations();
    }
    
}
