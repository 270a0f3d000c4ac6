package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberProperties;
import com.torvevia.multidimensional.data.metadata.MemberProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeHierarchy;
import com.torvevia.multidimensional.data.nat.metadata.NativeMember;
import com.torvevia.multidimensional.data.nat.metadata.NativeMemberProperty;
import com.torvevia.multidimensional.data.nat.result.NativeMemberResultSet;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryProperty;
import com.torvevia.multidimensional.data.query.SortBy;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.result.MemberResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The <code>NativeMemberSet</code> is an implementation of <code>MemberSet</code>
 */
public class NativeMemberSet implements MemberSet
{
    // hold the reference to the native object
    protected long m_ref = 0;

    /**
     * Wraps a handle to a native member set; every method passes this handle to its native
     * counterpart, so the object is only usable while the handle stays valid.
     */
    public NativeMemberSet(long ref) {
    	m_ref = ref;
    }

    public long getRef() {
		return m_ref;
    }

    /**
     * Releases the native object through the shared reference map when the wrapper is collected,
     * so no other wrapper should keep using this handle once this one is gone.
     */
    public void finalize()
	{
		// The handle is handed back to the map even if it is 0; the map decides what releasing it
		// means.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}
    /**
     * Specifies a list of members that is to be returned as the result of query execution.
     *
     * @return reference to the native result set, or 0 if there is none.
     */
	public native long nativeQuery(long ref);

	/**
     * Specifies a list of members that is to be returned as the result of query execution.
     *
     * @return <code>MemberResultSet</code> containing a list of members that conform to query (set).
     * 		null is returned if there is no results
     */
    public MemberResultSet query()
    {
    	// A result handle of 0 means the native side produced no result set, and it is mapped to
    	// null rather than to a wrapper around an empty handle.
    	long returnedLong = nativeQuery(m_ref);
        if( returnedLong == 0 )
        {
            return null;
        }
        else
        {
            // The new result set wraps the returned handle and, like this class, releases it
            // through its own wrapper.
            return new NativeMemberResultSet(returnedLong);
        }
    }

    /**
     * Gets the hierarchy that contain the MemberSet.
     */
	public native long nativeGetHierarchy(long ref);

	/**
     * Gets the hierarchy that contain the MemberSet.
     */
    public Hierarchy getHierarchy()
    {
    	// The native call signals "no hierarchy" with 0, which becomes null instead of a wrapper
    	// holding handle 0.
    	long returnedLong = nativeGetHierarchy(m_ref);
        if( returnedLong == 0 )
        {
            return null;
        }
        else
        {
            return new NativeHierarchy(returnedLong);
        }
    }

    /**
     * Outputs the MemberSet as XML.
	 */
	public native String nativeToXML(long ref);

	/**
     * Outputs the MemberSet as XML.
     */
    public String toXML()
    {
    	return nativeToXML(m_ref);
    }

    /**
     * Adds a query property to the query.
     */
	public native void nativeAddQueryProperty(long ref, int value);

	/**
     * Adds a query property to the query.
     *
     * @param queryProperty Defines the property to be enabled.
     */
    public void addQueryProperty(QueryProperty queryProperty)
    {
    	// Only the property's integer code crosses to native code; a null property throws
    	// NullPointerException here before any native call.
    	nativeAddQueryProperty(m_ref, queryProperty.getInteger());
    }

    /**
     * Removes a query property.
     */
	public native void nativeRemoveQueryProperty(long ref, int value);

	/**
     * Removes a query property.
     *
     * @see MemberSet#addQueryProperty
     * @param queryProperty Defines the property to be disabled.
     */
    public void removeQueryProperty(QueryProperty queryProperty)
    {
    	// Same integer code as addQueryProperty, so adding and removing the same QueryProperty
    	// refer to the same native flag.
    	nativeRemoveQueryProperty(m_ref, queryProperty.getInteger());
    }

    /**
     * Checks whether the specified property has been enabled for this query.
     */
	public native boolean nativeHasQueryProperty(long ref, int value);

	/**
     * Checks whether the specified property has been enabled for this query.
     *
     * @param queryProperty Query property to be tested.
	 * @return <code>true</code> if the query property is enabled; otherwise, <code>false</code>.
     */
    public boolean hasQueryProperty(QueryProperty queryProperty)
    {
    	// A null queryProperty throws NullPointerException before the native check.
    	return nativeHasQueryProperty(m_ref, queryProperty.getInteger());
    }

     /**
     * Adds a member property to a MemberSet.
     */
	public native void nativeAddMemberProperty(long ref, long memberPropertyRef);

	/**
     * Adds a member property to a <code>MemberSet</code>.
     */
    public void addMemberProperty(MemberProperty memberProperty)
    {
        // Only native implementations carry a native handle, so any other MemberProperty is
        // rejected; null passes this check and is sent on as handle 0.
        if(!(memberProperty instanceof NativeMemberProperty) && memberProperty != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	// Handle 0 stands for "no property" when the argument is null; the native side receives it
    	// as is.
    	long refmemberProperty = 0;
    	if(memberProperty != null)
    	  refmemberProperty = ((NativeMemberProperty)memberProperty).getRef();

    	nativeAddMemberProperty(m_ref, refmemberProperty);
    }

    /**
     * Removes a member property from a MemberSet.
     */
	public native void nativeRemoveMemberProperty(long ref, long memberPropertyRef);

	/**
     * Removes a member property from a <code>MemberSet</code>.
     */
    public void removeMemberProperty(MemberProperty memberProperty)
    {
         if(!(memberProperty instanceof NativeMemberProperty) && memberProperty != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	// As in addMemberProperty, a null property is passed to the native side as handle 0.
    	long refmemberProperty = 0;
    	if(memberProperty != null)
    	  refmemberProperty = ((NativeMemberProperty)memberProperty).getRef();

    	nativeRemoveMemberProperty(m_ref, refmemberProperty);
    }

    /**
     * Gets the member properties on a MemberSet.
     */
	public native long[] nativeGetMemberProperties(long ref);

	/**
     * Gets the member properties on a <code>MemberSet</code>.
     */
    public MemberProperties getMemberProperties()
    {
    	// Each returned long is a native property handle; each one gets its own wrapper, which
    	// releases it on finalization.
    	long[] returnedLongArray = nativeGetMemberProperties(m_ref);
		List av = new ArrayList();
		// An empty array yields an empty MemberProperties, not null.
		for (int i = 0; i < returnedLongArray.length; i++)
		{
			av.add(new NativeMemberProperty(returnedLongArray[i]));
		}
		if (av == null)
			return null;
		else
			return new MemberProperties(av);

    }

    /**
     * Duplicate a MemberSet.
     */
	public native long nativeDuplicate(long ref);

	/**
     * Duplicate a <code>MemberSet</code>.
     */
    public MemberSet duplicate()
    {
    	// A duplicate handle of 0 means the copy was not produced and null is returned; otherwise
    	// the copy is an independent NativeMemberSet with its own handle.
    	long returnedLong = nativeDuplicate(m_ref);
        if( returnedLong == 0 )
        {
            return null;
        }
        else
        {
            return new NativeMemberSet(returnedLong);
        }
    }

    /**
     * Adds the descendants of the members in the MemberSet.
     */
	public native void nativeAddDescendants(long ref, int level, boolean includeIntermediateLevels);

	/**
     * Adds the descendants of the members in the MemberSet.
     */
    public void addDescendants(int level, boolean includeIntermediateLevels) throws ServerException
    {
    	// Expands from the members already in this set; no argument check is done here, so level
    	// values are interpreted only by the native side.
    	nativeAddDescendants(m_ref, level, includeIntermediateLevels);
    }

    /**
     * Adds the descendants of the specified member.
     */
	public native void nativeAddDescendants(long ref, long memberRef, int level, boolean includeIntermediateLevels);

	/**
     * Adds the descendants of the specified member.
     */
    public void addDescendants(Member member, int level, boolean includeIntermediateLevels) throws ServerException
    {
        // Rejects non-native members because their handle cannot be read; a null member is
        // forwarded as handle 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeAddDescendants(m_ref, refmember, level, includeIntermediateLevels);
    }

    /**
     * Adds the descendants of the specified MemberSet.
     */
	public native void nativeAddDescendants(long ref, long memberSetRef, int level, boolean includeIntermediateLevels, boolean isSwap);

	/**
     * Adds the descendants of the specified <code>MemberSet</code>.
     * @param members Member set whose descendants are added
     * @param level the number of generations to navigate down
     * @param includeIntermediateLevels whether the intermediate generations are added too
     */
    public void addDescendants(MemberSet members, int level, boolean includeIntermediateLevels) throws ServerException
    {
        // A null set is forwarded as handle 0, not rejected.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// The final false selects the non-swapped form of the five-argument native call, keeping
    	// this set as the target and the argument as the source.
    	nativeAddDescendants(m_ref, refmembers,level, includeIntermediateLevels, false);
    }
    /**
     * Removes the descendants of the members in the MemberSet.
     */
	public native void nativeRemoveDescendants(long ref, int level, boolean includeIntermediateLevels);

	/**
     * Removes the descendants of the members in the MemberSet.
     */
    public void removeDescendants(int level, boolean includeIntermediateLevels)
    {
    	nativeRemoveDescendants(m_ref, level, includeIntermediateLevels);
    }

    /**
     * Removes the descendants of the MemberSet.
     */
	public native void nativeRemoveDescendants(long ref, long memberRef, int level, boolean includeIntermediateLevels);

	/**
     * Removes the descendants of the <code>MemberSet</code>.
     */
    public void removeDescendants(MemberSet members, int level, boolean includeIntermediateLevels)
    {
        // A MemberSet argument is passed through the four-argument native overload, whose second
        // parameter is named memberRef; both overloads receive a raw long handle.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// This set's handle comes first and the source set's handle second, the same order as in
    	// addDescendants.
    	nativeRemoveDescendants(m_ref, refmembers,level, includeIntermediateLevels);
    }

    /**
     * Remove descendents of specified member from MemberSet.
     */
	public native void nativeRemoveDescendants(long ref, long memberSetRef, int level, boolean includeIntermediateLevels, boolean isSwap);

	/**
     * Removes the descendents of <code>Member</code>.
     */
    public void removeDescendants(Member member, int level, boolean includeIntermediateLevels)
    {
        // A Member argument goes through the five-argument overload, whose second parameter is
        // named memberSetRef, with isSwap set to false.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	// The member handle, or 0 for null, is sent as the second long argument.
    	nativeRemoveDescendants(m_ref, refmember, level, includeIntermediateLevels, false);
    }

    /**
     * Adds the descendants of the members in the MemberSet.
     * The descendants added are all at the specified levelIndex.
     */
	public native void nativeAddDescendantsAtLevel(long ref, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Adds the descendants of the members in the <code>MemberSet</code>.
     * The descendents added are all at the specified <code>levelIndex</code>.
     */
    public void addDescendantsAtLevel(int levelIndex, boolean includeIntermediateLevels)
    {
    	// Unlike addDescendants, the int here is a level index rather than a number of
    	// generations, so the same number can select a different set of members.
    	nativeAddDescendantsAtLevel(m_ref, levelIndex, includeIntermediateLevels);
    }

    /**
     * Adds all descendent of <code>Member</code>, all at specific <code>levelIndex</code> to the MemberSet.
     */
	public native void nativeAddDescendantsAtLevel(long ref, long memberRef, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Adds all descendent of <code>Member</code>, all at specific <code>levelIndex</code> to the <code>MemberSet</code>.
     */
    public void addDescendantsAtLevel(Member member, int levelIndex, boolean includeIntermediateLevels)
    {
        // Non-native members are refused; null becomes handle 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeAddDescendantsAtLevel(m_ref, refmember,levelIndex, includeIntermediateLevels);
    }

    /**
     * Adds all descendent of all members in the specified <code>MemberSet</code>,
     * all at specific <code>levelIndex</code> to the <code>MemberSet</code>.
     */
	public native void nativeAddDescendantsAtLevel(long ref, long memberSetRef, int levelIndex, boolean includeIntermediateLevels, boolean isSwap);

    /**
     * Adds the descendants of all members in the specified <code>MemberSet</code>,
     * all at specific <code>levelIndex</code> to the <code>MemberSet</code>.
     */
    public void addDescendantsAtLevel(MemberSet members, int levelIndex, boolean includeIntermediateLevels)
    {
        // Non-native sets are refused; null becomes handle 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// isSwap stays false so this set remains the one being changed.
    	nativeAddDescendantsAtLevel(m_ref, refmembers,levelIndex, includeIntermediateLevels, false);
    }

    /**
     * Removes the descendants at specific <code>levelIndex</code> from the <code>MemberSet</code>.
     */
	public native void nativeRemoveDescendantsAtLevel(long ref, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Removes the descendants at specific <code>levelIndex</code> from the <code>MemberSet</code>.
     */
    public void removeDescendantsAtLevel(int levelIndex, boolean includeIntermediateLevels)
    {
    	nativeRemoveDescendantsAtLevel(m_ref, levelIndex, includeIntermediateLevels);
    }

    /**
     * Removes all descendant of the MemberSet members all at specific <code>levelIndex</code>,
     * from the <code>MemberSet</code>.
     */
	public native void nativeRemoveDescendantsAtLevel(long ref, long memberRef, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Removes all descendant of the <code>MemberSet</code> members all at specific <code>levelIndex</code>,
     * from the <code>MemberSet</code>.
     */
    public void removeDescendantsAtLevel(MemberSet members, int levelIndex, boolean includeIntermediateLevels)
    {
        // The MemberSet overload goes through the four-argument native method here.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// The argument order is this set first, then the source set.
    	nativeRemoveDescendantsAtLevel(m_ref, refmembers,levelIndex, includeIntermediateLevels);
    }

    /**
     * Remove descendents of specified member from MemberSet.
     */
	public native void nativeRemoveDescendantsAtLevel(long ref, long memberSetRef, int levelIndex, boolean includeIntermediateLevels, boolean isSwap);

	/**
     * Removes all descendant of the member all at specific <code>levelIndex</code>,
     * from the <code>MemberSet</code>.
     */
    public void removeDescendantsAtLevel(Member member, int levelIndex, boolean includeIntermediateLevels)
    {
        // The Member overload goes through the five-argument native method with isSwap set to
        // false.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	// A null member reaches the native side as handle 0.
    	nativeRemoveDescendantsAtLevel(m_ref, refmember, levelIndex, includeIntermediateLevels, false);
    }

    /**
     * Adds the ancestors of the MemberSet.
     */
	public native void nativeAddAncestors(long ref, int level, boolean includeIntermediateLevels);

	/**
     * Adds the ancestors of the <code>MemberSet</code>.
     */
    public void addAncestors(int level, boolean includeIntermediateLevels)
    {
    	// The level is passed through unchecked; its meaning and range are decided natively.
    	nativeAddAncestors(m_ref, level, includeIntermediateLevels);
    }


    /**
     * Add all ancestors of a <code>Member</code> to the <code>MemberSet</code>.
     */
	public native void nativeAddAncestors(long ref, long memberRef, int level, boolean includeIntermediateLevels);

	/**
     * Add all ancestors of a <code>Member</code> to the MemberSet.
     */
    public void addAncestors(Member member, int level, boolean includeIntermediateLevels)
    {
        // Non-native members are refused because only NativeMember exposes a handle; null becomes
        // 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeAddAncestors(m_ref, refmember,level, includeIntermediateLevels);
    }

    /**
     * Add all ancestors of all Members of a <code>MemberSet</code> to the <code>MemberSet</code>.
     */
	public native void nativeAddAncestors(long ref, long memberSetRef, int level, boolean includeIntermediateLevels, boolean isSwap);

	/**
     * Add all ancestors of all Members of a MemberSet to the MemberSet.
     */
    public void addAncestors(MemberSet members, int level, boolean includeIntermediateLevels)
    {
        // Non-native sets are refused; null becomes 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// false keeps this set as the target of the five-argument call.
    	nativeAddAncestors(m_ref, refmembers,level, includeIntermediateLevels, false);
    }

    /**
     * Add the ancestors of the <code>MemberSet</code>,
     * all at specific <code>levelIndex</code>, to the MemberSet.
     */
	public native void nativeAddAncestorsAtLevel(long ref, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Add the ancestors of the <code>MemberSet</code>,
     * all at specific <code>levelIndex</code>, to the MemberSet.
     */
    public void addAncestorsAtLevel(int levelIndex, boolean includeIntermediateLevels)
    {
    	// The level index is forwarded unchecked.
    	nativeAddAncestorsAtLevel(m_ref, levelIndex, includeIntermediateLevels);
    }

    /**
     * Add all ancestor of the <code>Member</code>, all at specific
     * level <code>levelIndex</code>, to the <code>MemberSet</code>.
     */
	public native void nativeAddAncestorsAtLevel(long ref, long memberRef, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Add all ancestors of a <code>Member</code>, all at specific
     * level <code>levelIndex</code>, to the MemberSet.
     */
    public void addAncestorsAtLevel(Member member, int levelIndex, boolean includeIntermediateLevels)
    {
        // Non-native members are refused; null becomes 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeAddAncestorsAtLevel(m_ref, refmember,levelIndex, includeIntermediateLevels);
    }

    /**
     * Add all ancestor of all <code>MemberSet</code> members, all at specific
     * level <code>levelIndex</code>, to the <code>MemberSet</code>.
     */
	public native void nativeAddAncestorsAtLevel(long ref, long memberSetRef, int levelIndex, boolean includeIntermediateLevels, boolean isSwap);

	/**
     * Add all ancestors of all MemberSet members, all at specific
     * level <code>levelIndex</code>, to the MemberSet.
     */
    public void addAncestorsAtLevel(MemberSet members, int levelIndex, boolean includeIntermediateLevels)
    {
        // Non-native sets are refused; null becomes 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// isSwap is false, so ancestors of the argument set are added to this set.
    	nativeAddAncestorsAtLevel(m_ref, refmembers,levelIndex, includeIntermediateLevels, false);
    }

    /**
     * Removes the ancestors of the <code>MemberSet</code>.
     */
	public native void nativeRemoveAncestors(long ref, int level, boolean includeIntermediateLevels);

	/**
     * Removes the ancestors of the <code>MemberSet</code>.
     */
    public void removeAncestors(int level, boolean includeIntermediateLevels)
    {
    	// The level is forwarded unchecked.
    	nativeRemoveAncestors(m_ref, level, includeIntermediateLevels);
    }


    /**
     * Remove all ancestors of a <code>Member</code> from the <code>MemberSet</code>.
     */
	public native void nativeRemoveAncestors(long ref, long memberRef, int level, boolean includeIntermediateLevels);

	/**
     * Remove all ancestors of a Member from the <code>MemberSet</code>.
     */
    public void removeAncestors(Member member, int level, boolean includeIntermediateLevels)
    {
        // Non-native members are refused; null becomes 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeRemoveAncestors(m_ref, refmember,level, includeIntermediateLevels);
    }

    /**
     * Remove all ancestors of all <code>MemberSet</code> Members from the <code>MemberSet</code>.
     */
	public native void nativeRemoveAncestors(long ref, long memberSetRef, int level, boolean includeIntermediateLevels, boolean isSwap);

	/**
     * Remove all ancestors of all Members of a MemberSet from the MemberSet.
     */
    public void removeAncestors(MemberSet members, int level, boolean includeIntermediateLevels)
    {
        // Non-native sets are refused; null becomes 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// isSwap is false, so members are removed from this set, not from the argument.
    	nativeRemoveAncestors(m_ref, refmembers,level, includeIntermediateLevels, false);
    }

    /**
     * Removes the ancestors at specific <code>levelIndex</code> from the <code>MemberSet</code>.
     */
	public native void nativeRemoveAncestorsAtLevel(long ref, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Removes the ancestors at specific <code>levelIndex</code> from the MemberSet.
     */
    public void removeAncestorsAtLevel(int levelIndex, boolean includeIntermediateLevels)
    {
    	// The level index is forwarded unchecked.
    	nativeRemoveAncestorsAtLevel(m_ref, levelIndex, includeIntermediateLevels);
    }

    /**
     * Remove all ancestor of the <code>Member</code>, all at specific
     * level <code>levelIndex</code>, from the <code>MemberSet</code>.
     */
	public native void nativeRemoveAncestorsAtLevel(long ref, long memberRef, int levelIndex, boolean includeIntermediateLevels);

	/**
     * Remove all ancestor of the Member, all at specific
     * level <code>levelIndex</code>, from the <code>MemberSet</code>.
     */
    public void removeAncestorsAtLevel(Member member, int levelIndex, boolean includeIntermediateLevels)
    {
        // Non-native members are refused; null becomes 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeRemoveAncestorsAtLevel(m_ref, refmember,levelIndex, includeIntermediateLevels);
    }

    /**
     * Remove all ancestor of all  <code>MemberSet</code> members, all at specific
     * level <code>levelIndex</code>, from the <code>MemberSet</code>.
     */
	public native void nativeRemoveAncestorsAtLevel(long ref, long memberSetRef, int levelIndex, boolean includeIntermediateLevels, boolean isSwap);

	/**
     * Remove all ancestors of all MemberSets members, all at specific
     * level <code>levelIndex</code>, from the <code>MemberSet</code>.
     */
    public void removeAncestorsAtLevel(MemberSet members, int levelIndex, boolean includeIntermediateLevels)
    {
        // Non-native sets are refused; null becomes 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// isSwap is false, so this set is the one being reduced.
    	nativeRemoveAncestorsAtLevel(m_ref, refmembers,levelIndex, includeIntermediateLevels, false);
    }


    /**
     * Adds one member to the <code>MemberSet</code>.
     */
	public native void nativeAddMember(long ref, long memberRef);

	/**
     * Adds one member to the <code>MemberSet</code>.
     */
    public void addMember(Member member)
    {
        // Only NativeMember carries a handle the native set can store; null is forwarded as 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeAddMember(m_ref, refmember);
    }

    /**
     * Append the members of one <code>MemberSet</code> to another.
     */
	public native void nativeAddMembers(long ref, long memberSetRef);

	/**
     * Append the members of one <code>MemberSet</code> to another.
     */
    public void addMembers(MemberSet members)
    {
        // Non-native sets are refused; null is forwarded as 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// Changes this set in place; the argument set's handle is only read.
    	nativeAddMembers(m_ref, refmembers);
    }

    /**
     * Remove a <code>Member</code> from the <code>MemberSet</code>.
     */
	public native void nativeRemoveMember(long ref, long memberRef);

	/**
     * Remove a <code>Member</code> from the <code>MemberSet</code>.
     */
    public void removeMember(Member member)
    {
        // Non-native members are refused; null becomes 0.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	nativeRemoveMember(m_ref, refmember);
    }

    /**
     * Subtract members of one <code>MemberSet</code> from another.
     */
	public native void nativeRemoveMembers(long ref, long memberSetRef);

	/**
     * Subtract members of one <code>MemberSet</code> from another.
     */
    public void removeMembers(MemberSet members)
    {
        // Non-native sets are refused; null becomes 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// Removes in place from this set; nothing is returned.
    	nativeRemoveMembers(m_ref, refmembers);
    }

    /**
     * Reduce  the <code>MemberSet</code> to members that fall in between the first & last member.
     */
	public native void nativeSubset(long ref, long memberStartRef, long memberEndRef);

	/**
     * Reduce  the <code>MemberSet</code> to members that fall in between the first & last member.
     */
    public void subset(Member memberStart, Member memberEnd)
    {
        // Each bound is checked on its own, and the error names the failing argument position, "1"
        // for the start.
        if(!(memberStart instanceof NativeMember) && memberStart != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmemberStart = 0;
    	if(memberStart != null)
    	  refmemberStart = ((NativeMember)memberStart).getRef();

        // The end bound reports position "2" so the caller can tell which bound was rejected.
        if(!(memberEnd instanceof NativeMember) && memberEnd != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"2"},Locale.getDefault()));
        }
    	long refmemberEnd = 0;
    	if(memberEnd != null)
    	  refmemberEnd = ((NativeMember)memberEnd).getRef();

    	// Either bound may be 0 when the caller passed null; the native side decides what an open
    	// bound means.
    	nativeSubset(m_ref, refmemberStart, refmemberEnd);
    }

    /**
     * Intersect <code>MemberSet</code> with another.
     */
	public native long nativeIntersect(long ref, long memberSetRef);

	/**
     * Intersect <code>MemberSet</code> with another.
     */
    public MemberSet intersect(MemberSet members)
   {
        // Non-native sets are refused; null becomes 0.
        if(!(members instanceof NativeMemberSet) && members != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmembers = 0;
    	if(members != null)
    	  refmembers = ((NativeMemberSet)members).getRef();

    	// Unlike addMembers and removeMembers, intersect leaves this set unchanged and returns a
    	// new native set; 0 means none was produced and null is returned.
    	long returnedLong = nativeIntersect(m_ref, refmembers);
        if( returnedLong == 0 )
        {
            return null;
        }
        else
        {
            return new NativeMemberSet(returnedLong);
        }
    }

	/**
     * Invert the <code>MemberSet</code>.
     */
    public native void nativeInvert(long ref);

    /**
     * Invert the <code>MemberSet</code>.
     */
    public void invert()
    {
    	nativeInvert(m_ref);
    }

	/**
     * Empty the <code>MemberSet</code> of members.
     */
	public native void nativeClear(long ref);

	/**
     * Empty the <code>MemberSet</code> of members.
     */
    public void clear()
    {
    	nativeClear(m_ref);
    }

	/**
     * Return the hierarchical order.
     */
	public native int nativeGetHierarchicalOrder(long ref);

	/**
     * Return the hierarchical order.
     */
    public HierarchicalOrder getHierarchicalOrder()
    {
        // The native int is mapped back through HierarchicalOrder.getEnum, so both sides must
        // share the same integer codes.
        return HierarchicalOrder.getEnum(nativeGetHierarchicalOrder(m_ref));
    }

	/**
     * Set the hierarchical order.
     */
	public native void nativeSetHierarchicalOrder(long ref, int hierarchicalOrderValue);

	/**
     * Set the hierarchical order.
     */
    public void setHierarchicalOrder(HierarchicalOrder hierarchicalOrder)
    {
    	// A null hierarchicalOrder throws NullPointerException before the native call.
    	nativeSetHierarchicalOrder(m_ref, hierarchicalOrder.getInteger());
    }

	/**
     * Does <code>MemberSet</code> include <code>Member</code>?.
     */
	public native boolean nativeContains(long ref, long memberRef);

	/**
     * Does <code>MemberSet</code> include <code>Member</code>?.
     */
    public boolean contains(Member member)
    {
        // Non-native members are refused; a null member is checked as handle 0, not rejected.
        if(!(member instanceof NativeMember) && member != null)
        {
        	throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},Locale.getDefault()));
        }
    	long refmember = 0;
    	if(member != null)
    	  refmember = ((NativeMember)member).getRef();

    	return nativeContains(m_ref, refmember);
    }

	public native void nativeSort(long ref, int direction, int by, boolean breakHierarchy);

	/**
     * Sort the <code>MemberSet</code> by direction and criterion, optionally breaking the hierarchy.
     */
    public void sort(SortDirection direction, SortBy by, boolean breakHierarchy)
    {
    	// Both enums are sent as their integer codes; a null direction or criterion throws
    	// NullPointerException before the native call.
    	nativeSort(m_ref, direction.getInteger(), by.getInteger(), breakHierarchy);
    }

	/**
     * Is <code>MemberSet</code> sorted?
     */
    public native boolean nativeIsSorted(long ref);

	/**
     * Is <code>MemberSet</code> sorted?
     */
    public boolean isSorted()
    {
    	return nativeIsSorted(m_ref);
    }

	/**
     * Get sort criterion.
     */
    public native int nativeGetSortBy(long ref);

	/**
     * Get sort criterion.
     */
    public SortBy getSortBy()
    {
        // The stored criterion code is turned back into a SortBy with getEnum, so the codes must
        // match those sent by sort.
        return SortBy.getEnum(nativeGetSortBy(m_ref));
    }

	/**
     * Get sort direction.
     */
    public native int nativeGetSortDirection(long ref);

	/**
     * Get sort direction.
     */
    public SortDirection getSortDirection()
    {
        // The direction code is converted the same way as in getSortBy.
        return SortDirection.getEnum(nativeGetSortDirection(m_ref));
    }

	/**
     * Get hierarchy break flag.
     */
	public native boolean nativeGetBreakHierarchy(long ref);

	/**
     * Get hierarchy break flag.
     */
    public boolean getBreakHierarchy()
    {
    	return nativeGetBreakHierarchy(m_ref);
    }

	/**
     * remove the sort on the <code>MemberSet</code>
     */
    public native void nativeRemoveSort(long ref);

	/**
     * remove the sort on the <code>MemberSet</code>
     */
    public void removeSort()
    {
    	nativeRemoveSort(m_ref);
    }
}
