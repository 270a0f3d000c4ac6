/*
 * Builds an initial scalar expression from a fixed constant through the given cube, for use when a
 * calculation is first created. It creates a new expression on every call.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.ScalarExpression;

import org.apache.log4j.Logger;

public class PlaceHolderExpression
{

    private static final Logger logger = Logger.getLogger(FormulaAddSynchronizer.class);

    // Just a place holder expression used when creating a formula - the actual expression
    // will be set as edit at a later stage.
    private static final String PLACEHOLDER_EXPRESSION = "0";


    private final Cube cube;

    private PlaceHolderExpression(Cube cube)
    {
        this.cube = cube;
    }

    public static PlaceHolderExpression getInstance(Cube cube)
    {
        return new PlaceHolderExpression(cube);
    }


    /**
     * On InvalidExpressionException the error is logged and null is returned instead of throwing,
     * so callers must cope with a null expression.
     */
    public ScalarExpression getExpression()
    {
        try
        {
            return cube.createScalarExpression(PLACEHOLDER_EXPRESSION);
        }
        catch (InvalidExpressionException e)
        {
            logger.error("Unexpected exception: The place holder expression in the formula addition synchronizer is invalid", e);
            return null;
        }
    }

}
