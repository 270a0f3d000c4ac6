package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.antlr.CubeTokenMatcher;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaExpression;
import com.torvevia.multidimensional.data.parser.AntlrUtils;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXParser;

import org.antlr.runtime.RecognitionException;
import org.apache.log4j.Logger;

/**
 * Class implementing a cube expression
 */
public abstract class ExpressionImpl implements OdaExpression {
	private static final Logger logger = Logger.getLogger(ExpressionImpl.class);

	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	private OdaCube cube;
	
	/**
	 * Instantiates a new instance of ExpressionImpl.
	 * 
	 * @param cube		The cube to which this expression will refer.
	 * @param mdx		The MDX from which this expression will be constructed.
	 * @throws InvalidExpressionException if there is a problem with the MDX
	 */
	protected ExpressionImpl(OdaCube cube, String mdx) throws InvalidExpressionException {
		this.cube = cube;
		// The cube must be set before parsing because the token matcher is built from it.
		buildSyntaxTreeFromMdx(mdx);
	}

	/**
	 * Instantiates a new ExpressionImpl from the specified ExpressionImpl, which has no MDX and does not perform
	 * any processing on the AST
	 *  
	 * @param expr the expression whose cube is reused
	 */
	protected ExpressionImpl(ExpressionImpl expr) {
		// Copies only the cube and builds no syntax tree; subclasses must fill in any state of
		// their own.
		this.cube = expr.cube;
	}
	
	@Override
	public OdaCube getCube() {
		return cube;
	}

	private void buildSyntaxTreeFromMdx(String expr) throws InvalidExpressionException {
		MDXParser parser = AntlrUtils.createParser(expr, CubeTokenMatcher.getInstance(cube));
		try {
			logger.debug("Received MDX expression [" + expr + "], parsing into TOM AST...");
			buildSyntaxTree(parser);
		} catch(RecognitionException e) {
			String msg;
			try {
				// ANTLR exceptions carry no message: the parser words it, with the line and column.
				// Some (the lexer's, which have no token) throw NullPointerException while building
				// it, so a fixed text is used instead.
				msg = parser.getErrorHeader(e) + " " + parser.getErrorMessage(e, parser.getTokenNames());
			}catch (NullPointerException npe){
				msg = "RecognitionException";
			}
			logger.error("Error in MDX expression [" + expr + "]: " + msg);
			// The raw expression and parser message become the arguments of the localized error.
			throw new InvalidExpressionException(messages, "ExpressionImpl.recognition.error.arg", new Object[] {expr, msg});
		}
	}
	/**
	 * Each subclass runs the parser rule for its own expression type, which decides the result
	 * type accepted.
	 */
	protected abstract void buildSyntaxTree(MDXParser parser) throws RecognitionException;
	
	protected MDXPrinter getMdxPrinter() {
		return MDXPrinter.getInstance();
	}
}
