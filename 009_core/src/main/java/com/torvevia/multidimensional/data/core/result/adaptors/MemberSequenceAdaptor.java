package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.MemberSequence;

/**
 * MemberSequence element adaptors
 */
public class MemberSequenceAdaptor implements MemberSequence {

	// Member Sequence element
	private final OdaMemberSequence memberSequence;
	
	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	/**
	 * Private so instances come only from getInstance.
	 */
	private MemberSequenceAdaptor(OdaMemberSequence memberSequence) {
		this.memberSequence = memberSequence;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param memberSequence
	 *            the MemberSequence element to wrap
	 * @return the API adaptor element
	 */
	public static MemberSequenceAdaptor getInstance(OdaMemberSequence memberSequence) {
		// A new wrapper per call; equality follows the wrapped sequence.
		return new MemberSequenceAdaptor(memberSequence);
	}

	public int getMemberCount() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return this.memberSequence.getMemberCount();
	}

	public void close() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Closing goes to the wrapped sequence; the adaptor holds nothing else to release.
		this.memberSequence.close();
	}

	public MemberCursor getCursor() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Each call gives a new adaptor around whatever cursor the ODA sequence returns.
		return MemberCursorAdaptor.getInstance(this.memberSequence.getCursor());
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Equal when the wrapped sequences are equal.
		return (obj instanceof MemberSequenceAdaptor) && this.memberSequence.equals(((MemberSequenceAdaptor) obj).memberSequence);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated to match equals.
		return this.memberSequence.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return this.memberSequence.toString();
	}

}
