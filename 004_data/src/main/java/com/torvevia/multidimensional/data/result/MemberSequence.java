package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.metadata.Member;

/**
 * Bidirectional cursor over Member objects.
 */
public interface MemberSequence
{

	/**
	 * Test before nextMember to avoid running past the end.
	 */
	public boolean hasNext();

	public boolean hasPrevious();

	public Member nextMember();

	public Member previousMember();

	public void moveFirst();

	public void moveLast();

}
