/*
 * Wraps an MDX set expression for a cube, keeping the tree produced by MDXParser.setExpression.
 * Other code, such as member set creation from an OdaSetExpression, reads that tree through
 * getExpressionTree.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXParser;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import org.antlr.runtime.RecognitionException;

public class SetExpressionImpl extends ExpressionImpl
        implements OdaSetExpression {

    private SetExpression setExprAst;

    private SetExpressionImpl(OdaCube cube, String mdx) throws InvalidExpressionException {
        super(cube, mdx);
    }

    private SetExpressionImpl(SetExpressionImpl copyFrom) {
        super(copyFrom);

        // The copy and the source share the same tree object, so changing the tree through one
        // changes the other.
        this.setExprAst = copyFrom.setExprAst;
    }

    public static SetExpressionImpl getInstance(OdaCube cube, String mdx) throws InvalidExpressionException {
        return new SetExpressionImpl(cube, mdx);
    }

    public static SetExpressionImpl getInstance(SetExpressionImpl copyFrom) {
        return new SetExpressionImpl(copyFrom);
    }

    /**
     * Prints from the parsed tree, not from the MDX text given to the constructor.
     */
    @Override
    public String toString() {
        return this.getMdxPrinter().print(setExprAst);
    }

    /**
     * {@inheritDoc}<br>
     * Used internally to access the expression's syntax tree.
     */
    public SetExpression getExpressionTree() {
        return setExprAst;
    }

    protected void buildSyntaxTree(MDXParser parser) throws RecognitionException {
        setExprAst = parser.setExpression();
    }

}
