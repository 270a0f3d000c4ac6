package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.List;

/**
 * Stateless singleton that works out the drill state of an axis member.
 */
public class ProviderRsAxisTupleElementDrillState {

    private ProviderRsAxisTupleElementDrillState() {
    }

    /**
     * Singleton accessor
     * Using an inner holder class, to implement the singleton pattern which is lazy and thread-safe.
     * 
     * @return ProviderRsAxisTupleElementDrillState instance
     */
    public static ProviderRsAxisTupleElementDrillState getInstance() {
        return Singleton.instance;
    }


    /**
     * Holder for the singleton instance
     */
    private static final class Singleton {
        private static final ProviderRsAxisTupleElementDrillState instance =
            new ProviderRsAxisTupleElementDrillState();
    }

    /**
     * Calculate the drill-state based on both ODA and the internal BICS state book-keeping.
     * If we are dealing with a top-level member (i.e. level index == 0), and no initial drill
     * was performed (i.e. Input Contexts were set via ProviderRsDetails.setActiveMembers), then
     * we are going to use the drill-state that we have in our (BICS) own administration.
     *
     * @param member
     * @param context
     * @param initialDrillLevel
     * @return drill-state of member
     */
    public Hierarchy.DrillState determineDrillState(MemberCursor member, IProviderRsDetailAccess context,
                                                    int initialDrillLevel)
    {
        Hierarchy.DrillState drillState = drillStateFromOda(member);
        // The bookkeeping is consulted only for top-level members when no initial drill applies;
        // everything else uses the cursor's state.
        if (member.getLevelIndex() == 0 && ! isInitialDrill(context, initialDrillLevel)) {
            // The bookkeeping can only turn EXPANDED into COLLAPSED, never the other way round,
            // and LEAF is never changed.
            if (drillState == Hierarchy.DrillState.EXPANDED &&
                drillStateFromBics(member, context) == Hierarchy.DrillState.COLLAPSED)
            {
                drillState = Hierarchy.DrillState.COLLAPSED;
            }
        }
        return drillState;
    }

    /**
     * @param context
     * @param initialDrillLevel
     * @return true when we don't have a context with active members and a certain initial drill-level configured.
     */
    private boolean isInitialDrill(IProviderRsDetailAccess context, int initialDrillLevel) {

        // An initial drill is in effect only with a positive drill level and no detail context;
        // with a drill level of 2 and a context present, the bookkeeping is still used.
        return (initialDrillLevel > 0) && (null == context);
    }

    /**
     *
     * @param member
     * @return drill-state as it is determined by the SAP BW ODA layer 
     */
    private Hierarchy.DrillState drillStateFromOda(MemberCursor member) {
        // derive drill-state from ODA
        Hierarchy.DrillState drillState = Hierarchy.DrillState.COLLAPSED;
        // Leaf is checked first, so a leaf is reported as LEAF even if the cursor also marks it
        // expanded.
        if (member.isLeaf()) {
            drillState = Hierarchy.DrillState.LEAF;
        } else if (member.isExpanded()) {
            drillState = Hierarchy.DrillState.EXPANDED;
        }
        return drillState;
    }

    /**
     *
     * @param member
     * @param context
     * @return drill-state as it is internally administered through BICS.
     */
    private Hierarchy.DrillState drillStateFromBics(MemberCursor member, IProviderRsDetailAccess context) {
        Hierarchy.DrillState drillState = Hierarchy.DrillState.COLLAPSED;
        String hierarchy = member.getHierarchyUniqueName();
        String memberUniqueName = member.getUniqueName();
        // Members count as expanded when their unique name matches a drill member name for the
        // same hierarchy.
        List<IProviderInfoObjectMember> drillMembers =
            ProviderRsDetailAccessHelper.getInstance().getDrillMembersForHierarchy(context, hierarchy);
        for (IProviderInfoObjectMember drillMember : drillMembers) {
            if(drillMember.getName().equals(memberUniqueName)) {
                drillState = Hierarchy.DrillState.EXPANDED;
            }
        }
        return drillState;
    }
}
