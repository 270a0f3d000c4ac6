package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaDataChunkFetcher;

import java.util.List;

/**
 * Creates an {@link OdaDataChunkFetcher}<br>
 * <br>
 * <b>Lifecycle: </b> lightweight and stateless.<br>
 * <b>Thread safety: </b> immutable & stateless<br>
 * 
 */
public class DataChunkFetcherFactory 
{

	/**
	 * Method to create a {@link OdaDataChunkFetcher}
	 * 
	 * @param executableChunks
	 *            the chunks to fetch
	 * @return an initialised {@link OdaDataChunkFetcher}. Currently, this will
	 *         always be a {@link SynchronousDataChunkFetcher}.
	 */
	public static OdaDataChunkFetcher createChunkFetcher(final List<ExecutableDatasetSpecification> executableChunks) 
	{
		return SynchronousDataChunkFetcher.getInstance(executableChunks);
	}

}
