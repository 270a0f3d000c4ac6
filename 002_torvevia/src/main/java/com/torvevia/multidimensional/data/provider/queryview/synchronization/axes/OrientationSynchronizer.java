package com.torvevia.multidimensional.data.provider.queryview.synchronization.axes;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.AxisOrdinalMap;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeView;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

import java.util.List;

/**
 * This class transfers information from the axes specified in the client's
 * query view into the Cube View.
 *
 */
public class OrientationSynchronizer
{
    /**
     * We loop through all of the axes we know how to sync.
     */
    public static final Axis AXES_TO_SYNC[] = new Axis[]{Axis.COLUMNS,
                                                         Axis.ROWS,
                                                         Axis.FREE};

    private final IServiceBase service;
    private final ComponentSelectionManager selectionManager;

    /**
     * Returns an instance of an OrientationSynchronizer.
     * @param service The service on which this synchronizer will do work.
     * @param selectionManager The component selectionmanager
     * @return an instance of OrientationSynchronizer
     */
    public static OrientationSynchronizer getInstance(IServiceBase service,
                                                      ComponentSelectionManager selectionManager)
    {
        return new OrientationSynchronizer(service, selectionManager);
    }

    /**
     * Constructor, the selectionmanager is needed to get the current
     * component on a characteristic.
     * @param service The service on which this synchronizer will do work.
     * @param selectionManager The component selectionmanager
     */
    private OrientationSynchronizer(IServiceBase service, ComponentSelectionManager selectionManager)
    {
        this.service = service;
        this.selectionManager = selectionManager;
    }

    /**
     * This is called to synchronize an axes to the cube view.
     * This imples adding orientation for all characteristics on source axis
     * to the cube view axis.
     * @param axes     The query view axes that represent the client's
     * axes.
     * @param cubeView The ODA cube view to that will be sent to the server.
     */
    public void synchronize(IProviderQvAxis[] axes, CubeView cubeView)
    {
        // Axes are handled in the order of AXES_TO_SYNC, so when a hierarchy sits on more than one
        // axis, the first axis in that order keeps it and the later add is rejected with a
        // warning.
        for (int i = 0; i < AXES_TO_SYNC.length; i++)
        {
            // The query view axis array is indexed through ProviderQvAxisMapper, so its length and
            // order must match that mapper.
            IProviderQvAxis qvAxis =  axes[ProviderQvAxisMapper.getAxisIndex(AXES_TO_SYNC[i])];
            // The cube view axes list is indexed by the ODA axis ordinal, so the list must be in
            // AxisType ordinal order; the mapping for FREE determines which axis type it gets.
            com.torvevia.multidimensional.data.query.Axis odaAxis =
                    cubeView.getAxes().get(AxisOrdinalMap.getOdaAxisOrdinal(
                    AXES_TO_SYNC[i]).ordinal());
            // The enumerator is chosen from the ODA axis type, not from the client axis, so any
            // client axis that maps to SLICE is filtered by selection.
            synchronizeAxis(odaAxis, getHierarchyEnumeratorForAxis(odaAxis.getAxisType(), qvAxis, selectionManager));
        }
    }


    /**
     * Synchronize the orientation of an axis.
     * @param odaAxis           The CubeView Axis that will get the info from
     * the client view
     * @param hierarchies       The hierarchy enumerator that represents a list
     * of hierarchies from supplied axis
     */
    private void synchronizeAxis(com.torvevia.multidimensional.data.query.Axis odaAxis,
                         HierarchyEnumerator hierarchies)
    {
        // Move all the source characteristics to the cube view axis.
        getAxisSynchronizer().synchronize(hierarchies, odaAxis);
    }




    /**
     * This is called to get an enumerator over hierarchies from the client
     * side and place them to the cube view.  This allows logic of processing
     * only those hierarchies on the slice axis with a nonEmpty selection.
     * @param axisType             The odaType for which we have the qvAxis
     * @param qvAxis                The query view axis holding the characteristics
     * @param selectionManager      The component selection manager for slice
     * components.
     * @return the enumerator over the hierarchies to synchronize
     */
    private HierarchyEnumerator getHierarchyEnumeratorForAxis(AxisType axisType,
                                                              IProviderQvAxis qvAxis,
                                                              ComponentSelectionManager selectionManager)
    {
        List<IProviderQvCharacteristic> qvCharacteristics = qvAxis.getCharacteristics();
        // Only the slice is filtered by non-empty selection; hierarchies with no selection would
        // otherwise restrict the slice for no purpose.
        if (axisType == AxisType.SLICE)
        {
            //This is valid on the slice axis for synchronizing slice hierarchies.
            return NonEmptySelectionHierarchyEnumerator.getInstance(qvCharacteristics, selectionManager);
        }
        else
        {
            // For any other axis, we synchronize all the hierarchies on them.
            return AllHierarchyEnumerator.getInstance(qvCharacteristics);
        }
    }

    /**
     * Protected method for access to the AxisOrientationSynchronizer.
     * @return a new AxisOrientationSynchronizer.
     */
    protected AxisOrientationSynchronizer getAxisSynchronizer()
    {
        // A new instance is returned on every call, so ordinals restart at 0 for each axis;
        // subclasses can override this to supply a different synchronizer.
        return AxisOrientationSynchronizer.getInstance(service);
    }

}
