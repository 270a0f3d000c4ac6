package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.metadata.MemberType;

import java.util.List;

/**
 * Empty member handling.<br>
 * <br>
 * <b>Lifecycle: </b>lightweight and stateless.<br>
 * <b>Thread safety: </b>thread safe.<br>
 * 
 */

public class EmptyMemberCursor
	extends EmptyCursor
	implements
		OdaMemberCursor {
	/**
	 * Returns a pre-built, usable instance.
	 * 
	 * @return the usable instance.
	 */
	public static EmptyMemberCursor getInstance() {
		// The holder class is loaded only on first use, which gives lazy, thread-safe creation of
		// one shared instance.
		return Singleton.instance;
	}

	private static final class Singleton 
	{
		private static final EmptyMemberCursor instance = new EmptyMemberCursor();
	}

	/** @see OdaMemberCursor#getCaption() */
	public String getCaption() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getChildCount() */
	public int getChildCount() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getDescription() */
	public String getDescription() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getDimensionPropertyResults() */
	public List<OdaMemberAttributeResult> getDimensionPropertyResults() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getDimensionUniqueName() */
	public String getDimensionUniqueName() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getHierarchyUniqueName() */
	public String getHierarchyUniqueName() 
	{
		throw getInvalidPositionException();
	}
	
	/** @see OdaMemberCursor#getLevelIndex() */
	public int getLevelIndex() 
	{
		throw getInvalidPositionException();
	}	

	/** @see OdaMemberCursor#getLevelUniqueName() */
	public String getLevelUniqueName() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getMemberAttributeResults() */
	public List<OdaMemberAttributeResult> getMemberAttributeResults() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getName() */
	public String getName() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getParentUniqueName() */
	public String getParentUniqueName() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getType() */
	public MemberType getType() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#getUniqueName() */
	public String getUniqueName() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#isExpanded() */
	public boolean isExpanded() 
	{
		throw getInvalidPositionException();
	}

	/** @see OdaMemberCursor#isLeaf() */
	public boolean isLeaf() 
	{
		throw getInvalidPositionException();
	}
}
