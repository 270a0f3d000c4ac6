package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Member set implementation.<br>
 * <br>
 * <b>Lifecycle: </b> scoped to a delegate within a result set, and backed by a
 * single dataset.<br>
 * <b>Thread safety: </b> depends on delegates lifecycle.
 */
public class MemberSequenceImpl implements OdaMemberSequence 
{
	private OdaDataset underlyingDataset;
	private OdaMemberCursor underlyingCursor;

	/**
	 * Constructor
	 * 
	 * @param underlyingDataset
	 */
	private MemberSequenceImpl(final OdaDataset underlyingDataset) 
	{
		this.underlyingDataset = underlyingDataset;
	}

	/**
	 * Instantiation method
	 * 
	 * @param underlyingDataset
	 * @return the Sequence initialized over the given underlyingDataset
	 */
	public static MemberSequenceImpl getInstance(final OdaDataset underlyingDataset) 
	{
		return new MemberSequenceImpl(underlyingDataset);
	}

	/**
	 * Returns the actual number of members on this axis, given any overloaded
	 * ranges in construction.
	 *
	 * @see com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence#getMemberCount()
	 */
	public int getMemberCount() throws DataAccessException 
	{
		return underlyingDataset.getAxisLength(0);
	}

	/**
	 * @see com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence#close()
	 */
	public void close() 
	{
		// Closing the dataset also leaves any cursor already handed out backed by a closed
		// dataset.
		underlyingDataset.close();
	}

	/**
	 * @see com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence#getCursor()
	 */
	public OdaMemberCursor getCursor() throws DataAccessException 
	{
		//the cursor is created lazily rather than in the constructor, so that
		//resources are only acquired when actually needed.
		
		//the same cursor instance is kept so that next() invocations update
		//the state of the same object.
		
		if (underlyingCursor == null)
		{
			// The cursor is cached, so every call returns the same instance and position.
			underlyingCursor = MemberSetMemberCursor.getInstance(underlyingDataset);
		}
		
		return underlyingCursor;
	}
}
