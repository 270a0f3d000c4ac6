/*
 * Presents a wrapped characteristic as a structure and forwards nearly every interface call to it.
 * Hierarchy, selection state, display folder, capability, presentation and ODA dimension calls
 * cast the characteristic to the needed interface on each call and delegate. Member lookup and
 * selection calls go through a member access support object that the constructor builds once, from
 * the hierarchy it reads and from this wrapper in several roles. Member set builders, member
 * resolvers and the sub type are made anew on each call from the ODA hierarchy or dimension.
 * Equality and hashing use only the name.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDisplayFolderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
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

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * This class wraps the {@link IProviderCharacteristic} as an implementation of
 * {@link IProviderStructure}.
 */
public class ProviderStructure implements IProviderStructure,
        IProviderHierarchySupport, IProviderSelectionStateSupport,
        IProviderMdHierarchyDisplayFolderSupport, IProviderMemberAccessSupport,
        IProviderPresentationSupport, IProviderInfoObjectMemberSubTypeSupport,
        OdaDimensionAccess, ProviderMemberSetBuilderAccess,
        ProviderMemberResolverAccess {

    /**
     * Service handed to the member access support at construction and to each member resolver
     * created later.
     */
    private final IServiceBase service;

    /**
     * Wrapped object that gets the delegated calls; the private getters below cast it to each
     * optional interface, so it must implement all of them or those calls throw
     * ClassCastException.
     */
    private final IProviderCharacteristic characteristic;

    /**
     * Created once in the constructor; all member, selection component and member sorting calls go
     * through it rather than to the characteristic.
     */
    private final IProviderMemberAccessSupport memberAccessSupport;

    /**
     * Same object as the hierarchy read in the constructor, held as an ODA accessor so the member
     * set builder and resolver can reach the ODA hierarchy.
     */
    private final OdaHierarchyAccess hierarchyAccess;

    /**
     * Makes a new wrapper on every call without caching, so two wrappers of one characteristic are
     * distinct objects that still compare equal through equals, which checks names.
     */
    public static ProviderStructure getInstance(IServiceBase service,
            IProviderCharacteristic characteristic) {
        return new ProviderStructure(service, characteristic);
    }

    private ProviderStructure(IServiceBase service,
            IProviderCharacteristic characteristic) {
        // Both fields must be set before getHierarchy runs on the next lines, because getHierarchy
        // casts this.characteristic and would fail on a null field.
        this.service = service;
        this.characteristic = characteristic;
        // The hierarchy is read once here and shared by hierarchyAccess and the member access
        // support; a later setHierarchy goes to the characteristic and does not replace these
        // fields.
        final IProviderHierarchy hierarchy = getHierarchy();
        // The cast requires the characteristic's hierarchy to implement OdaHierarchyAccess; a null
        // hierarchy passes the cast and leaves the field null, so the member set builder and
        // resolver need a hierarchy at construction time.
        this.hierarchyAccess = (OdaHierarchyAccess) hierarchy;
        // This wrapper is passed in four roles while the constructor is still running; only
        // memberAccessSupport is unset at that point, and the other fields are already assigned.
        this.memberAccessSupport = ProviderStructureMemberAccessSupport
                .getInstance(service, this, this, hierarchy, this, this);
    }

    /**
     * @return whether the characteristic contains keyfigures
     */
    public boolean containsKeyfigures() {
        // Returns true in every case without asking the characteristic.
        return true;
    }

    // IProviderInfoObject

    public String getBaseInfoObjectName() {
        // The info object methods down to hasAlternativeName return the characteristic's values
        // unchanged.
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

    // IProviderCharacteristic

    public IProviderMdCharacteristic getBaseMdCharacteristic() {
        // These two characteristic methods also pass straight through, with no cast, since the
        // field is already typed as a characteristic.
        return this.characteristic.getBaseMdCharacteristic();
    }

    public boolean isSharedCharacteristic() {
        return this.characteristic.isSharedCharacteristic();
    }

    // IProviderHierarchySupport

    public IProviderHierarchy getHierarchy() {
        // Called by the constructor, so any change here affects how the member access support and
        // hierarchyAccess are set up.
        return getProviderHierarchySupport().getHierarchy();
    }

    public Date getHierarchyDueDate() {
        return getProviderHierarchySupport().getHierarchyDueDate();
    }

    public boolean isActiveHierarchyMandatory() {
        return getProviderHierarchySupport().isActiveHierarchyMandatory();
    }

    public boolean isHierarchyAssigned() {
        return getProviderHierarchySupport().isHierarchyAssigned();
    }

    public void setHierarchy(IProviderMdHierarchy hierarchy) {
        // Replaces the hierarchy on the characteristic only; hierarchyAccess still holds the
        // object read at construction.
        getProviderHierarchySupport().setHierarchy(hierarchy);
    }

    public void setHierarchyDueDate(Date dueDate) {
        getProviderHierarchySupport().setHierarchyDueDate(dueDate);
    }

    public List getMdHierarchies() {
        return getProviderHierarchySupport().getMdHierarchies();
    }

    public IProviderMdHierarchy getMdHierarchy(String name) {
        return getProviderHierarchySupport().getMdHierarchy(name);
    }

    /**
     * The three-argument lookup passes name, version and due date unchanged to the characteristic.
     */
    public IProviderMdHierarchy getMdHierarchy(String name, String version,
            Date dueDate) {
        return getProviderHierarchySupport()
                .getMdHierarchy(name, version, dueDate);
    }

    // IProviderSelectionStateSupport

    public IProviderSelectionCapabilities getSelectionStateCapabilities() {
        // Selection state queries cast the characteristic on each call and go to it unchanged.
        return getProviderSelectionStateSupport().getSelectionStateCapabilities();
    }

    public boolean supportsSelectionState() {
        return getProviderSelectionStateSupport().supportsSelectionState();
    }

    // IProviderMdHierarchyDisplayFolderSupport

    public List<IProviderDisplayFolderObject<IProviderMdHierarchy>> getRootDisplayFolders() {
        // Display folders come from the characteristic, cast on each call, with no filtering here.
        return getProviderMdHierarchyDisplayFolderSupport().getRootDisplayFolders();
    }

    // IProviderMemberAccessSupport

    public IProviderLiteralMember createPresentationLiteralMember() {
        // From here to getDefaultSelectorPresentation, calls go to the member access support built
        // in the constructor, not to the characteristic.
        return this.memberAccessSupport.createPresentationLiteralMember();
    }

    public IProviderComponent createSelectionComponent(
            Selection.ComponentType componentType) {
        return this.memberAccessSupport.createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList() {
        return this.memberAccessSupport.createSelectionComponentList();
    }

    public IProviderInfoObjectMember getMember(String uniqueName) {
        return this.memberAccessSupport.getMember(uniqueName);
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return this.memberAccessSupport.getMemberAccessSelectionCapabilities();
    }

    public IProviderSorting getMemberAccessSorting() {
        return this.memberAccessSupport.getMemberAccessSorting();
    }

    public List getMembers() {
        // The getMembers overloads forward their arguments unchanged; limits, search selections
        // and space restrictions are applied by the support object.
        return this.memberAccessSupport.getMembers();
    }

    public List getMembers(List uniqueNames) {
        return this.memberAccessSupport.getMembers(uniqueNames);
    }

    public List getMembers(int maxNumberOfResults) {
        return this.memberAccessSupport.getMembers(maxNumberOfResults);
    }

    public List getMembers(IProviderComponent searchSelection) {
        return this.memberAccessSupport.getMembers(searchSelection);
    }

    public List getMembers(IProviderComponent searchSelection,
            int maxNumberOfResults) {
        return this.memberAccessSupport.getMembers(searchSelection,
                maxNumberOfResults);
    }

    public List getMembers(IProviderSelection spaceRestriction,
            IProviderComponent searchSelection) {
        return this.memberAccessSupport.getMembers(spaceRestriction,
                searchSelection);
    }

    public List getMembers(IProviderSelection spaceRestriction,
            IProviderComponent searchSelection, int maxNumberOfResults) {
        return this.memberAccessSupport.getMembers(spaceRestriction,
                searchSelection, maxNumberOfResults);
    }

    /**
     * Compatibility with another info object is decided by the support object, not by comparing
     * names as equals does.
     */
    public boolean isCompatible(IProviderInfoObject target) {
        return this.memberAccessSupport.isCompatible(target);
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return this.memberAccessSupport.getDefaultSelectorPresentation();
    }

    // IProviderCapability

    public List getSupportedCapabilities() {
        // Capability queries go to the characteristic, as in supports.
        return getProviderCapability().getSupportedCapabilities();
    }

    public boolean supports(CapabilityBase capabilityName) {
        // Casts the characteristic to IProviderCapability on each call; a characteristic without
        // it throws ClassCastException.
        return getProviderCapability().supports(capabilityName);
    }

    // IProviderPresentationSupport

    public List getMemberAccessPresentations() {
        // Presentation calls cast the characteristic on each call; the retrievePresentations
        // overloads pass their collections unchanged.
        return getProviderPresentationSupport().getMemberAccessPresentations();
    }

    public void retrievePresentations(Collection presentations) {
        getProviderPresentationSupport().retrievePresentations(presentations);
    }

    public void retrievePresentations(Collection presentations,
            Collection uniqueNames) {
        getProviderPresentationSupport().retrievePresentations(presentations,
                uniqueNames);
    }

    public int getPresentationLength(Presentation presentation) {
        return getProviderPresentationSupport().getPresentationLength(
                presentation);
    }

    public List getPresentations() {
        return getProviderPresentationSupport().getPresentations();
    }

    public boolean isCompound() {
        return getProviderPresentationSupport().isCompound();
    }

    public boolean isDocumentRelevant() {
        return getProviderPresentationSupport().isDocumentRelevant();
    }

    // OdaDimensionAccess

    public Dimension getOdaDimension() {
        // The ODA dimension comes from the characteristic cast to OdaDimensionAccess; getSubType
        // reads it the same way.
        return getOdaDimensionAccess().getOdaDimension();
    }

    private IProviderHierarchySupport getProviderHierarchySupport() {
        // Each getter below recasts on every call and stores nothing, so the wrapper relies on the
        // characteristic implementing every interface it delegates to.
        return (IProviderHierarchySupport) this.characteristic;
    }

    private IProviderSelectionStateSupport getProviderSelectionStateSupport() {
        return (IProviderSelectionStateSupport) this.characteristic;
    }

    private IProviderMdHierarchyDisplayFolderSupport getProviderMdHierarchyDisplayFolderSupport() {
        return (IProviderMdHierarchyDisplayFolderSupport) this.characteristic;
    }

    private IProviderCapability getProviderCapability() {
        return (IProviderCapability) this.characteristic;
    }

    private IProviderPresentationSupport getProviderPresentationSupport() {
        return (IProviderPresentationSupport) this.characteristic;
    }

    private OdaDimensionAccess getOdaDimensionAccess() {
        return (OdaDimensionAccess) this.characteristic;
    }

    // Object

    public boolean equals(Object obj) {
        // Only the name is compared, so wrappers of different characteristic objects with equal
        // names are equal, and a wrapper never equals a bare characteristic.
        if (obj instanceof ProviderStructure) {
            final ProviderStructure objAsStructure = (ProviderStructure)obj;
            // getName must not return null here, or equals throws NullPointerException.
            return objAsStructure.getName().equals(getName());
        }

        return false;
    }

    public int hashCode() {
        // Hashes the same name that equals compares, so equal wrappers get equal hash codes.
        return getName().hashCode();
    }

    public String toString() {
        // Shows the characteristic's text, not its name.
        return getText();
    }

    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
        // Builds a new member set builder on every call from the ODA hierarchy that
        // hierarchyAccess returns at that moment.
        return ProviderHierarchyMemberSetBuilder.getInstance(this.hierarchyAccess.getOdaHierarchy());
    }

    public OdaMemberResolver getMemberResolver() {
        // Builds a new resolver on every call from the service and the current ODA hierarchy, with
        // null passed as the second argument.
        return OdaHierarchyMemberResolver.getInstance(this.service, null, this.hierarchyAccess.getOdaHierarchy());
    }

    public SemanticValueType getSubType() {
        // Derives the sub type from the ODA dimension's dimension type, passing null as the second
        // argument, and builds a new support object on each call.
        return ProviderInfoObjectMemberSubTypeSupport.getInstance(getOdaDimensionAccess().getOdaDimension().getDimensionType(), null).getSubType();
    }
}
