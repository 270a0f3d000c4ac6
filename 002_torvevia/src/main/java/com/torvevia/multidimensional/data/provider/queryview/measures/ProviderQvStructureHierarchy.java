/*
 * Presents a measures structure's hierarchy to the query view by wrapping an underlying provider
 * hierarchy. The wrapped object must also implement OdaHierarchyAccess, IProviderInfoObject and
 * IProviderPresentationSupport, because most getters and setters cast it and forward to it. The
 * root nodes are built once by the nodes manager and sorted against the shared level list. Each
 * request then copies them and appends the formula members, after synchronizing the formulas.
 * Member lookups go through a lazily created member access support, and found nodes are wrapped as
 * query view structure members. Node types are built on first request from the ODA levels,
 * followed by the measure group and display folder types.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvHierarchySorting;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvPresentationSupport;
import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureDisplayFolderNode;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureGroupNode;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureNodeType;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureHierarchy;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureMember;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureNodeFactory;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureNodeType;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureNodesManager;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderSorting;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDefaultMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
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
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Query view hierarchy of a measures structure. It delegates to an underlying provider hierarchy
 * and adds the formulas of the structure to its root nodes.
 */
public class ProviderQvStructureHierarchy implements IProviderQvHierarchy, IProviderInfoObject, IProviderMemberAccessSupport, IProviderQvPresentationSupport, IProviderQvDefaultMemberSupport, OdaHierarchyAccess, ProviderMemberSetBuilderAccess, ProviderMemberResolverAccess {

    private final IServiceBase service;
    private final IProviderHierarchy hierarchy;
    /**
     * Created on first use in getMemberAccessSupport, not in the constructor.
     */
    private IProviderMemberAccessSupport memberAccessSupport;
    private final ProviderStructureNodesManager nodesManager;
    /**
     * The same list instance is handed to the nodes manager in the constructor and is never added
     * to here, so the level getters and the root-node sorting see whatever levels the manager has
     * put into it.
     */
    private final List<IProviderLevel> levelNodes = new ArrayList<IProviderLevel>();
    /**
     * Stays null until the first retrieveRootNodes call, then caches the sorted structure nodes
     * without formulas.
     */
    private List<IProviderNode> rootNodes;
    private final ProviderQvHierarchySorting currentResultSetSorting;
    /**
     * Null until getNodeTypes first runs; after that the same list is reused and only exposed
     * read-only.
     */
    private List<IProviderQvNodeType> providerQvNodeTypes;
    private final IProviderQvPresentationSupport qvPresentationSupport;
    /**
     * Only stored and returned here; nothing in this class reads it for its own logic.
     */
    private boolean breakHierarchy = false;
    /**
     * The same object as hierarchy, cast once at construction.
     */
    private final OdaHierarchyAccess hierarchyAccess;
    private final FormulaSynchronizer formulaSynchronizer;
    /**
     * May be null, in which case no formula members are ever added to the root nodes.
     */
    private final CharacteristicFormulaManager formulaManager;
    private final IProviderQvStructure structure;

    /**
     * Builds a instance of this class.
     *
     * @param service the session to which the structure (parent), that contains this hierarchy, is
     *                associated with.
     * @param structure the structure that contains this hierarchy
     * @param hierarchy                                    the underlying hierarchy, which also gives access to the OdaHierarchy.
     * @param formulaManager the manager of the structure formulas, may be <code>null</code>
     * @param formulaSynchronizer the synchronizer of the structure formulas
     * @return the instance
     */
    public static ProviderQvStructureHierarchy getInstance(IServiceBase service, IProviderQvStructure structure, IProviderHierarchy hierarchy, CharacteristicFormulaManager formulaManager, FormulaSynchronizer formulaSynchronizer) {
        return new ProviderQvStructureHierarchy(service, structure, hierarchy, formulaManager, formulaSynchronizer);
    }

