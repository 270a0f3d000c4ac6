/*
 * Wraps a native member range behind the handle m_ref and exposes its two end points. Each getter
 * asks native code for a member handle and wraps it in a new NativeMember from the metadata
 * package. A handle of 0 gives null, so the start and the end can each be missing independently.
 */
package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeMember;
import com.torvevia.multidimensional.data.query.MemberRange;

public  class NativeMemberRange implements MemberRange {

	public NativeMemberRange (long reference)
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
		
	native public long nativeGetStartMember(long ref);
	public Member getStartMember()
	{
		long returnedLong = nativeGetStartMember(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeMember(returnedLong);
	}

	native public long nativeGetEndMember(long ref);
	public Member getEndMember()
	{
		long returnedLong = nativeGetEndMember(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeMember(returnedLong);
	}

}
