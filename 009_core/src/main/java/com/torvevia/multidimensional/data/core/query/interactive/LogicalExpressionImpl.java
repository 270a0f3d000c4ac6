/*
 * Wraps an MDX logical expression for a cube and keeps its parsed syntax tree. buildSyntaxTree
 * fills the tree from an MDXParser, and toString and getExpressionTree both read that tree.
 * Instances come only from the two getInstance factories, one taking cube and MDX text, the other
 * copying an existing instance.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaLogicalExpression;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXParser;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;

import org.antlr.runtime.RecognitionException;

public class LogicalExpressionImpl extends ExpressionImpl 
        implements OdaLogicalExpression {

    /**
     * Set only by buildSyntaxTree or the copy constructor. It has no initializer, so if the
     * superclass constructor triggers buildSyntaxTree, no later field initialization overwrites
     * the tree.
     */
    private LogicalExpression logicalExprAst;

    private LogicalExpressionImpl(OdaCube cube, String mdx) throws InvalidExpressionException {
        super(cube, mdx);

    }

    private LogicalExpressionImpl(LogicalExpressionImpl copyFrom) {
        super(copyFrom);

        // Copies the reference, so the copy and the source share one tree object.
        this.logicalExprAst = copyFrom.logicalExprAst;
    }

    public static LogicalExpressionImpl getInstance(OdaCube cube, String mdx) throws InvalidExpressionException {
        return new LogicalExpressionImpl(cube, mdx);
    }

    public static LogicalExpressionImpl getInstance(LogicalExpressionImpl copyFrom) {
        return new LogicalExpressionImpl(copyFrom);
    }

    @Override
    public String toString() {
        return this.getMdxPrinter().print(logicalExprAst);
    }

    /**
     * {@inheritDoc}<br>
     * Used internally to access the expression's syntax tree.
     */
    public LogicalExpression getExpressionTree() {
        return logicalExprAst;
    }

    protected void buildSyntaxTree(MDXParser parser) throws RecognitionException {
        logicalExprAst = parser.logicalExpression();
    }

}
