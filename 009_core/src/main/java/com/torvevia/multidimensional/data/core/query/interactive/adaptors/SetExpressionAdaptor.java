/*
 * Presents an OdaSetExpression as a SetExpression through the ExpressionAdaptor base class;
 * MemberSetAdaptor.getSetExpression builds one through getInstance on every call.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.query.SetExpression;

public class SetExpressionAdaptor extends ExpressionAdaptor implements SetExpression {

    private SetExpressionAdaptor(OdaSetExpression expr) {
        super(expr);
    }

    public static SetExpressionAdaptor getInstance(OdaSetExpression expr) {
        return new SetExpressionAdaptor(expr);
    }

}
