/*
 * Adapts a metadata hierarchy into the provider-side hierarchy that presents a cube's measures as
 * a tree. The constructor builds the node tree through a ProviderStructureNodesManager and sorts
 * it, and only then creates the member access and presentation helpers. Most interface methods
 * delegate to the info object wrapper, the member access support or the presentation support. Node
 * types are built lazily from the metadata levels, plus optional measure-group and display-folder
 * types, and the level and root lists are handed out read-only. Alignment, initial drill level and
 * the active flag are mutable settings held on each instance.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.MeasureNodeComparator;
import com.torvevia.multidimensional.data.provider.selector.ProviderCharacteristicMember;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderHierarchyInfoObject;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementation of {@link com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy} for measures. 
 */
public class ProviderStructureHierarchy implements IProviderInfoObject, 
            IProviderMemberAccessSupport, 
            IProviderPresentationSupport, 
            IProviderHierarchy,
            OdaHierarchyAccess,
			ProviderMemberSetBuilderAccess,
            ProviderMemberResolverAccess,
            ProviderStructureNodeSupport
{
    private static final Logger logger = Logger.getLogger(ProviderStructureHierarchy.class);
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * Shared by every instance and returned as is by getSupportedCapabilities. Arrays.asList gives
     * a fixed-size list, so adding to it throws, and supports() answers true only for
     * NODE_ALIGNMENT_TOP.
     */
    private static List<ProviderMdHierarchyCapability> capabilities = Arrays.asList(new ProviderMdHierarchyCapability [] { 
        ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP 
    });
    
    private final IProviderInfoObject infoObject;
    private final IProviderMemberAccessSupport memberAccessSupport;
    private final IProviderPresentationSupport presentationSupport;
    /**
     * Filled in place by the node manager during construction and sorted right after; getRootNodes
     * hands out a read-only view of this same list.
     */
    private List<IProviderNode> rootNodes = new ArrayList();
    /**
     * This same list object is passed to the node manager before the build, so any levels it adds
     * show up here; sortMyNodes later casts every entry to ProviderStructureLevel.
     */
    private List<IProviderLevel> levelNodes;
    /**
     * Filled lazily by getNodeTypes, where an empty list is the signal to build it from scratch.
     */
    private List<IProviderNodeType> providerNodeTypes = new ArrayList<IProviderNodeType>();
    /**
     * Starts at TOP, matching the single advertised capability; setNodeAlignment stores any value
     * as given.
     */
    private Alignment alignment = Alignment.TOP;
    private int initialDrillLevel = 0;
    private final ProviderStructureNodesManager nodeManager;
    private final ProviderMemberFactory memberFactory;
    /**
     * Plain flag that is false until setActive changes it.
     */
    private boolean active;
    private Hierarchy odaHierarchy;
    private IProviderCharacteristic characteristic; // this is the characteristic to which this generated hierarchy belongs.
    protected IServiceBase service;
    
    /**
     * Creates a new instance.
     * @return The created {@link com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy}.
     */
    public static ProviderStructureHierarchy getInstance(IServiceBase service,
    		Hierarchy odaHierarchy, 
    		IProviderCharacteristic characteristic,
            ProviderMemberFactory memberFactory) {
        return new ProviderStructureHierarchy(service, odaHierarchy, characteristic, memberFactory);
    }
    
    private ProviderStructureHierarchy(IServiceBase service, Hierarchy odaHierarchy, 
    		IProviderCharacteristic characteristic,
            ProviderMemberFactory memberFactory) {
    	this.service = service;
    	this.characteristic = characteristic;
    	this.odaHierarchy = odaHierarchy;
       // Name, text and value-type queries below are answered by this wrapper around the metadata
       // hierarchy.
       this.infoObject = ProviderHierarchyInfoObject.getInstance(odaHierarchy);
       this.memberFactory = memberFactory;
       this.levelNodes = new ArrayList();
       ProviderStructureNodeFactory nodeFactory = 
    		   ProviderSelectorStructureNodeFactory.getInstance(service, characteristic);
       Cube cube = odaHierarchy.getDimension().getCube();
       // The manager receives this object while the constructor is still running, before
       // memberAccessSupport and presentationSupport are assigned. Any callback during the build
       // that reached the delegating methods would find those fields null.
       this.nodeManager = ProviderStructureNodesManager.getInstance(this, 
    		   				levelNodes, nodeFactory, cube);
       // Building must come before sorting, because sortMyNodes only reorders what is already in
       // the two lists.
       this.nodeManager.buildStructureNodes(rootNodes);
       sortMyNodes(rootNodes, levelNodes);
       memberAccessSupport = ProviderStructureMemberAccessSupport.getInstance(service, infoObject, characteristic,
    		   this, this, this);
       presentationSupport = ProviderPresentationSupport.getInstance(service);
    }

    /**
     * Two hierarchies are equal when their info object names match, whatever their characteristic
     * or settings; hashCode uses the same name, so the pair stays consistent.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ProviderStructureHierarchy ) {
            ProviderStructureHierarchy hierarchy = (ProviderStructureHierarchy)obj;
            return getName().equals( hierarchy.getName());
        }
        return false;
    }

    public int hashCode() {
        return getName().hashCode();
    }

    public String toString() {
        return getText();
    }
     
    // Methods in IProviderHierarchy
    public Date getDueDate() {
        return null;
    }

    /**
     * Read-only view over the live list, so any later change to rootNodes shows through it.
     */
    public List<IProviderNode> getRootNodes() {
        return Collections.unmodifiableList(rootNodes);
    }

    
    /**
     * Returns the live list, not a copy. Example: two metadata levels plus measure groups but no
     * display folders yield three types, the two level types followed by _GROUP. If nothing at all
     * is found, the list stays empty and the first branch runs again on the next call.
     */
    public List<IProviderNodeType> getNodeTypes() {
        // create a node type list based on the name of the source node types 
        // because of using constants, comparison based on names is sufficient.
        if (providerNodeTypes.size() == 0) {
            // if providerNodeTypes isn't already filled, build it from the oda levels
            // and the measure group / display folder node types.
            providerNodeTypes = new ArrayList<IProviderNodeType>();
            
            //first add all the level node types
            createNodeTypesFromOdaLevels();
            
            // On the first build, the group and folder types are appended after the level types,
            // so level types take the front positions.
            if (this.nodeManager.hasMeasureGroups())
            	providerNodeTypes.add(new ProviderMeasureNodeType(service, this, "_GROUP"));

            if (this.nodeManager.hasDisplayFolders())
            	providerNodeTypes.add(new ProviderMeasureNodeType(service, this, "_DISPLAY"));

        } else {
          // now check if there are extra nodes which type was not added yet.
        	if (this.nodeManager.hasMeasureGroups() && !findMeasureGroupNodeType())
        		providerNodeTypes.add(new ProviderMeasureNodeType(service, this, "_GROUP"));
        	if (this.nodeManager.hasDisplayFolders() && !findMeasureDisplayFolderNodeType()) 
        		providerNodeTypes.add(new ProviderMeasureNodeType(service, this, "_DISPLAY"));
          }
        return providerNodeTypes;
    }

    /**
     * Returns null for an index at or beyond the level count, e.g. getLevel(3) with three levels;
     * a negative index reaches List.get and throws IndexOutOfBoundsException.
     */
    public IProviderLevel getLevel(int number) {
        if (number < levelNodes.size())
        	return levelNodes.get(number);
        else
        	return null;
    }

    public List getLevels() {
        return Collections.unmodifiableList(levelNodes);
    }

    /**
     * Returns whatever setInitialDrillLevel stored, 0 by default; getDefaultDrillLevel is separate
     * and always returns 0.
     */
    public int getInitialDrillLevel() {
        return 	this.initialDrillLevel;
    }
    
    /**
     * Takes the last entry of the level list; with no levels the index becomes -1 and List.get
     * throws.
     */
    public IProviderLevel getMaximumLevel() {
        List<IProviderLevel> levels=  getLevels();
       return levels.get(levels.size() -1);
    }
    
    /**
     * Takes the first entry of the level list, so it throws on an empty list.
     */
    public IProviderLevel getMinimumLevel() {
        return (IProviderLevel) getLevels().get(0);
    }

    public Alignment getNodeAlignment() {
        return alignment;
    }

    /**
     * Goes through getNodeTypes, so the type list is built on first use. An unknown name is logged
     * and rejected with IllegalArgumentException rather than answered with null.
     */
    public IProviderNodeType getNodeType(String nodeType) {
        List<IProviderNodeType> nodeTypes = getNodeTypes() ;
        for (IProviderNodeType m : nodeTypes) {
            if (m.getName().equals(nodeType)) {
                return m;
            }
        }
        
        logger.error("Cannot find node type (level) with name " + nodeType + ".");
        throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderHierarchy.nodeTypeNotFound", new Object[]{nodeType} ));
    }
    
    public List<IProviderNode> getNodes(int level) {
    	return getRootNodes();
    }

    /**
     * Structure nodes know their parent directly. Any other member is looked up by name in the
     * metadata hierarchy, and its metadata parent is wrapped in a new
     * ProviderCharacteristicMember. A member at the top of the metadata hierarchy has no parent
     * and yields null.
     */
    public IProviderNode getParent(IProviderCharacteristicMember member) {
    	if (member instanceof ProviderStructureNode){
    		ProviderStructureNode providerStructureNode = (ProviderStructureNode)member;
    		return providerStructureNode.getParent();
    	}
    	else{
    		Member odaMember = this.odaHierarchy.getMember(member.getName());
    		Member odaMemberParent = odaMember.getParent();
    		if (odaMemberParent != null)
    		{
    			return new ProviderCharacteristicMember(service, this, this.characteristic, odaMemberParent, memberFactory);
    		}
    	}
    	return null;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public void setInitialDrillLevel(int initialDrillLevel) {
        this.initialDrillLevel = initialDrillLevel; 
    }

    public void setNodeAlignment(Alignment nodeAlignment) {
    	this.alignment = nodeAlignment;
    }
    
    // IProviderHierarchy extended methods
    public int getDefaultDrillLevel() {
        //No implementation
        return 0;
    }

    public String getHierarchyName() {
        return getName();
    }

    public Date getValidFrom() {
        return null;
    }

    public Date getValidTo() {
        return null;
    }

    public String getVersion() {
        return null;
    }
    
    // Methods in IProviderInfoObject
    public String getBaseInfoObjectName() {
        return infoObject.getBaseInfoObjectName();
    }

    public ValueType getMemberValueType() {
        return infoObject.getMemberValueType(); 
    }
    
    public boolean haveMembersText() {
        return infoObject.haveMembersText();
    }

    public String getAlternativeName() {
        return infoObject.getName();
    }

    /**
     * equals, hashCode and getHierarchyName all derive from this value.
     */
    public String getName() {
        return infoObject.getName();
    }
    
    public String getText() {
        return infoObject.getText();
    }

    public boolean hasAlternativeName() {
        return infoObject.hasAlternativeName();
    }
 
    public List<ProviderMdHierarchyCapability> getSupportedCapabilities() {
        return  ProviderStructureHierarchy.capabilities;
    }

    /**
     * Membership test against the static list, so the result depends on the capability's own
     * equals.
     */
    public boolean supports(CapabilityBase arg0) {
        return capabilities.contains(arg0);
    }
    
    public Hierarchy getOdaHierarchy() {
        return this.odaHierarchy;
    }

   
    // Methods in IProviderMemberAccessSupport, delegated to the member access support
    public IProviderLiteralMember createPresentationLiteralMember() {
        return memberAccessSupport.createPresentationLiteralMember();
    }

    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return memberAccessSupport.createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList() {
        return memberAccessSupport.createSelectionComponentList();
    }

    public IProviderInfoObjectMember getMember(String name) {
        return memberAccessSupport.getMember(name);
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return memberAccessSupport.getMemberAccessSelectionCapabilities();
    }
    
    public IProviderSorting getMemberAccessSorting() {
        return memberAccessSupport.getMemberAccessSorting();
    }
    
    public List getMembers() {
        return memberAccessSupport.getMembers();
    }
    
    public List getMembers(List text) {
        return memberAccessSupport.getMembers(text);
    }

    public List getMembers(int text) {
        return memberAccessSupport.getMembers(text);
    }
    
    public List getMembers(IProviderComponent arg0) {
        return memberAccessSupport.getMembers(arg0);
    }

    public List getMembers(IProviderComponent arg0, int max) {
        return memberAccessSupport.getMembers(arg0, max);
    }
    
    public List getMembers(IProviderSelection searchInSelection, IProviderComponent searchForComponent) {
        return memberAccessSupport.getMembers(searchInSelection, searchForComponent);
    }
    
    public List getMembers(IProviderSelection searchInSelection, IProviderComponent searchForComponent, int max) {
        return memberAccessSupport.getMembers(searchInSelection, searchForComponent, max);
    }
    
    public boolean isCompatible(IProviderInfoObject arg0) {
        return memberAccessSupport.isCompatible(arg0);
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return memberAccessSupport.getDefaultSelectorPresentation();
    }

    // Implementation of Interface IProviderPresentationSupport
    public List getMemberAccessPresentations() {
        return presentationSupport.getMemberAccessPresentations();
    }
    
    public void retrievePresentations(Collection arg0) {
        presentationSupport.retrievePresentations(arg0);
    }

    public void retrievePresentations(Collection arg0, Collection arg1) {
        presentationSupport.retrievePresentations(arg0, arg1);
    }

    public int getPresentationLength(Presentation arg0) {
        return presentationSupport.getPresentationLength(arg0);
    }

    public List getPresentations() {
        return presentationSupport.getPresentations();
    }

    public boolean isCompound() {
        return presentationSupport.isCompound();
    }

    public boolean isDocumentRelevant() {
        return presentationSupport.isDocumentRelevant();
    }

    /**
     * Adds one node type per metadata level in the order getLevels returns them. It appends and
     * never clears, which is why getNodeTypes calls it only when the list is empty.
     */
    private void createNodeTypesFromOdaLevels(){
    	List<Level> odaLevels = this.odaHierarchy.getLevels();
    	for (Level odaLevel : odaLevels) {
			providerNodeTypes.add(ProviderStructureNodeType.getInstance(this.service, this, odaLevel));
		}
    }

    /**
     * Sorts the root nodes, their child nodes and the nodes of each level.
     */
    public static void sortMyNodes(List<IProviderNode> rootNodes, List<IProviderLevel> levelNodes) 
    {
    	// Roots are ordered first with MeasureNodeComparator, then the children of group and
    	// folder roots; roots of any other kind keep their children in build order.
    	Collections.sort(rootNodes, new MeasureNodeComparator());

    	for (IProviderNode node : rootNodes)
    	{
    		//there are two possible node types for measures rootNode: group or folder
    		if (node instanceof ProviderMeasureGroupNode)
    			((ProviderMeasureGroupNode)node).sortChildNodes();
    		else
    			if (node instanceof ProviderMeasureDisplayFolderNode)
    				((ProviderMeasureDisplayFolderNode)node).sortChildNodes();
    	}
    	// Each level also keeps its own node list, which is sorted separately here; an entry that
    	// is not a ProviderStructureLevel throws ClassCastException.
    	for (IProviderLevel level : levelNodes)
    	{
    		((ProviderStructureLevel)level).sortMyNodes();
    	}
    }
    
    /**
     * Looks for a node type with the given name in the node type list
     */
    private boolean findNodeType(String nodeName)
    {
        // Exact, case-sensitive name match, used only to avoid adding the _GROUP or _DISPLAY type
        // twice.
        for (IProviderNodeType nodeType : providerNodeTypes){
            if (nodeType.getName().equals(nodeName)){
                return true;
            }    
        }
        return false;    	
    }
    
    private boolean findMeasureGroupNodeType(){
    	return findNodeType("_GROUP");
    }

    private boolean findMeasureDisplayFolderNodeType(){
    	return findNodeType("_DISPLAY");
    }

	public IProviderCharacteristic getCharacteristic() {
		return characteristic;
	}

	/**
	 * A new builder is created from the metadata hierarchy on each call; nothing is cached.
	 */
	public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
		return ProviderHierarchyMemberSetBuilder.getInstance(this.odaHierarchy);
		}



	/**
	 * Also created anew on each call, passing null as the second argument.
	 */
	public OdaMemberResolver getMemberResolver() {
		return OdaHierarchyMemberResolver.getInstance(service, null, 
				this.odaHierarchy);
	}

	/**
	 * Comes from the node manager's build, the same source getNodeTypes uses to decide whether to
	 * add group and folder types.
	 */
	public boolean hasMeasureGroups() {
		return this.nodeManager.hasMeasureGroups();
	}

	public boolean hasDisplayFolders() {
		return this.nodeManager.hasDisplayFolders();
	}
    
	
}
