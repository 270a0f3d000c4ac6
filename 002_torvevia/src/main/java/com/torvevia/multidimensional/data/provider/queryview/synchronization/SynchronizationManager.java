package com.torvevia.multidimensional.data.provider.queryview.synchronization;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.queryview.ConditionsManager;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.aggregation.MultipleSliceMemberSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.axes.OrientationSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.cellproperties.CellPropertySynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.conditions.ConditionSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaEnumerator;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.QueryViewFormulaEnumerator;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.nullsuppression.NullSuppressionSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.AxisSelectionSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.sorting.DataSortSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.query.CubeView;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;

import org.apache.log4j.Logger;

/**
 * Utility class that synchronizes the state of the QueryView with
 * the CubeView on the MDX server. It ensures that the CubeView is created
 * correctly and remains in sync with the QueryView. This manager is closely
 * related to the ComponentSelectionManager (and requires one to function).
 * 
 */
public class SynchronizationManager
{

    /**
     * Number of on-view axes for the cube view.
     */
    private static final int NUM_VIEW_AXES = 2;

    /**
     * One logger shared by all managers; it records cube view creation failures before they are
     * also posted to the query view.
     */
    private static final Logger logger = Logger.getLogger(SynchronizationManager.class);

    private final IProviderQueryView queryView;
    private final Cube cube;

    /**
     * Synchronizers, each responsible for one aspect of the cube view.
     */
    private FormulaSynchronizer formulaSynchronizer = null;
    /**
     * Each synchronizer is created once in createSynchronizers and reused for every cube view this
     * manager builds.
     */
    private OrientationSynchronizer orientationSynchronizer = null;
    private NullSuppressionSynchronizer nullSuppressionSynchronizer = null;
    private AxisSelectionSynchronizer axisSelectionSynchronizer = null;
    private ConditionSynchronizer conditionSynchronizer = null;
    private DataSortSynchronizer dataSortSynchronizer = null;
    private CellPropertySynchronizer cellPropertySynchronizer = null;

    /**
     * Returns a new instance of a SynchronizationManager.
     * 
     * @param queryView
     * @param cube
     * @param selectionManager
     * @return SynchronizationManager a new instance of this class
     */
    public static SynchronizationManager getInstance(
        IProviderQueryView queryView,
        Cube cube,
        ComponentSelectionManager selectionManager)
    {
        // Each call builds a new manager with its own synchronizers; nothing is cached between
        // query views.
        return new SynchronizationManager(queryView, cube, selectionManager);
    }

    /**
     * Creates the synchronizers for the given QueryView and cube.
     * 
     * @param qv
     * @param cube
     * @param selectionManager
     */
    private SynchronizationManager(IProviderQueryView qv, Cube cube, ComponentSelectionManager selectionManager)
    {

        this.queryView = qv;
        this.cube = cube;
        // The synchronizers read queryView and cube, so both fields have to be set before this
        // call.
        createSynchronizers(selectionManager);
    }

    /**
     * <code>createSynchronizers</code> creates the synchronizers.
     * None of the synchronizers know anything of each other, so it's up to
     * the synchronization manager to make sure things are done in the
     * correct order.
     * 
     * @param selectionManager component selection manager used to synchronize
     * selections
     */
    private void createSynchronizers(ComponentSelectionManager selectionManager)
    {

        // The formula synchronizer must exist before the condition and data sort synchronizers,
        // which take it as a dependency, so it is created first.
        FormulaEnumerator formulaEnumerator = QueryViewFormulaEnumerator.getInstance(this.queryView);

        // Synchronizes formulas between cube view and queryView
        this.formulaSynchronizer = FormulaSynchronizer.getInstance(this.cube, formulaEnumerator);

        // Synchronizes axis orientation between the cube view and the queryView
        this.orientationSynchronizer = OrientationSynchronizer.getInstance(this.queryView, selectionManager);

        // Synchronizes the null suppression between cube view and queryView
        this.nullSuppressionSynchronizer = NullSuppressionSynchronizer.getInstance(getAxes());

        // Synchronizes multiple slice members between cube view and queryView
        MultipleSliceMemberSynchronizer multipleSliceMemberSynchronizer = MultipleSliceMemberSynchronizer.getInstance(
            this.queryView,
            this.cube);

        // Synchronizes members in selections between cube view and queryView
        this.axisSelectionSynchronizer = AxisSelectionSynchronizer.getInstance(
            this.queryView,
            selectionManager,
            multipleSliceMemberSynchronizer);

        // Synchronizes conditions between the cube view and queryView
        this.conditionSynchronizer = ConditionSynchronizer.getInstance(formulaSynchronizer);

        // Synchronizes data sort between the cube view and queryView
        this.dataSortSynchronizer = DataSortSynchronizer.getInstance(this.cube, this.formulaSynchronizer);

        // Synchronizes cell properties between the cube view and queryView
        this.cellPropertySynchronizer = CellPropertySynchronizer.getInstance();

    }

