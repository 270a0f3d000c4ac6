package com.torvevia.multidimensional.data.nat.metadata;

import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.query.NativeExpression;
import com.torvevia.multidimensional.data.query.Expression;

/**
 * Thin wrapper over a native calculation handle; every accessor passes m_ref to a native method,
 * so the object is only usable while that handle stays valid.
 */
public class NativeCalculation implements Calculation {

	// native reference
	protected long m_ref = 0;

	// constructor that gets the native reference
	public NativeCalculation(long _ref) {
		m_ref = _ref;
	}

	// getting the native reference
	public long getRef() {
		return m_ref;
	}

	// class finalizer
	public void finalize() {
		// Releases the native handle through the shared ReferenceMap when the wrapper is
		// collected; copies of m_ref held elsewhere must not outlive this object.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	// specific methods
	// method returning the calculation's unique name
	public native String nativeGetUniqueName(long ref);

	public String getUniqueName() {
		return nativeGetUniqueName(m_ref);
	}

	// method returning the calculation's caption
	public native String nativeGetCaption(long ref);

	public String getCaption() {
		return nativeGetCaption(m_ref);
	}

	// method that sets the calculation's caption
	public native void nativeSetCaption(long ref, String caption);

	public void setCaption(String caption) {
		nativeSetCaption(m_ref, caption);
	}

	// method returning the calculation description
	public native String nativeGetDescription(long ref);

	public String getDescription() {
		return nativeGetDescription(m_ref);
	}

	// method that sets the calculation description
	public native void nativeSetDescription(long ref, String description);

	public void setDescription(String description) {
		nativeSetDescription(m_ref, description);
	}

	// method that returns the expression of the calculation
	public native long nativeGetExpression(long ref);

	public Expression getExpression() {
		// A zero handle from native code means no expression, which is surfaced as null rather
		// than as a wrapper around 0.
		long returnedLong = nativeGetExpression(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeExpression(returnedLong);
	}

	// method that sets the calculation format from the CalculationFormat
	// enumeration
	public native void nativeSetCalculationFormat(long ref, int format);

	public void setCalculationFormat(CalculationFormat format) {
		// The enum crosses to native code as its integer value; a null format fails here before
		// any native call.
		nativeSetCalculationFormat(m_ref, format.getInteger());
	}

	// method returning the calculation format
	public native int nativeGetCalculationFormat(long ref);

	public CalculationFormat getCalculationFormat() {
		// The native integer is mapped back through CalculationFormat.getEnum, so both sides must
		// agree on the numbering.
		return CalculationFormat.getEnum(nativeGetCalculationFormat(m_ref));
	}

}
