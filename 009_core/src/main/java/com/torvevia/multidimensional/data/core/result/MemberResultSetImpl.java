package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberResultSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.ValidatingDatasetRangeBuilder;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Class that holds common behaviour between all implementations of
 * {@link OdaMemberResultSet}.<br>
 * <br>
 * <b>Lifecycle: </b>scoped to one or more tuples.<br>
 * <b>Thread safety: </b>immutable and stateless.<br>
 * 
 */
public abstract class MemberResultSetImpl implements OdaMemberResultSet 
{
	/**
	 * The total member count on the axis. It is used as the upper bound when validating ranges.
	 */
	private final int memberCount;

	/**
	 * Constructor.
	 * 
	 * @param memberCount
	 *            the total number of members on this axis, prior to any
	 *            {@link #getSequence(int, int)} being called.
	 */
	protected MemberResultSetImpl(final int memberCount) 
	{
		this.memberCount = memberCount;
	}

	/** @see OdaMemberResultSet#getCount() */
	public int getCount() 
	{
		return memberCount;
	}

	/** @see OdaMemberResultSet#getSequence(int, int) */
	public OdaMemberSequence getSequence(final int start,
	                                     final int end)
	                                                     throws DataAccessException 
	{
		return MemberSequenceImpl.getInstance(getDataset(createValidRange(
		                                                                  start,
		                                                                  end)));
	}

	/** @see OdaMemberResultSet#getSequence() */
	public OdaMemberSequence getSequence() throws DataAccessException 
	{
		return MemberSequenceImpl.getInstance(getDataset());
	}

	/**
	 * Delegate method.
	 * 
	 * @param range
	 * @return the dataset.
	 * @throws DataAccessException
	 */
	protected abstract OdaDataset getDataset(DatasetRangeSpecification range)
	                                                                         throws DataAccessException;

	/**
	 * Delegate method.
	 * 
	 * @return the dataset
	 * @throws DataAccessException
	 */
	protected abstract OdaDataset getDataset() throws DataAccessException;

	//###############################################################################

	/*
	 * Member sets are necessarily one-dimensional. this method internalises
	 * this constraint for the getSequence API.
	 */
	private DatasetRangeSpecification createValidRange(final int start,
	                                                   final int end) 
	{
		// Member sets have one axis, so single-element arrays are built. For example, start 10,
		// end 19 and 50 members give starts {10}, ends {19} and lengths {50}.
		final int[] starts = { start };
		final int[] ends = { end };
		final int[] axisLengths = { getCount() };
		return ValidatingDatasetRangeBuilder.createValidRangeSpecification(starts, ends, axisLengths);

	}
}
