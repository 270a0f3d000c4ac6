package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.List;

/**
 * Member set navigational cursor.<br>
 * <br>
 * <b>Lifecycle: </b> scoped to a delegate within a result set, and backed by a
 * single dataset.<br>
 * <b>Thread safety: </b> depends on delegates lifecycle.<br>
 * 
 */
public class MemberSetMemberCursor
	implements
		OdaMemberCursor {

	//FIXME this class is not set up for multiple iterations of the same
	//member set.

	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	/**
	 * The dataset cursor moves one row at a time; tuple 0 of each row holds that row's member.
	 */
	private final OdaDatasetCursor		datasetCursor;
	/**
	 * Null until the first successful next(), and every accessor throws while it is null. After
	 * the last row it keeps the last member.
	 */
	private OdaMemberCursor				current;

	/**
	 * Private constructor
	 * 
	 * @param datasetCursor
	 * @throws DataAccessException
	 */
	private MemberSetMemberCursor(final OdaDatasetCursor datasetCursor)
	                                                                   throws DataAccessException {
		this.datasetCursor = datasetCursor;
		current = null;
	}

	/**
	 * Instantiation method
	 * 
	 * @param dataset
	 * @return the initialized MemberSetMemberCursor
	 * @throws DataAccessException
	 */
	public static MemberSetMemberCursor getInstance(final OdaDataset dataset)
	                                                                          throws DataAccessException {
		return new MemberSetMemberCursor(dataset.getCursor());
	}

	/** @see OdaMemberCursor#getCaption() */
	public String getCaption() {
		validatePosition();
		return current.getCaption();
	}

	/** @see OdaMemberCursor#getLevelIndex() */
	public int getLevelIndex() {
		validatePosition();
		return current.getLevelIndex();
	}

	/** @see OdaMemberCursor#getDescription() */
	public String getDescription() {
		validatePosition();
		return current.getDescription();
	}

	/** @see OdaMemberCursor#getDimensionUniqueName() */
	public String getDimensionUniqueName() {
		validatePosition();
		return current.getDimensionUniqueName();
	}

	/** @see OdaMemberCursor#getHierarchyUniqueName() */
	public String getHierarchyUniqueName() {
		validatePosition();
		return current.getHierarchyUniqueName();
	}

	/** @see OdaMemberCursor#getLevelUniqueName() */
	public String getLevelUniqueName() {
		validatePosition();
		return current.getLevelUniqueName();
	}

	/** @see OdaMemberCursor#getMemberAttributeResults() */
	public List<OdaMemberAttributeResult> getMemberAttributeResults() {
		validatePosition();
		return current.getMemberAttributeResults();
	}

	/** @see OdaMemberCursor#getName() */
	public String getName() {
		validatePosition();
		return current.getName();
	}

	/** @see OdaMemberCursor#getParentUniqueName() */
	public String getParentUniqueName() {
		validatePosition();
		return current.getParentUniqueName();
	}

	/** @see OdaMemberCursor#getType() */
	public MemberType getType() {
		validatePosition();
		return current.getType();
	}

	/** @see OdaMemberCursor#getUniqueName() */
	public String getUniqueName() {
		validatePosition();
		return current.getUniqueName();
	}

	/** @see OdaMemberCursor#isExpanded() */
	public boolean isExpanded() {
		validatePosition();
		return current.isExpanded();
	}

	/** @see OdaMemberCursor#isLeaf() */
	public boolean isLeaf() {
		validatePosition();
		return current.isLeaf();
	}

	/** @see OdaMemberCursor#getChildCount() */
	public int getChildCount() {
		validatePosition();
		return current.getChildCount();
	}

	/**
	 * @see com.torvevia.multidimensional.data.result.Cursor#next()
	 */
	public boolean next() throws DataAccessException {
		boolean hasNext = datasetCursor.next();
		if (hasNext) {
			// The tuple's own member cursor starts before its first member, so it has to be moved
			// once before it can be read.
			current = datasetCursor.getTuple(0).getMemberCursor();
			current.next();
		}
		return hasNext;
	}

	//###############################################################################

	private boolean isValidPos() {
		return current != null;
	}

	/**
	 * Throws IllegalStateException when next() has never returned true.
	 */
	private void validatePosition() {
		if (!isValidPos()) {
			throw new IllegalStateException(
			                                messages
			                                        .getStringWithErrorCode("MemberSetMemberCursor.invalidCursorPosition.error", //$NON-NLS-1$
			                                                                new Object[0]));
		}
	}

	public List<OdaMemberAttributeResult> getDimensionPropertyResults() 
	{
		validatePosition();
		return current.getDimensionPropertyResults();
	}
}
