package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.datasetmanagement.DatasetManager;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Delegates most operations to MemberResultSetImpl, apart from dataset
 * construction or retrieval, which is delegated to a {@link DatasetManager}.<br>
 * <br>
 * <b>Lifecycle: </b> scoped to an OdaMemberResult.<br>
 * <b>Thread safety: </b> as safe as the {@link DatasetManager}<br>
 * 
 */

//FIXME The dataset manager conceptually handles more than this. If it
//is responsible for dealing with chunking, then its name needs to change.

public class ChunkingMemberResultSet extends MemberResultSetImpl
{
	/**
	 * Every dataset lookup goes through this manager, so thread safety and chunking come from it
	 * and not from this class.
	 */
	private final DatasetManager datasetManager;

	//perhaps datasetManager should be a pure decorator supplied to
	// DatasetManagingEseImpl?
	/**
	 * Constructor
	 * 
	 * @param datasetManager
	 * @param memberCount
	 */
	private ChunkingMemberResultSet(final DatasetManager datasetManager,
	                                final int memberCount)
	{
		// The member count is fixed at construction and becomes the axis length used to validate
		// ranges in getSequence(int, int).
		super(memberCount);
		this.datasetManager = datasetManager;
	}

	/**
	 * Instantiation method
	 * 
	 * @param datasetManager
	 * @param memberCount
	 * @return the properly initialized ChunkingMemberResultSet instance.
	 */
	public static ChunkingMemberResultSet getInstance(final DatasetManager datasetManager,
	                                                  final int memberCount)
	{
		return new ChunkingMemberResultSet(datasetManager, memberCount);
	}

	/**
	 * @see com.torvevia.multidimensional.data.core.result.MemberResultSetImpl#getDataset(com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification)
	 */
	protected OdaDataset getDataset(final DatasetRangeSpecification range)
	                                                                      throws DataAccessException
	{
		return datasetManager.getDataset(range);
	}

	/**
	 * @see com.torvevia.multidimensional.data.core.result.MemberResultSetImpl#getDataset()
	 */
	protected OdaDataset getDataset() throws DataAccessException
	{
		return datasetManager.getDataset();
	}

}
