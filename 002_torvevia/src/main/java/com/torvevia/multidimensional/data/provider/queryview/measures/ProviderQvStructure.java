/*
 * Adapts a provider structure so it can serve as a query-view characteristic. Most metadata,
 * presentation, hierarchy and selection-state calls are forwarded to the wrapped structure by
 * casting it to the interface each call needs. Member access, formulas, result-set sorting and
 * result-set presentations instead go through helper objects built once in the constructor. The
 * constructor wires these helpers in a fixed order: formula manager, then the query-view hierarchy
 * wrapper, then member access on top of that hierarchy, then sorting. The cached hierarchy wrapper
 * is shared state that formula members, member resolution and member-set building all read, and
 * result visibility is the only mutable flag kept here.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvCharacteristicLiteralMember;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvHierarchySorting;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvPresentationSupport;
import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.formula.FormulaManagerAccess;
import com.torvevia.multidimensional.data.provider.queryview.formula.StructureFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.memberaccess.ProviderQvMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderSorting;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDisplayFolderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Each interface is met by delegation, so the wrapped structure must itself implement every
 * interface named by the private cast getters below, or the matching call fails with a
 * ClassCastException.
 */
public class ProviderQvStructure implements
		IProviderQvStructure,
		IProviderQvPresentationSupport,
		IProviderHierarchySupport,
		IProviderQvFormulaSupport,
		IProviderSelectionStateSupport,
		IProviderMdHierarchyDisplayFolderSupport,
		IProviderMemberAccessSupport, 
		IProviderInfoObjectMemberSubTypeSupport,
		OdaDimensionAccess,
		FormulaManagerAccess,
		ProviderMemberResolverAccess,
		ProviderMemberSetBuilderAccess
{
	private static final Logger logger = Logger.getLogger(ProviderQvStructure.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();
	/**
	 * Query view capabilities supported in addition to those of the underlying structure.
	 */
	private static final List QV_CAPABILITIES = Arrays.asList(new ProviderQvCharacteristicCapability[]{
		ProviderQvCharacteristicCapability.DRILL_DOWN
	});
	
	/**
	 * Handed to every helper factory, to the lazily built hierarchy wrapper and to each member
	 * resolver created on request.
	 */
	private final IServiceBase service;
	/**
	 * The single delegate for names, texts, capabilities, presentations and hierarchy metadata;
	 * every private getter casts this one object.
	 */
	private final IProviderStructure structure;
	/**
	 * Built in the constructor around the selector-level member access; every member and
	 * selection-component call of this class is forwarded to it unchanged.
	 */
	private final IProviderMemberAccessSupport memberAccessSupport;

	/**
	 * Set by the first getHierarchy call, which the constructor makes, so it is already filled
	 * when any public method runs; getOdaHierarchy depends on that.
	 */
	private IProviderQvHierarchy qvStructureHierarchy;
	/**
	 * Starts as visible and changes only through setResultVisibility.
	 */
	private Visibility resultVisibility = Visibility.VISIBLE;
	/**
	 * Assigned once in the constructor and returned as the same object on every
	 * getResultSetSorting call.
	 */
	private IProviderQvSorting resultSetSorting;
	/**
	 * Built from the same synchronizer as the other helpers and also passed to the hierarchy
	 * wrapper and to member access, so all three share one manager.
	 */
	private final StructureFormulaManager formulaManager;
	private final FormulaSynchronizer formulaSynchronizer;
	/**
	 * Built from the service, not from the structure; only getResultSetPresentations uses it,
	 * while the other presentation calls go to the structure.
	 */
	private final IProviderQvPresentationSupport qvPresentationSupport;

	/**
	 * Each call constructs a new wrapper; nothing is cached per structure, so two calls for one
	 * structure give distinct but equal objects.
	 */
	public static ProviderQvStructure getInstance(IServiceBase service, IProviderStructure structure, FormulaSynchronizer formulaSynchronizer){
		return new ProviderQvStructure(service, structure, formulaSynchronizer);
	}
	
	/**
	 * Assignment order matters: getHierarchy reads service, formulaManager and
	 * formulaSynchronizer, so all three are set before it runs.
	 */
	private ProviderQvStructure(IServiceBase service, IProviderStructure structure, FormulaSynchronizer formulaSynchronizer){
		this.service = service;
		this.structure = structure;
		this.formulaSynchronizer = formulaSynchronizer;
		formulaManager = StructureFormulaManager.getInstance(formulaSynchronizer);
		qvPresentationSupport = ProviderQvPresentationSupport.getInstance(ProviderPresentationSupport.getInstance(service));
		// Builds and caches the hierarchy wrapper now, because the selector member access needs it
		// as an argument and getOdaHierarchy later casts the cached field.
		IProviderHierarchy hierarchy = this.getHierarchy();
		// This object is passed in four argument positions next to the hierarchy just built;
		// memberAccessSupport and resultSetSorting are still unassigned at this point.
		IProviderMemberAccessSupport selectorMemberAccess = ProviderStructureMemberAccessSupport.getInstance(service, this, this, hierarchy, this, this);
		// Wraps the selector member access together with a structure member factory, the shared
		// formula manager and the synchronizer; public member calls reach only this outer object.
		memberAccessSupport = ProviderQvMemberAccessSupport.getInstance
		(
			ProviderStructureMemberFactory.getInstance(service), 
			this, 
			selectorMemberAccess,
			formulaManager,
			formulaSynchronizer
		);
		// Wraps a plain sorting for this structure, created with a null second argument, in
		// hierarchy sorting for the result set.
		resultSetSorting = ProviderQvHierarchySorting.getInstance(ProviderSorting.getInstance(this, null));
	}

	/**
	 * Object equality.
	 */
	public boolean equals(Object obj){
		// Equality rests only on getName: two wrappers whose structures both report the same name
		// are equal even when their visibility or other state differs.
		if(obj instanceof ProviderQvStructure){
			ProviderQvStructure structure = (ProviderQvStructure)obj;
			return this.getName().equals(structure.getName());
		}
		return false;
	}
	
	/** 
	 * Object hashcode.
	 */
	public int hashCode(){
		// Uses the same name as equals so equal wrappers hash alike.
		return this.getName().hashCode();
	}
	
	/**
	 * Object string.
	 */
	public String toString(){
		// Returns the text, not the name, so two unequal wrappers can print the same string.
		return this.getText();
	}
	
	/* ========================================
	 * IProviderQvStructure interface.
	 */

	public IProviderQvSorting getResultSetSorting(){
		return resultSetSorting;
	}
	
	public Visibility getResultVisibility(){
		return resultVisibility;
	}
	
	public boolean setResultVisibility(Visibility resultVisibility){
		// Returns true only when the value changes: on a new wrapper, passing VISIBLE gives false,
		// and passing a different value gives true.
		Visibility oldVisibility = this.resultVisibility;
		this.resultVisibility = resultVisibility;
		return ! oldVisibility.equals(resultVisibility);
	}
	
	public String getBaseInfoObjectName() {
		// The info-object, name and characteristic metadata calls below read the structure through
		// the matching cast getter and add nothing of their own.
		return this.getProviderMdInfoObject().getBaseInfoObjectName();
	}
	
	public ValueType getMemberValueType() {
		return this.getProviderMdInfoObject().getMemberValueType();
	}
	
	public boolean haveMembersText() {
		return this.getProviderMdInfoObject().haveMembersText();
	}
	
	public String getAlternativeName() {
		return this.getObject().getAlternativeName();
	}

	public String getName() {
		return this.getObject().getName();
	}

	public String getText() {
		return this.getObject().getText();
	}

	public boolean hasAlternativeName() {
		return this.getObject().hasAlternativeName();
	}

	public IProviderMdCharacteristic getBaseMdCharacteristic() {
		return this.getProviderMdCharacteristic().getBaseMdCharacteristic();
	}

	public boolean isSharedCharacteristic() {
		return this.getProviderMdCharacteristic().isSharedCharacteristic();
	}

	public List getSupportedCapabilities() {
		// Reports only the structure's own list; the extra query-view entries in QV_CAPABILITIES
		// are honoured by supports but do not appear here.
		return this.getProviderCapability().getSupportedCapabilities();
	}

	public boolean supports(CapabilityBase capability) {
		// Checks the query-view list first, so DRILL_DOWN answers true without consulting the
		// structure; any other capability falls through to the structure.
		boolean supports = QV_CAPABILITIES.contains(capability);
		if(!supports){
			supports = this.getProviderCapability().supports(capability);
		}
		return supports;
	}

	public boolean containsKeyfigures() {
		// Answers true whatever the structure reports.
		return true;
	}

	public List getResultSetPresentations() {
		// Taken from the query-view presentation support built from the service, unlike the
		// neighbouring presentation calls that go to the structure.
		return this.qvPresentationSupport.getResultSetPresentations();
	}

	public List getMemberAccessPresentations() {
		// Member-access and retrieval presentations go to the structure through
		// IProviderPresentationSupport, while length, list, compound and document flags use
		// IProviderMdPresentationSupport.
		return this.getProviderPresentationSupport().getMemberAccessPresentations();
	}

	public void retrievePresentations(Collection presentations) {
		this.getProviderPresentationSupport().retrievePresentations(presentations);
	}

	public void retrievePresentations(Collection presentations, Collection members) {
		this.getProviderPresentationSupport().retrievePresentations(presentations, members);
	}

	public int getPresentationLength(Presentation presentation) {
		return this.getProviderMdPresentationSupport().getPresentationLength(presentation);
	}

	public List getPresentations() {
		return this.getProviderMdPresentationSupport().getPresentations();
	}

	public boolean isCompound() {
		return this.getProviderMdPresentationSupport().isCompound();
	}

	public boolean isDocumentRelevant() {
		return this.getProviderMdPresentationSupport().isDocumentRelevant();
	}

	/* ========================================
	 * IProviderHierarchySupport interface.
	 */

	public IProviderHierarchy getHierarchy() {
		// Built once from the structure's hierarchy as returned at the first call; every later
		// call returns that same wrapper.
		if(qvStructureHierarchy == null){
			qvStructureHierarchy = ProviderQvStructureHierarchy.getInstance(service, this, this.getProviderHierarchySupport().getHierarchy(), formulaManager, formulaSynchronizer);
		}
		return qvStructureHierarchy;
	}

	public Date getHierarchyDueDate() {
		// The remaining hierarchy calls go straight to the structure and bypass the cached
		// wrapper.
		return this.getProviderHierarchySupport().getHierarchyDueDate();
	}

	public boolean isActiveHierarchyMandatory() {
		return this.getProviderHierarchySupport().isActiveHierarchyMandatory();
	}

	public boolean isHierarchyAssigned() {
		return this.getProviderHierarchySupport().isHierarchyAssigned();
	}

	public void setHierarchy(IProviderMdHierarchy hierarchy) {
		// Changes the hierarchy on the structure only; the cached qvStructureHierarchy is not
		// rebuilt here.
		this.getProviderHierarchySupport().setHierarchy(hierarchy);
	}

	public void setHierarchyDueDate(Date dueDate) {
		this.getProviderHierarchySupport().setHierarchyDueDate(dueDate);
	}

	public List getMdHierarchies() {
		return this.getProviderHierarchySupport().getMdHierarchies();
	}

	public IProviderMdHierarchy getMdHierarchy(String name) {
		// Named lookups use the IProviderMdHierarchySupport cast rather than the
		// IProviderHierarchySupport cast used by the other hierarchy calls.
		return this.getProviderMdHierarchySupport().getMdHierarchy(name);
	}

	public IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate) {
		return this.getProviderMdHierarchySupport().getMdHierarchy(name, version, dueDate);
	}

	/* ========================================
	 * IProviderQvFormulaSupport interface.
	 */
	
	public IProviderQvFormula createFormula(){
		// The manager receives this wrapper, so formulas are created against the query-view
		// structure rather than the underlying one.
		return formulaManager.createFormula(this);
	}

	public List getFormulaMembers(){
		// Formula members are taken from the cached hierarchy wrapper, not from the structure.
		return formulaManager.getFormulaMembers(this.getHierarchy());
	}

	public List getFormulaOperators(){
		return formulaManager.getFormulaOperators(this);
	}

	public List getFormulaValueTypes(){
		return formulaManager.getFormulaValueTypes(this);
	}

	public List getFormulaVariables(){
		// A static call, so the variables offered do not depend on this structure.
		return CharacteristicFormulaManager.getFormulaVariables();
	}
	
	public boolean supportsNewFormulas(){
		// Answers true regardless of the structure.
		return true;
	}
	
	public Presentation getMemberPresentationForInputString(){
		// Member input strings are interpreted as keys.
		return Presentation.KEY;
	}
	/* 
	 * ==============================================================
	 * IProviderSelectionStateSupport interface delegating methods.
	 * ==============================================================
	 */

	public IProviderSelectionCapabilities getSelectionStateCapabilities() {
		// Both selection-state calls go to the structure through the
		// IProviderSelectionStateSupport cast.
		return this.getProviderSelectionStateSupport().getSelectionStateCapabilities();
	}

	public boolean supportsSelectionState() {
		return this.getProviderSelectionStateSupport().supportsSelectionState();
	}

	/* 
	 * ==============================================================
	 * IProviderMdHierarchyDisplayFolderSupport interface delegating methods.
	 * ==============================================================
	 */
	
	public List<IProviderDisplayFolderObject<IProviderMdHierarchy>> getRootDisplayFolders() {
		// Display folders come from the structure through the
		// IProviderMdHierarchyDisplayFolderSupport cast.
		return this.getProviderMdHierarchyDisplayFolderSupport().getRootDisplayFolders();
	}
	
	/* 
	 * ==============================================================
	 * IProviderLiteralMember delegating methods.
	 * ==============================================================
	 */

	public IProviderLiteralMember createPresentationLiteralMember() {
		// A new literal member bound to this wrapper is created on every call.
		return new ProviderQvCharacteristicLiteralMember(this);
	}

	/* 
	 * ==============================================================
	 * IProviderMemberAccessSupport delegating methods.
	 * ==============================================================
	 */
	
	public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
		// The overloads below differ only in selection, space restriction and maxMembers
		// arguments, which memberAccessSupport interprets; this class passes them through
		// unchanged.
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

	public List getMembers(List names) {
		return memberAccessSupport.getMembers(names);
	}

	public List getMembers(int maxMembers) {
		return memberAccessSupport.getMembers(maxMembers);
	}

	public List getMembers(IProviderComponent selection) {
		return memberAccessSupport.getMembers(selection);
	}

	public List getMembers(IProviderComponent selection, int maxMembers) {
		return memberAccessSupport.getMembers(selection, maxMembers);
	}

	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
		return memberAccessSupport.getMembers(spaceRestriction, searchSelection);
	}

	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
		return memberAccessSupport.getMembers(spaceRestriction, searchSelection, maxMembers);
	}

	public boolean isCompatible(IProviderInfoObject other) {
		return memberAccessSupport.isCompatible(other);
	}

	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		return memberAccessSupport.getDefaultSelectorPresentation();
	}
	
	/* 
	 * ==============================================================
	 * OdaDimensionAccess interface delegating methods.
	 * ==============================================================
	 */
	public Dimension getOdaDimension(){
		// Read from the structure through its OdaDimensionAccess cast.
		return getOdaDimensionAccess().getOdaDimension();
	}

	/* 
	 * ==============================================================
	 * FormulaManagerAccess interface delegating methods.
	 * ==============================================================
	 */

	public CharacteristicFormulaManager getFormulaManager(){
		// The StructureFormulaManager field is returned under its CharacteristicFormulaManager
		// type.
		return formulaManager;
	}
	
	/* 
	 * ==============================================================
	 * Private methods for getting to the ProviderMD structure.
	 * ==============================================================
	 */
	
	/**
	 * Get IProviderMdInfoObject delegate.
	 */
	private IProviderMdInfoObject getProviderMdInfoObject() {
		// Each private getter is an unchecked cast of the same structure; a missing interface
		// surfaces as a ClassCastException at the first call that needs it, which for the
		// hierarchy cast is already during construction.
		return (IProviderMdInfoObject)structure;
	}

	/**
	 * Get IObject delegate.
	 */
	private IObject getObject() {
		return (IObject)structure;
	}

	/**
	 * Get IProviderMdCharacteristic delegate.
	 */
	private IProviderMdCharacteristic getProviderMdCharacteristic() {
		return (IProviderMdCharacteristic)structure;
	}

	/**
	 * Get IProviderCapability delegate.
	 */
	private IProviderCapability getProviderCapability() {
		return (IProviderCapability)structure;
	}

	/**
	 * Get IProviderPresentationSupport delegate.
	 */
	private IProviderPresentationSupport getProviderPresentationSupport() {
		return (IProviderPresentationSupport)structure;
	}

	/**
	 * Get IProviderMdPresentationSupport delegate.
	 */
	private IProviderMdPresentationSupport getProviderMdPresentationSupport() {
		return (IProviderMdPresentationSupport)structure;
	}
	
	/**
	 * Get IProviderHierarchySupport delegate.
	 */
	private IProviderHierarchySupport getProviderHierarchySupport() {
		return (IProviderHierarchySupport)structure;
	}

	/**
	 * Get IProviderMdHierarchySupport delegate.
	 */
	private IProviderMdHierarchySupport getProviderMdHierarchySupport() {
		return (IProviderMdHierarchySupport)structure;
	}
	/**
	 * Get IProviderSelectionStateSupport delegate.
	 */
	private IProviderSelectionStateSupport getProviderSelectionStateSupport() {
		return (IProviderSelectionStateSupport)structure;
	}

	/**
	 * Get IProviderMdHierarchyDisplayFolderSupport delegate.
	 */
	private IProviderMdHierarchyDisplayFolderSupport getProviderMdHierarchyDisplayFolderSupport() {
		return (IProviderMdHierarchyDisplayFolderSupport)structure;
	}

	/**
	 * Get OdaDimensionAccess delegate.
	 */
	private OdaDimensionAccess getOdaDimensionAccess() {
		return (OdaDimensionAccess)structure;
	}

	/**
	 * Get OdaMemberResolver to be used to resolve string input
	 */
	public OdaMemberResolver getMemberResolver() {
		// Requests a resolver on each call, built from the service, the shared synchronizer and
		// the ODA hierarchy of the cached wrapper.
		return OdaHierarchyMemberResolver.getInstance(service, formulaSynchronizer, getOdaHierarchy());
	}

	public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
		// Builds over the same ODA hierarchy that the member resolver uses.
		return ProviderHierarchyMemberSetBuilder.getInstance(getOdaHierarchy());
	}

	private Hierarchy getOdaHierarchy() {
		// Relies on the cached wrapper, set in the constructor, also implementing
		// OdaHierarchyAccess.
		return ((OdaHierarchyAccess)this.qvStructureHierarchy).getOdaHierarchy();
	}

	public SemanticValueType getSubType() {
		// The sub-type follows from the ODA dimension type read through the structure; the second
		// argument to the support factory is null.
		Dimension odaDimension = getOdaDimension();
		return ProviderInfoObjectMemberSubTypeSupport.getInstance(odaDimension.getDimensionType(), null).getSubType();
	}

}
