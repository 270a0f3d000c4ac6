package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.ServerException;

/**
 * Common interface for all MemberResultSet-like objects (Member, MemberLevel and Members)
 */
public interface MemberResultSet
{
	/**
	 * Number of members; the ranged getSequence pages through them.
	 */
	public int getCount();

	public MemberSequence getSequence() throws ServerException;

	public MemberSequence getSequence(int start, int length) throws ServerException;

	/**
	 * The implementation should perform disposal of the object here.
	 * After this call is invoked, the object should be unusable.
	 */
	public void close();
}
