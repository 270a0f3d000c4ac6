package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.aggregation.MultipleSliceMemberSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponent;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import org.apache.log4j.Logger;

/**
 * The SliceAxisHierarchySelectionSynchronizer is responsible for synchronizing the selection state of a given AxisHierarchy on a Slicer axis.
 * 
 *
 */
public class SliceAxisHierarchySelectionSynchronizer implements AxisHierarchySelectionSynchronizer {
    private static final Logger logger = Logger.getLogger(SliceAxisHierarchySelectionSynchronizer.class);
    private final ComponentSelectionManager selectionManager;
    private final MultipleSliceMemberSynchronizer multipleSliceMemberSynchronizer;

    /**
     * Get an instance of a SliceAxisHierarchySelectionSynchronizer.
     * 
     * @param selectionManager
     *            The service's components manager to use.
     * @param multipleSliceMemberSynchronizer
     *            The slice synchronizer used to aggregate slice members.
     * @return A slice axis hierarchy selection synchronizer.
     */
    public static SliceAxisHierarchySelectionSynchronizer getInstance(ComponentSelectionManager selectionManager,
            MultipleSliceMemberSynchronizer multipleSliceMemberSynchronizer) {
        return new SliceAxisHierarchySelectionSynchronizer(selectionManager, multipleSliceMemberSynchronizer);
    }

    /**
     * Private ctor.
     * 
     * @param selectionManager
     * @param multipleSliceMemberSynchronizer
     */
    private SliceAxisHierarchySelectionSynchronizer(ComponentSelectionManager selectionManager,
            MultipleSliceMemberSynchronizer multipleSliceMemberSynchronizer) {
        this.multipleSliceMemberSynchronizer = multipleSliceMemberSynchronizer;
        this.selectionManager = selectionManager;
    }

    /**
     * Synchronizes a single AxisHierarchy sub-tree.
     * 
     * @param axisHierarchy
     *            The AxisHierarchy to synchronize
     * @param characteristic
     *            The Provider Characteristic to use for the selection
     */
    @Override
    public void synchronize(AxisHierarchy axisHierarchy, IProviderQvCharacteristic characteristic) {
        Hierarchy hierarchy = axisHierarchy.getHierarchy();
        IProviderComponent component = selectionManager.getSelectionStateComponent(characteristic);
        Member member = getSliceMember(hierarchy, component);

        // member is assumed non-null here; a failed lookup or a null from the aggregator or
        // default member throws NullPointerException in this log line.
        logger.debug("Setting slice member for hierarchy " + hierarchy.getUniqueName() + " to member " + member.getUniqueName());
        axisHierarchy.setActiveSlice(member);
    }

    /**
     * Gets the slice member for the hierarchy from the selection component.
     * 
     * @param hierarchy
     *            The hierarchy component.
     * @param selectionComponent
     *            The selection component.
     * @return The slice member to use.
     */
    private Member getSliceMember(Hierarchy hierarchy, IProviderComponent selectionComponent) {
        Member sliceMember = null;
        IProviderSingleMember singleMemberComponent = selectionManager.getSingleMemberComponent(selectionComponent);
        if (singleMemberComponent != null) {
            IProviderInfoObjectMember member = singleMemberComponent.get();
            // Members that wrap a model member are used directly, with no name lookup.
            if (member instanceof OdaMemberAccess) {
                OdaMemberAccess bicsMember = (OdaMemberAccess) member;
                sliceMember = bicsMember.getOdaMember();
            } else {
                String memberUniqueName = member.getName();
                // For formula members the name is replaced by the formula name from the member
                // resolver, so the lookup below finds the calculated member.
                if (member instanceof IProviderQvFormula && singleMemberComponent instanceof ProviderComponent) {
                    ProviderMemberResolverAccess memberResolver = ((ProviderComponent) singleMemberComponent).getMemberFinderAccess();
                    memberUniqueName = memberResolver.getMemberResolver().getOdaFormulaName(member);
                }
                // Look up the member by its unique name.
                sliceMember = hierarchy.getMember(memberUniqueName);
            }
        } else {
            // No single member selected: aggregate the multiple selection into one slice member
            // when the hierarchy allows it; otherwise fall back to the default member.
            if (multipleSliceMemberSynchronizer.hierarchyCanAggregateSlicers(hierarchy)) {
                sliceMember = multipleSliceMemberSynchronizer.synchronize(hierarchy, selectionComponent);
            } else {
                // Set default member
                sliceMember = hierarchy.getDefaultMember();
            }
        }
        return sliceMember;
    }
}
