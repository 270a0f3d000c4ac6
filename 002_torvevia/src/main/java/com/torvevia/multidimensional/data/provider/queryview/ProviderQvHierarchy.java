/*
 * Presents a selector-side hierarchy as a query-view hierarchy by wrapping it and forwarding most
 * calls. Calls go either straight to the wrapped hierarchy or to member-access and presentation
 * helpers built once in the constructor. The wrapped object is also cast to several other
 * interfaces, so it must be an info object, an ODA hierarchy accessor and an attribute container
 * as well. Levels, node types and root nodes are wrapped lazily into query-view objects and
 * cached. Levels live in one shared list that both node-type lookup and getLevels() fill, so
 * either path hands out the same level instance. Root node lists are rebuilt per call so that
 * parentless formula members can be appended after a synchronization, and drill-level and
 * leaf-visibility calls work only when the wrapped hierarchy supports them.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.memberaccess.ProviderQvMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyLevelVisibilitySupport;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderCharacteristicMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderHierarchyMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderSorting;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDefaultMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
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
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ProviderQvHierarchy
		      implements
		        IProviderInfoObject,
		        IProviderMemberAccessSupport,
		        IProviderPresentationSupport,
		        IProviderQvHierarchy,
		        IProviderQvAttributeContainer,
		        IProviderQvDefaultMemberSupport,
		        OdaHierarchyAccess,ProviderMemberSetBuilderAccess,ProviderMemberResolverAccess,ProviderHierarchyLevelVisibilitySupport
{

	private final IServiceBase service;

	private final IProviderHierarchy providerHierarchy;

	private final IProviderInfoObject infoObject;

	private final IProviderMemberAccessSupport memberAccessSupport;

	private final IProviderQvPresentationSupport qvPresentationSupport;
    
    private final ProviderQvHierarchySorting resultSetSorting;
	
	private final ProviderQvResultSetAttributesContainer resultSetAttributeContainer;
	
	/**
	 * Only stored by the setter and read back by the getter for result-set access; nothing else in
	 * this class consults it.
	 */
	private boolean breakHierarchy = false;

    private final IProviderQvCharacteristic characteristicInfoObject;

    private final CharacteristicFormulaManager formulaManager;

    private final FormulaSynchronizer formulaSynchronizer;

	/**
	 * Cache of query-view levels shared by findQvLevel(), getLevels() and getNodeTypes(); it is in
	 * insertion order until getLevels() rewrites it in selector order.
	 */
	private final List<IProviderLevel> qvLevels;

	/**
	 * Set once getLevels() has built the complete list; before that the cache may hold only the
	 * levels reached through node types.
	 */
	private boolean allLevelsBuilt = false;

	/**
	 * Same object as providerHierarchy, held under its ODA accessor type.
	 */
	private final OdaHierarchyAccess hierarchyAccess;

    /**
     * Null until the first getNodeTypes() call fills it.
     */
    private List<IProviderQvNodeType> qvNodeTypes;

    /**
     * Wrapped selector root nodes, built on the first getRootNodes() call; formula members are
     * never stored here.
     */
    private List<IProviderNode> rootNodes;

    static public ProviderQvHierarchy getInstance(IServiceBase service, IProviderHierarchy hierarchy,
		            IProviderQvCharacteristic characteristicInfoObject, CharacteristicFormulaManager formulaManager, FormulaSynchronizer formulaSynchronizer)
	{
		// Creates a new instance on every call; nothing is shared or cached at this level.
		return new ProviderQvHierarchy(service, hierarchy, characteristicInfoObject, formulaManager, formulaSynchronizer);
	}

    private ProviderQvHierarchy(
        IServiceBase service,
        IProviderHierarchy hierarchy,
        IProviderQvCharacteristic characteristicInfoObject,
        CharacteristicFormulaManager formulaManager, FormulaSynchronizer formulaSynchronizer)
    {
        this.service = service;
        // The hierarchy argument is cast here and again for ODA access below, so an object lacking
        // either interface makes construction fail with ClassCastException.
        this.infoObject = (IProviderInfoObject)hierarchy;
        this.providerHierarchy = hierarchy;
        this.characteristicInfoObject = characteristicInfoObject;
        this.formulaManager = formulaManager;
        this.formulaSynchronizer = formulaSynchronizer;
        this.hierarchyAccess = (OdaHierarchyAccess)hierarchy; 
        // Read only to size the level cache at the end of the constructor.
        Hierarchy odaHierarchy = hierarchyAccess.getOdaHierarchy();

		ProviderMemberFactory memberFactory = ProviderCharacteristicMemberFactory.getInstance(service);
		
        // Selector-level member access over the wrapped hierarchy, with this instance passed in
        // three parameter slots and null in one; the result is then wrapped by the query-view
        // member access, which adds the formula manager and synchronizer on top.
        IProviderMemberAccessSupport selectorMemberAccess = ProviderHierarchyMemberAccessSupport.getInstance(
            service,
            this.infoObject,
            characteristicInfoObject,
            hierarchy, 
            memberFactory,
            null,
            this,                                                      
            this,
            this);
        
        this.memberAccessSupport = ProviderQvMemberAccessSupport.getInstance(memberFactory, characteristicInfoObject, selectorMemberAccess, formulaManager, formulaSynchronizer);
        this.qvPresentationSupport = ProviderQvPresentationSupport.getInstance(
		        ProviderPresentationSupport.getInstance(service));
		
        // This object is passed twice to the selector sorting, and the result is wrapped for
        // query-view use.
        this.resultSetSorting = ProviderQvHierarchySorting.getInstance (
                ProviderSorting.getInstance(
                    this,
                    this
                ));

        this.resultSetAttributeContainer = new ProviderQvResultSetAttributesContainer();
        
        // The ODA level count is only a capacity hint; the list starts empty and is filled by
        // findQvLevel() or getLevels().
        this.qvLevels = new ArrayList<IProviderLevel>(odaHierarchy.getLevels().size());
        
    }

	public IProviderHierarchy getProviderHierarchy()
	{
		return providerHierarchy;
	}
	
    public IProviderQvHierarchySorting getResultSetSorting()
    {
        return this.resultSetSorting;
    }

	public String getBaseInfoObjectName()
	{
		return infoObject.getBaseInfoObjectName();
	}

	public ValueType getMemberValueType()
	{
		return infoObject.getMemberValueType();
	}

	public boolean haveMembersText()
	{
		return infoObject.haveMembersText();
	}

	public String getAlternativeName()
	{
		return infoObject.getAlternativeName();
	}

	public String getName()
	{
		return infoObject.getName();
	}

	public String getText()
	{
		return infoObject.getText();
	}

	public boolean hasAlternativeName()
	{
		return infoObject.hasAlternativeName();
	}

	public IProviderLiteralMember createPresentationLiteralMember()
	{
		return memberAccessSupport.createPresentationLiteralMember();
	}

	public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
	{
		return memberAccessSupport.createSelectionComponent(componentType);
	}

	public IProviderComponentList createSelectionComponentList()
	{
		return memberAccessSupport.createSelectionComponentList();
	}

	public IProviderInfoObjectMember getMember(String uniqueName)
	{
		return memberAccessSupport.getMember(uniqueName);
	}

	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
	{
		return memberAccessSupport.getMemberAccessSelectionCapabilities();
	}

	public IProviderSorting getMemberAccessSorting()
	{
		return memberAccessSupport.getMemberAccessSorting();
	}

	public List getMembers()
	{
		return memberAccessSupport.getMembers();
	}

	public List getMembers(List uniqueNames)
	{
		return memberAccessSupport.getMembers(uniqueNames);
	}

	public List getMembers(int maxMembers)
	{
		return memberAccessSupport.getMembers(maxMembers);
	}

	public List getMembers(IProviderComponent selection)
	{
		return memberAccessSupport.getMembers(selection);
	}

	public List getMembers(IProviderComponent selection, int maxMembers)
	{
		return memberAccessSupport.getMembers(selection, maxMembers);
	}

	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
	{
		return memberAccessSupport.getMembers(spaceRestriction, searchSelection);
	}

	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
	{
		return memberAccessSupport.getMembers(spaceRestriction, searchSelection, maxMembers);
	}

	public boolean isCompatible(IProviderInfoObject infoObjectToBeMapped)
	{
		return memberAccessSupport.isCompatible(infoObjectToBeMapped);
	}

	public Selection.SelectionPresentationType getDefaultSelectorPresentation()
	{
		return memberAccessSupport.getDefaultSelectorPresentation();
	}

	public List getSupportedCapabilities()
	{
		return memberAccessSupport.getSupportedCapabilities();
	}

	public boolean supports(CapabilityBase capability)
	{
		return memberAccessSupport.supports(capability);
	}

	public List getMemberAccessPresentations()
	{
		return qvPresentationSupport.getMemberAccessPresentations();
	}

	public void retrievePresentations(Collection presentations)
	{
		qvPresentationSupport.retrievePresentations(presentations);
	}

	public void retrievePresentations(Collection presentations, Collection members)
	{
		qvPresentationSupport.retrievePresentations(presentations, members);
	}
	
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#getPresentationLength(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation)
	 */
	public int getPresentationLength(Presentation presentation)
	{
		return qvPresentationSupport.getPresentationLength(presentation);
	}

	public List getPresentations()
	{
		return qvPresentationSupport.getPresentations();
	}

	public boolean isCompound()
	{
		return qvPresentationSupport.isCompound();
	}

	public boolean isDocumentRelevant()
	{
		return qvPresentationSupport.isDocumentRelevant();
	}

	public IProviderAttribute getAttribute(String name)
	{
		// The attribute is read from the wrapped hierarchy used as attribute container and wrapped
		// as a query-view attribute.
		return ProviderQvAttribute.getInstance(getProviderAttributeContainer().getAttribute(name));
	}

	public List getAttributes()
	{
		return ProviderQvAttribute.getInstances(getProviderAttributeContainer().getAttributes());
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer#getMemberAccessAttributes()
	 */
	public List getMemberAccessAttributes()
	{
		return getProviderAttributeContainer().getMemberAccessAttributes();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer#getMdAttributes()
	 */
	public List getMdAttributes()
	{
		return getProviderAttributeContainer().getMdAttributes();
	}

	public Date getDueDate()
	{
		return providerHierarchy.getDueDate();
	}

	public int getInitialDrillLevel()
	{
		return providerHierarchy.getInitialDrillLevel();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getLevel(int)
	 */
	public IProviderLevel getLevel(int level)
	{
		IProviderLevel qvLevel = null;
		List<IProviderLevel> levels = getLevels();
		// An index at or past the level count gives null, e.g. with three levels getLevel(3) is
		// null; a negative index reaches List.get and throws.
		if ((level) < levels.size()) {
			qvLevel = levels.get(level);
		}  
		
		return qvLevel;
		
	}
	
	/**
	 * The first call builds the full set once from the selector levels. If the selector hierarchy
	 * has no levels, the list stays empty.
	 */
	public List<IProviderLevel> getLevels()
	{
		// findQvLevel() may already have added levels here. Those instances are reused and the
		// list is rebuilt in selector order with the full set.
		if (!allLevelsBuilt) {
    		// Each selector level is matched through findQvLevel(), so levels already created from
    		// node types keep their identity.
    		List<IProviderLevel> selectorLevels = providerHierarchy.getLevels();
			List<IProviderLevel> allLevels = new ArrayList<IProviderLevel>(selectorLevels.size());
			for (IProviderLevel selectorLevel : selectorLevels) {
				allLevels.add(findQvLevel(selectorLevel));
			}
			// findQvLevel() appends missing levels to qvLevels during the loop, so the cache must
			// be cleared before refilling; e.g. a cache holding only level 2 becomes [2, 0, 1] in
			// the loop and is rewritten here as [0, 1, 2].
			qvLevels.clear();
			qvLevels.addAll(allLevels);
			allLevelsBuilt = true;
    	}
		
		return qvLevels;
	}

    public IProviderLevel getMaximumLevel()
	{
		List<IProviderLevel> levels = getLevels();
		// Takes the last entry in selector order; with no levels, index -1 makes List.get throw
		// IndexOutOfBoundsException.
		return levels.get(levels.size() - 1);
	}
    
	public IProviderLevel getMinimumLevel()
	{
		// Yields null rather than throwing when there are no levels, because getLevel() checks the
		// size first.
		return getLevel(0);
	}
	
	public Alignment getNodeAlignment()
	{
		return providerHierarchy.getNodeAlignment();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getNodeType(java.lang.String)
	 */
	public IProviderNodeType getNodeType(String name)
	{
		// Linear search over the cached node types; the first one whose name equals the argument
		// wins, and no match gives null.
		for (Object qvNodeTypeObject : getNodeTypes()) {
			IProviderQvNodeType qvNodeType = (IProviderQvNodeType)qvNodeTypeObject;
			if (qvNodeType.getName().equals(name)) {
				return qvNodeType;
			}
		}
		
		return null;
	}
	
	public List getNodeTypes()
	{
		// Built once; each node type is mapped through findQvLevel(), so node types and
		// getLevels() share the same instances.
		if (qvNodeTypes == null) {
			List<IProviderNodeType> nodeTypes = providerHierarchy.getNodeTypes();
			qvNodeTypes = new ArrayList<IProviderQvNodeType>(nodeTypes.size());
			for (IProviderNodeType nodeType : nodeTypes) {
				if (nodeType instanceof IProviderLevel) {
					// The cast relies on the level returned by findQvLevel() also implementing
					// IProviderQvNodeType.
					qvNodeTypes.add((IProviderQvNodeType)findQvLevel((IProviderLevel)nodeType));
				} else {
					// Any node type that is not a level aborts the whole call.
					throw new RuntimeException("Unhandled IProviderNodeType implementation");
				}
			} 
		}
		
		return qvNodeTypes;
	}

	/**
	 * @param drillLevel not used
	 */
	public List getNodes(int drillLevel)
	{
		// Returns exactly what getRootNodes() returns, including parentless formula members.
		return getRootNodes();
	}

	public IProviderNode getParent(IProviderCharacteristicMember member)
	{
        IProviderNode parentNode;
        
        // Formula members carry their parent explicitly, so they are handled first; a formula
        // without a parent member has no parent node.
        if (member instanceof IProviderQvFormulaParentMemberSupport) {
            IProviderQvFormulaParentMemberSupport formula = (IProviderQvFormulaParentMemberSupport)member;
            
            IProviderInfoObjectMember parentMember = formula.getParentMember();
            if (parentMember == null) {
                parentNode = null;
            } else {
                // A parent that is already a node is used as is; otherwise its ODA member is taken
                // directly when available, or looked up in the ODA hierarchy by member name, and
                // then wrapped as a query-view member.
                if (parentMember instanceof IProviderNode) {
                    parentNode = (IProviderNode)parentMember;
                } else {
                    Member odaMemberParent = null;
                    
                    if (parentMember instanceof OdaMemberAccess) {
                        odaMemberParent = ((OdaMemberAccess)parentMember).getOdaMember();
                    } else {
                        odaMemberParent = getOdaHierarchy().getMember(parentMember.getName());
                    }
                    
                    // The cast expects the factory's query-view member to be a node as well.
                    parentNode = (IProviderNode)createProviderQvCharacteristicMember(odaMemberParent);
                }               
            }
        } else if (member instanceof IProviderNode) {
            // Plain nodes know their own parent; any other member is resolved by the wrapped
            // hierarchy.
            parentNode = ((IProviderNode)member).getParent();
        }else {
            parentNode = providerHierarchy.getParent(member);
        }
        
        if (parentNode != null){
            // Each non-null parent from all three branches is wrapped again as a query-view
            // characteristic member of this hierarchy before it is returned.
            parentNode = ProviderQvCharacteristicMember.getInstance(
    			service, 
    			this,
    			characteristicInfoObject,
    			parentNode);
        }
		
		return parentNode;
	}
	
	public List getRootNodes()
	{
		
        // A fresh list is returned on each call, so the formulas appended below never enter the
        // cached rootNodes.
        List<IProviderNode> calcRootNodes = new ArrayList<IProviderNode>();
	    if (rootNodes == null) {
            // Selector root nodes are wrapped once and reused afterwards.
            rootNodes = createQvNodeList(providerHierarchy.getRootNodes());
        }
        calcRootNodes.addAll(rootNodes);
        addFormulasToRootNodes(calcRootNodes);
        
        return calcRootNodes;
	}
	
	 /**
	  * Appends formula members that have no parent member and are not already in the list;
	  * contains() depends on the members' equals(). Does nothing when no formula manager was
	  * supplied.
	  */
	 private void addFormulasToRootNodes(List<IProviderNode> rootNodes) {
	        if (formulaManager != null) {
	            // Runs on every root-node request, before the formula members are read.
	            formulaSynchronizer.synchronize();
	            List<IProviderQvCharacteristicMember> formulaMembers = formulaManager.getFormulaMembers();
	            for (IProviderQvCharacteristicMember formulaMember : formulaMembers) {
	                if (!rootNodes.contains(formulaMember) && formulaMember instanceof IProviderQvFormulaParentMemberSupport) {
	                    IProviderQvFormulaParentMemberSupport parentMemberSupport = (IProviderQvFormulaParentMemberSupport)formulaMember;
	                    if (parentMemberSupport.getParentMember() == null) {
	                        rootNodes.add((IProviderNode)formulaMember);
	                    }
	                }
	            }
	        }
	    }
	 	
	public boolean isActive()
	{
		return providerHierarchy.isActive();
	}

	public void setActive(boolean active)
	{
		providerHierarchy.setActive(active);
	}

	public void setInitialDrillLevel(int level)
	{
		providerHierarchy.setInitialDrillLevel(level);
	}

	public void setNodeAlignment(Alignment nodeAlignment)
	{
		providerHierarchy.setNodeAlignment(nodeAlignment);
	}

	public int getDefaultDrillLevel()
	{
		return providerHierarchy.getDefaultDrillLevel();
	}

	public String getHierarchyName()
	{
		return providerHierarchy.getHierarchyName();
	}

	public Date getValidFrom()
	{
		return providerHierarchy.getValidFrom();
	}

	public Date getValidTo()
	{
		return providerHierarchy.getValidTo();
	}

	public String getVersion()
	{
		return providerHierarchy.getVersion();
	}
	
	public List getResultSetAttributes()
    {
        // The container derives the result-set list from the full query-view attribute list, so
        // getAttributes() is recomputed on each call.
        return this.resultSetAttributeContainer.getResultSetAttributesList(getAttributes());
    }

	
    public IProviderQvCharacteristicMember getDefaultMemberForResultSetAccess()
    {
        // The ODA default member goes through two factory steps, selector member then query-view
        // member; the cast expects a query-view characteristic member back.
        return (IProviderQvCharacteristicMember)createProviderQvCharacteristicMember(getOdaHierarchy().getDefaultMember());
    }
	
    public boolean hasBreakHierarchyForResultSetAccess()
    {
        return breakHierarchy;
    }

    public Hierarchy getOdaHierarchy() {
        // Casts the wrapped hierarchy on each call; it is the same object as hierarchyAccess, so
        // this reads the same ODA hierarchy the constructor used.
        return ((OdaHierarchyAccess)providerHierarchy).getOdaHierarchy();
    }

	public void setBreakHierarchyForResultSetAccess(boolean b)
    {
	    this.breakHierarchy = b;
    }
    
    private IProviderInfoObjectMember createProviderQvCharacteristicMember(Member member)
    {
    	ProviderMemberFactory memberFactory = ProviderCharacteristicMemberFactory.getInstance(service);
    	
        // Creates the selector member for the ODA member first, then the overload below adds the
        // query-view wrapper.
        return this.createProviderQvCharacteristicMember(memberFactory.createMember(this, characteristicInfoObject, member));
    }

    private IProviderInfoObjectMember createProviderQvCharacteristicMember(IProviderInfoObjectMember member)
    {
    	ProviderMemberFactory memberFactory = ProviderCharacteristicMemberFactory.getInstance(service);
    	
        // The formula synchronizer's unique-name map goes along with each member, so a null
        // synchronizer would fail here even when no formula manager is set.
        return memberFactory.createQvMember(this, 
                                            characteristicInfoObject, 
                                            member, 
                                            formulaSynchronizer.getUniqueNameMap());
    }

    private IProviderAttributeContainer getProviderAttributeContainer()
    {
        // Unchecked cast; if the wrapped hierarchy is not an attribute container, every attribute
        // call throws ClassCastException.
        return (IProviderAttributeContainer)providerHierarchy;
    }

    /**
     * Matches levels by level number only. A miss creates a level and appends it to the shared
     * cache, which getLevels() reuses when it builds the full set.
     */
    private IProviderLevel findQvLevel(IProviderLevel selectorLevel) {
    	IProviderLevel level = null;
    	for (IProviderLevel qvLevel : qvLevels) {
    		// The first cached level with the same number wins, e.g. any selector level numbered 1
    		// returns the single cached instance for level 1.
    		if (selectorLevel.getLevelNumber() == qvLevel.getLevelNumber()) {
    			level = qvLevel;
    			break;
    		}
    	}
    	if (level == null) {
    		level = createQvLevel(selectorLevel);
    		qvLevels.add(level);
    	}
    	
    	return level;           
    }

	private IProviderLevel createQvLevel(IProviderLevel selectorLevel)
    {
	    // Wraps the selector level together with this hierarchy and the same formula manager and
	    // synchronizer this class holds.
	    return ProviderQvLevel.getInstance(
        		service,
        		selectorLevel, 
        		this, 
				characteristicInfoObject,
				formulaManager, 
				formulaSynchronizer);
    }

    private List createQvNodeList(List nodes)
    {
        // Each selector node is wrapped as a query-view characteristic member of this hierarchy.
        return ProviderQvCharacteristicMember.getInstances(
            service,
            this,
			characteristicInfoObject,
			nodes);
    }

    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder()
    {
        // A new builder is created per call from the current ODA hierarchy; nothing is cached.
        return ProviderHierarchyMemberSetBuilder.getInstance (hierarchyAccess.getOdaHierarchy());
    }
    
    public OdaMemberResolver getMemberResolver ()
    {
    	// Also created per call; the resolver receives the formula synchronizer as well as the ODA
    	// hierarchy.
    	return OdaHierarchyMemberResolver.getInstance( service, formulaSynchronizer, hierarchyAccess.getOdaHierarchy());
    }
    
    private ProviderHierarchyLevelVisibilitySupport getLevelVisibilitySupport() {
    	// Callers should test supportsLevelAndLeafVisibility() first, because every visibility and
    	// drill-level method below throws UnsupportedOperationException when the wrapped hierarchy
    	// lacks that support.
    	if (supportsLevelAndLeafVisibility()) {
        	return (ProviderHierarchyLevelVisibilitySupport)providerHierarchy;
    	} else {
    		throw new UnsupportedOperationException();
    	}
    	
    }

    public void setLeafsVisible(boolean leafsVisible) {
    	getLevelVisibilitySupport().setLeafsVisible(leafsVisible);
    }
	
	public boolean areLeafsVisible() {
		return getLevelVisibilitySupport().areLeafsVisible();
	}
	
	public void setMemberDrillLevel(String memberUniqueName, int level) {
	 	getLevelVisibilitySupport().setMemberDrillLevel(memberUniqueName, level);	
	}

	public int getMemberDrillLevel(String memberUniqueName) {
		return getLevelVisibilitySupport().getMemberDrillLevel(memberUniqueName);
	}

	public void removeMemberDrillLevel(String memberUniqueName) {
		getLevelVisibilitySupport().removeMemberDrillLevel(memberUniqueName);
	}
    
	public boolean supportsLevelAndLeafVisibility()
	{
		// Decided purely by the wrapped hierarchy's runtime type.
		return providerHierarchy instanceof ProviderHierarchyLevelVisibilitySupport;
	}
}
