/*
 * Wraps a native exception specification, such as one created through
 * NativeCubeView.addExceptionSpecification, behind the handle m_ref. The evaluation banding and
 * group name are read and written straight through JNI. The expression and tuple come back as
 * handles that are wrapped in new NativeExpression or NativeTuple objects, with handle 0 giving
 * null.
 */
package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.ExceptionSpecification;
import com.torvevia.multidimensional.data.query.Expression;
import com.torvevia.multidimensional.data.query.Tuple;

public  class NativeExceptionSpecification implements ExceptionSpecification {

	public NativeExceptionSpecification (long reference)
	{
		m_ref = reference;
	}

	public long getRef()
	{
		return m_ref;
	}

	protected long m_ref = 0;
	
	public void finalize ()
	{
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}
		
	native public String nativeGetUniqueName(long ref);
	public String getUniqueName()
	{
		return nativeGetUniqueName(m_ref);
	}
	
	native public long nativeGetExpression(long ref);
	public Expression getExpression()
	{
		long returnedLong = nativeGetExpression(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeExpression(returnedLong);
	}

	native public int nativeGetEvaluationBanding(long ref);
	public int getEvaluationBanding()
	{
		return nativeGetEvaluationBanding(m_ref);
	}

	native public void nativeSetEvaluationBanding(long ref, int banding);
	/**
	 * banding goes to native code unchecked; Java enforces no range.
	 */
	public void setEvaluationBanding(int banding)
	{
		nativeSetEvaluationBanding(m_ref, banding);
	}

	native public String nativeGetExceptionSpecificationGroup(long ref);
	public String getExceptionSpecificationGroup()
	{
		return nativeGetExceptionSpecificationGroup(m_ref);
	}

	native public void nativeSetExceptionSpecificationGroup(long ref, String group);
	public void setExceptionSpecificationGroup(String group)
	{
		nativeSetExceptionSpecificationGroup(m_ref, group);
	}

	native public long nativeGetTuple(long ref);
	public Tuple getTuple()
	{
		long returnedLong = nativeGetTuple(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeTuple(returnedLong);
	}

}
