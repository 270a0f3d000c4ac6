package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters;

import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.sap.ip.bi.base.application.service.IServiceBase;

/**
 * StaticFilterSynchronizerFactory allows to create the correct <code>Synchronizer</code> for a filter handled by a characteristic.
 * 
 *
 */
public class StaticFilterSynchronizerFactory {

    /**
     * Will create an instance of a static filter synchronizer for <code>axisHierarchy</code>
     * @param axisHierarchy
     * @param service the context this provider is assigned to
     * @param selectionManager the initial selection to convert
     * @return a synchronizer to use for this filter context
     */
    public static StaticFilterSynchronizer createStaticFilterSynchronizer(final AxisHierarchy axisHierarchy, final IServiceBase service,
        final ComponentSelectionManager selectionManager) {

        // Only a flat measure hierarchy (exactly one level) writes to the view member set with the
        // selection unchanged; every other hierarchy writes to the selection filter set with
        // calculated members removed.
        return isMeasures(axisHierarchy) && isFlat(axisHierarchy) ? (SelectionSynchronizer.getInstance(service, selectionManager, axisHierarchy
            .getViewMemberSet())) : SelectionFilterSynchronizer.getInstance(service, selectionManager, axisHierarchy.getSelectionFilterMemberSet());
    }

    private static boolean isMeasures(final AxisHierarchy axisHierarchy) {
        return axisHierarchy.getHierarchy().getDimension().getDimensionType() == DimensionType.MEASURE;
    }

    private static boolean isFlat(AxisHierarchy axisHierarchy) {
        // Exactly one level counts as flat; a hierarchy with no levels is not flat.
        return axisHierarchy.getHierarchy().getLevels().size() == 1;
    }
}
