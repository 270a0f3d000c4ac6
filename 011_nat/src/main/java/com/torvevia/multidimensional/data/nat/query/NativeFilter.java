/*
 * Wraps a native filter behind the handle m_ref, as returned by NativeCubeView.addFilter or
 * getFilters. The unique name is read through JNI. The expression and tuple handles are wrapped in
 * new NativeExpression and NativeTuple objects, with handle 0 giving null.
 */
package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.Expression;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.Tuple;

public  class NativeFilter implements Filter {

	public NativeFilter (long reference)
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

	native public long nativeGetTuple(long ref);
	public Tuple getTuple()
	{
		long returnedLong = nativeGetTuple(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeTuple(returnedLong);
	}

}
