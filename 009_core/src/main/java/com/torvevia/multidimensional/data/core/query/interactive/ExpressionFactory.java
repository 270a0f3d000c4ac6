package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaLogicalExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;

/**
 * A factory for generating the various kinds of OdaExpression objects
 */
public class ExpressionFactory {
	/**
	 * Creates an OdaScalarExpression from the specified MDX using MDX syntax
	 * 
	 * @param cube OdaCube from which specified MDX expression gathers its info
	 * @param mdx MDX from which to build the OdaScalarExpression
	 * 
	 * @throws InvalidExpressionException if an error occurs in building the OdaScalarExpression from the specified
	 * MDX given the OdaCube--IE errors encountered in name resolution or a expression which returns a different type
	 * than the desired type
	 */
	public static OdaScalarExpression createScalarExpression(OdaCube cube, String mdx) throws InvalidExpressionException {
		// Each factory method parses the MDX at once, so invalid text fails here instead of later
		// when the query is built.
		return ScalarExpressionImpl.getInstance(cube, mdx);
	}
	
	/**
	 * Creates an OdaLogicalExpression from the specified MDX using MDX syntax
	 * 
	 * @param cube OdaCube from which specified MDX expression gathers its info
	 * @param mdx MDX from which to build the OdaLogicalExpression
	 * 
	 * @throws InvalidExpressionException if an error occurs in building the OdaLogicalExpression from the specified
	 * MDX given the OdaCube--IE errors encountered in name resolution or a expression which returns a different type
	 * than the desired type
	 */
	public static OdaLogicalExpression createLogicalExpression(OdaCube cube, String mdx) throws InvalidExpressionException {
		// The MDX must resolve to a logical result; a different result type is rejected with
		// InvalidExpressionException.
		return LogicalExpressionImpl.getInstance(cube, mdx);
	}

	/**
	 * Creates an OdaTupleExpression from the specified MDX using MDX syntax
	 * 
	 * @param cube OdaCube from which specified MDX expression gathers its info
	 * @param mdx MDX from which to build the OdaTupleExpression
	 * 
	 * @throws InvalidExpressionException if an error occurs in building the OdaTupleExpression from the specified
	 * MDX given the OdaCube--IE errors encountered in name resolution or a expression which returns a different type
	 * than the desired type
	 */
	public static OdaTupleExpression createTupleExpression(OdaCube cube, String mdx) throws InvalidExpressionException {
		// The MDX must resolve to a tuple; name resolution uses the given cube.
		return TupleExpressionImpl.getInstance(cube, mdx);
	}
	
	/**
	 * Creates an OdaSetExpression from the specified MDX using MDX syntax
	 * 
	 * @param cube OdaCube from which specified MDX expression gathers its info
	 * @param mdx MDX from which to build the OdaSetExpression
	 * 
	 * @throws InvalidExpressionException if an error occurs in building the OdaSetExpression from the specified
	 * MDX given the OdaCube--IE errors encountered in name resolution or a expression which returns a different type
	 * than the desired type
	 */
	public static OdaSetExpression createSetExpression(OdaCube cube, String mdx) throws InvalidExpressionException {
		// The MDX must resolve to a set; like the others, a new instance is built on every call.
		return SetExpressionImpl.getInstance(cube, mdx);
	}
}
