package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;

/**
 * Determines if the the hierarchy n can be hooked up on the axis vis-a-vis the
 * hierarchies already on the axis. This applies to when the driver supports
 * non-mutually exclusive hierarchies
 *
 */
public class NonMutuallyExclusiveHierarchyCompatibilityStrategy extends AxisHierarchyCompatibilityStrategy
{
	private NonMutuallyExclusiveHierarchyCompatibilityStrategy()
	{
		
	}
	
    private static class Nested
    {
        private static NonMutuallyExclusiveHierarchyCompatibilityStrategy instance = 
        	new NonMutuallyExclusiveHierarchyCompatibilityStrategy();
    }
	
	public static NonMutuallyExclusiveHierarchyCompatibilityStrategy getInstance()
	{
		return Nested.instance;
	}

	public boolean isCompatible(OdaHierarchy h1, OdaHierarchy h2)
	{
		// Only the same hierarchy is rejected; hierarchies of one dimension may share an axis.
		return !isEqual(h1, h2);
	}
}
