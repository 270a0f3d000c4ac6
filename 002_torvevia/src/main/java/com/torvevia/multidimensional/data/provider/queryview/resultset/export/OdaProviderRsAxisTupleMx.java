package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.Tuple;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleMx;
import com.sap.tracelog.DevTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * ODA implementation of the provider side ResultSet AxisTupleMx.
 * This creates OdaProviderRsAxisTupleElementMx for each new tuple element requested.
 */
public class OdaProviderRsAxisTupleMx extends ProviderRsAxisTupleMx {
	private final OdaProviderResultSetMx resultSet;
	private final int axisOrdinal;
	/**
	 * Every created element is kept here for the lifetime of this tuple provider.
	 */
	private List<OdaProviderRsAxisTupleElementMx> activeElements;
	private int currentTupleIndex;

	/**
	 * Default constructor
	 * 
	 * @param resultSet is the parent object for this provider.
	 * @param axisOrdinal is the axis - columns = 0 & rows = 1.
	 */
	public OdaProviderRsAxisTupleMx(final OdaProviderResultSetMx resultSet, final int axisOrdinal) {
		this.resultSet = resultSet;
		this.axisOrdinal = axisOrdinal;
		this.activeElements = new ArrayList<OdaProviderRsAxisTupleElementMx>();
	}

	@Override
	public IProviderRsAxisTupleElementMx createTupleElementProvider() {
		OdaProviderRsAxisTupleElementMx element = new OdaProviderRsAxisTupleElementMx(resultSet, this);
		activeElements.add(element);
		return element;
	}

	@Override
	public void notifyAxisCursorChange(final int newIndex, final int delta) {
		// Must be stored before the base call, which notifies the elements that read it through
		// getMemberCursor.
		currentTupleIndex = newIndex;
		getTuple().setIsDetail(true);
		super.notifyAxisCursorChange(newIndex, delta);
	}

	/**
	 * Access to the underlying tuple member in the dataset.
	 * @param elementIndex is the element within the current tuple
	 * @return the correct member cursor for the given index within the current tuple
	 */
	public MemberCursor getMemberCursor(final int elementIndex) {
		// currentTupleIndex is relative to the current window data, not to the whole result set.
		Tuple tuple = resultSet.getWindowData().getTuple(axisOrdinal, currentTupleIndex);
		MemberCursor cursor = tuple.getMemberCursor();
		try {
			// The first next moves onto element 0, so an element index n needs n+1 steps in total.
			cursor.next();
			for (int i = 0; i < elementIndex; i++) {
					cursor.next();
			}
		} catch (DataAccessException e1) {
			// On failure the cursor is returned wherever iteration stopped, possibly on the wrong
			// member.
			DevTrace.Info(e1, "getMemberCursor error when iterating on cursor");
		}
		return cursor;
	}
}
