package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;
import com.torvevia.multidimensional.data.result.MemberCursor;

import java.util.List;

/**
 * MemberCursor element adaptors
 */
public class MemberCursorAdaptor implements MemberCursor {

	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	// ODA element
	private final OdaMemberCursor memberCursor;

	/**
	 * Private so instances come only from getInstance.
	 */
	private MemberCursorAdaptor(OdaMemberCursor memberCursor) {
		this.memberCursor = memberCursor;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param memberCursor
	 *            the ODA element to wrap
	 * @return the API adaptor element
	 */
	public static MemberCursorAdaptor getInstance(OdaMemberCursor memberCursor) {
		// A new wrapper per call; equality follows the wrapped cursor.
		return new MemberCursorAdaptor(memberCursor);
	}

	public String getCaption() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getCaption();
	}

	public int getChildCount() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Count is read from the current position of the wrapped cursor.
		return memberCursor.getChildCount();
	}

	public int getLevelIndex() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getLevelIndex();
	}

	public String getDescription() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getDescription();
	}

	public List<MemberAttributeResult> getDimensionPropertyResults() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Each call builds a new list of new adaptors, so results of two calls are different lists
		// with equal elements.
		return MemberAttributeResultAdaptor.makeList(memberCursor.getDimensionPropertyResults());
	}

	public String getDimensionUniqueName() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getDimensionUniqueName();
	}

	public String getHierarchyUniqueName() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getHierarchyUniqueName();
	}

	public String getLevelUniqueName() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getLevelUniqueName();
	}

	public List<MemberAttributeResult> getMemberAttributeResults() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Same as the dimension property results: a fresh adaptor list each call.
		return MemberAttributeResultAdaptor.makeList(memberCursor.getMemberAttributeResults());
	}

	public String getName() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getName();
	}

	public String getParentUniqueName() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getParentUniqueName();
	}

	public MemberType getType() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// The member type is handed back as returned by the ODA cursor.
		return memberCursor.getType();
	}

	public String getUniqueName() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.getUniqueName();
	}

	public boolean isExpanded() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.isExpanded();
	}

	public boolean isLeaf() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.isLeaf();
	}

	public boolean next() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Advancing changes what every getter on this adaptor returns, since they all read the
		// wrapped cursor.
		return memberCursor.next();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Equal when the wrapped cursors are equal.
		return (obj instanceof MemberCursorAdaptor) && memberCursor.equals(((MemberCursorAdaptor) obj).memberCursor);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated to match equals.
		return memberCursor.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberCursor.toString();
	}

}
