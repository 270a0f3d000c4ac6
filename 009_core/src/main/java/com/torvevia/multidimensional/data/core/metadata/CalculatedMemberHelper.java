/*
 * Checks whether a calculation's expression still evaluates by adding its unique name to an empty
 * member set of the hierarchy and running the query.
 */
package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.query.CreateSet;

import org.apache.log4j.Logger;

public class CalculatedMemberHelper {
	private static Logger logger = Logger.getLogger(CalculatedMemberHelper.class);
	
	public static boolean validateCalculatedMemberExpression(OdaHierarchy hierarchy, OdaCalculation calc) {		
		boolean valid = true;
		try {
			OdaMemberSet set = hierarchy.createMemberSet(CreateSet.EMPTY);
			set.addMember(calc.getUniqueName());
			set.query();					
		} catch (Exception e) {
			logger.info(LogUtil.makeWarning("Calculation expression query failed with error: " + e.getMessage() + ". Assuming the calculation expression is now invalid"));
			valid = false;
		}		
		return valid;
	}
}