    private ProviderQvStructureHierarchy(IServiceBase service, IProviderQvStructure structure, IProviderHierarchy hierarchy, CharacteristicFormulaManager formulaManager, FormulaSynchronizer formulaSynchronizer) {
        this.structure = structure;
        this.formulaManager = formulaManager;
        this.service = service;
        this.hierarchy = hierarchy;
        this.formulaSynchronizer = formulaSynchronizer;
        // Throws ClassCastException right here if the given hierarchy does not implement
        // OdaHierarchyAccess, and the cube lookup below needs its ODA hierarchy, dimension and
        // cube to be reachable.
        hierarchyAccess = (OdaHierarchyAccess) hierarchy;
        Cube cube = hierarchyAccess.getOdaHierarchy().getDimension().getCube();
        ProviderStructureNodeFactory nodeFactory = ProviderQvStructureNodeFactory.getInstance(service, structure);
        // The manager receives this hierarchy and the still-empty levelNodes list, which later
        // fills the level getters of this class.
        nodesManager = ProviderStructureNodesManager.getInstance(this, levelNodes, nodeFactory, cube);
        // Result-set sorting is created once per instance and returned as the same object on every
        // getResultSetSorting call.
        currentResultSetSorting = ProviderQvHierarchySorting.getInstance(ProviderSorting.getInstance(this, null));
        qvPresentationSupport = ProviderQvPresentationSupport.getInstance(ProviderPresentationSupport.getInstance(service));
    }

    /**
     * Tests the given object for equality.
     *
     * @param obj the object to be compared to this hierarchy
     * @return true if the specified object qualifies for equality.
     */
    public boolean equals(Object obj) {

        // Equality depends only on the name taken from the underlying info object, so two wrappers
        // with equal names are equal even if their structures differ.
        if (obj instanceof ProviderQvStructureHierarchy) {
            ProviderQvStructureHierarchy hierarchy = (ProviderQvStructureHierarchy) obj;
            return getName().equals(hierarchy.getName());
        }
        return false;
    }

    /**
     * Returns the hash code for this hierarchy.
     *
     * @return the hash code.
     */
    public int hashCode() {
        // Uses the same name as equals, which keeps equal hierarchies at equal hash codes.
        return getName().hashCode();
    }

    /**
     * Returns the string representation of this hierarchy.
     *
     * @return the string representation of this hierarchy.
     */
    public String toString() {
        return getText();
    }

    /**
     * Returns the due-to-date for this hierarchy.
     *
     * @return the due-to-date
     */
    public Date getDueDate() {
        return hierarchy.getDueDate();
    }

    public int getInitialDrillLevel() {
        return hierarchy.getInitialDrillLevel();
    }

    /**
     * Returns the level by its level index, with 0 representing top-level.
     *
     * @param number the level index.
     * @return the level object or <code>null</code> if the level is not defined.
     */
    public IProviderLevel getLevel(int number) {
        // Only the upper bound is checked: with three levels, getLevel(3) returns null, while a
        // negative number reaches levelNodes.get and throws IndexOutOfBoundsException.
        if(number < levelNodes.size())
            return levelNodes.get(number);
        else
            return null;
    }

    public List getLevels() {
        // Returns the live shared list, not a copy, so callers see later changes and can change
        // it.
        return levelNodes;
    }

    public IProviderLevel getMaximumLevel() {
        // Throws IndexOutOfBoundsException while levelNodes is empty.
        return levelNodes.get(levelNodes.size() - 1);
    }

    public IProviderLevel getMinimumLevel() {
        // Throws IndexOutOfBoundsException while levelNodes is empty.
        return levelNodes.get(0);
    }

    /**
     * Returns node alignment of this hiearchy, either top, mid or bottom.
     *
     * @return alignment of this hierarchy
     */
    public Alignment getNodeAlignment() {
        return hierarchy.getNodeAlignment();
    }

    public IProviderNodeType getNodeType(String name) {
        // Calling getNodeTypes here builds the node types on first use; the first type whose name
        // matches exactly is returned, otherwise null.
        for(Object providerQvNodeTypeObject: getNodeTypes()) {
            IProviderNodeType providerQvNodeType = (IProviderNodeType) providerQvNodeTypeObject;
            if(providerQvNodeType.getName().equals(name)) {
                return providerQvNodeType;
            }
        }
        return null;
    }

    /**
     * Returns the node types for this hierarchy
     *
     * @return a collection of IProviderNodeType
     */
    public List getNodeTypes() {
        if(providerQvNodeTypes == null) {
            providerQvNodeTypes = new ArrayList<IProviderQvNodeType>();
            // ODA level types come first, so they stay ahead of the group and display folder types
            // in the returned order.
            createQvNodeTypesFromOdaLevels();
            List<IProviderNodeType> selectorNodeTypes = hierarchy.getNodeTypes();
            for(IProviderNodeType selectorNodeType: selectorNodeTypes) {
                // Only the exact names "_GROUP" and "_DISPLAY" are taken over from the underlying
                // hierarchy; every other selector node type is skipped.
                if(selectorNodeType.getName().equals("_GROUP")) {
                    ProviderQvMeasureGroupNodeType qvNode = ProviderQvMeasureGroupNodeType.getInstance((ProviderMeasureNodeType) selectorNodeType, this);
                    providerQvNodeTypes.add(qvNode);
                } else if(selectorNodeType.getName().equals("_DISPLAY")) {
                    ProviderQvMeasureDisplayFolderNodeType qvNode = ProviderQvMeasureDisplayFolderNodeType.getInstance((ProviderMeasureNodeType) selectorNodeType, this);
                    providerQvNodeTypes.add(qvNode);
                }
            }
        }

        // The cached list is wrapped read-only on every call, so callers cannot change the cache.
        return Collections.unmodifiableList(providerQvNodeTypes);
    }

