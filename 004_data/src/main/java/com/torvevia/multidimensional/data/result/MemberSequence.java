/*
 * Gives a member count and a member cursor, and can be closed.
 */
package com.torvevia.multidimensional.data.result;


public interface MemberSequence
{
	public int getMemberCount() throws DataAccessException;

	public void close();

	public MemberCursor getCursor() throws DataAccessException;
}
