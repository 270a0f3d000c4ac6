package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection;

import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.formula.FormulaManagerAccess;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.drilllevels.InitialDrillLevelSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters.StaticFilterSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters.StaticFilterSynchronizerFactory;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.sorting.BreakHierarchyAccessSupport;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.sorting.MemberSortSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponent;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponentList;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderSingleMember;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Classes used to synchronize the selection between {@link IProviderQvCharacteristic}
 * and {@link AxisHierarchy}.
 * Includes methods to apply static filtering (no variable) and also restore the drill
 * on the first level, as well as the sort per member.
 * 
 *
 */
public class ViewAxisHierarchySelectionSynchronizer implements AxisHierarchySelectionSynchronizer {
    private final IServiceBase service;
    private final ComponentSelectionManager selectionManager;

    /**
     * Creates a new instance of the class.
     * 
     * @param service
     *            Service for which we will synchronize the selection.
     * @param selectionManager
     *            Component selection manager from which we read the selection state.
     * @return New instance of ViewAxisHierarchySelectionSynchronizer.
     */
    public static ViewAxisHierarchySelectionSynchronizer getInstance(IServiceBase service, ComponentSelectionManager selectionManager) {
        return new ViewAxisHierarchySelectionSynchronizer(service, selectionManager);
    }

    /**
     * Ctor.
     * 
     * @param service
     *            Service for which we will synchronize the selection.
     * @param selectionManager
     *            Component selection manager from which we read the selection state.
     */
    private ViewAxisHierarchySelectionSynchronizer(IServiceBase service, ComponentSelectionManager selectionManager) {
        this.service = service;
        this.selectionManager = selectionManager;
    }

    @Override
    public void synchronize(AxisHierarchy axisHierarchy, IProviderQvCharacteristic characteristic) {
        // The selection component must be a ProviderComponentList (or null); any other component
        // type throws ClassCastException.
        ProviderComponentList component = (ProviderComponentList) selectionManager.getSelectionStateComponent(characteristic);
        if (component != null) {
            List<ProviderComponent> components = component.getComponents();

            // Select all formulas, then deselect the ones that are not in the
            // selection; a selected top-level formula whose previous member is
            // not selected gets its anchor member deselected.
            CharacteristicFormulaManager fm = ((FormulaManagerAccess) characteristic).getFormulaManager();
            // Every formula starts selected; those that appear in the selection are dropped from
            // the list below, and only those left over are deselected.
            fm.selectAll();
            List<IProviderQvCharacteristicMember> formulas = fm.getFormulaMembers();
            // copyFormulas is a separate list and is never read afterwards.
            ArrayList<IProviderQvCharacteristicMember> copyFormulas = new ArrayList<IProviderQvCharacteristicMember>(formulas);

            for (ProviderComponent comp : components) {
                if (comp instanceof ProviderSingleMember) {
                    ProviderSingleMember singleMember = (ProviderSingleMember) comp;
                    if (singleMember.get() instanceof IProviderQvFormula) {
                        // formulas is the list the formula manager returned, so removing from it
                        // may also change the manager's own list.
                        formulas.remove(((ProviderSingleMember) comp).get());
                        ProviderQvFormula formulaMem = (ProviderQvFormula) (((ProviderSingleMember) comp).get());
                        // Only top-level formulas are checked: if the member right before the
                        // formula is not itself selected, the formula's anchor member is marked
                        // deselected.
                        if (formulaMem.getParentMember() == null) {
                            boolean found = false;
                            for (ProviderComponent comp2 : components) {
                                if (comp2 instanceof ProviderSingleMember
                                        && ((ProviderSingleMember) comp2).get() == formulaMem.getPreviousMember()) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                formulaMem.setAnchorMemberDeselected();
                            }
                        }

                    }
                }
            }

            // An empty selection leaves every formula selected instead of deselecting them all.
            if (components.size() > 0) {
                for (IProviderQvCharacteristicMember cm : formulas) {
                    ((ProviderQvFormula) cm).deselect();
                }
            }

        }
        MemberSet viewMemberSet = axisHierarchy.getViewMemberSet();

        // Drill level is set before static filters so the filters apply to the drilled member set.
        InitialDrillLevelSynchronizer.getInstance().synchronize(viewMemberSet, characteristic);

        // Create the static filter synchronizer for the axis hierarchy.
        StaticFilterSynchronizer staticSelectionSynchronizer = StaticFilterSynchronizerFactory.createStaticFilterSynchronizer(axisHierarchy,
                service, selectionManager);

        IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) characteristic;
        IProviderQvHierarchy qvHierarchy = (IProviderQvHierarchy) hierarchySupport.getHierarchy();

        // component may be null here when no selection state exists; the static filter
        // synchronizer gets it unchanged.
        staticSelectionSynchronizer.synchronize(component);

        synchronizeSortingAndOrdering(viewMemberSet, qvHierarchy);
    }

    /**
     * Synchronizes the sorting and ordering of the hierarchy on the view member set.
     * 
     * @param viewMemberSet
     *            The member set to apply the sorting and ordering to.
     * @param qvHierarchy
     *            The hierarchy information.
     */
    private void synchronizeSortingAndOrdering(MemberSet viewMemberSet, IProviderQvHierarchy qvHierarchy) {
        // Apply Ordering
        if (qvHierarchy.getNodeAlignment() == Alignment.BOTTOM) {
            // Only BOTTOM alignment changes the order; any other alignment leaves the member set's
            // current order.
            viewMemberSet.setHierarchicalOrder(HierarchicalOrder.PARENT_FOLLOWS_CHILDREN);
        }

        // Apply member sorting only when the sorting entity is either
        // "members" or "selection".
        IProviderQvSorting sorting = qvHierarchy.getResultSetSorting();
        // Other sort types, such as sorting by key figure values, are not mirrored onto the member
        // set.
        if (sorting.getType() == Sorting.Type.MEMBERS || sorting.getType() == Sorting.Type.SELECTION) {
            MemberSortSynchronizer.getInstance().synchronize(viewMemberSet, sorting,
                    BreakHierarchyAccessSupport.getBreakHierarchySortStatus(qvHierarchy));
        }
    }
}
