/*
 * Base for literal nodes of an MDX term tree, with accessors for a string value and a ScalarType
 * that throw in this base. fromTerm has a single candidate, the class in the literal package, so
 * any term it rejects raises IllegalArgumentException. fromString and fromStream parse their input
 * into a term first.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

public abstract class Literal extends mdxAbstractType {
	public boolean isLiteral() { return false; }

	public String getvalue() {
		throw new UnsupportedOperationException("This Literal has no value");
	}

	public Literal setvalue(String value) {
		throw new UnsupportedOperationException("This Literal has no value");
	}

	public ScalarType gettype() {
		throw new UnsupportedOperationException("This Literal has no type");
	}

	public Literal settype(ScalarType type) {
		throw new UnsupportedOperationException("This Literal has no type");
	}

	static public Literal fromTerm(aterm.ATerm trm) {
		Literal tmp;

		tmp = com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a Literal " + trm);
	}

	static public Literal fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	static public Literal fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	/**
	 * Literal is not a list, so length and reverse always throw IllegalArgumentException.
	 */
	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public Literal reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
