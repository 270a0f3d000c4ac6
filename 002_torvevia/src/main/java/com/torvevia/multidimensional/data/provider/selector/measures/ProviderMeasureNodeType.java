/*
 * Models a measure node type in a structure hierarchy and answers provider queries by delegating
 * to three helpers built in the constructor. Name, text and value-type queries go to an info
 * object derived from the type name and the hierarchy's characteristic. Member lookups and
 * selection components go to a structure member-access support, and presentation queries go to a
 * presentation support over a basic presentation list. The constructor hands the node list to the
 * member-access support, and addNode then grows that same list in place, keeping it sorted. Two
 * instances are equal when their names match.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.selector.MeasureNodeComparator;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderMeasureNodeTypeInfoObject;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureNodeTypeMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.presentations.BasicPresentationList;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderSelectionCapabilities;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProviderMeasureNodeType implements IProviderInfoObject, IProviderNodeType, IProviderMemberAccessSupport, IProviderPresentationSupport, OdaHierarchyAccess, ProviderMemberSetBuilderAccess,ProviderMemberResolverAccess
{
    private final IServiceBase _service;
    private final ProviderStructureHierarchy _structureHierarchy;
    private final IProviderInfoObject _infoObject;
    private final IProviderMemberAccessSupport _memberAccessSupport;
    private final IProviderPresentationSupport _presentationSupport;
    /**
     * Created on the first call to getMemberAccessSelectionCapabilities and reused afterwards; it
     * is built from the service alone, not taken from the member-access support.
     */
    private IProviderSelectionCapabilities _memberAccessSelectionCapabilities;
    /**
     * Initialised at declaration, so it already exists and is non-null when the constructor passes
     * it to the member-access support. It is kept sorted by MeasureNodeComparator after every
     * addNode.
     */
    private List<IProviderNode> _nodes = new ArrayList<IProviderNode>();
    /**
     * Refers to the same hierarchy object as _structureHierarchy, held under the
     * OdaHierarchyAccess type so getMemberSetBuilder can call it without a cast.
     */
    private OdaHierarchyAccess _hierarchyAccess;
    
    /**
     * _infoObject must be assigned before the member-access support is built, because the support
     * receives it as an argument. The hierarchy's characteristic, the hierarchy itself and this
     * object are passed along with it.
     */
    public ProviderMeasureNodeType(IServiceBase service, ProviderStructureHierarchy hierarchy,String name)
    {
        _infoObject = ProviderMeasureNodeTypeInfoObject.getInstance(name, hierarchy.getCharacteristic());
        _hierarchyAccess = hierarchy;
        
        
        // This comparator instance goes only to the member-access support; addNode sorts with a
        // fresh instance of the same class.
        MeasureNodeComparator measureNodeTypeMemberComparator =new MeasureNodeComparator();
        
        _memberAccessSupport = ProviderStructureNodeTypeMemberAccessSupport.getInstance(service,_infoObject,hierarchy.getCharacteristic(),hierarchy,ProviderStructureMemberFactory.getInstance(service),measureNodeTypeMemberComparator,null,_nodes,this,this);
        
        _presentationSupport = ProviderPresentationSupport.getInstance(service, BasicPresentationList.getInstance());
        _structureHierarchy = hierarchy;
        _service = service;       
    }

    /**
     * Each insertion re-sorts the whole list, so adding n nodes sorts n times. No duplicate check
     * is made, so adding the same node twice lists it twice. Collections.sort is stable, so nodes
     * that compare equal stay in insertion order.
     */
    public void addNode(IProviderNode node) {
        _nodes.add(node);
        Collections.sort(_nodes,new MeasureNodeComparator());
    }

    /**
     * Equality rests only on the name from the info object. Two node types with the same name but
     * built over different hierarchies therefore compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ProviderMeasureNodeType){
            ProviderMeasureNodeType nodeType = (ProviderMeasureNodeType) obj;
            return getName().equals(nodeType.getName());
        }
        else
            return false;
    }

    /**
     * Hashes the same name that equals compares, which keeps the two consistent for hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    /**
     * Returns the display text, not the name that equality uses.
     */
    @Override
    public String toString() {
        return getText();
    }
    
    public IProviderHierarchy getHierarchy() {
        return _structureHierarchy;
    }

    @Override
    public boolean isTechnicalNodeType() {
        // always false for measure node types
        return false;
    }
    
    @Override
    public String getBaseInfoObjectName() {
        return _infoObject.getBaseInfoObjectName();
    }

    @Override
    public ValueType getMemberValueType() {
        return _infoObject.getMemberValueType();
    }

    @Override
    public boolean haveMembersText() {
        return _infoObject.haveMembersText();
    }

    @Override
    public String getAlternativeName() {
        return _infoObject.getAlternativeName();
    }

    @Override
    public String getName() {
        return _infoObject.getName();
    }

    @Override
    public String getText() {
        return _infoObject.getText();
    }
   
    /**
     * Reports false whatever getAlternativeName returns from the info object.
     */
    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    /**
     * The member-creation and lookup methods from here on forward unchanged to
     * _memberAccessSupport. Any ordering they give comes from the comparator handed to it in the
     * constructor.
     */
    @Override
    public IProviderLiteralMember createPresentationLiteralMember() {
        return _memberAccessSupport.createPresentationLiteralMember();
    }

    @Override
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return _memberAccessSupport.createSelectionComponent(componentType);
    }

    @Override
    public IProviderComponentList createSelectionComponentList() {
        return _memberAccessSupport.createSelectionComponentList();
    }

    @Override
    public IProviderInfoObjectMember getMember(String memberUniqueName) {
        return _memberAccessSupport.getMember(memberUniqueName);
    }

    @Override
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        if(_memberAccessSelectionCapabilities == null)
            _memberAccessSelectionCapabilities = new ProviderSelectionCapabilities(_service);
        return _memberAccessSelectionCapabilities;
    }

    @Override
    public IProviderSorting getMemberAccessSorting() {
        return _memberAccessSupport.getMemberAccessSorting();
    }

    /**
     * The deprecated raw-List getMembers overloads all forward to the same-signature method on
     * _memberAccessSupport, so filtering by selection, component or maximum count happens there.
     */
    @Override
    @SuppressWarnings("deprecation")
    public List getMembers() {
        return _memberAccessSupport.getMembers();
    }

    @Override
    @SuppressWarnings("deprecation")
    public List getMembers(List memberNames) {
        return _memberAccessSupport.getMembers(memberNames);
    }

    @Override
    @SuppressWarnings("deprecation")
    public List getMembers(int maxMemberNumber) {
        return _memberAccessSupport.getMembers(maxMemberNumber);
    }

    @Override
    @SuppressWarnings("deprecation")
    public List getMembers(IProviderComponent memberComponent) {
        return _memberAccessSupport.getMembers(memberComponent);
    }

    @Override
    @SuppressWarnings("deprecation")
    public List getMembers(IProviderComponent memberComponent, int maxMemberNumber) {
        return _memberAccessSupport.getMembers(memberComponent, maxMemberNumber);
    }

    @Override
    @SuppressWarnings("deprecation")
    public List getMembers(IProviderSelection globalSelection, IProviderComponent memberComponent) {
        return _memberAccessSupport.getMembers(globalSelection, memberComponent);
    }

    @Override
    @SuppressWarnings("deprecation")
    public List getMembers(IProviderSelection globalSelection, IProviderComponent memberComponent, int maxMemberNumber) {
        return _memberAccessSupport.getMembers(globalSelection, memberComponent, maxMemberNumber);
    }

    @Override
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return _memberAccessSupport.getDefaultSelectorPresentation();
    }

    /**
     * Capability and compatibility checks come from the member-access support, not from
     * _memberAccessSelectionCapabilities.
     */
    @Override
    public List getSupportedCapabilities() {
        return _memberAccessSupport.getSupportedCapabilities();
    }

    @Override
    public boolean supports(CapabilityBase capability) {
        return _memberAccessSupport.supports(capability);
    }

    @Override
    public boolean isCompatible(IProviderInfoObject baseInfoObject) {
        return _memberAccessSupport.isCompatible(baseInfoObject);
    }

    /**
     * Presentation queries all go to the presentation support created in the constructor over
     * BasicPresentationList.
     */
    @Override
    public List getMemberAccessPresentations() {
        return _presentationSupport.getMemberAccessPresentations();
    }

    @Override
    public void retrievePresentations(Collection presentations) {
        _presentationSupport.retrievePresentations(presentations);
    }

    @Override
    public void retrievePresentations(Collection presentations, Collection members) {
        _presentationSupport.retrievePresentations(presentations, members);

    }

    @Override
    public int getPresentationLength(Presentation presentation) {
        return _presentationSupport.getPresentationLength(presentation);
    }

    @Override
    public List getPresentations() {
        return _presentationSupport.getPresentations();
    }

    @Override
    public boolean isCompound() {
        return _presentationSupport.isCompound();
    }

    @Override
    public boolean isDocumentRelevant() {
        return _presentationSupport.isDocumentRelevant();
    }

    /**
     * Casts the structure hierarchy to reach its ODA hierarchy. This is the same object stored in
     * _hierarchyAccess, so the cast reaches the same hierarchy that getMemberSetBuilder uses.
     */
    @Override
    public Hierarchy getOdaHierarchy() {
        return ((OdaHierarchyAccess)_structureHierarchy).getOdaHierarchy();
    }

    /**
     * Builds a new member-set builder on every call, over the hierarchy's current ODA hierarchy.
     */
    @Override
    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
        return ProviderHierarchyMemberSetBuilder.getInstance(_hierarchyAccess.getOdaHierarchy());
    }

	/**
	 * Returns null, so callers asking this node type for a member resolver get null back.
	 */
	@Override
	public OdaMemberResolver getMemberResolver() {
		return null;
	}

}
