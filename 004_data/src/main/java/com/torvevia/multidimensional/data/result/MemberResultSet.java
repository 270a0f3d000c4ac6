package com.torvevia.multidimensional.data.result;


/**
 * Common interface for all MemberResultSet-like objects (Member, MemberLevel and Members)
 */
public interface MemberResultSet
{
	/**
	 * Number of members; the ranged getSequence pages through them.
	 */
	public int getCount();

	public MemberSequence getSequence() throws DataAccessException;

	public MemberSequence getSequence(int start, int end) throws DataAccessException;
}
