/*
 * Builds the result set objects for declarative queries, interactive cube views and member sets,
 * and each one wraps a DatasetManager that supplies its data. There are two paths. On the
 * non-chunking path an already built OdaDataset goes straight to DatasetManagerFactory. On the
 * chunking path a maximum chunk size is read from the performance hints, a QueryChunkPlan is made
 * with a query-subset builder, and the plan is wrapped in a QueryChunkBuilder together with the
 * execution service and query state; the DatasetManager then draws its data through that chunker.
 * The chunking member-set path first computes the total range and rejects member sets larger than
 * a configured limit.
 */
package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.axisextents.AxisExtentQueryException;
import com.torvevia.multidimensional.data.core.query.chunking.QueryChunkBuilder;
import com.torvevia.multidimensional.data.core.query.chunking.QueryChunkPlan;
import com.torvevia.multidimensional.data.core.query.chunking.QueryChunkPlanFactory;
import com.torvevia.multidimensional.data.core.query.chunking.QueryRangeGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.core.query.properties.QueryPropertyDefaultValues;
import com.torvevia.multidimensional.data.core.result.datasetmanagement.DatasetManager;
import com.torvevia.multidimensional.data.core.result.datasetmanagement.DatasetManagerFactory;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaQuerySubsetBuilder;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.Properties;

import org.apache.log4j.Logger;

public class ResultSetFactory {

  /**
   * One logger is shared by all the static factory methods; every debug message is guarded by
   * isDebugEnabled.
   */
  private static final Logger logger = Logger.getLogger(ResultSetFactory.class);
  /**
   * This message bundle supplies the localized text for the QueryTooLargeException raised when a
   * member set is over its limit.
   */
  private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

  /**
   * Declarative path: the dataset has already been fetched, so the DatasetManager only serves
   * ranges of it. The same totalRange and queryState are passed to both the manager and the result
   * set, so the axis lengths they report stay consistent.
   */
  public static ResultSetImpl createResultSet(OdaDataset dataset,
                                              DatasetRangeSpecification totalRange,
                                              QueryState queryState,
                                              Properties perfProps) {
    if (logger.isDebugEnabled()) {
      logger.debug("Creating declarative ResultSetImpl");
    }

    DatasetManager datasetManager = DatasetManagerFactory.createDatasetManager(dataset, totalRange, queryState, perfProps);
    return new ResultSetImpl(datasetManager, totalRange, queryState);
  }

  /**
   * Chunking cube-view path: no data is fetched here. The query is split by a plan whose chunks
   * are at most QUERY_CHUNK_MAX_SIZE from perfHints, or the default when that hint is absent, and
   * the DatasetManager gets each chunk from the QueryChunkBuilder through the execution service.
   */
  public static CubeViewResultSetImpl createCubeViewResultSet(OdaCubeView cubeView,
                                                              MDXQuery query,
                                                              DatasetRangeSpecification totalRange,
                                                              Properties perfHints,
                                                              QueryState state,
                                                              OdaCube cube,
                                                              QueryExecutionService executionService) {
    if (logger.isDebugEnabled()) {
      logger.debug("Creating interactive querychunking CubeViewResultSetImpl");
    }

    // create cubeview querysubset builder
    OdaQuerySubsetBuilder cubeViewQuerySubsetBuilder = CubeViewQuerySubsetBuilder.getInstance();

    // maximum chunk size, taken from the performance hints
    int chunkSize = PropertyHelper.getIntegerPropertyValue(
      perfHints, "QUERY_CHUNK_MAX_SIZE", QueryPropertyDefaultValues.QUERY_CHUNK_MAX_SIZE_DEFAULT);

    // create chunk plan
    QueryChunkPlan qcPlan = QueryChunkPlanFactory.createChunkPlan(
      query, totalRange, perfHints, chunkSize, cubeViewQuerySubsetBuilder);

    // create query chunker
    QueryChunkBuilder queryChunker = QueryChunkBuilder.getInstance(qcPlan, executionService, state);

    // create dataset manager
    DatasetManager datasetManager = DatasetManagerFactory.createDatasetManager(queryChunker, state, totalRange);

    // return cubeview resultset
    return new CubeViewResultSetImpl(datasetManager, totalRange, state);
  }


