package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;

/**
 * Strategy for determining whether two hierarchies are compatible, i.e. can live on the 
 * same axis. 
 */
public abstract class AxisHierarchyCompatibilityStrategy {

    /**
     * Default method that determines whether two hierarchies can coexist on the same axis. Two 
     * hierarchies can coexist when they are equal, i.e. have the same unique name.
     * 
     * @param hierarchy1 First hierarchy to test for compatibility
     * @param hierarchy2 Second hierarchy to test for compatibility
     * @return true when both hierarchies have the same unique name, otherwise false.
     */
    protected boolean isEqual(OdaHierarchy hierarchy1, OdaHierarchy hierarchy2) {
        // Compatibility here is by exact unique name; hierarchies of the same dimension with
        // different names are not equal.
        return (hierarchy1.getUniqueName().equals(hierarchy2.getUniqueName()));
    }
    
    /**
     * Determines the compatability of two hierarchies.
     * 
     * @param hierarchy1 The first hierarchy.
     * @param hierarchy2 The second hierarchy.
     * @return True if the two hierarchies are compatible, false otherwise.
     */
    public abstract boolean isCompatible(OdaHierarchy hierarchy1, OdaHierarchy hierarchy2);
        

}
