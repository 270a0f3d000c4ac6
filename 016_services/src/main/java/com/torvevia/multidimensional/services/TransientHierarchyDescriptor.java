/*
 * Holds a dimension unique name together with two string arrays of hierarchy unique names and
 * captions. All three are set once in the constructor. The getters return the stored arrays
 * themselves, so callers share them and any change a caller makes is visible here.
 */
package com.torvevia.multidimensional.services;

public class TransientHierarchyDescriptor {

    private final String dimensionUniqueName;

    private final String[] transientHierarchyUniqueNames;

    private final String[] transientHierarchyCaptions;

    /**
     * The arrays are stored as given, without copying and without checking that their lengths
     * match.
     */
    public TransientHierarchyDescriptor(String dimensionUniqueName,
                                        String[] transientHierarchyUniqueNames,
                                        String[] transientHierarchyCaptions) {
        this.dimensionUniqueName = dimensionUniqueName;
        this.transientHierarchyUniqueNames = transientHierarchyUniqueNames;
        this.transientHierarchyCaptions = transientHierarchyCaptions;
    }

    public String getDimensionUniqueName() {
        return dimensionUniqueName;
    }

    public String[] getTransientHierarchyUniqueNames() {
        return transientHierarchyUniqueNames;
    }

    /**
     * @return the transientHierarchyCaptions
     */
    public String[] getTransientHierarchyCaptions() {
        return transientHierarchyCaptions;
    }

}
