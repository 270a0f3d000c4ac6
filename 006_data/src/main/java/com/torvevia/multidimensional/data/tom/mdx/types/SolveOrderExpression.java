/*
 * Base of the solve-order expression variants. fromString and fromStream turn text or a stream
 * into an ATerm through the shared atermFactory, and fromTerm then picks the matching subclass.
 * The so accessors and the list operations throw here, so only a subclass that overrides them can
 * answer.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.SolveOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.VOID_SOLVE_ORDER;

import java.io.IOException;
import java.io.InputStream;

public abstract class SolveOrderExpression extends	mdxAbstractType {

	public boolean isSolveOrder() {return false;}
	public boolean isVOID_SOLVE_ORDER() {return false;}

	public int getso() {
		throw new UnsupportedOperationException("This SolveOrderExpression has no so");
	}

	public SolveOrderExpression setso(int _arg) {
		throw new UnsupportedOperationException("This SolveOrderExpression has no so");
	}

	/**
	 * Asks each variant in turn, SolveOrder first and then VOID_SOLVE_ORDER. A variant returns
	 * null for a term it does not match, and the first non-null result wins. A term that neither
	 * variant accepts ends in IllegalArgumentException.
	 */
	public static SolveOrderExpression fromTerm(ATerm trm) {
		SolveOrderExpression tmp;

		tmp = SolveOrder.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = VOID_SOLVE_ORDER.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a SolveOrderExpression " + trm);
	}

	public static SolveOrderExpression fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	public static SolveOrderExpression fromStream(InputStream stream) throws IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public SolveOrderExpression reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
