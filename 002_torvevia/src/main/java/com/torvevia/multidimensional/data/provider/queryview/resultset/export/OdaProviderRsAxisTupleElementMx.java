package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleElementMx;

/**
 * ODA implementation of the provider side result set axis tuple element Mx.
 * This sets up the characteristic member from the underlying cursor.
 */
public class OdaProviderRsAxisTupleElementMx extends ProviderRsAxisTupleElementMx {
	private final OdaProviderRsAxisTupleMx providerTuple;
	private final OdaProviderQvCharacteristicMemberMx tupleMember;
	private final OdaProviderResultSetMx resultSet;

	/**
	 * Default constructor.
	 * 
	 * @param resultSet is the current ResultSet Mx being processed, used to store window state.
	 * @param tuple is the owning tuple to this tuple element.
	 */
	public OdaProviderRsAxisTupleElementMx(final OdaProviderResultSetMx resultSet, final OdaProviderRsAxisTupleMx tuple) {
		this.providerTuple = tuple;
		this.resultSet = resultSet;
		this.tupleMember = new OdaProviderQvCharacteristicMemberMx();
	}

	@Override
	public IProviderQvCharacteristicMemberMx createCharacteristicMemberProvider() {
		return tupleMember;
	}

	@Override
	public void notifyAxisCursorChange(final int axisIndex, final int shift) {
		IRsAxisTupleElementMx tupleElement = getTupleElement();
		// append the char. members and set up the level index
		int tupleElementIndex = tupleElement.getIndex();
		// The cursor is positioned on this element's member within the current tuple, which
		// depends on the tuple index set in the owning tuple's notifyAxisCursorChange.
		MemberCursor cursor = providerTuple.getMemberCursor(tupleElementIndex);
		tupleMember.setUp(cursor);
		int cursorLevel = cursor.getLevelIndex();
		tupleElement.setDisplayLevel(cursorLevel);

		Hierarchy.DrillState drillState = Hierarchy.DrillState.COLLAPSED;
		if (cursor.isLeaf()) {
			drillState = Hierarchy.DrillState.LEAF;
		}
		else {
		// drill status - query does not express the member navigation state
		// we have to query
			String memberUniqueName = cursor.getUniqueName();
			Hierarchy.DrillState drillOpState = resultSet.getDrillOperationState(memberUniqueName);
			// An explicit COLLAPSED operation always wins; otherwise the member is expanded if
			// explicitly expanded or above the hierarchy's initial drill level.
			if ((drillOpState != Hierarchy.DrillState.COLLAPSED)
					&& ((drillOpState == Hierarchy.DrillState.EXPANDED)
					// members above the hierarchy's initial drill level count as expanded
					|| (tupleMember.getCharacteristicMember().getCharacteristic().getHierarchy().getInitialDrillLevel() > cursorLevel))) {
					drillState = Hierarchy.DrillState.EXPANDED;
			}
		}
		tupleElement.setInitialDrillState(drillState);
		// Called last so the base class sees the member, level and drill state already set.
		super.notifyAxisCursorChange(axisIndex, shift);
	}
}
