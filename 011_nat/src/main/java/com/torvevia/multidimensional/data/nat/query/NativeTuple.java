package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.Members;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeHierarchy;
import com.torvevia.multidimensional.data.nat.metadata.NativeMember;
import com.torvevia.multidimensional.data.query.DynamicCalculation;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.Tuple;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * This class represents an MDX Tuple.
 */

public class NativeTuple implements Tuple
{

    /**
    * Reference to the internal C++ Tuple object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ Tuple object.
     */
	public NativeTuple(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ Tuple object.
     * @return Reference to internal C++ object.
     */
	public long getRef()
    {
		return m_ref;
	}

    /**
     * Perform finalization on this instance.
     */
	public void finalize()
    {
        // Finalize instance.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

    /**
     * A null member is sent as a zero handle, and how that is handled is left to native code;
     * other Member implementations are rejected.
     */
    public native void nativeAddMember(long ref, long _memberRef);
	public void addMember(Member _member)
    {
        // Check for valid argument.
		if (!(_member instanceof NativeMember) && _member != null)
        {
			// Only NativeMember carries a C++ reference, so a foreign Member implementation cannot
			// be passed on.
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault()));
		}
		// Extract references.
		long _memberRef = 0;
		if (_member != null)
        {
			_memberRef = ((NativeMember)_member).getRef();
		}
        // Call native method.
		nativeAddMember(m_ref, _memberRef);
	}

    /**
     * Removes a single member, matched by its native reference; null becomes a zero handle.
     */
    public native void nativeRemoveMember(long ref, long _memberRef);
	public void removeMember(Member _member)
    {
        // Check for valid argument.
		if (!(_member instanceof NativeMember) && _member != null)
        {
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault()));
		}
		// Extract references.
		long _memberRef = 0;
		if (_member != null)
        {
			_memberRef = ((NativeMember)_member).getRef();
		}
        // Call native method.
		nativeRemoveMember(m_ref, _memberRef);
	}

    /**
     * The native overload takes an includeDescendants flag, but this Java wrapper always passes
     * false.
     */
    public native void nativeRemoveMember(long ref, long _hierarchyRef, boolean _includeDescendants);
	public void removeMember(Hierarchy _hierarchy)
    {
        // Check for valid argument.
		if (!(_hierarchy instanceof NativeHierarchy) && _hierarchy != null)
        {
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault()));
		}
		// Extract references.
		long _hierarchyRef = 0;
		if (_hierarchy != null)
        {
			_hierarchyRef = ((NativeHierarchy)_hierarchy).getRef();
		}
        // Call native method.
		nativeRemoveMember(m_ref, _hierarchyRef, false);
	}

    /**
     * Each returned handle is wrapped in a new NativeMember, so repeated calls produce distinct
     * Java objects for the same native members.
     */
    public native long[] nativeGetMembers(long ref);
	public Members getMembers()
    {
        // Call native method.
		long[] resultRefs = nativeGetMembers(m_ref);
		// Transform references to objects.
		List members = new ArrayList();
		// A null array from native code would throw NullPointerException here; an empty array
		// gives an empty Members.
		for (int i = 0; i < resultRefs.length; i++)
        {
			members.add(new NativeMember(resultRefs[i]));
		}
		// members was just created with new, so this check never returns null.
		if(members == null)
        {
			return null;
		}
		return new Members(members);
	}

    /**
     * Only NativeDynamicCalculation is accepted, because its reference is what native code
     * receives; null becomes a zero handle.
     */
    public native void nativeAddDynamicCalculation(long ref, long _calcRef);
	public void addDynamicCalculation(DynamicCalculation _calc)
    {
        // Check for valid argument.
		if (!(_calc instanceof NativeDynamicCalculation) && _calc != null)
        {
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault()));
		}
		// Extract references.
		long _calcRef = 0;
		if (_calc != null)
        {
			_calcRef = ((NativeDynamicCalculation)_calc).getRef();
		}
        // Call native method.
		nativeAddDynamicCalculation(m_ref, _calcRef);
	}

    /**
     * Only NativeSubTotal is accepted; null is sent as a zero handle.
     */
    public native void nativeAddSubTotal(long ref, long _calcRef);
	public void addSubTotal(SubTotal _calc)
    {
        // Check for valid argument.
		if (!(_calc instanceof NativeSubTotal) && _calc != null)
        {
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault()));
		}
		// Extract references.
		long _calcRef = 0;
		if (_calc != null)
        {
			_calcRef = ((NativeSubTotal)_calc).getRef();
		}
        // Call native method.
		nativeAddSubTotal(m_ref, _calcRef);
	}

}
