package com.torvevia.multidimensional.data.provider.queryview.memberaccess;

import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.tracelog.DevTrace;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Decorates <code>IProviderMemberAccessSupport</code>, providing Query View
 * specific behavior: formulas are synchronized before member access and returned
 * members are converted to query view members.
 */
public class ProviderQvMemberAccessSupport implements IProviderMemberAccessSupport {

    /**
     * Used only when a member cannot be converted because the characteristic has no query view
     * hierarchy.
     */
    private static final Logger logger = Logger.getLogger(ProviderQvMemberAccessSupport.class);

    private final ProviderMemberFactory memberFactory;

    private final IProviderQvCharacteristic qvCharacteristic;

    /**
     * The wrapped implementation; getInstance rejects null, so every forwarding method can call it
     * without a check.
     */
    private final IProviderMemberAccessSupport memberAccessSupport;

    private final CharacteristicFormulaManager formulaManager;

    private final FormulaSynchronizer formulaSynchronizer;



    /**
     * Creates an instance of this class.
     * 
     * @param memberFactory Factory for creating Query View members.
     * @param qvCharacteristic Parent characteristic to decorate.
     * @param memberAccessSupport Base implementation to which most behavior is delegated.
     * @param formulaManager Manager of the formulas on the parent characteristic.
     * @param formulaSynchronizer Component that synchronizes the formulas before member access.
     * @return New instance
     * @throws IllegalArgumentException if <code>memberAccessSupport</code> is null
     */
    static public ProviderQvMemberAccessSupport getInstance(ProviderMemberFactory memberFactory,
                                                            IProviderQvCharacteristic qvCharacteristic,
                                                            IProviderMemberAccessSupport memberAccessSupport,
                                                            CharacteristicFormulaManager formulaManager,
                                                            FormulaSynchronizer formulaSynchronizer) {
        // Only the wrapped support is checked; the other collaborators are stored as given and are
        // dereferenced later in formula lookup, synchronization and member creation.
        if (memberAccessSupport == null) {
            throw new IllegalArgumentException(ProviderQvMemberAccessSupport.class.getName()
                                               + ".getInstance(null)");
        }
        return new ProviderQvMemberAccessSupport(memberFactory, qvCharacteristic,
                                                 memberAccessSupport, formulaManager,
                                                 formulaSynchronizer);
    }