    public List getNodes(int drillLevel) {
        // The drill level is ignored; every level returns the same root nodes, including the
        // formulas.
        return getRootNodes();
    }

    /**
     * Returns the parent node of the given member, or <code>null</code> if this characteristic member is
     * not part of the current hierarchy or is already a root node.
     *
     * @param member the member to retrieve the parent node from from.
     * @return the parent node, <code>null</code> if the node is no child of this hierarchy or is
     *         a root node.
     */
    public IProviderNode getParent(IProviderCharacteristicMember member) {
        //if the target member is a formula just return null here
        IProviderNode parentNode;
        // Formulas are added only at root level, so they have no parent; this check comes first so
        // a formula that is also a node does not ask for its parent.
        if(member instanceof IProviderQvFormula) {
            parentNode = null;
        } else {
            if(member instanceof IProviderNode) {
                // Nodes know their own parent; plain members are resolved by the underlying
                // hierarchy instead.
                parentNode = ((IProviderNode) member).getParent();
            } else {
                parentNode = hierarchy.getParent(member);
            }
        }
        return parentNode;
    }

    /**
     * Returns the top-level nodes.
     *
     * @return list of nodes building the root of this hierarchy.
     */
    public List getRootNodes() {
        // Each call returns a new list, so callers may change it without touching the cached
        // roots.
        return retrieveRootNodes();
    }

    public boolean isActive() {
        return hierarchy.isActive();
    }

    public void setActive(boolean active) {
        hierarchy.setActive(active);
    }

    public void setInitialDrillLevel(int level) {
        hierarchy.setInitialDrillLevel(level);
    }

    /**
     * Sets the alignment of the hierarchy, either top, mid or bottom.
     *
     * @param alignment The alignment of the hierarchy
     */
    public void setNodeAlignment(Alignment alignment) {
        hierarchy.setNodeAlignment(alignment);
    }

    public int getDefaultDrillLevel() {
        return hierarchy.getDefaultDrillLevel();
    }

    public String getHierarchyName() {
        return hierarchy.getHierarchyName();
    }

    public Date getValidFrom() {
        return hierarchy.getValidFrom();
    }

    public Date getValidTo() {
        return hierarchy.getValidTo();
    }

    public String getVersion() {
        return hierarchy.getVersion();
    }

    public String getAlternativeName() {
        // This and the other info-object getters throw ClassCastException if the underlying
        // hierarchy is not an IProviderInfoObject.
        return getProviderInfoObject().getAlternativeName();
    }

    public String getName() {
        return getProviderInfoObject().getName();
    }

    public String getText() {
        return getProviderInfoObject().getText();
    }

    public boolean hasAlternativeName() {
        return getProviderInfoObject().hasAlternativeName();
    }

    public List getSupportedCapabilities() {
        return getMemberAccessSupport().getSupportedCapabilities();
    }

    public boolean supports(CapabilityBase capability) {
        return getMemberAccessSupport().supports(capability);
    }

    public String getBaseInfoObjectName() {
        return getProviderInfoObject().getBaseInfoObjectName();
    }

    public ValueType getMemberValueType() {
        return getProviderInfoObject().getMemberValueType();
    }

    public boolean haveMembersText() {
        return getProviderInfoObject().haveMembersText();
    }

    public IProviderLiteralMember createPresentationLiteralMember() {
        return getMemberAccessSupport().createPresentationLiteralMember();
    }

    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return getMemberAccessSupport().createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList() {
        return getMemberAccessSupport().createSelectionComponentList();
    }

    public IProviderInfoObjectMember getMember(String name) {
        // Searches the wrapped members of getMembers, descending into display folders and measure
        // groups.
        List nodes = getMembers();
        return findMember(nodes, name);
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return getMemberAccessSupport().getMemberAccessSelectionCapabilities();
    }

