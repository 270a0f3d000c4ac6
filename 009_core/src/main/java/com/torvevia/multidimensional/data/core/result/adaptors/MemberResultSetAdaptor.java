package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberResultSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberResultSet;
import com.torvevia.multidimensional.data.result.MemberSequence;

/**
 * MemberResultSet element adaptors
 */
public class MemberResultSetAdaptor implements MemberResultSet {

	// Member ResultSet element
	private final OdaMemberResultSet resultSet;
	
	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	/**
	 * Private so instances come only from getInstance.
	 */
	private MemberResultSetAdaptor(OdaMemberResultSet resultSet) {
		this.resultSet = resultSet;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param resultSet
	 *            the Member ResultSet element to wrap
	 * @return the API adaptor element
	 */
	public static MemberResultSetAdaptor getInstance(OdaMemberResultSet resultSet) {
		// A new wrapper per call; equality follows the wrapped result set.
		return new MemberResultSetAdaptor(resultSet);
	}

	public int getCount() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return this.resultSet.getCount();
	}

	public MemberSequence getSequence(int start, int end) throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// The range bounds pass through unchecked; their meaning and limits are left to the ODA
		// result set.
		return MemberSequenceAdaptor.getInstance(this.resultSet.getSequence(start, end));
	}

	public MemberSequence getSequence() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Each call wraps whatever the ODA result set returns, in a new adaptor.
		return MemberSequenceAdaptor.getInstance(this.resultSet.getSequence());
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Equal when the wrapped result sets are equal.
		return (obj instanceof MemberResultSetAdaptor) && this.resultSet.equals(((MemberResultSetAdaptor) obj).resultSet);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated to match equals.
		return this.resultSet.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return this.resultSet.toString();
	}

}
