/*
 * Builds the cube view for a query view that is refreshed on demand, replays its drill operations,
 * and produces the ODA result set for a window of cells. Each refresh creates a synchronized cube
 * view and applies the query view's drills and level synchronization. It then builds query
 * properties with the cached axis extents and window ordinals, swapping them when the view is
 * transposed, and renders query text. The result set is regenerated only when that text or the
 * transposed state differs from the previous refresh. initialise or getAxesExtents must supply the
 * query view first, and drill also needs the result set from initialise.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.apiservices.query.transposers.CubeViewTransposer;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryProducer;
import com.torvevia.multidimensional.data.provider.queryview.ResultSetManager;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.LevelSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.transposition.ProviderQueryViewTransposeManager;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.ResultSet;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;

import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

/**
 * Manage the ODA interaction for a ProviderQuery that is explicitly refreshed,
 * i.e a non-live query
 * Ensure that drills are executed properly
 */
public class OdaProviderQueryRefreshManager implements DrillManager {

    private final ProviderQueryProducer queryProducer;
    private IResultSetMx resultSet;
    private IQueryView queryView;
    private boolean hasMeasure;
    /**
     * Set by getAxesExtents and cleared by invalidateAxisExtents. While it is null, refreshes send
     * zero extents.
     */
    private int[] axisExtents = null;
    /**
     * Together with the next two fields, caches the last generated result set and the query text
     * and transposed flag it was built from.
     */
    private String lastQueryText;
    private ResultSet lastResultSet;
    private boolean lastTransposedState;
    /**
     * Shared all-zero array, used as the default extents and as both window bounds when no window
     * is given.
     */
    private final int[] zeroAxisExtents = {0, 0};
    private final WindowDefinition zeroSizeWindow;

    public static OdaProviderQueryRefreshManager getInstance(ProviderQueryProducer queryProducer) {
       return new OdaProviderQueryRefreshManager(queryProducer);
    }

    private OdaProviderQueryRefreshManager(ProviderQueryProducer queryProducer) {
       this.queryProducer = queryProducer;
       zeroSizeWindow = WindowDefinition.getInstance(0, 0, 0, 0);
       lastResultSet = null;
       lastTransposedState = false;
    }

    public void invalidateAxisExtents() {
        axisExtents = null;
    }

    public void initialise(IResultSetMx resultSet) {
        this.resultSet = resultSet;
        this.queryView = resultSet.getQueryView();
    }

    private CubeView prepQueryView() {
        // Every call starts from a new synchronized cube view, so all drills recorded in the query
        // view are replayed each time. hasMeasure is recomputed here as well.
        CubeView cubeView = queryProducer.createSynchronizedCubeView();
        setHasMeasure(cubeView);
        SymmetricDriller.getInstance(cubeView, queryProducer, queryView.getDrillOperations()).execute();
        LevelSynchronizer.getInstance(cubeView, queryProducer).synchronize();
        return cubeView;
    }

    /**
     * Swaps the first two entries of each array in place; for example, starts [2, 7] becomes [7,
     * 2].
     */
    private void transposeExtents(int[] starts, int[] ends) {
        int temp = starts[0];
        starts[0] = starts[1];
        starts[1] = temp;
        temp = ends[0];
        ends[0] = ends[1];
        ends[1] = temp;
    }

    public ResultSet refreshResultSet(WindowDefinition windowDefinition) {
       CubeView cubeView = prepQueryView();
       Properties queryProperties = queryProducer.generateQueryProperties(cubeView);
       boolean isTransposed = ProviderQueryViewTransposeManager.getInstance(cubeView).transpose();
       if (axisExtents != null) {
          int[] tempArr = null;
          if (isTransposed) {
              // The stored extents are cloned before swapping so that axisExtents keeps its
              // untransposed order across refreshes. For example, [10, 3] is sent as [3, 10].
              tempArr = axisExtents.clone();
              transposeExtents(zeroAxisExtents, tempArr);
          }
          else {
              tempArr = axisExtents;
          }
          queryProperties.put("AXIS_EXTENTS", tempArr);
       } else {
          queryProperties.put("AXIS_EXTENTS", zeroAxisExtents);
       }

       int[] starts = null;
       int[] ends = null;
       // A null window requests the zero range on both bounds.
       if(windowDefinition != null) {
           starts = WindowOrdinalsToDataSetRangeConverter.convertStartOrdinals(windowDefinition);
           ends   = WindowOrdinalsToDataSetRangeConverter.convertEndOrdinals(windowDefinition);
       } else {
           starts = zeroAxisExtents;
           ends = zeroAxisExtents;
       }
       if (isTransposed) transposeExtents(starts, ends);
       String queryText = cubeView.toQueryText(queryProperties, starts, ends);
       // The cube view's own axes are swapped only after the query text is built. That swapped
       // view is the one a regenerated result set is built from.
       if (isTransposed) CubeViewTransposer.getInstance(cubeView).transpose();
       // On the first refresh lastQueryText is null, so equals fails and a result set is always
       // generated.
       if (!queryText.equals(lastQueryText) || lastTransposedState != isTransposed) {
           lastResultSet = ResultSetManager.getInstance(queryView).generateCubeViewResult(cubeView, queryProperties);
           lastQueryText = queryText;
           lastTransposedState = isTransposed;
       }
       return lastResultSet;
    }

