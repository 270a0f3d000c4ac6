/*
 * Wraps a dynamic calculation held in native code behind the handle m_ref. Every getter and setter
 * is a direct JNI call with that handle, and Java keeps no copy of the caption, name, type or
 * flags. Enumerated types cross the boundary as integers: getType maps the native code back with
 * DynamicCalculationType.getEnum, and setDynamicCalculationType sends type.getInteger(). finalize
 * hands the handle to the shared ReferenceMap.
 */
package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.DynamicCalculation;
import com.torvevia.multidimensional.data.query.DynamicCalculationType;

public  class NativeDynamicCalculation implements DynamicCalculation {

	public NativeDynamicCalculation (long reference)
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
	
	native public String nativeGetCaption(long ref);
	public String getCaption()
	{
		return nativeGetCaption(m_ref);
	}

	native public void nativeSetCaption(long ref, String caption);
	public void setCaption(String caption)
	{
		nativeSetCaption(m_ref, caption);
	}

	native public String nativeGetName(long ref);
	public String getName()
	{
		return nativeGetName(m_ref);
	}

	native public void nativeSetName(long ref, String name);
	public void setName(String name)
	{
		nativeSetName(m_ref, name);
	}

	native public int nativeGetType(long ref);
	public DynamicCalculationType getType()
	{
		return DynamicCalculationType.getEnum( nativeGetType(m_ref));
	}

	native public void nativeSetDynamicCalculationType(long ref, int type);
	/**
	 * type must not be null, since its integer code is read before the native call.
	 */
	public void setDynamicCalculationType(DynamicCalculationType type)
	{
		nativeSetDynamicCalculationType(m_ref, type.getInteger());
	}

	native public boolean nativeGetIncludeCalculatedMembers(long ref);
	public boolean getIncludeCalculatedMembers()
	{
		return nativeGetIncludeCalculatedMembers(m_ref);
	}

	native public void nativeSetIncludeCalculatedMembers(long ref, boolean inclCalc);
	public void setIncludeCalculatedMembers(boolean inclCalc)
	{
		nativeSetIncludeCalculatedMembers(m_ref, inclCalc);
	}

	native public void nativeDisable(long ref);
	public void disable()
	{
		nativeDisable(m_ref);
	}

	native public void nativeEnable(long ref);
	public void enable()
	{
		nativeEnable(m_ref);
	}

	native public boolean nativeIsDisabled(long ref);
	public boolean isDisabled()
	{
		return nativeIsDisabled(m_ref);
	}

}
