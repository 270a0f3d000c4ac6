package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;

import java.util.List;

/**
 * Hierarchy Helper class
 */
public class HierarchyHelper
{
	/**
	 * Test if the hierarchy contains the specified calculation
	 * 
	 * @param h the hierarchy
	 * @param uniqueName the calculation's unique name
	 * 
	 * @return true if the hierarchy contains the calculation
	 */
	public static boolean containsCalculation(OdaHierarchy h, String uniqueName)
	{
		boolean contains = false;
		
		List<OdaCalculation> calcs = h.getCalculations();
		
		// A null list from the hierarchy is treated as containing no calculations.
		if( calcs != null )
		{
			for( int i = 0; i < calcs.size(); i++ )
			{
				// Stops at the first match; a null uniqueName never matches, since equals on null
				// is false.
				if( calcs.get(i).getUniqueName().equals(uniqueName) )
				{
					contains = true;
					break;
				}
			}
		}
		
		return contains;
	}
}
