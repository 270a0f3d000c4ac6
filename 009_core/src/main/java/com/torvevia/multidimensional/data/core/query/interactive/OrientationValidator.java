package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;

import java.util.List;

/**
 * Validate the Hierarchies on the each axis of the CubeView, with respect to
 * the new hierarchy n.
 *
 */
public class OrientationValidator {

    private final AxisHierarchyCompatibilityStrategy axisHierCompStr;
    private final OdaCubeView cv;

    private OrientationValidator(OdaCubeView cv, OdaDriver driver) {
        this.cv = cv;
        // The driver picks the strategy, so the same view can accept a hierarchy under one driver
        // and reject it under another.
        axisHierCompStr = AxisHierarchyCompatibilityStrategyFactory.createAxisHierarchyCompatibilityStrategy(driver);
    }

    public static OrientationValidator getInstance(OdaCubeView cv, OdaDriver driver) {
        return new OrientationValidator(cv, driver);
    }

    /**
     * Check whether this hierarchy is compatible with hierarchies on all axes
     * in the cube view.
     *
     * @param hier
     *            - OdaHierarchy
     * @return boolean
     */
    public boolean validateAddHierarchy(OdaHierarchy hier) {
        List<OdaAxis> axes = cv.getAxes();
        // Checks every axis, including the slicer, and stops at the first axis that conflicts.
        for (OdaAxis a : axes) {
            if (!isCompatibleOnAxis(hier, a)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check whether this hierarchy is compatible with hierarchies on this axis
     *
     * @param hier
     * @param axis
     * @return true if compatible with every hierarchy on the axis
     */
    private boolean isCompatibleOnAxis(OdaHierarchy hier, OdaAxis axis) {
        List<OdaAxisHierarchy> axisHiers = axis.getAxisHierarchies();
        for (OdaAxisHierarchy a : axisHiers) {
            // The existing hierarchy is passed first and the new one second.
            if (!axisHierCompStr.isCompatible(a.getHierarchy(), hier)) {
                return false;
            }
        }
        return true;
    }
}
