/*
 * Wraps an MDX scalar expression for a cube and holds its parsed syntax tree; the factories either
 * start from cube and MDX text or copy an existing instance. Parsing goes through buildSyntaxTree,
 * which swaps a parsed custom group for a calculation built against the cube, so getExpressionTree
 * and toString both see the built calculation rather than the custom group.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.CustomGroupCalculationBuilder;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXParser;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CustomGroup;

import org.antlr.runtime.RecognitionException;

public class ScalarExpressionImpl extends ExpressionImpl
        implements OdaScalarExpression {

    private ScalarExpression scalarExprAst;

    private ScalarExpressionImpl(OdaCube cube, String mdx) throws InvalidExpressionException {
        super(cube, mdx);
    }

    private ScalarExpressionImpl(ScalarExpressionImpl copyFrom) {
        super(copyFrom);

        // Shares the source's tree object rather than copying it; no rebuild against the cube
        // happens here.
        this.scalarExprAst = copyFrom.scalarExprAst;
    }

    public static ScalarExpressionImpl getInstance(OdaCube cube, String mdx) throws InvalidExpressionException {
        return new ScalarExpressionImpl(cube, mdx);
    }

    public static ScalarExpressionImpl getInstance(ScalarExpressionImpl copyFrom) {
        return new ScalarExpressionImpl(copyFrom);
    }

    @Override
    public String toString() {
        return this.getMdxPrinter().print(scalarExprAst);
    }

    /**
     * {@inheritDoc}<br>
     * Used internally to access the expression's syntax tree.
     */
    public ScalarExpression getExpressionTree() {
        return scalarExprAst;
    }

    protected void buildSyntaxTree(MDXParser parser) throws RecognitionException {
        scalarExprAst = parser.scalarExpression();

        // The replacement needs the cube from the superclass, e.g. text that parses to a custom
        // group leaves scalarExprAst holding the built calculation, not the CustomGroup node.
        if (scalarExprAst.isCustomGroup()) {
            scalarExprAst = CustomGroupCalculationBuilder.buildExpression(getCube(),
                    (CustomGroup) scalarExprAst);
        }
    }
}
