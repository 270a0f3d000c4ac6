/*
 * Copies zero-suppression settings from a provider's columns and rows axes onto the matching axes
 * of a CubeView. A cube view axis becomes null-filtered only when its provider axis supports a
 * zero-suppression target and that target is non-null; otherwise it is set to unfiltered. Provider
 * axes are found in the array through ProviderQvAxisMapper. Cube view axes are found by the
 * ordinal AxisOrdinalMap gives for the same axis type.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.nullsuppression;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.AxisOrdinalMap;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.CubeView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisZeroSuppressionTargetSupport;

import java.util.List;

public class NullSuppressionSynchronizer
{

    private final IProviderQvAxis[] axes;

    public static NullSuppressionSynchronizer getInstance(IProviderQvAxis[] axes)
    {
        return new NullSuppressionSynchronizer(axes);
    }

    private NullSuppressionSynchronizer(IProviderQvAxis[] axes)
    {
        this.axes = axes;
    }


    /**
     * The cube view's axis list is indexed by the mapped ordinal, so it must hold an entry at both
     * the column and row positions, or get() throws.
     */
    public void synchronize(CubeView cubeView)
    {
        List<Axis> cubeViewAxes = cubeView.getAxes();

        // synchronize the columns suppression
        synchronizeAxisNullSuppression(getProviderAxis(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.COLUMNS),
                cubeViewAxes.get(AxisOrdinalMap.getOdaAxisOrdinal(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.COLUMNS).ordinal()));

        // synchronize the rows suppression
        synchronizeAxisNullSuppression(getProviderAxis(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.ROWS),
                cubeViewAxes.get(AxisOrdinalMap.getOdaAxisOrdinal(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.ROWS).ordinal()));
    }

    private IProviderQvAxis getProviderAxis(com.sap.ip.bi.bics.dataaccess.base.constants.Axis type)
    {
        return axes[ProviderQvAxisMapper.getAxisIndex(type)];
    }

    /**
     * The flag is written even when unsupported, so suppression set on the cube view axis earlier
     * is cleared to false.
     */
    private void synchronizeAxisNullSuppression(IProviderQvAxis providerAxis, Axis odaAxis)
    {
        boolean set = false;
        if (providerAxis instanceof IProviderQvAxisZeroSuppressionTargetSupport)
        {
            IProviderQvAxisZeroSuppressionTargetSupport suppressionSupport = (IProviderQvAxisZeroSuppressionTargetSupport) providerAxis;
            set = (suppressionSupport.getZeroSuppressionTarget() != null);
        }

        odaAxis.setNullFiltered(set);
    }

}
