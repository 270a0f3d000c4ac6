package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;

/**
 * Factory for creating an AxisHierarchyCompatibility based on on the 
 * capabilities of the database driver.
 */
public class AxisHierarchyCompatibilityStrategyFactory {

    /**
     * Creates an <code>AxisHierarchyCompatibility</code> based on the 
     * capabilities of the database driver.
     */
    public static AxisHierarchyCompatibilityStrategy createAxisHierarchyCompatibilityStrategy(OdaDriver driver) {
        // Drivers that can query several hierarchies of one dimension get the non-exclusive
        // strategy; all others get the mutually exclusive one.
        if (driver.supports(DriverCapabilities.MULTIPLE_HIERARCHY_QUERIES)){
            return NonMutuallyExclusiveHierarchyCompatibilityStrategy.getInstance();
        } else {
            return MutuallyExclusiveHierarchyCompatibilityStrategy.getInstance();
        }
    }
    
}
