/*
 * Base for a list of Level values in the MDX term tree, reached as a head Level plus a tail
 * Levels, or as an empty list. fromTerm picks the variant for an ATerm, and fromString and
 * fromStream parse their input into a term first. The head and tail accessors throw in this base.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.levels.ConsLevels;
import com.torvevia.multidimensional.data.tom.mdx.types.levels.EmptyLevels;

public abstract class Levels extends mdxAbstractType {
	public boolean isConsLevels() { return false; }
	public boolean isEmptyLevels() { return false; }

	public Levels getTailLevels() {
		throw new UnsupportedOperationException("This Levels has no TailLevels");
	}

	public Levels setTailLevels(Levels tailLevels) {
		throw new UnsupportedOperationException("This Levels has no TailLevels");
	}

	public Level getHeadLevels() {
		throw new UnsupportedOperationException("This Levels has no HeadLevels");
	}

	public Levels setHeadLevels(Level headLevels) {
		throw new UnsupportedOperationException("This Levels has no HeadLevels");
	}

	/**
	 * ConsLevels and EmptyLevels are tried before the variant in the levels package, which needs
	 * its full name because Levels here means this class. The first non-null result wins, and no
	 * match raises IllegalArgumentException.
	 */
	static public Levels fromTerm(aterm.ATerm trm) {
		Levels tmp;

		tmp = ConsLevels.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = EmptyLevels.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = com.torvevia.multidimensional.data.tom.mdx.types.levels.Levels.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a Levels " + trm);
	}

	static public Levels fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	static public Levels fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	/**
	 * Although this type models a list, length and reverse throw here for every Levels.
	 */
	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public Levels reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