    // add the drilling request to the list of operations in the query view
    // this should trigger a re-generation of the cube view and result set when refresh
    // is called
    @Override
    public void drill(IQvCharacteristicMember member, Hierarchy.DrillState newDrillState) {
       IQvDrillOperation drillOperation = queryView.createDrillOperation();
       // create a drill on the member and put it into queryView's list of drills
       drillOperation.setDrillState(newDrillState);
       IModifiableList<IQvCharacteristicMember> drillPath = drillOperation.getDrillPathMembers();
       drillPath.add(member);
       IModifiableList<IQvDrillOperation> drillOperations = queryView.getDrillOperations();
       drillOperations.add(drillOperation);
       // Marking the result set out of sync leads to a new refresh, whose prepQueryView replays
       // this drill with the others. resultSet must already have been set by initialise.
       resultSet.setOutOfSync();
    }

    public boolean hasMeasure() {
       return hasMeasure;
    }

    public void setHasMeasure(CubeView cubeView) {
       // Stops at the first hierarchy whose dimension is a measure, and stays false when no axis
       // has one.
       hasMeasure = false;
       List<Axis> axes = cubeView.getAxes();
        for (Axis axis : axes) {
            List<AxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
            for (AxisHierarchy axisHierarchy : axisHierarchies) {
                if (axisHierarchy.getHierarchy().getDimension().getDimensionType() == DimensionType.MEASURE) {
                    hasMeasure = true;
                    break;
                }
            }
            if (hasMeasure) break;
        }
    }

    public Hierarchy.DrillState getDrillOperationState(String memberUniqueName) {
       Hierarchy.DrillState drillState = null;
       IModifiableList<IQvDrillOperation> drillOperations = queryView.getDrillOperations();
       // Walks from the last drill operation backward, so the most recent operation for a member
       // decides. Only the first member of each drill path is compared, and null is returned when
       // none matches.
       ListIterator<IQvDrillOperation> iter = drillOperations.listIterator(drillOperations.size());
       while (iter.hasPrevious()) {
            IQvDrillOperation drillOp = iter.previous();
            IModifiableList<IQvCharacteristicMember> drillPathMembers = drillOp.getDrillPathMembers();
            if (drillPathMembers.get(0).getName().equals(memberUniqueName)) {
                drillState = drillOp.getDrillState();
                break;
            }
       }
       return drillState;
    }

    public Date getCubeRefreshDate() {
        return queryProducer.getCubeRefreshDate();
    }

    private int[] getAxisExtents() throws ServerException {
        CubeView cubeView = prepQueryView();
        boolean isNullFiltered = false;
        for (Axis axis : cubeView.getAxes()) {
            if (axis.getAxisType() == AxisType.VIEW) {
                if (axis.isNullFiltered()) {
                    isNullFiltered = true;
                    break;
                }
            }
        }
        // When a view axis filters nulls, the extents are known only after running the query, so a
        // zero-size window refresh runs and the lengths of axes 0 and 1 are read. Otherwise the
        // cube view computes the extents from the query properties and the transposed state.
        if (isNullFiltered) {
            ResultSet rs = refreshResultSet(zeroSizeWindow);
            int[] extents = new int[2];
            try {
                extents[0] = rs.getAxisLength(0);
                extents[1] = rs.getAxisLength(1);
            } catch (DataAccessException e) {
                throw new ServerException(e);
            }
            return extents;
        } else {
            Properties queryProperties = queryProducer.generateQueryProperties(cubeView);
            ProviderQueryViewTransposeManager transposeManager = ProviderQueryViewTransposeManager.getInstance(cubeView);
            return cubeView.getAxisExtents(queryProperties, transposeManager.transpose());
        }
    }

    /**
     * Get the axes extents from ODA
     * @param queryView
     * @return the axes extents in an array of integers
     * @throws ServerException
     */
    public int[] getAxesExtents(IQueryView queryView) throws ServerException {
       // The query view is stored first because getAxisExtents builds its cube view from it. The
       // result is cached for the AXIS_EXTENTS of later refreshes.
       this.queryView = queryView;
       axisExtents = getAxisExtents();
       return axisExtents;
    }

}
