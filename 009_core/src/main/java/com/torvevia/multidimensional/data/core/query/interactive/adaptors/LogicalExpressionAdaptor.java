/*
 * Presents an OdaLogicalExpression as a LogicalExpression by passing it to the ExpressionAdaptor
 * base class; getInstance is the only way to build one from outside.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaLogicalExpression;
import com.torvevia.multidimensional.data.query.LogicalExpression;

public class LogicalExpressionAdaptor extends ExpressionAdaptor implements LogicalExpression {

    private LogicalExpressionAdaptor(OdaLogicalExpression expression) {
        super(expression);
    }

    public static LogicalExpressionAdaptor getInstance(OdaLogicalExpression expression) {
        return new LogicalExpressionAdaptor(expression);

    }

}