    /**
     * This method returns the column, row and free axes of the QueryView.
     * 
     * @return array of columns, rows and free axes, in that order
     */
    private IProviderQvAxis[] getAxes()
    {
        // The slot order (0 columns, 1 rows, 2 free) is what synchronizeServerState indexes
        // through ProviderQvAxisMapper.getAxisIndex and what the null suppression synchronizer
        // receives.
        IProviderQvAxis[] axes = new IProviderQvAxis[3];
        axes[0] = this.queryView.getAxis(Axis.COLUMNS);
        axes[1] = this.queryView.getAxis(Axis.ROWS);
        axes[2] = this.queryView.getAxis(Axis.FREE);
        return axes;
    }

    /**
     * Returns a synchronized cube view based on status in the queryView and
     * conditions.
     * 
     * @param conditions
     * @return synchronized CubeView or null if it fails
     */
    public CubeView createSynchronizedCubeView(ConditionsManager conditions)
    {
        CubeView cubeView = null;
        try
        {
            // Only the on-view axes are created; the slicer is reached separately as axis index 2
            // in synchronizeServerState.
            cubeView = this.cube.createCubeView(NUM_VIEW_AXES);
        }
        catch (ServerException e)
        {
            logger.error("An error occurred while creating the CubeView", e);
            ProviderMessage.postMessage(this.queryView, "SynchronizationManager.createCubeViewError", e.getMessage());
            // Returning null here skips synchronization entirely, so callers have to handle a null
            // view; the error is already logged and posted to the query view.
            return null;
        }
        synchronizeServerState(cubeView, conditions);
        return cubeView;
    }

    /**
     * Synchronizes the ServerState.
     * 
     * @param cubeView
     * @param conditions
     */
    private void synchronizeServerState(CubeView cubeView, ConditionsManager conditions)
    {
        IProviderQvAxis[] axes = getAxes();

        // First, synchronize the axis orientation of the cubeView with the
        // queryView's
        this.orientationSynchronizer.synchronize(axes, cubeView);

        // Next, do our column and row characteristics. These hierarchies are
        // synchronized before the formulas.
        this.axisSelectionSynchronizer.synchronize(cubeView.getAxes().get(0), axes[ProviderQvAxisMapper.getAxisIndex(Axis.COLUMNS)].getCharacteristics());
        this.axisSelectionSynchronizer.synchronize(cubeView.getAxes().get(1), axes[ProviderQvAxisMapper.getAxisIndex(Axis.ROWS)].getCharacteristics());

        // Then, synchronize formulas and suspend formula removals for the
        // remaining steps.
        this.formulaSynchronizer.setSuspendRemovals(false);
        this.formulaSynchronizer.synchronize();
        // From here until the end, removals stay suspended so the slicer, conditions and sorts
        // cannot remove formulas that they or the view still depend on.
        this.formulaSynchronizer.setSuspendRemovals(true);

        // Now, synchronize our slicer.
        this.axisSelectionSynchronizer.synchronize(cubeView.getAxes().get(2), axes[ProviderQvAxisMapper.getAxisIndex(Axis.FREE)].getCharacteristics());

        // Run null suppression
        this.nullSuppressionSynchronizer.synchronize(cubeView);

        // Apply conditions
        this.conditionSynchronizer.synchronize(cubeView, conditions);

        // Apply data sorts
        this.dataSortSynchronizer.synchronize(cubeView, axes);

        // Check over cell properties
        this.cellPropertySynchronizer.synchronize(cubeView);

        // Re-enable formula removals
        this.formulaSynchronizer.setSuspendRemovals(false);
    }

    /**
     * Returns formula synchronizer.
     * 
     * @return formulaSynchronizer
     */
    public FormulaSynchronizer getFormulaSynchronizer()
    {
        return this.formulaSynchronizer;
    }

}
