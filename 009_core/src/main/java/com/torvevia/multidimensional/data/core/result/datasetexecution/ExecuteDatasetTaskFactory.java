package com.torvevia.multidimensional.data.core.result.datasetexecution;

/**
 * Factory class for creating an ExecuteDatasetTask
 */
public class ExecuteDatasetTaskFactory {

  /**
   * Creates an <code>ExecuteDatasetTask</code> that can be executed in a
   * <code>ExecutorService</code>
   * @param datasetSpecification specifies the dataset to fetch
   * @return a new <code>ExecuteDatasetTask</code>
   */
  public static ExecuteDatasetTask createExecuteDatasetTask(ExecutableDatasetSpecification datasetSpecification) {
    // Each call returns a new task; a task clears its specification after one call(), so it must
    // not be reused.
    return new ExecuteDatasetTaskImpl(datasetSpecification);
  }
}
