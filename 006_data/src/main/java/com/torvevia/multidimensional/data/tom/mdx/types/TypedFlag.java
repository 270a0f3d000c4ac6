/*
 * Base of the two typed-flag variants, TYPED and VOID_TYPED. fromString and fromStream parse input
 * into an ATerm, and fromTerm maps it to whichever variant's own fromTerm returns non-null.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.TYPED;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.VOID_TYPED;

import java.io.IOException;
import java.io.InputStream;

public abstract class TypedFlag extends	mdxAbstractType {

	public boolean isTYPED() {return false;}
	public boolean isVOID_TYPED() {return false;}

	/**
	 * TYPED is checked first. A term that neither variant accepts raises IllegalArgumentException
	 * with the term in the message.
	 */
	public static TypedFlag fromTerm(ATerm trm) {
		TypedFlag tmp;

		tmp = TYPED.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = VOID_TYPED.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a TypedFlag " + trm);
	}

	public static TypedFlag fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	public static TypedFlag fromStream(InputStream stream) throws IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public TypedFlag reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
