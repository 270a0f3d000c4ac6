package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.Parameter;
import com.torvevia.multidimensional.data.admin.ParameterType;
import com.torvevia.multidimensional.data.admin.ParameterValue;
import com.torvevia.multidimensional.data.admin.ParameterValues;
import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchies;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeDimension;
import com.torvevia.multidimensional.data.nat.metadata.NativeHierarchy;
import com.torvevia.multidimensional.data.nat.query.NativeMemberSet;
import com.torvevia.multidimensional.data.query.MemberSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Internal - Implementation of Parameter interface for C++ mda_core layer
 * 
 * @see Parameter
 */

public class NativeParameter implements Parameter {
    
	/*
	 * Constructor
	 */
	public NativeParameter(long ref) {
		// The handle is stored unchecked, and every method here forwards it to native code.
		m_ref = ref;
	}
	
	public long getRef() {
		return m_ref;
	}

	protected long m_ref = 0;

	public void finalize() 
	{
		// The native parameter is released through ReferenceMap.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	public native String nativeGetUniqueName(long ref);

	/**
	 * Returns the internal name of this Parameter.
	 */
	public String getUniqueName() {
		return nativeGetUniqueName(this.m_ref);
	}

    
	public native String nativeGetCaption(long ref);

	/**
	 * Returns the caption of this Parameter.
	 */
	public String getCaption() {
		return nativeGetCaption(this.m_ref);
	}

    
	public native String nativeGetDescription(long ref);

	/**
	 * Returns the description of this parameter.
	 */
	public String getDescription()
	{
        return nativeGetDescription(this.m_ref);
	}

    
	public native int nativeGetType(long ref);

	/**
	 * Returns the type of this Parameter.
	 */
	public ParameterType getType()
	{
		int intEnumParameterType = nativeGetType(this.m_ref);
		// The native integer must match the numbering in ParameterType.getEnum.
		return ParameterType.getEnum( intEnumParameterType );
	}

    
	public native boolean nativeIsRequired(long ref);
	
	/**
	 * Returns <I>true</I> if this Parameter is required.
	 */
	public boolean isRequired()
	{
        return nativeIsRequired(this.m_ref);
	}

    
	public native long nativeGetDependancy(long ref);
	
	/**
	 * Returns a parameter upon which this Parameter depends.
	 *
	 * This could be another Parameter if values for the first need 
	 * to be computed based upon values supplied for another 
	 * Parameter. This is the case for Levels and multi-level
	 * Hierarchies.
	 */
	public Parameter getDependancy()
	{
        long returnedLong = nativeGetDependancy(this.m_ref);
		// Zero means this parameter has no dependency.
		if ( returnedLong == 0 )
		{
			return null;
		}
		return new NativeParameter(returnedLong);
	}

    
	public native long nativeGetDimension(long ref);
	/**
	 * Returns the target Dimension for this Parameter.
	 */
	public Dimension getDimension()
	{
        long returnedLong = nativeGetDimension(this.m_ref);
		// Zero means there is no target dimension, and null is returned.
		if ( returnedLong == 0 )
		{
			return null;
		}
		return new NativeDimension(returnedLong);
	}

    
	public native long nativeGetHierarchy(long ref);
	
	/**
	 * Returns the target Hierarchy for this Parameter.
	 */
	public Hierarchy getHierarchy()
	{
        long returnedLong = nativeGetHierarchy(this.m_ref);
		// Zero means there is no target hierarchy, and null is returned.
		if ( returnedLong == 0 )
		{
			return null;
		}
		return new NativeHierarchy(returnedLong);
	}

    
	public native long[] nativeGetValues(long ref);

	/**
	 * Returns the ParameterValues registered for this Parameter.
	 */
	public ParameterValues getValues()
	{
        // Wrappers are created afresh, so identity comparison with values from createValue does
        // not hold.
        long[] returnedLongArray = nativeGetValues(this.m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length ; i++) 
		{
			list.add(new NativeParameterValue(returnedLongArray[i]));
		}

		if ( list == null) {
			return null;
		} else {
			return new ParameterValues(list);
		}

	}

    
	public native long nativeCreateValue(long ref);

	/***
	 * Creates a new value for this Parameter.
	 * <p>
	 * Be aware that for scalar parameters (like a string or number),
	 * two calls to <I>createValue()" will return the same parameter value
	 * (in such a case the previous value is overwritten).
	 *
	 * @return the newly created ParameterValue object
	 */
	public ParameterValue createValue()
	{
        // For a scalar parameter, native code can return the same value again, so the earlier
        // contents get overwritten.
        long returnedLong = nativeCreateValue(this.m_ref);
		// Zero means no value could be created.
		if ( returnedLong == 0 )
		{
			return null;
		}
		return new NativeParameterValue(returnedLong);
	}

	
	
	public native void nativeRemoveValue(long ref,long refValue);
	
	/**
	* Remove a previously added ParameterValue.
	* <p>
	* Such a value has been either add using the method <I>createValue()" or
 	* retrieved using the method <I>getValues()".
	*
	*/
	public void removeValue
	(
		ParameterValue value
	)
	{
		// Null gets past this check, and only non-null values from another implementation are
		// rejected here.
		if (!(value instanceof NativeParameterValue) && value != null)
		{
			// The argument index "1" is passed into the localized message.
			throw new IllegalArgumentException(
						Resources.getString(
							"api.IllegalArg.wrongAPIImpl.error.arg",
							new String[]{ "1" },
							Locale.getDefault() ) );
		}

		// A null value is sent to native code as handle zero.
		long refvalue = 0;
		if ( value != null )
		   refvalue = ((NativeParameterValue)value).getRef();

		nativeRemoveValue(this.m_ref,refvalue);
	}
	

	
	public native long[] nativeGetDefaultValues(long ref);
	/**
	 * Returns an array of valid default values for this Parameter.
	 *
	 * @return an array of ParameterValue objects.
	 */
	public ParameterValues getDefaultValues()
	{
        // An empty native array gives an empty ParameterValues.
        long[] returnedLongArray = nativeGetDefaultValues(this.m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length ; i++) 
		{
			list.add(new NativeParameterValue(returnedLongArray[i]));
		}

		if ( list == null) {
			return null;
		} else {
			return new ParameterValues(list);
		}

	}
	
	
	public native long[] nativeGetListOfHierarchyValues(long ref);

	/**
    * Returns an array of valid hierarchy values for this parameter.
    */
	public Hierarchies getListOfHierarchyValues() 
	{	    					
        // Each handle is wrapped as a NativeHierarchy.
        long[] returnedLongArray = nativeGetListOfHierarchyValues(this.m_ref);

		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length; i++) 
		{
			list.add(new NativeHierarchy(returnedLongArray[i]));
		}

		if (list == null) {
			return null;
		} else {
          return new Hierarchies( list );
		}
	}

	public native long nativeGetListOfValues(long ref);

	/**
	 * Returns the list of values being available for this parameter.
	 *
	 * @return an MemberSet that corresponds to the list of the values or
	 *         null if no query is available.
	 */
	public MemberSet getListOfValues() {

		long returnedLong = nativeGetListOfValues(this.m_ref);
		// Zero means no query is available, and null is returned instead of a member set.
		if (returnedLong == 0) {
			return null;
		}
		return new NativeMemberSet(returnedLong);
	}
	
}
