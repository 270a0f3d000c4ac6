/*
 * Hands out pre-built executable chunk specifications one at a time, in list order, and executes
 * each on the calling thread when it is requested. Once every chunk has been handed out it returns
 * null to signal the end.
 */
package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaDataChunkFetcher;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SynchronousDataChunkFetcher implements OdaDataChunkFetcher {

  private static final Logger logger = Logger.getLogger(SynchronousDataChunkFetcher.class);

  // Iterator over the executable chunks still to fetch
  private final Iterator<ExecutableDatasetSpecification> chunkIterator;

  public static SynchronousDataChunkFetcher getInstance(
    List<ExecutableDatasetSpecification> executableChunks) {
    return new SynchronousDataChunkFetcher(executableChunks);
  }

  private SynchronousDataChunkFetcher(List<ExecutableDatasetSpecification> executableChunks) {
    // The iterator is created once, so every call continues from where the previous call stopped
    // instead of starting again at the first chunk.
    chunkIterator = executableChunks.iterator();
  }

  /**
   * Returns null, not an exception, when there are no chunks left, and an empty list gives null on
   * the first call.
   */
  public OdaDataset fetchNewChunk() throws DataAccessException {
    if (logger.isDebugEnabled()) {
      logger.debug("fetching next chunk from SynchronousDataChunkFetcher...");
    }

    if (!chunkIterator.hasNext()) {
      if (logger.isDebugEnabled()) {
        logger.debug("No more chunks to fetch from this SynchronousDataChunkFetcher. Returning null to signal end");
      }
      return null;
    }

    // The iterator moves forward before execute runs, so if a chunk throws DataAccessException,
    // the next call goes on to the following chunk rather than retrying the one that failed.
    ExecutableDatasetSpecification curChunk = chunkIterator.next();

    return curChunk.execute();
  }
}
