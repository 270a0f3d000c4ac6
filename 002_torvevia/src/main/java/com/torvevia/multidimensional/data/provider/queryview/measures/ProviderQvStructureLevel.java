/*
 * Wraps a hierarchy level so that getHierarchy returns the query view hierarchy it was created
 * with instead of the level's own hierarchy. Level number, text and nodes are forwarded unchanged
 * to the wrapped level.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a typed level. It delegates to the underlying level for most functionality, but the
 * hierarchy returned here is the typed variant of the hierarchy.
 */
public class ProviderQvStructureLevel implements IProviderLevel {

    private final IProviderLevel level;
    private final IProviderQvHierarchy providerHierarchy;

    public static ProviderQvStructureLevel getInstance(IProviderQvHierarchy structureHierarchy, IProviderLevel level) {
        return new ProviderQvStructureLevel(structureHierarchy, level);
    }

    public static List<ProviderQvStructureLevel> getInstances(IProviderQvHierarchy structureHierarchy, List<IProviderLevel> levels) {
        // Keeps the input order and makes one wrapper per level, all sharing the same hierarchy.
        List<ProviderQvStructureLevel> qvLevels = new ArrayList<ProviderQvStructureLevel>(levels.size());
        for(IProviderLevel level: levels) {
            qvLevels.add(ProviderQvStructureLevel.getInstance(structureHierarchy, level));
        }
        return qvLevels;
    }

    private ProviderQvStructureLevel(IProviderQvHierarchy structureHierarchy, IProviderLevel level) {

        this.providerHierarchy = structureHierarchy;
        this.level = level;
    }

    public boolean equals(Object obj) {

        if(obj instanceof ProviderQvStructureLevel) {
            ProviderQvStructureLevel objAsLevel = (ProviderQvStructureLevel) obj;
            // The wrapped level objects are not compared; equal level numbers in equal hierarchies
            // are enough.
            return objAsLevel.getLevelNumber() == this.getLevelNumber() && objAsLevel.getHierarchy().equals(this.getHierarchy());
        }
        return false;
    }

    public int hashCode() {
        // Built from the same number and hierarchy as equals, so equal levels hash alike.
        return 31 * getLevelNumber() + getHierarchy().hashCode();
    }

    public String toString() {

        return getLevelText();
    }

    /**
     * Returns the hierarchy of this level
     *
     * @return the hierarchy
     */
    public IProviderHierarchy getHierarchy() {

        return this.providerHierarchy;
    }

    public int getLevelNumber() {
        return this.level.getLevelNumber();
    }

    public String getLevelText() {
        return this.level.getLevelText();
    }

    public List getNodes() {
        // The nodes come straight from the wrapped level and are not re-wrapped for the query view
        // hierarchy.
        return level.getNodes();
    }


}
