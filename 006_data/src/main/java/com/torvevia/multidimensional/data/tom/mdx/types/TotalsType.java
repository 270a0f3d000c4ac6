/*
 * Base of the totals-type variants. Text or a stream is parsed into an ATerm and handed to
 * fromTerm, which returns the VISUAL or NON_VISUAL object that accepts it. Both predicates answer
 * false here, so only a subclass that overrides one of them reports true.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.totalstype.NON_VISUAL;
import com.torvevia.multidimensional.data.tom.mdx.types.totalstype.VISUAL;

import java.io.IOException;
import java.io.InputStream;

public abstract class TotalsType extends	mdxAbstractType {

	public boolean isVISUAL() {return false;}
	public boolean isNON_VISUAL() {return false;}

	/**
	 * VISUAL is tried before NON_VISUAL, and a null from either means no match. If both miss, the
	 * term is rejected with IllegalArgumentException.
	 */
	public static TotalsType fromTerm(ATerm trm) {
		TotalsType tmp;

		tmp = VISUAL.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = NON_VISUAL.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a TotalsType " + trm);
	}

	public static TotalsType fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	public static TotalsType fromStream(InputStream stream) throws IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public TotalsType reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
