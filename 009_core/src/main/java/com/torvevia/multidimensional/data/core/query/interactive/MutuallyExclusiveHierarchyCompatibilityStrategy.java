package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.query.AxisType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Determines if the the hierarchy n can be hooked up on the axis vis-a-vis the
 * hierarchies already on the axis. This applies to when the driver supports
 * mutually exclusive hierarchies
 *
 */
public class MutuallyExclusiveHierarchyCompatibilityStrategy extends AxisHierarchyCompatibilityStrategy
{
    private MutuallyExclusiveHierarchyCompatibilityStrategy()
    {

    }

    /**
     * Holder class: the instance is created on first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    private static class Nested
    {
        private static MutuallyExclusiveHierarchyCompatibilityStrategy instance =
                new MutuallyExclusiveHierarchyCompatibilityStrategy();
    }

    public static MutuallyExclusiveHierarchyCompatibilityStrategy getInstance()
    {
        return Nested.instance;
    }

    public boolean isCompatible(OdaHierarchy h1, OdaHierarchy h2)
    {
        boolean bCompatible = !isEqual(h1, h2);
        if(bCompatible)
        {
            // if two hierarchies belong to the same dimension, they are not compatible
            // even if they aren't the same hierarchy
            bCompatible = !h1.getDimension().getUniqueName().equals(h2.getDimension().getUniqueName());
        }
        return bCompatible;
    }

    /**
     * Checks that no two hierarchies on the axes of the cube view (with
     * transient hierarchies expanded) belong to the same dimension.
     * @param cubeView
     * @return true if passed, false otherwise.
     */
    public boolean allHierarchiesMutuallyExclusive(OdaCubeView cubeView)
    {
    	int totalNumHierarchies = 0;
    	Set<String> dimensionNames = new HashSet<String>();
		for (OdaAxis axis : cubeView.getAxes())
        {
			List<OdaAxisHierarchy> axisHierarchies = 
				TransientHierarchyUtil.expandTransientAxisHierarchies(axis.getAxisHierarchies());
			for (OdaAxisHierarchy axisHierarchy : axisHierarchies)
			{
				dimensionNames.add(axisHierarchy.getHierarchy().getDimension().getUniqueName());
                totalNumHierarchies++;
			}
		}
    	
    	// Any two hierarchies that share a dimension shrink the set below the count, e.g. three
    	// hierarchies over two dimensions gives 3 against 2.
    	return (totalNumHierarchies == dimensionNames.size());
    }

    /**
     * Tests if a hierarchy on the slicer belongs to a dimension already used by
     * hierarchies on the other axes.
     * @param cubeView
     * @return true if this is the case, false otherwise.
     */
    public boolean slicerDependencyCheck(OdaCubeView cubeView)
    {
    	Set<String> dimensionNames = new HashSet<String>();
    	OdaAxis slicer = null;
		for (OdaAxis axis : cubeView.getAxes())
        {
			if (axis.getAxisType() == AxisType.SLICE)
			{
				slicer = axis;
				continue;
			}
			// Unlike allHierarchiesMutuallyExclusive, transient hierarchies are not expanded here.
			for (OdaAxisHierarchy axisHierarchy : axis.getAxisHierarchies())
			{
				dimensionNames.add(axisHierarchy.getHierarchy().getDimension().getUniqueName());
			}
		}
		
		// Assumes the view has a SLICE axis; if none was found, slicer is still null here.
		for (OdaAxisHierarchy slicerHierarchy : slicer.getAxisHierarchies())
		{
			if (dimensionNames.contains(slicerHierarchy.getHierarchy().getDimension().getUniqueName()))
				return true;
		}
		return false;
    }
}