    public IProviderSorting getMemberAccessSorting() {
        return getMemberAccessSupport().getMemberAccessSorting();
    }

    public List getMembers() {
        List membersList = getMemberAccessSupport().getMembers();
        // Members are wrapped with a null structure here, whereas findMember and
        // getDefaultMemberForResultSetAccess pass this hierarchy's structure.
        return ProviderQvStructureMember.getInstances(membersList, this, null);
    }

    public List getMembers(List names) {
        List membersList = getMemberAccessSupport().getMembers(names);
        return ProviderQvStructureMember.getInstances(membersList, this, null);
    }

    public List getMembers(int maxMembers) {
        // Unlike the name-based overloads, this and the following overloads return the member
        // access support's lists without wrapping them.
        return getMemberAccessSupport().getMembers(maxMembers);
    }

    public List getMembers(IProviderComponent selection) {
        return getMemberAccessSupport().getMembers(selection);
    }

    public List getMembers(IProviderComponent selection, int maxMembers) {
        return getMemberAccessSupport().getMembers(selection, maxMembers);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        return getMemberAccessSupport().getMembers(spaceRestriction, searchSelection);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        return getMemberAccessSupport().getMembers(spaceRestriction, searchSelection, maxMembers);
    }

    public boolean isCompatible(IProviderInfoObject other) {
        return getMemberAccessSupport().isCompatible(other);
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return getMemberAccessSupport().getDefaultSelectorPresentation();
    }

    /**
     * Returns a list containing all result set presentations.
     *
     * @return The list of available result set presentations.
     */
    public List getResultSetPresentations() {
        // Result-set presentations come from this object's own presentation support, while every
        // other presentation query goes to the underlying hierarchy.
        return qvPresentationSupport.getResultSetPresentations();
    }

    public List getMemberAccessPresentations() {
        return getProviderPresentationSupport().getMemberAccessPresentations();
    }

    public void retrievePresentations(Collection presentations) {
        getProviderPresentationSupport().retrievePresentations(presentations);
    }

    public void retrievePresentations(Collection presentations, Collection members) {
        getProviderPresentationSupport().retrievePresentations(presentations, members);
    }

    public int getPresentationLength(Presentation presentation) {
        return getProviderPresentationSupport().getPresentationLength(presentation);
    }

    /**
     * Returns all the applicable presentations of the underlying hierarchy.
     *
     * @return Collection of presentations.
     *         Each presentation is of type Presentation.
     */
    public List getPresentations() {
        return getProviderPresentationSupport().getPresentations();
    }

    public boolean isCompound() {
        return getProviderPresentationSupport().isCompound();
    }


    public boolean isDocumentRelevant() {
        return getProviderPresentationSupport().isDocumentRelevant();
    }

    public IProviderQvHierarchySorting getResultSetSorting() {
        return currentResultSetSorting;
    }

    public boolean hasBreakHierarchyForResultSetAccess() {
        return breakHierarchy;
    }

    public void setBreakHierarchyForResultSetAccess(boolean breakHierarchy) {
        this.breakHierarchy = breakHierarchy;
    }

    public IProviderQvCharacteristicMember getDefaultMemberForResultSetAccess() {
        // The ODA default member is found again by unique name through getMember, which compares
        // against member names, so the two must agree for a match.
        Hierarchy hierarchy = getOdaHierarchyAccess().getOdaHierarchy();
        Member defaultMember = hierarchy.getDefaultMember();
        return ProviderQvStructureMember.getInstance((IProviderStructureMember) getMember(defaultMember.getUniqueName()), this, structure);
    }

    public Hierarchy getOdaHierarchy() {
        return getOdaHierarchyAccess().getOdaHierarchy();
    }

    private IProviderInfoObject getProviderInfoObject() {
        // This and the two casts below throw ClassCastException if the underlying hierarchy lacks
        // the interface.
        return (IProviderInfoObject) hierarchy;
    }

    private IProviderPresentationSupport getProviderPresentationSupport() {
        return (IProviderPresentationSupport) hierarchy;
    }

    private OdaHierarchyAccess getOdaHierarchyAccess() {
        return (OdaHierarchyAccess) hierarchy;
    }