  /**
   * Non-chunking cube-view path: it builds the same kind of DatasetManager as createResultSet over
   * a dataset that is already available, but returns the interactive CubeViewResultSetImpl type.
   */
  public static CubeViewResultSetImpl createCubeViewResultSet(OdaDataset dataset,
                                                              DatasetRangeSpecification totalRange,
                                                              QueryState queryState,
                                                              Properties perfHints) {
    if (logger.isDebugEnabled()) {
      logger.debug("Creating interactive non-querychunking CubeViewResultSetImpl");
    }

    // create dataset manager
    DatasetManager datasetManager = DatasetManagerFactory.createDatasetManager(dataset, totalRange, queryState, perfHints);

    // return cubeview resultset
    return new CubeViewResultSetImpl(datasetManager, totalRange, queryState);
  }

  /**
   * Chunking member-set path. The total range is computed from the cube, execution service, query,
   * member set and plan factory. The length of axis 0 is taken as the member count, and that count
   * is both checked against the limit and handed to the returned result set.
   */
  public static ChunkingMemberResultSet createMemberResultSet(MDXQuery query,
                                                              OdaMemberSet memberSet,
                                                              QueryPlanFactory queryPlanFactory,
                                                              OdaCube cube,
                                                              QueryExecutionService executionService,
                                                              Properties perfHints,
                                                              QueryState state) throws QueryTooLargeException, AxisExtentQueryException, ServerException {
    if (logger.isDebugEnabled()) {
      logger.debug("Creating ChunkingMemberResultSet");
    }

    // calculate total range
    DatasetRangeSpecification totalRange = QueryRangeGenerator.calculateTotalRange(cube,
      executionService,
      query,
      memberSet,
      queryPlanFactory);

    // check user-defined member set size limit
    int memberSetSize = totalRange.getAxisLength(0);
    // The limit comes from MAXIMUM_MEMBERSET_QUERY_SIZE in perfHints, or from the library default
    // when the hint is absent.
    int sizeLimit = PropertyHelper.getIntegerPropertyValue(
      perfHints, "MAXIMUM_MEMBERSET_QUERY_SIZE", QueryPropertyDefaultValues.MAXIMUM_MEMBERSET_QUERY_SIZE_DEFAULT);
    // A limit of zero or below turns the check off. For example, with a limit of 500 a member set
    // of 800 throws, while a member set of exactly 500 passes because the test is strictly
    // greater.
    if (sizeLimit > 0 && memberSetSize > sizeLimit) {
      // The message arguments are the actual size followed by the limit, which is the order the
      // localized error text receives them.
      throw new QueryTooLargeException(
        messages,
        "ResultSetFactory.sizeExceedsMemberSetQueryLimit.error",
        new Object[]{memberSetSize, sizeLimit});
    }

    // create member query subset builder
    OdaQuerySubsetBuilder memberSetSubsetBuilder = MemberSetSubsetBuilder.getInstance();

    // create chunk plan
    int memberSetChunkSize = PropertyHelper.getIntegerPropertyValue(
      perfHints, "MEMBERSET_CHUNK_MAX_SIZE", QueryPropertyDefaultValues.MEMBERSET_CHUNK_MAX_SIZE_DEFAULT);
    // The chunk size here comes from MEMBERSET_CHUNK_MAX_SIZE, which is a hint separate from the
    // cube-view QUERY_CHUNK_MAX_SIZE, so member queries and cube-view queries can be chunked
    // differently.
    QueryChunkPlan qcPlan = QueryChunkPlanFactory.createChunkPlan(
      query, totalRange, perfHints, memberSetChunkSize, memberSetSubsetBuilder);

    // create query chunker
    QueryChunkBuilder queryChunker = QueryChunkBuilder.getInstance(qcPlan, executionService, state);

    // create dataset manager
    DatasetManager datasetManager = DatasetManagerFactory.createDatasetManager(queryChunker, state, totalRange);

    // return member resultset
    return ChunkingMemberResultSet.getInstance(datasetManager, memberSetSize);
  }

  /**
   * Non-chunking member-set path: it wraps an already fetched dataset together with the member
   * count supplied by the caller.
   */
  public static SingleDatasetMemberResultSet createMemberResultSet(OdaDataset dataset,
                                                                   int memberSetCount,
                                                                   Properties perfProps) throws QueryTooLargeException {
    if (logger.isDebugEnabled()) {
      logger.debug("Creating SingleDatasetMemberResultSet for non-chunking memberset workflow");
    }
    return SingleDatasetMemberResultSet.getInstance(dataset, memberSetCount);
  }

}
