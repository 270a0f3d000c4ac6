/*
 * Holds an MDX tuple expression tied to a cube. The constructor hands the cube and MDX text to the
 * superclass, and buildSyntaxTree keeps the tree that the parser's tupleExpression rule returns.
 * The text form is rebuilt from that tree, not kept from the input, and a copy shares the same
 * tree object.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXParser;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import org.antlr.runtime.RecognitionException;

public class TupleExpressionImpl extends ExpressionImpl implements OdaTupleExpression
{

    /**
     * Set only by buildSyntaxTree or by the copy constructor. It stays null until one of them
     * runs.
     */
    private TupleExpression tupleExprAst;

    private TupleExpressionImpl (OdaCube cube, String mdx) throws InvalidExpressionException
    {
        super(cube, mdx);        
    }

    private TupleExpressionImpl (TupleExpressionImpl expression)
    {
        super(expression);
        // Copies the reference, not the tree, so the original and the copy point at one syntax
        // tree.
        this.tupleExprAst = expression.tupleExprAst;
    }

    public static TupleExpressionImpl getInstance (OdaCube cube, String mdx) throws InvalidExpressionException
    {
        return new TupleExpressionImpl(cube, mdx);
    }

    public static TupleExpressionImpl getInstance (TupleExpressionImpl expression)
    {
        return new TupleExpressionImpl(expression);
    }

    public String toString ()
    {
        // Prints the stored tree with the inherited MDX printer. The output is regenerated MDX and
        // may differ in layout from the text first passed in.
        return getMdxPrinter().print(tupleExprAst);
    }

    public TupleExpression getExpressionTree()
    {
        return this.tupleExprAst;
    }

    /**
     * Picks the tuple-expression parse rule and keeps its result as this expression's tree.
     */
    protected void buildSyntaxTree (MDXParser parser) throws RecognitionException
    {
        this.tupleExprAst = parser.tupleExpression();
    }

}
