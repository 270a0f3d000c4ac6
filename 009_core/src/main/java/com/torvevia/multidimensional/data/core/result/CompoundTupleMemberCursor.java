package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.List;

/**
 * Compound tuple member cursor.<br>
 * <br>
 * <b>Lifecycle: </b>this member cursor pertains to the lifecycle of the
 * enclosing OdaTuple.<br>
 * <b>Thread safety: </b>depends on the specific cursor being used. The
 * navigation portion is necessarily stateful. It is advisable that a cursor be
 * navigated by a single thread for optimal performance.
 * 
 */
public class CompoundTupleMemberCursor
	implements
		OdaMemberCursor {

	/**
	 * The sub-cursors are walked in list order, and each is used up before the next one starts.
	 */
	private final List<OdaMemberCursor>	memberCursors;

	/**
	 * Index of the sub-cursor in use; it only grows, and once it reaches the list size the cursor
	 * is past the end.
	 */
	private int	activeCursor;

	/**
	 * Instantiation method.
	 * 
	 * @param cursors
	 * @return the properly instantiated cursor
	 */
	public static CompoundTupleMemberCursor getInstance(List<OdaMemberCursor> cursors) {
		return new CompoundTupleMemberCursor(cursors);
	}

	//###############################################################################

	private CompoundTupleMemberCursor(final List<OdaMemberCursor> cursors) {
		memberCursors = cursors;
		activeCursor = 0;
	}

	/** @see OdaMemberCursor#getCaption() */
	public String getCaption() {
		return getValidCursor().getCaption();
	}

	/** @see OdaMemberCursor#getChildCount() */
	public int getChildCount() {
		return getValidCursor().getChildCount();
	}

	/** @see OdaMemberCursor#getDescription() */
	public String getDescription() {
		return getValidCursor().getDescription();
	}

	/** @see OdaMemberCursor#getDimensionPropertyResults() */
	public List<OdaMemberAttributeResult> getDimensionPropertyResults() {
		return getValidCursor().getDimensionPropertyResults();
	}

	/** @see OdaMemberCursor#getDimensionUniqueName() */
	public String getDimensionUniqueName() {
		return getValidCursor().getDimensionUniqueName();
	}

	/** @see OdaMemberCursor#getHierarchyUniqueName() */
	public String getHierarchyUniqueName() {
		return getValidCursor().getHierarchyUniqueName();
	}
	
	/** @see OdaMemberCursor#getLevelIndex() */
	public int getLevelIndex() {
		return getValidCursor().getLevelIndex();
	}
	
	/** @see OdaMemberCursor#getLevelUniqueName() */
	public String getLevelUniqueName() {
		return getValidCursor().getLevelUniqueName();
	}

	/** @see OdaMemberCursor#getMemberAttributeResults() */
	public List<OdaMemberAttributeResult> getMemberAttributeResults() {
		return getValidCursor().getMemberAttributeResults();
	}

	/** @see OdaMemberCursor#getName() */
	public String getName() {
		return getValidCursor().getName();
	}

	/** @see OdaMemberCursor#getParentUniqueName() */
	public String getParentUniqueName() {
		return getValidCursor().getParentUniqueName();
	}

	/** @see OdaMemberCursor#getType() */
	public MemberType getType() {
		return getValidCursor().getType();
	}

	/** @see OdaMemberCursor#getUniqueName() */
	public String getUniqueName() {
		return getValidCursor().getUniqueName();
	}

	/** @see OdaMemberCursor#isExpanded() */
	public boolean isExpanded() {
		return getValidCursor().isExpanded();
	}

	/** @see OdaMemberCursor#isLeaf() */
	public boolean isLeaf() {
		return getValidCursor().isLeaf();
	}

	/**
	 * @see com.torvevia.multidimensional.data.result.Cursor#next()
	 */
	public boolean next() throws DataAccessException 
	{
		OdaMemberCursor currentCursor = getActiveCursor();
		if (currentCursor == null)
		{
			return false;
		}
		// When the active cursor is used up, the next one is tried through recursion. For example,
		// with sizes 2, 0 and 1, the third call skips the empty cursor and lands on the last one.
		// An empty list returns false straight away.
		boolean moved = currentCursor.next();
		if (!moved)
		{
			activeCursor++;
			return next();
		}
		else
		{
			return true;
		}
	}

	//###############################################################################

	private OdaMemberCursor getValidCursor() 
	{
		OdaMemberCursor cursor = getActiveCursor();
		
		if (cursor == null)
		{
			throw new IllegalStateException("The cursor is past the end");
		}
		return cursor;
	}
	
	/**
	 * Returns null when the index is past the last cursor, which is how both next() and the
	 * accessors detect the end.
	 */
	private OdaMemberCursor getActiveCursor()
	{
		OdaMemberCursor cursor = null;
		if (activeCursor < memberCursors.size())
		{
			cursor = memberCursors.get(activeCursor);
		}
		return cursor;
	}
}