    private void createQvNodeTypesFromOdaLevels() {
        // Produces one query view node type per ODA level, in level order; the underlying
        // hierarchy must be a ProviderStructureHierarchy for the cast below.
        List<Level> odaLevels = getOdaHierarchyAccess().getOdaHierarchy().getLevels();
        for(Level odaLevel: odaLevels) {
            ProviderStructureNodeType selectorNodeType = ProviderStructureNodeType.getInstance(service, (ProviderStructureHierarchy) hierarchy, odaLevel);
            providerQvNodeTypes.add(ProviderQvStructureNodeType.getInstance(service, this, selectorNodeType, structure));
        }
    }

    /**
     * A depth-first search that returns the first match in list order. Example: for nodes [folder
     * F holding member "Sales"] and name "Sales", the recursive call into F returns the wrapped
     * member, which is already an IProviderQvStructureMember, so it is returned unchanged.
     */
    private IProviderNode findMember(List nodes, String name) {
        IProviderNode structureMember = null;

        for(Object obj: nodes) {
            // Members and formulas are matched by name, display folders and measure groups are searched recursively
            if((obj instanceof ProviderQvStructureMember) || (obj instanceof ProviderStructureMember) || (obj instanceof ProviderQvFormula)) {
                IProviderNode member = (IProviderNode) obj;
                if(member.getName().equals(name)) {
                    structureMember = member;
                }
            } else if(obj instanceof ProviderMeasureDisplayFolderNode) {
                IProviderNode member = findMember(((ProviderMeasureDisplayFolderNode) obj).getChildren(), name);
                if(member != null) {
                    structureMember = member;
                }
            } else if(obj instanceof ProviderMeasureGroupNode) {
                IProviderNode member = findMember(((ProviderMeasureGroupNode) obj).getChildren(), name);
                if(member != null) {
                    structureMember = member;
                }
            }

            // Returns on the first hit, so a later node with the same name is never reached; hits
            // that are not yet query view members are wrapped with this hierarchy and the
            // structure.
            if(structureMember != null) {
                if(structureMember instanceof IProviderQvStructureMember) {
                    return structureMember;
                } else {
                    return ProviderQvStructureMember.getInstance((IProviderStructureMember) structureMember, this, structure);
                }
            }
        }

        // Reached for an empty list or when no name matches at any depth.
        return null;
    }

    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
        // A new builder over the current ODA hierarchy is created on every call.
        return ProviderHierarchyMemberSetBuilder.getInstance(hierarchyAccess.getOdaHierarchy());
    }

    public OdaMemberResolver getMemberResolver() {
        // A new resolver is created on every call and shares this hierarchy's formula
        // synchronizer.
        return OdaHierarchyMemberResolver.getInstance(service, formulaSynchronizer, hierarchyAccess.getOdaHierarchy());
    }

    private List<IProviderNode> retrieveRootNodes() {

        // A fresh list per call keeps formulas out of the cached rootNodes, so formulas removed
        // later do not linger there.
        List<IProviderNode> calcRootNodes = new ArrayList<IProviderNode>();

        if(rootNodes == null) {
            rootNodes = new ArrayList<IProviderNode>();
            // Built only once; sorting comes after the build, because it orders the nodes against
            // the levels the manager has just filled.
            nodesManager.buildStructureNodes(rootNodes);
            ProviderStructureHierarchy.sortMyNodes(rootNodes, levelNodes);
        }

        calcRootNodes.addAll(rootNodes);

        // Formulas are appended after the sorted structure nodes, so they always come last.
        addFormulasToRootNodes(calcRootNodes);

        return calcRootNodes;
    }

    /**
     *  Adds all the formula members of the formula manager to the root nodes.
     *
     * @param rootNodes the root nodes in which the formula calculations will be added.
     */
    private void addFormulasToRootNodes(List<IProviderNode> rootNodes) {
        if(formulaManager != null) {
            // Synchronizes on every call before reading, so the formula list reflects the latest
            // formula state.
            formulaSynchronizer.synchronize();
            List<IProviderQvCharacteristicMember> formulaMembers = formulaManager.getFormulaMembers();
            for(IProviderQvCharacteristicMember formulaMember: formulaMembers) {
                // contains uses equals, so a formula already present is not added twice.
                if(!rootNodes.contains(formulaMember))  {
                    rootNodes.add((IProviderNode) formulaMember);
                }
            }
        }
    }

    private IProviderMemberAccessSupport getMemberAccessSupport() {
        if(memberAccessSupport == null) {
            // This object is passed for three collaborator roles; creating the support lazily
            // means it is only built when first needed.
            memberAccessSupport = ProviderStructureMemberAccessSupport.getInstance(service, this, structure, this, this, this);
        }

        return memberAccessSupport;
    }
}
