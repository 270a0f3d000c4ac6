package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * Tuple element adaptors
 */
public class TupleAdaptor implements Tuple {

	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	// ODA element
	private final OdaTuple tuple;

	/**
	 * Private so instances come only from getInstance.
	 */
	private TupleAdaptor(OdaTuple tuple) {
		this.tuple = tuple;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param tuple
	 *            the ODA element to wrap
	 * @return the API adaptor element
	 */
	public static TupleAdaptor getInstance(OdaTuple tuple) {
		// A new wrapper per call; equality follows the wrapped tuple.
		return new TupleAdaptor(tuple);
	}

	public MemberCursor getMemberCursor() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// A new cursor adaptor on each call, over whatever cursor the ODA tuple returns.
		return MemberCursorAdaptor.getInstance(tuple.getMemberCursor());
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Equal when the wrapped tuples are equal.
		return (obj instanceof TupleAdaptor) && tuple.equals(((TupleAdaptor) obj).tuple);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated to match equals.
		return tuple.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return tuple.toString();
	}

}
