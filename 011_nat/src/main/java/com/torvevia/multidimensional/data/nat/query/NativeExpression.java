/*
 * Wraps a native expression behind the handle m_ref; its type, text and children are read from
 * native code on each call. Children arrive as an array of handles, each wrapped in a new
 * NativeExpression, so the expression tree is walked one level per getChildren call.
 */
package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.Expression;
import com.torvevia.multidimensional.data.query.ExpressionType;
import com.torvevia.multidimensional.data.query.Expressions;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;

import java.util.ArrayList;
import java.util.List;

public  class NativeExpression implements Expression {

	public NativeExpression (long reference)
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
		
	native public int nativeGetExpressionType(long ref);
	public ExpressionType getExpressionType()
	{
		return ExpressionType.getEnum( nativeGetExpressionType(m_ref));
	}

	native public String nativeGetText(long ref);
	public String getText()
	{
		return nativeGetText(m_ref);
	}

	native public void nativeSetText(long ref, String expression);
	/**
	 * Java does no parsing here; InvalidExpressionException can only come from nativeSetText.
	 * setNativeText differs only in which native entry point receives the string.
	 */
	public void setText(String expression) throws InvalidExpressionException
	{
		nativeSetText(m_ref, expression);
	}

	native public void nativeSetNativeText(long ref, String expression);
	public void setNativeText(String expression) throws InvalidExpressionException
	{
		nativeSetNativeText(m_ref, expression);
	}

	native public long[] nativeGetChildren(long ref);
	public Expressions getChildren()
	{
		// An empty array gives an empty Expressions; the array itself must not be null, since its
		// length is read directly.
		long[] returnedLongArray = nativeGetChildren(m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length; i++)
		{
			list.add(new NativeExpression(returnedLongArray[i]));
		}
		
		if (list == null)
			return null;
		
		return new Expressions( list);
	}

}
