/*
 * Presents an OdaScalarExpression as a ScalarExpression by handing it to the ExpressionAdaptor
 * base class; the private constructor leaves getInstance, which makes a new adaptor per call, as
 * the outside entry point.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.query.ScalarExpression;

public class ScalarExpressionAdaptor extends ExpressionAdaptor implements ScalarExpression {

    private ScalarExpressionAdaptor(OdaScalarExpression scalarExpression) {
        super(scalarExpression);
    }

    public static ScalarExpressionAdaptor getInstance(OdaScalarExpression scalarExpression) {
        return new ScalarExpressionAdaptor(scalarExpression);
    }

}
