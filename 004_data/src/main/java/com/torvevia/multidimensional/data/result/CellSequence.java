package com.torvevia.multidimensional.data.result;

/**
 *	Facilitates iteration over all of the values of a given move.
 *
 * 
 */
public interface CellSequence
{


	/**
	 * Bidirectional cursor over Cell objects, which makes it an alternative to CellCursor.
	 */
	public boolean hasNext();

	public boolean hasPrevious();

	public Cell nextCell();

	public Cell previousCell();

	public void moveFirst();

	public void moveLast();


}
