/*
 * Gives access to a tuple's members through a member cursor.
 */
package com.torvevia.multidimensional.data.result;

public interface Tuple {
	public MemberCursor getMemberCursor();
}
