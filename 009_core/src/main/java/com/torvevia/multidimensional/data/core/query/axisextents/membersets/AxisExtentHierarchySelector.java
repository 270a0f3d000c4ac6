package com.torvevia.multidimensional.data.core.query.axisextents.membersets;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;

/**
 * An interface implemented by all classes that wish to override the default
 * options for selecting a Hierarchy for use by Query extent Calculation.
 * 
 */
public interface AxisExtentHierarchySelector {

	/**
	 * Returns a Hierarchy in the same Cube as the input Hierarchy for use by
	 * encoding querys to count the number of members in the input MemberSet.
	 * 
	 * @param memberSet
	 *            , the MemberSet who's size we wish to count
	 * @return the OdaHierarchy to use in the encoding
	 */
	OdaHierarchy getCalculationHierarchy(OdaMemberSet memberSet);
}
