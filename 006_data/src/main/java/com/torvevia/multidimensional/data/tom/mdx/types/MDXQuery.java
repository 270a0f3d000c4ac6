/*
 * Base for a whole MDX query in the term tree. Its accessors cover calculated items (with), axis
 * specifications (axes), the Cube read from, a slicer TupleExpression and cell properties.
 * fromTerm has one candidate, the class in the mdxquery package, and fromString and fromStream
 * parse their input into an ATerm before passing it on.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

public abstract class MDXQuery extends mdxAbstractType {
	public boolean isMDXQuery() { return false; }

	/**
	 * All five field accessors throw UnsupportedOperationException in this base, so reading a
	 * query's parts depends on the concrete object returned by fromTerm.
	 */
	public CellPropertyList getcellProperties() {
		throw new UnsupportedOperationException("This MDXQuery has no cellProperties");
	}

	public MDXQuery setcellProperties(CellPropertyList cellProperties) {
		throw new UnsupportedOperationException("This MDXQuery has no cellProperties");
	}

	public TupleExpression getslicer() {
		throw new UnsupportedOperationException("This MDXQuery has no slicer");
	}

	public MDXQuery setslicer(TupleExpression slicer) {
		throw new UnsupportedOperationException("This MDXQuery has no slicer");
	}

	public Cube getfrom() {
		throw new UnsupportedOperationException("This MDXQuery has no from");
	}

	public MDXQuery setfrom(Cube from) {
		throw new UnsupportedOperationException("This MDXQuery has no from");
	}

	public CalculatedItemList getwith() {
		throw new UnsupportedOperationException("This MDXQuery has no with");
	}

	public MDXQuery setwith(CalculatedItemList with) {
		throw new UnsupportedOperationException("This MDXQuery has no with");
	}

	public AxisSpecificationList getaxes() {
		throw new UnsupportedOperationException("This MDXQuery has no axes");
	}

	public MDXQuery setaxes(AxisSpecificationList axes) {
		throw new UnsupportedOperationException("This MDXQuery has no axes");
	}

	static public MDXQuery fromTerm(aterm.ATerm trm) {
		MDXQuery tmp;

		// A null result from this single candidate is the only path to the
		// IllegalArgumentException below.
		tmp = com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a MDXQuery " + trm);
	}

	static public MDXQuery fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	static public MDXQuery fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	/**
	 * A query is not a list, so length and reverse throw for it as well.
	 */
	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public MDXQuery reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
