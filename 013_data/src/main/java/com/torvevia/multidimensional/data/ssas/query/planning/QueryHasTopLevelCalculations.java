/*
 * Decides whether a query involves a non-measures hierarchy that has calculated members at its top
 * level, which the SSAS plan factories use to choose extra plan steps. For a cube view, only
 * hierarchies on VIEW-type axes are checked, and the first match returns true at once. For a
 * member set, its one hierarchy is checked.
 */
package com.torvevia.multidimensional.data.ssas.query.planning;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.query.AxisType;

public class QueryHasTopLevelCalculations {

    public static boolean queryHasTopLevelCalculationsOnNonMeasuresHierarchy(OdaCubeView cubeView) {
        for (OdaAxis axis : cubeView.getAxes()) {
            // Axes of any other type are skipped, so top-level calculations on them do not trigger
            // the workaround.
            if (axis.getAxisType() == AxisType.VIEW) {
                for (OdaAxisHierarchy axisHierarchy : axis.getAxisHierarchies()) {
                    if (hierarchyHasTopLevelCalculationsAndIsNotMeasures(axisHierarchy.getHierarchy())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    public static boolean queryHasTopLevelCalculationsOnNonMeasuresHierarchy(OdaMemberSet memberSet) {
        return hierarchyHasTopLevelCalculationsAndIsNotMeasures(memberSet.getHierarchy());
    }

    /**
     * The measures dimension is excluded, and because the type test comes first,
     * hasCalculationsAtTopLevel is not called for measures hierarchies.
     */
    private static boolean hierarchyHasTopLevelCalculationsAndIsNotMeasures(OdaHierarchy hierarchy) {
        return hierarchy.getDimension().getDimensionType() != DimensionType.MEASURE && hierarchy.hasCalculationsAtTopLevel();
    }

}
