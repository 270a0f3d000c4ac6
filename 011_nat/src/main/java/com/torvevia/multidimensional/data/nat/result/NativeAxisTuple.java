package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.Members;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeHierarchy;
import com.torvevia.multidimensional.data.nat.metadata.NativeMember;
import com.torvevia.multidimensional.data.result.AxisTuple;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * This class represents an axis cell tuple.
 */

public class NativeAxisTuple implements AxisTuple
{

    /**
    * Reference to the internal C++ AxisTuple object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ AxisTuple object.
     */
	public NativeAxisTuple(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ AxisTuple object.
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
     * A null hierarchy is sent as a zero handle; a zero result means this tuple has no member for
     * that hierarchy, and null is returned.
     */
    public native long nativeGetMember(long ref, long _hierarchyRef);
	public Member getMember(Hierarchy _hierarchy)
    {
        // Check for valid argument.
		if (!(_hierarchy instanceof NativeHierarchy) && _hierarchy != null)
        {
			// Only NativeHierarchy carries the reference that native code needs.
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault()));
		}
		// Extract references.
		long _hierarchyRef = 0;
		if (_hierarchy != null)
        {
			_hierarchyRef = ((NativeHierarchy)_hierarchy).getRef();
		}
        // Call native method.
		long resultRef = nativeGetMember(m_ref, _hierarchyRef);
		// Check for valid result reference.
		if (resultRef == 0)
        {
			return null;
		}
		return new NativeMember(resultRef);
	}

    /**
     * Returns a new NativeMember for each native handle, in the order native code returns them.
     */
    public native long[] nativeGetMembers(long ref);
	public Members getMembers()
    {
        // Call native method.
		long[] resultRefs = nativeGetMembers(m_ref);
		// Transform references to objects.
		List members = new ArrayList();
		for (int i = 0; i < resultRefs.length; i++)
        {
			members.add(new NativeMember(resultRefs[i]));
		}
		// members cannot be null at this point, so this branch never runs.
		if(members == null)
        {
			return null;
		}
		return new Members(members);
	}

    /**
     * Each call builds a new Properties object from freshly wrapped NativeProperty handles.
     */
    public native long[] nativeGetProperties(long ref);
	public Properties getProperties()
    {
        // Call native method.
		long[] resultRefs = nativeGetProperties(m_ref);
		// Transform references to objects.
		List props = new ArrayList();
		for (int i = 0; i < resultRefs.length; i++)
        {
			props.add(new NativeProperty(resultRefs[i]));
		}
		// props is always non-null here.
		if(props == null)
        {
			return null;
		}
		return new Properties(props);
	}

}
