/*
 * Adapts a provider characteristic for use inside a query view, forwarding metadata, hierarchy,
 * selection-state and transient-hierarchy calls to the wrapped characteristic through casts.
 * Member access and presentation calls go to helper objects built in the constructor. The class
 * keeps a growing list of query-view hierarchy wrappers, created on demand by name for whichever
 * hierarchy the wrapped characteristic reports as active. The member access helper is bound to the
 * active hierarchy, so it is rebuilt whenever setHierarchy switches hierarchies. Formulas use a
 * formula manager and synchronizer that clones share, and equality and hashing rest on the
 * characteristic name alone.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.provider.base.ProviderCapabilities;
import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.formula.FormulaManagerAccess;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderFormulaMemberResolver;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderFormulaMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.queryview.memberaccess.ProviderQvMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.CharacteristicCloningManager;
import com.torvevia.multidimensional.data.provider.selector.CharacteristicCloningManagerMaintenance;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderCharacteristicMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderCharacteristicMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderSorting;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDisplayFolderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvCharacteristicCloningSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The wrapped characteristic is cast at call time to IProviderHierarchySupport,
 * IProviderSelectionStateSupport, IProviderTransientHierarchySupport and OdaDimensionAccess, and
 * in the constructor to IProviderPresentationSupport, so it must implement each of these or the
 * matching call throws ClassCastException.
 */
