package com.torvevia.multidimensional.data.provider.selector.selection.members;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureDisplayFolderNode;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureGroupNode;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderLiteralMember;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderInterval
  				extends ProviderComponent
  				implements IProviderInterval {

    private static final Logger logger = Logger.getLogger(ProviderInterval.class);

    private final static ProviderMessages messages = ProviderMessages.getInstance();

    // Low bound of the interval
    private IProviderInfoObjectMember lowMember = null;
    protected Member lowOdaMember = null;

    // High bound of the interval
    private IProviderInfoObjectMember highMember = null;
    protected Member highOdaMember = null;

    public ProviderInterval(IServiceBase service, IProviderInfoObject owningInfoObject,
                     ProviderMemberSetBuilderAccess memberSetBuilderAccess,
                     ProviderMemberResolverAccess memberFinderAccess) {
        super(service, owningInfoObject, memberSetBuilderAccess, memberFinderAccess);
    }

    //
    // IProviderInterval implementation
    //

    public IProviderInfoObjectMember getLow() {
        return lowMember;
    }

    public IProviderInfoObjectMember getHigh() {
        return highMember;
    }

    public void setLow(IProviderInfoObjectMember member) {
        boolean isLiteralMember = (member instanceof ProviderLiteralMember);

	    // Literal members and measure group or display folder nodes skip the selectable-set
	    // lookup, so their ODA member is cleared. A stale value from an earlier bound would
	    // otherwise be used by subset().
	    if (!isLiteralMember && hasODAMember(member)) {
		    lowOdaMember = checkForAndGetValidOdaMember(member);
	    }else{
		    lowOdaMember = null;
	    }

        // The member is stored before checkInterval runs. If the check throws, the new bound stays
        // assigned together with its ODA member.
        lowMember = member;

	    // A literal low bound skips the node and level check, since a literal is not expected to
	    // be an IProviderNode. setHigh does the same for a literal high bound.
	    if (!isLiteralMember) {
            checkInterval(); // check low and high members are compatible
        }
    }

    public void setHigh(IProviderInfoObjectMember member) {
        boolean isLiteralMember = (member instanceof ProviderLiteralMember);

	    // As in setLow, a literal high bound skips the selectable-set lookup.
	    if (!isLiteralMember && hasODAMember(member))
		    highOdaMember = checkForAndGetValidOdaMember(member);
	    else
		    highOdaMember = null;

        highMember = member;

        if (!isLiteralMember) {
            checkInterval(); // check low and high members are compatible
        }
    }

    /* Return true if the memeber param should be compared against the oda's instance for validity.
     * Measure groups and measure folders should not.
     *
     * @param memeber The member
     * @return true if the member should be checkedd for validity.
     */
    private boolean hasODAMember(IProviderInfoObjectMember memeber) {

        return !(memeber instanceof ProviderMeasureGroupNode) && !(memeber instanceof ProviderMeasureDisplayFolderNode);
    }

    /**
     * Resolves the ODA member for mbr, or returns null when mbr is null. It throws
     * IllegalArgumentException when a non-null member cannot be found, so the bound is never
     * stored.
     */
    private Member checkForAndGetValidOdaMember(IProviderInfoObjectMember mbr){

        Member odaMbr;

        // This only posts a message for an unexpected type and does not stop the lookup.
        checkObjectType(mbr);

        // throws an IllegalArgumentException if the member isn't in the selectable set:
        if (mbr != null)
        {
            odaMbr = findOdaMember(mbr);
            if (odaMbr == null)
            {
                logger.error("Member [" + mbr.getName() + "] is not a member of the valid, selectable set.");
                throw new IllegalArgumentException(
	                messages.getStringWithErrorCode("ProviderInterval.notSelectable", new Object[]{mbr.getName()}));
            }
        }
        else
            odaMbr = null;

        return odaMbr;
    }

    /**
     * Checks that interval is consistent: set members are nodes; if both are set, they have same level
     */
    private void checkInterval() {
        if (lowMember != null && !(lowMember instanceof IProviderNode)) {
            logger.error("The lower member is not of type: ProviderNode.");
            throw new IllegalArgumentException(
		        messages.getStringWithErrorCode("ProviderInterval.incompatibleLowMemberType", new Object[0]));
        }
        if (highMember != null && !(highMember instanceof IProviderNode)) {
            logger.error("The higher member is not of type: ProviderNode.");
            throw new IllegalArgumentException(
	            messages.getStringWithErrorCode("ProviderInterval.incompatibleHighMemberType", new Object[0]));
        }

        if (lowMember != null && highMember != null) {
            // These casts are safe only because the instanceof checks above have already passed.
            IProviderLevel lowLevel = ((IProviderNode)lowMember).getLevel();
            IProviderLevel highLevel = ((IProviderNode)highMember).getLevel();
            if (!lowLevel.equals(highLevel)) {
                logger.error("Low and high members of the interval are not at the same level.");
                throw new IllegalArgumentException(
		            messages.getStringWithErrorCode("ProviderInterval.intervalCompatibilityError", new Object[0]));
            }
        }
    }

    /**
     * Posts an error message if the member is not a characteristic, attribute or literal member.
     */
    private void checkObjectType(IProviderInfoObjectMember obj) {
        if (obj != null &&
            !(obj instanceof IProviderCharacteristicMember) &&
            !(obj instanceof IProviderAttributeMember) &&
            !(obj instanceof IProviderLiteralMember)) {
            logger.error("Argument object to checkObjectType is not a Member or an Attribute Member.");
            // This reports through the service's message channel instead of throwing, so callers
            // continue after an invalid type.
            ProviderMessage.postMessage(getService(), "ProviderInterval.invalidObjectType");
        }
    }

    //
    // IProviderComponent implementation
    //

    public Selection.ComponentType getType() {
        return Selection.ComponentType.INTERVAL;
    }

    //
    // Shifts are not supported.
    //

    public int getLowShift() {
        return 0;
    }

    public void setLowShift(int shift) {
        logger.error("Unable to set the shift. Method setLowShift is not supported.");
        String errorMessage = messages.getStringWithErrorCode("ProviderInterval.unableToSetShift", new Object[0]);
        throw new UnsupportedOperationException(errorMessage);
    }

    public int getHighShift() {
        return 0;
    }

    public void setHighShift(int shift) {
        logger.error("Unable to set the shift. Method setHighShift is not supported.");
        String errorMessage = messages.getStringWithErrorCode("ProviderInterval.unableToSetShift", new Object[0]);
        throw new UnsupportedOperationException(errorMessage);
    }

    void buildKeepAndRemoveSets(MemberSet selectableSet, MemberSet keepSet, MemberSet removeSet)
                    throws DataAccessException, ServerException, QueryTooLargeException {

        // An interval only adds members to the keep set. removeSet is left untouched.
        addIntervalToSet(selectableSet, keepSet);
    }

    /*
     * Returns a working set ready to be operated: a duplicate of the selectable set,
     * or the full member set if there is no selectable set.
     */
    protected MemberSet getWorkableSelectableSet(MemberSet selectableSet){

	    MemberSet workingMemberSet;
	    // The selectable set is duplicated so that the in-place subset() below does not shrink the
	    // caller's set.
	    if (selectableSet != null)
		    workingMemberSet = selectableSet.duplicate();
	    else
		    workingMemberSet = getMemberSetBuilder().getFullMemberSet();

	    return workingMemberSet;
    }

    /*
     *  Add the interval "lowMember..highMember" to workingSet
     */
    protected void addIntervalToSet(MemberSet selectableSet, MemberSet workingSet) throws ServerException {

        MemberSet workingMemberSet = getWorkableSelectableSet(selectableSet);

        // The ODA bounds may be null, for example with literal or measure group members. Null
        // bounds are passed through to subset() unchanged.
        workingMemberSet.subset(lowOdaMember, highOdaMember);

        // Add to the set cumulating the intervals building the current relationship:
        workingSet.addMembers(workingMemberSet);

    }

    public List<IProviderNode> applySearchSelectionToMyNodes(List<IProviderNode> myNodes) {

        List<IProviderNode> foundNodes = new ArrayList<IProviderNode>();

        // Both bounds must be set. With only one bound, no nodes are selected.
        if (lowMember != null && highMember != null) {

            int loIdx = getIndex(myNodes, lowMember.getName());
            int hiIdx = getIndex(myNodes, highMember.getName());

            // If either bound's name is not found in myNodes, the result is empty rather than a
            // partial range.
            if (loIdx != -1 && hiIdx != -1) {
                if (loIdx > hiIdx) {
                    int tmp = loIdx;
                    loIdx = hiIdx;
                    hiIdx = tmp;
                }
                // Indices are swapped above so a high bound listed before the low bound still
                // yields a range. For example, low at index 5 and high at index 2 copy nodes 2 to
                // 5, and the +1 makes the high end inclusive.
                foundNodes.addAll(myNodes.subList(loIdx, hiIdx + 1));
            }
        }

        return foundNodes;
    }

    protected int getIndex(List<IProviderNode> list, String uniqueName) {

        // The names are compared exactly with equals. The first match wins if names repeat, and a
        // null name in the list throws NullPointerException.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(uniqueName)) {
                 return i;
            }
        }

        return -1;
    }

}
