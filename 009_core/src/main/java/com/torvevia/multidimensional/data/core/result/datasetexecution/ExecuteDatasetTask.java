package com.torvevia.multidimensional.data.core.result.datasetexecution;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;

import java.util.concurrent.Callable;

/**
 * The interface that defines an Execute Dataset task that can be executed in an
 * <code>ExecutorService</code> in order to multithread dataset fetching access.
 */
public interface ExecuteDatasetTask extends Callable<OdaDataset> {

}