public class ProviderQvCharacteristic implements IProviderQvCharacteristic,
        IProviderHierarchySupport, IProviderMemberAccessSupport,
        IProviderSelectionStateSupport, IProviderQvPresentationSupport,
        IProviderQvCharacteristicCloningSupport, IProviderQvAttributeContainer,
        IProviderQvFormulaSupport, IProviderMdHierarchyDisplayFolderSupport,
        OdaDimensionAccess, FormulaManagerAccess,
        ProviderMemberSetBuilderAccess, ProviderMemberResolverAccess,
        IProviderInfoObjectMemberSubTypeSupport,
        ProviderFormulaMemberResolverAccess, ProviderQvHierarchyAccess,
        IProviderTransientHierarchySupport {

    private final IServiceBase service;
    private final IProviderCharacteristic characteristic;
    /**
     * Not final because setHierarchy replaces it with a helper bound to the newly active
     * hierarchy.
     */
    private IProviderMemberAccessSupport qvMemberAccessSupport;
    /**
     * Cache of hierarchy wrappers keyed by name; entries are added by getQvHierarchy and never
     * removed in this class, so a wrapper keeps its state across hierarchy switches.
     */
    private final List<IProviderQvHierarchy> qvHierarchies;
    private final IProviderQvSorting resultSetSorting;
    /**
     * Static and shared by every instance; getSupportedCapabilities hands out an unmodifiable view
     * and supports checks membership, so only AGGREGATION and DRILL_DOWN report as supported.
     */
    private static List<ProviderQvCharacteristicCapability> capabilities = Arrays
	    .asList(ProviderQvCharacteristicCapability.AGGREGATION,
		    ProviderQvCharacteristicCapability.DRILL_DOWN);
    /**
     * Starts as VISIBLE for every new instance, including clones, which do not copy the original's
     * value.
     */
    private Visibility resultVisibility = Visibility.VISIBLE;
    private final CharacteristicCloningManager cloningManager;
    private final CharacteristicFormulaManager formulaManager;
    private final FormulaSynchronizer formulaSynchronizer;
    private final ProviderFormulaMemberResolver formulaMemberResolver;
    private final IProviderQvPresentationSupport qvPresentationSupport;

    /**
     * Each call through this factory creates a new formula manager from the given synchronizer,
     * whereas clones made by createClone reuse the original's manager via the private constructor.
     */
    public static ProviderQvCharacteristic getInstance(IServiceBase service,
	    IProviderCharacteristic providerMdCharacteristic,
	    CharacteristicCloningManager cloningManager,
	    FormulaSynchronizer formulaSynchronizer) {
	return new ProviderQvCharacteristic(service, providerMdCharacteristic,
		cloningManager, CharacteristicFormulaManager
			.getInstance(formulaSynchronizer), formulaSynchronizer);
    }

    private ProviderQvCharacteristic(IServiceBase service,
	    IProviderCharacteristic providerMdCharacteristic,
	    CharacteristicCloningManager cloningManager,
	    CharacteristicFormulaManager formulaManager,
	    FormulaSynchronizer formulaSynchronizer) {
	super();
	this.service = service;
	this.characteristic = providerMdCharacteristic;
	this.cloningManager = cloningManager;
	this.formulaManager = formulaManager;
	this.formulaSynchronizer = formulaSynchronizer;
	// The resolver is built from the same manager and synchronizer held in the fields, so formula
	// creation and formula member lookup see the same formula state.
	this.formulaMemberResolver = ProviderFormulaMemberResolver
		.getInstance(formulaManager, formulaSynchronizer);
	// Must be initialised before createMemberAccessSupport runs below, because that method calls
	// getHierarchy, which reads and appends to this list.
	this.qvHierarchies = new ArrayList<>();
	// Casts the wrapped characteristic to IProviderPresentationSupport; a characteristic without
	// that interface fails here with ClassCastException.
	this.qvPresentationSupport = ProviderQvPresentationSupport
		.getInstance((IProviderPresentationSupport) providerMdCharacteristic);
	// Runs after service, characteristic and formula fields are set, since it passes all of them
	// to the member access helpers.
	this.createMemberAccessSupport();
	// This object is passed twice to ProviderSorting, so both parameters are served by this
	// characteristic.
	this.resultSetSorting = ProviderQvSorting.getInstance(ProviderSorting
		.getInstance(this, this));
    }

    public Dimension getOdaDimension() {
	OdaDimensionAccess dimensionAccess = (OdaDimensionAccess) characteristic;
	return dimensionAccess.getOdaDimension();
    }

    public IProviderQvSorting getResultSetSorting() {
	return resultSetSorting;
    }

    public Visibility getResultVisibility() {
	return resultVisibility;
    }

    /**
     * Returns whether the stored value changed; for example, setting VISIBLE while already VISIBLE
     * returns false, and setting HIDDEN from VISIBLE returns true.
     */
    public boolean setResultVisibility(Visibility resultVisibility) {
	Visibility oldVisibility = this.resultVisibility;
	this.resultVisibility = resultVisibility;
	return !oldVisibility.equals(resultVisibility);
    }

    public List getSupportedCapabilities() {
	return Collections.unmodifiableList(capabilities);
    }

    public boolean supports(CapabilityBase capability) {
	return capabilities.contains(capability);
    }

    /**
     * Passes null as the clone name, leaving the choice of name to the cloning manager.
     */
    public IProviderQvCharacteristic createClone() {
	return this.createClone(null);
    }

    /**
     * Returns null when the driver lacks multiple-hierarchy support or both clone attempts fail; a
     * successful clone shares this instance's service, cloning manager, formula manager and
     * synchronizer.
     */
    public IProviderQvCharacteristic createClone(String nameOfTheClone) {
	IProviderQvCharacteristic qvClone = null;
	if (this.supportsCloning()) {
	    IProviderCharacteristic clone = this.cloningManager.createClone(
		    this.getOdaDimension(), nameOfTheClone);
	    // A null result on the first attempt is taken as a stale cloning cache; the cache is
	    // synchronised with the query view and creation is tried once more.
	    if (clone == null) {
		// Synchronize the cache with the current QV and try to create
		// the clone again.
		CharacteristicCloningManagerMaintenance maintenance = CharacteristicCloningManagerMaintenance
			.getInstance(this.cloningManager);
		// Casts the service to IProviderQueryView, so this retry path needs the service to be a
		// query view.
		maintenance
			.synchronizeWithQueryView((IProviderQueryView) this.service);
		clone = this.cloningManager.createClone(this.getOdaDimension(),
			nameOfTheClone);
	    }
	    if (clone != null) {
		qvClone = new ProviderQvCharacteristic(this.service, clone,
			this.cloningManager, this.formulaManager,
			this.formulaSynchronizer);
	    }
	}
	return qvClone;
    }

    /**
     * Checks the MULTIPLE_HIERARCHY_QUERIES driver capability against the cube that owns the
     * underlying ODA dimension.
     */
    public boolean supportsCloning() {
	return ProviderCapabilities.isSupported(this.getOdaDimension()
		.getCube(), this.service,
		DriverCapabilities.MULTIPLE_HIERARCHY_QUERIES);
    }

    /**
     * Attributes come from the currently active hierarchy wrapper, so the result follows hierarchy
     * switches.
     */
    public List getResultSetAttributes() {
	return ResultSetAttributeExtractor
		.retrieveResultSetAttributes(this.getHierarchy());
    }

    public IProviderQvFormula createFormula() {
	return this.formulaManager.createFormula(this);
    }

    /**
     * Formula members are read for the active hierarchy wrapper, not for the characteristic as a
     * whole.
     */
    public List<IProviderQvCharacteristicMember> getFormulaMembers() {
	return this.formulaManager.getFormulaMembers(this.getHierarchy());
    }

    public List<QvFormula.FormulaOperator> getFormulaOperators() {
	return this.formulaManager.getFormulaOperators(this);
    }

    public List<ValueType> getFormulaValueTypes() {
	return this.formulaManager.getFormulaValueTypes(this);
    }

    public List<VariableType> getFormulaVariables() {
	// Static lookup, so the variable types do not depend on this characteristic.
	return CharacteristicFormulaManager.getFormulaVariables();
    }

    public boolean supportsNewFormulas() {
	return true;
    }

    /**
     * Input strings for members are read as keys.
     */
    public Presentation getMemberPresentationForInputString() {
	return Presentation.KEY;
    }

    public CharacteristicFormulaManager getFormulaManager() {
	return this.formulaManager;
    }

    public String toString() {
	return this.getName();
    }

    // Delegate methods bellow
    public String getBaseInfoObjectName() {
	return this.characteristic.getBaseInfoObjectName();
    }

    public ValueType getMemberValueType() {
	return this.characteristic.getMemberValueType();
    }

    public boolean haveMembersText() {
	return this.characteristic.haveMembersText();
    }

    public String getAlternativeName() {
	return this.characteristic.getAlternativeName();
    }

    public String getName() {
	return this.characteristic.getName();
    }

    public String getText() {
	return this.characteristic.getText();
    }

    public boolean hasAlternativeName() {
	return this.characteristic.hasAlternativeName();
    }

    public IProviderMdCharacteristic getBaseMdCharacteristic() {
	return this.characteristic.getBaseMdCharacteristic();
    }

    public boolean isSharedCharacteristic() {
	return this.characteristic.isSharedCharacteristic();
    }

    /**
     * The attribute methods below go through getAttributeContainer and wrap container results with
     * ProviderQvAttribute.
     */
    public IProviderAttribute getAttribute(String attributeName) {
	return ProviderQvAttribute.getInstance(this.getAttributeContainer()
		.getAttribute(attributeName));
    }

    public List getAttributes() {
	return ProviderQvAttribute.getInstances(this.getAttributeContainer()
		.getAttributes());
    }

    public List getMemberAccessAttributes() {
	return ProviderQvAttribute.getInstances(this.getAttributeContainer()
		.getMemberAccessAttributes());
    }

    /**
     * Unlike the other attribute getters, the metadata attributes are returned unwrapped.
     */
    public List getMdAttributes() {
	return this.getAttributeContainer().getMdAttributes();
    }

    /**
     * Returns null when the active hierarchy wrapper does not implement
     * IProviderAttributeContainer; the attribute methods above call into the result directly.
     */
    private IProviderAttributeContainer getAttributeContainer() {
	IProviderAttributeContainer attrContainer = null;
	IProviderQvHierarchy hierarchy = (IProviderQvHierarchy) this
		.getHierarchy();
	if (hierarchy instanceof IProviderAttributeContainer) {
	    attrContainer = (IProviderAttributeContainer) hierarchy;
	}
	return attrContainer;
    }

    public IProviderLiteralMember createPresentationLiteralMember() {
	// The literal member holds a reference to this characteristic.
	return new ProviderQvCharacteristicLiteralMember(this);
    }

    public IProviderComponent createSelectionComponent(
	    Selection.ComponentType componentType) {
	// The member access methods below forward to the helper built for the hierarchy that was
	// active at the last rebuild.
	return this.qvMemberAccessSupport.createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList() {
	return this.qvMemberAccessSupport.createSelectionComponentList();
    }

    public IProviderInfoObjectMember getMember(String memberName) {
	return this.qvMemberAccessSupport.getMember(memberName);
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
	return this.qvMemberAccessSupport.getMemberAccessSelectionCapabilities();
    }

    public IProviderSorting getMemberAccessSorting() {
	return this.qvMemberAccessSupport.getMemberAccessSorting();
    }

    public List getMembers() {
	return this.qvMemberAccessSupport.getMembers();
    }

    public List getMembers(List components) {
	return this.qvMemberAccessSupport.getMembers(components);
    }

    public List getMembers(int maximumNoOfMembers) {
	return this.qvMemberAccessSupport.getMembers(maximumNoOfMembers);
    }

    public List getMembers(IProviderComponent selection) {
	return this.qvMemberAccessSupport.getMembers(selection);
    }

    public List getMembers(IProviderComponent selection, int maximumNoOfMembers) {
	return this.qvMemberAccessSupport.getMembers(selection,
		maximumNoOfMembers);
    }

    public List getMembers(IProviderSelection spaceSelection,
	    IProviderComponent selection) {
	return this.qvMemberAccessSupport.getMembers(spaceSelection, selection);
    }

    public List getMembers(IProviderSelection spaceSelection,
	    IProviderComponent selection, int maximumNoOfMembers) {
	return this.qvMemberAccessSupport.getMembers(spaceSelection, selection,
		maximumNoOfMembers);
    }

    public boolean isCompatible(IProviderInfoObject infoObject) {
	return this.qvMemberAccessSupport.isCompatible(infoObject);
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
	return this.qvMemberAccessSupport.getDefaultSelectorPresentation();
    }

    private IProviderHierarchySupport getHierarchySupport() {
	return (IProviderHierarchySupport) this.characteristic;
    }

    /**
     * Get-or-create: reuses a cached wrapper with the same name, otherwise builds one bound to
     * this characteristic and the shared formula objects and stores it in the cache.
     */
    private IProviderQvHierarchy getQvHierarchy(IProviderHierarchy hierarchy) {
	IProviderQvHierarchy qvHierarchy = this.findQvHierarchy(hierarchy
		.getName());
	if (qvHierarchy == null) {
	    qvHierarchy = ProviderQvHierarchy.getInstance(this.service,
		    hierarchy, this, this.formulaManager,
		    this.formulaSynchronizer);
	    this.qvHierarchies.add(qvHierarchy);
	}
	return qvHierarchy;
    }

    /**
     * Linear scan over the cache that returns null when no name matches; if several wrappers
     * shared a name, the last one in the list would be returned.
     */
    private IProviderQvHierarchy findQvHierarchy(String name) {
	IProviderQvHierarchy qvHierarchy = null;
	for (IProviderQvHierarchy item : this.qvHierarchies) {
	    if (item.getName().equals(name)) {
		qvHierarchy = item;
	    }
	}
	return qvHierarchy;
    }

    /**
     * The active hierarchy is read from the wrapped characteristic on every call, so the returned
     * wrapper always matches its current state, while wrappers for the same name are reused.
     */
    public IProviderHierarchy getHierarchy() {
	IProviderHierarchy hierarchy = this.getHierarchySupport().getHierarchy();
	return this.getQvHierarchy(hierarchy);
    }

    public Date getHierarchyDueDate() {
	return this.getHierarchySupport().getHierarchyDueDate();
    }

    public boolean isActiveHierarchyMandatory() {
	return this.getHierarchySupport().isActiveHierarchyMandatory();
    }

    public boolean isHierarchyAssigned() {
	return this.getHierarchySupport().isHierarchyAssigned();
    }

    /**
     * Nothing happens when the requested hierarchy already has the active name. Otherwise the
     * order matters: the old wrapper is deactivated before the switch, and getHierarchy is called
     * again afterwards so it resolves to the new wrapper. For example, switching from H1 to H2
     * deactivates wrapper H1, switches the characteristic, then creates or reuses wrapper H2 and
     * activates it before member access is rebuilt.
     */
    public void setHierarchy(IProviderMdHierarchy hierarchy) {
	if (this.getHierarchy().getName().equals(hierarchy.getName())) {
	    return;
	}
	this.getHierarchy().setActive(false);
	this.getHierarchySupport().setHierarchy(hierarchy);
	this.getHierarchy().setActive(true);
	this.createMemberAccessSupport();
    }

    public void setHierarchyDueDate(Date dueDate) {
	this.getHierarchySupport().setHierarchyDueDate(dueDate);
    }

    /**
     * Goes through getProviderHierarchySupport, which applies the same cast as
     * getHierarchySupport.
     */
    public List<IProviderMdHierarchy> getMdHierarchies() {
	return this.getProviderHierarchySupport().getMdHierarchies();
    }

    public IProviderMdHierarchy getMdHierarchy(String uniqueName) {
	return this.getHierarchySupport().getMdHierarchy(uniqueName);
    }

    public IProviderMdHierarchy getMdHierarchy(String uniqueName,
	    String catalog, Date dueDate) {
	return this.getHierarchySupport().getMdHierarchy(uniqueName, catalog,
		dueDate);
    }

    private IProviderSelectionStateSupport getSelectionsStateSupport() {
	return (IProviderSelectionStateSupport) this.characteristic;
    }

    public IProviderSelectionCapabilities getSelectionStateCapabilities() {
	return this.getSelectionsStateSupport().getSelectionStateCapabilities();
    }

    public boolean supportsSelectionState() {
	return this.getSelectionsStateSupport().supportsSelectionState();
    }

    public List<Presentation> getMemberAccessPresentations() {
	return this.qvPresentationSupport.getMemberAccessPresentations();
    }

    public void retrievePresentations(Collection presentations) {
	this.qvPresentationSupport.retrievePresentations(presentations);
    }

    public void retrievePresentations(Collection presentations,
	    Collection members) {
	this.qvPresentationSupport.retrievePresentations(presentations, members);
    }

    public int getPresentationLength(Presentation presentation) {
	return this.qvPresentationSupport.getPresentationLength(presentation);
    }

    public List<Presentation> getPresentations() {
	return this.qvPresentationSupport.getPresentations();
    }

    public boolean isCompound() {
	return this.qvPresentationSupport.isCompound();
    }

    public boolean isDocumentRelevant() {
	return this.qvPresentationSupport.isDocumentRelevant();
    }

    public List getResultSetPresentations() {
	return this.qvPresentationSupport.getResultSetPresentations();
    }

    /**
     * Any IProviderQvCharacteristic with the same name is equal, so a clone that keeps its
     * original's name equals it; this matches hashCode, which also uses only the name.
     */
    public boolean equals(Object obj) {
	boolean ret = false;
	if (obj instanceof IProviderQvCharacteristic) {
	    IProviderQvCharacteristic objAsQvCharacteristic = (IProviderQvCharacteristic) obj;
	    ret = objAsQvCharacteristic.getName().equals(this.getName());
	}
	return ret;
    }

    public int hashCode() {
	return this.getName().hashCode();
    }

    /**
     * Returns null when the wrapped characteristic does not provide display folders.
     */
    public List<IProviderDisplayFolderObject<IProviderMdHierarchy>> getRootDisplayFolders() {
	if (this.characteristic instanceof IProviderMdHierarchyDisplayFolderSupport) {
	    return ((IProviderMdHierarchyDisplayFolderSupport) this.characteristic)
		    .getRootDisplayFolders();
	} else {
	    return null;
	}
    }

    private IProviderHierarchySupport getProviderHierarchySupport() {
	return (IProviderHierarchySupport) this.characteristic;
    }

    /**
     * Builds two layers: a characteristic-level helper bound to the current hierarchy wrapper,
     * with this object in three callback positions, and a query-view helper around it that also
     * gets the formula manager and synchronizer. Both layers share one member factory.
     */
    private void createMemberAccessSupport() {
	ProviderMemberFactory memberFactory = ProviderCharacteristicMemberFactory
		.getInstance(this.service);
	IProviderMemberAccessSupport characteristicMemberAccess = ProviderCharacteristicMemberAccessSupport
		.getInstance(this.service, this.characteristic,
			this.getHierarchy(), memberFactory, null, this, this,
			this);
	this.qvMemberAccessSupport = ProviderQvMemberAccessSupport.getInstance(
		memberFactory, this, characteristicMemberAccess,
		this.formulaManager, this.formulaSynchronizer);
    }

    /**
     * Casts the active hierarchy wrapper to OdaHierarchyAccess and returns a new builder over its
     * ODA hierarchy on every call.
     */
    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
	IProviderHierarchy providerHierarchy = this.getHierarchy();
	OdaHierarchyAccess hierarchyAccess = (OdaHierarchyAccess) providerHierarchy;
	return ProviderHierarchyMemberSetBuilder.getInstance(hierarchyAccess
		.getOdaHierarchy());
    }

    /**
     * Like getMemberSetBuilder, this needs the active wrapper to implement OdaHierarchyAccess, and
     * it builds a new resolver on every call.
     */
    public OdaMemberResolver getMemberResolver() {
	IProviderHierarchy providerHierarchy = this.getHierarchy();
	OdaHierarchyAccess hierarchyAccess = (OdaHierarchyAccess) providerHierarchy;
	return OdaHierarchyMemberResolver.getInstance(this.service,
		this.formulaSynchronizer, hierarchyAccess.getOdaHierarchy());
    }

    /**
     * The subtype is derived from the ODA dimension type, with null as the second argument.
     */
    public SemanticValueType getSubType() {
	return ProviderInfoObjectMemberSubTypeSupport.getInstance(
		this.getOdaDimension().getDimensionType(), null).getSubType();
    }

    public ProviderFormulaMemberResolver getFormulaMemberResolver() {
	return this.formulaMemberResolver;
    }

    /**
     * Searches the cache only, so this returns null for a hierarchy that has never been made
     * active through getHierarchy.
     */
    public IProviderQvHierarchy getProviderHierarchy(String uniqueName) {
	return this.findQvHierarchy(uniqueName);
    }

    /**
     * The transient hierarchy methods below forward to the wrapped characteristic through this
     * cast, so a characteristic that does not implement the interface throws ClassCastException.
     */
    private IProviderTransientHierarchySupport getTransientHierarchySupport() {
	return (IProviderTransientHierarchySupport) this.characteristic;
    }

    public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions() {
	return this.getTransientHierarchySupport()
		.getSupportedTransientHierarchyDefinitions();
    }

    public boolean supportsTransientHierarchies() {
	return this.getTransientHierarchySupport()
		.supportsTransientHierarchies();
    }

    public IProviderTransientHierarchy createTransientHierarchy(String name,
	    String text) {
	return this.getTransientHierarchySupport().createTransientHierarchy(
		name, text);
    }

    public boolean addTransientHierarchy(
	    IProviderTransientHierarchy transientHierarchy) {
	return this.getTransientHierarchySupport().addTransientHierarchy(
		transientHierarchy);
    }

    public boolean deleteTransientHierarchy(
	    IProviderTransientHierarchy transientHierarchy) {
	return this.getTransientHierarchySupport().deleteTransientHierarchy(
		transientHierarchy);
    }

    public boolean updateTransientHierarchy(
	    IProviderTransientHierarchy transientHierarchy) {
	return this.getTransientHierarchySupport().updateTransientHierarchy(
		transientHierarchy);
    }
}
