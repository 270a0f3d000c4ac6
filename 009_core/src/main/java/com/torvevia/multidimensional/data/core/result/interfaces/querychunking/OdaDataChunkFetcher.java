package com.torvevia.multidimensional.data.core.result.interfaces.querychunking;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * OdaDataChunkFetcher knows how to get new chunks of data.
 *
 */
public interface OdaDataChunkFetcher {
	
	/**
	 * Asks for a new chunk of data.  The details of how this
	 * actually works are up to the implementation.
	 * @return a new OdaDataset containing the data for the chunk.
	 * @throws DataAccessException Thrown if an error occurs while fetching the new chunk.
	 */
	public abstract OdaDataset fetchNewChunk() throws DataAccessException;
	
	

}
