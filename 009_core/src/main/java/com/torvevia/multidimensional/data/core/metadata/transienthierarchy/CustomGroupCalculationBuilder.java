package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.tom.TransientHierarchyBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CustomGroup;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;

/**
 * This class build the expression for custom calculation group.  
 */
public class CustomGroupCalculationBuilder {

	/**
	 * Don't allow the creation of new instances. 
	 */
	private CustomGroupCalculationBuilder() {
	}

	/**
	 * This method return the expression that represent a custom group
	 * this expression could be used to build a calculated member. 
	 */
	public static ScalarExpression buildExpression(final OdaCube cube, final CustomGroup customGroup){
		// Both operands of the custom group must be quoted MDX literals. The first names the
		// dimension and the second names the transient hierarchy within it.
		final String dimensionUniqueName = getLiteralValue(customGroup.gete1());
		final String transientHierarchyUniqueName = getLiteralValue(customGroup.gete2());
		
		// Resolution goes cube, then dimension, then transient hierarchy. A name that does not
		// resolve leaves a null here, and the next step dereferences it.
		final OdaDimension dimension = cube.getDimension(dimensionUniqueName);
		final OdaTransientHierarchy transientHierarchy = dimension.getTransientHierarchy(transientHierarchyUniqueName);
		
		return TransientHierarchyBuilder.getScalarExpression(transientHierarchy);
	}
	/**
	 * This method return the value of a literal expression. 
	 */
	private static String getLiteralValue(final ScalarExpression e){
		
		//The expression is expected to be a literal
		final String quotedLiteral = ((MDXLiteral)e).getliteral().getvalue();
		//Remove the quotes, undo the doubling of quotes inside, and return the value
		return quotedLiteral.substring(1, quotedLiteral.length() -1).replace("''", "'");
	}
}
