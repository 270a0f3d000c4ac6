package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaCubeViewResultSet;
import com.torvevia.multidimensional.data.result.CubeViewResultSet;

/**
 * CubeViewResult element adaptors
 */
public class CubeViewResultSetAdaptor extends ResultSetAdaptor implements CubeViewResultSet {

	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	// ODA element
	private final OdaCubeViewResultSet cubeViewResult;

	/**
	 * Private so instances come only from getInstance; the same ODA object is passed to the
	 * superclass and kept here as the narrower cube-view type.
	 */
	private CubeViewResultSetAdaptor(OdaCubeViewResultSet cubeViewResult) {
		super(cubeViewResult);
		this.cubeViewResult = cubeViewResult;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param cubeViewResult
	 *            the ODA element to wrap
	 * @return the API adaptor element
	 */
	public static CubeViewResultSetAdaptor getInstance(OdaCubeViewResultSet cubeViewResult) {
		// Each call builds a new wrapper, so two wrappers of one ODA result are distinct objects
		// but equal under equals.
		return new CubeViewResultSetAdaptor(cubeViewResult);
	}

	public boolean isAxisNullFiltered(int axisOrdinal) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// The ODA call runs after propagate so it sees this thread's API thread local state.
		return cubeViewResult.isAxisNullFiltered(axisOrdinal);
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Equality is delegated to the wrapped result; an instance of the ResultSetAdaptor
		// superclass is never equal to this class here, though the inherited check may accept this
		// one.
		return (obj instanceof CubeViewResultSetAdaptor) && cubeViewResult.equals(((CubeViewResultSetAdaptor) obj).cubeViewResult);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Hash comes from the wrapped result, matching equals so wrappers of equal results hash
		// alike.
		return cubeViewResult.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return cubeViewResult.toString();
	}

}