    /**
     * Creates an instance of this class.
     * 
     * @param memberFactory Factory for creating Query View members.
     * @param qvCharacteristic Parent to which this support is attached.
     * @param memberAccessSupport Base implementation to which most behavior is delegated.
     * @param formulaManager Manager of the formulas on the parent characteristic.
     * @param formulaSynchronizer Component responsible for ensuring that any formulas stored on the
     *            parent characteristic are synchronized to match the current selection state before
     *            the parent attempts member access.
     */
    private ProviderQvMemberAccessSupport(ProviderMemberFactory memberFactory,
                                          IProviderQvCharacteristic qvCharacteristic,
                                          IProviderMemberAccessSupport memberAccessSupport,
                                          CharacteristicFormulaManager formulaManager,
                                          FormulaSynchronizer formulaSynchronizer) {
        this.memberFactory = memberFactory;
        this.qvCharacteristic = qvCharacteristic;
        this.memberAccessSupport = memberAccessSupport;
        this.formulaManager = formulaManager;
        this.formulaSynchronizer = formulaSynchronizer;
    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public IProviderLiteralMember createPresentationLiteralMember() {
        return memberAccessSupport.createPresentationLiteralMember();

    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return memberAccessSupport.createSelectionComponent(componentType);
    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public IProviderComponentList createSelectionComponentList() {
        return memberAccessSupport.createSelectionComponentList();
    }


    /**
     * {@inheritDoc}
     * 
     * If the query model has a formula that matches the name parameter, that formulas is returned.
     */
    public IProviderInfoObjectMember getMember(String name) {
        // Get created formula on parent for matching name
        IProviderQvFormula formula = formulaManager.getFormula(name);
        // A formula found by name is returned as is, without conversion, and without synchronizing
        // formulas first.
        if (formula != null) {
            return formula;
        }

        // Use wrapped implementation
        IProviderInfoObjectMember member = memberAccessSupport.getMember(name);
        // A name the wrapped support does not know is traced and reported as null to the caller
        // rather than raised.
        if (member == null) {
            DevTrace.Error("ProviderQvMemberAccessSupport::getMember "
                + "No member found with name " + name);
            // Return null here instead of throwing an exception.
            return null;
        }

        // Members that already implement the query view member interface pass through unchanged;
        // others are wrapped, or become null when no hierarchy is available.
        return createQvCharacteristicMember(member);
    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return memberAccessSupport.getMemberAccessSelectionCapabilities();
    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public IProviderSorting getMemberAccessSorting() {
        return memberAccessSupport.getMemberAccessSorting();
    }


    /**
     * {@inheritDoc}
     * 
     * This method augments the base class query view members with those in the query model, which
     * have been converted to query view members by decoration.
     */
    @SuppressWarnings("unchecked")
    public List<IProviderInfoObjectMember> getMembers() {
        // Synchronization must run before the wrapped query and before formula members are read,
        // so both reflect the current selection state.
        synchronizeFormulasForMemberAccess();
        List<IProviderInfoObjectMember> members = memberAccessSupport.getMembers();

        // Add all query model members, which have been decorated to be query view model members.
        List<IProviderQvCharacteristicMember> formulaMembers = formulaManager.getFormulaMembers();
        // Formula members are appended only when equals finds no match already in the list, so a
        // formula that the wrapped support also returned appears once.
        for (IProviderQvCharacteristicMember formulaMember : formulaMembers) {
            // The raw cast lets a query view member go into the member list; this mutates the list
            // returned by the wrapped support, so that list must be modifiable.
            if (!members.contains(formulaMember)) {
                ((List) members).add(formulaMember);
            }
        }

        // The merged list is converted again; formula members pass through unchanged because they
        // already implement the query view member interface.
        return createQvCharacteristicMembers(members);
    }


    /**
     * {@inheritDoc}
     * 
     * <p>
     * At this point, formulas have been updated to match the current selection state but, their
     * unique name needs to be set to match the member returned by
     * {@link CharacteristicFormulaManager#getFormula(String)}
     */
    @SuppressWarnings("unchecked")
    public List getMembers(List names) {

        // Formulas are synchronized first so that the lookups below see the current selection
        // state.
        synchronizeFormulasForMemberAccess();
        // The list keeps the callers' order and length: formula names are swapped for unique
        // names, and all other names pass through unchanged.
        List<String> namesWithUniqueFormulaNames = new ArrayList<String>(names.size());

        // for each name, determine if it is a formula
        for (String name : (List<String>)names) {
            String realName = name;
            // The cast below assumes every formula the manager returns is a ProviderQvFormula; any
            // other type throws ClassCastException.
            IProviderQvFormula formula = formulaManager.getFormula(name);
            if (formula != null) {
                // replace the supplied name by the formula's unique name.
                IProviderQvFormula formulaWithUniqueName =
                    ProviderQvFormulaWithUniqueName.getInstance(formula, ((ProviderQvFormula)formula).isSelected());
                // The wrapped support knows formulas only by their unique name, so it is passed in
                // place of the name the caller supplied.
                realName = formulaWithUniqueName.getName();
            }
            namesWithUniqueFormulaNames.add(realName);
        }
        // Formula members are not appended here; only what the wrapped support returns for these
        // names is converted.
        return createQvCharacteristicMembers(memberAccessSupport.getMembers(namesWithUniqueFormulaNames));
    }


    /**
     * {@inheritDoc}
     * 
     * This method does not factor query model members into the result set.
     * 
     * This method causes formulas on the parent to synchronize their selection state with the query
     * model before being delegated to the wrapped provider.
     */
    @SuppressWarnings("unchecked")
    public List getMembers(int maxMembers) {
        synchronizeFormulasForMemberAccess();
        return createQvCharacteristicMembers(memberAccessSupport.getMembers(maxMembers));
    }


    /**
     * {@inheritDoc}
     * 
     * This method does not factor query model members into the result set.
     * 
     * This method causes formulas on the parent to synchronize their selection state with the query
     * model before being delegated to the wrapped provider.
     */
    @SuppressWarnings("unchecked")
    public List getMembers(IProviderComponent selection) {
        synchronizeFormulasForMemberAccess();
        return createQvCharacteristicMembers(memberAccessSupport.getMembers(selection));
    }


    /**
     * {@inheritDoc}
     * 
     * This method does not factor query model members into the result set.
     * 
     * This method causes formulas on the parent to synchronize their selection state with the query
     * model before being delegated to the wrapped provider.
     */
    @SuppressWarnings("unchecked")
    public List getMembers(IProviderComponent selection, int maxMembers) {
        synchronizeFormulasForMemberAccess();
        return createQvCharacteristicMembers(memberAccessSupport.getMembers(selection, maxMembers));
    }


    /**
     * {@inheritDoc}
     * 
     * This method does not factor query model members into the result set.
     * 
     * This method causes formulas on the parent to synchronize their selection state with the query
     * model before being delegated to the wrapped provider.
     */
    @SuppressWarnings("unchecked")
    public List getMembers(IProviderSelection spaceRestriction,
                           IProviderComponent searchSelection) {
        synchronizeFormulasForMemberAccess();
        return createQvCharacteristicMembers(memberAccessSupport.getMembers(spaceRestriction,
                                                                            searchSelection));
    }


    /**
     * {@inheritDoc}
     * 
     * This method causes formulas on the parent to synchronize their selection state with the query
     * model before being delegated to the wrapped provider.
     */
    @SuppressWarnings("unchecked")
    public List getMembers(IProviderSelection spaceRestriction,
                           IProviderComponent searchSelection,
                           int maxMembers) {
        synchronizeFormulasForMemberAccess();
        return createQvCharacteristicMembers(memberAccessSupport.getMembers(spaceRestriction,
                                                                            searchSelection,
                                                                            maxMembers));
    }


    // Methods below this line forward to the wrapped implementation
    // **********************************************************************************
    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public boolean isCompatible(IProviderInfoObject other) {
        return memberAccessSupport.isCompatible(other);
    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return memberAccessSupport.getDefaultSelectorPresentation();
    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public List getSupportedCapabilities() {
        return memberAccessSupport.getSupportedCapabilities();
    }


    /**
     * {@inheritDoc}
     * 
     * Forwards to baseline implementation.
     */
    public boolean supports(CapabilityBase capability) {
        return memberAccessSupport.supports(capability);
    }

    // Private methods
    // *****************************************************************************

    /**
     * Converts selection layer member to a query view member
     */
    private IProviderInfoObjectMember
        createQvCharacteristicMember(IProviderInfoObjectMember selectorMember) {
        // Members that already belong to the query view, such as formulas, are returned as is so
        // they are not wrapped twice.
        if (selectorMember instanceof IProviderQvCharacteristicMember) {
            // already a query view member
            // nothing to do here.
            return selectorMember;
        }
        // The hierarchy is looked up again for every member, so each missing hierarchy logs two
        // errors, one here and one below.
        return createQvCharacteristicMember(getQvHierarchy(), selectorMember);
    }


    /**
     * Converts selection layer member to a query view member
     */
    private List<IProviderInfoObjectMember>
        createQvCharacteristicMembers(List<IProviderInfoObjectMember> selectorMembers) {
        // The result has the same length and order as the input; an entry may be null when no
        // hierarchy is available.
        List<IProviderInfoObjectMember> qvMembers =
            new ArrayList<IProviderInfoObjectMember>(selectorMembers.size());
        IProviderInfoObjectMember qvMember;
        for (IProviderInfoObjectMember member : selectorMembers) {
            qvMember = createQvCharacteristicMember(member);
            qvMembers.add(qvMember);
        }
        return qvMembers;
    }


    /**
     * Converts selection layer member to a query view member
     */
    private IProviderInfoObjectMember
        createQvCharacteristicMember(IProviderQvHierarchy qvHierarchy,
                                     IProviderInfoObjectMember selectorMember) {
        // Without a hierarchy no query view member can be built; null is returned, and getMember
        // then returns null as well.
        if (qvHierarchy == null) {
            // no hierarchy
            // nothing to do here
            logger.error("Cannot create a ProviderQvCharacteristicMember for a characteristic "
                         + "that does not implement IProviderHierarchySupport");
            return null;
        }

        // The synchronizer's unique name map is passed so the new member can match formulas by
        // their unique names.
        return memberFactory.createQvMember(qvHierarchy, qvCharacteristic, selectorMember,
                                            formulaSynchronizer.getUniqueNameMap());
    }


    /**
     * Retrieve the hierarchy for this characteristic.
     * 
     * @return the hierarchy, or null if the characteristic does not support hierarchies
     */
    private IProviderQvHierarchy getQvHierarchy() {
        if (!(qvCharacteristic instanceof IProviderHierarchySupport)) {
            logger.error("Cannot create a ProviderQvCharacteristicMember for a characteristic "
                         + "that does not implement IProviderHierarchySupport");
            return null;
        }
        IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)qvCharacteristic;

        // The hierarchy is cast without a check and is assumed to be a query view hierarchy; any
        // other type throws ClassCastException.
        return (IProviderQvHierarchy)hierarchySupport.getHierarchy();
    }


    /**
     * This method ensures that any formula used in the query has its selection state synchronized
     * with the query before any types of queries which could use these formulas.
     */
    private void synchronizeFormulasForMemberAccess() {
        // Load any new formulas or update the selection state of existing ones.
        formulaSynchronizer.synchronize();
    }
}
