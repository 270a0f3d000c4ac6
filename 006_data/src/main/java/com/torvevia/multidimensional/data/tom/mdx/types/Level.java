/*
 * Base for level nodes of an MDX term tree, built from an ATerm by fromTerm, which fromString and
 * fromStream also use after parsing their input into a term. In this base every type test answers
 * false and every field accessor throws UnsupportedOperationException, so a caller checks the
 * matching test before reading a field.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.VOID_LEVEL;

public abstract class Level extends mdxAbstractType {
	public boolean isLevel() { return false; }
	public boolean isMemberLevel() { return false; }
	public boolean isHierarchyLevel() { return false; }
	public boolean isVOID_LEVEL() { return false; }

	public Hierarchy gethier() {
		throw new UnsupportedOperationException("This Level has no hier");
	}

	public Level sethier(Hierarchy hier) {
		throw new UnsupportedOperationException("This Level has no hier");
	}

	public MemberExpression getm() {
		throw new UnsupportedOperationException("This Level has no m");
	}

	public Level setm(MemberExpression m) {
		throw new UnsupportedOperationException("This Level has no m");
	}

	public int getdepth() {
		throw new UnsupportedOperationException("This Level has no depth");
	}

	public Level setdepth(int depth) {
		throw new UnsupportedOperationException("This Level has no depth");
	}

	public int getnum() {
		throw new UnsupportedOperationException("This Level has no num");
	}

	public Level setnum(int num) {
		throw new UnsupportedOperationException("This Level has no num");
	}

	public String getname() {
		throw new UnsupportedOperationException("This Level has no name");
	}

	public Level setname(String name) {
		throw new UnsupportedOperationException("This Level has no name");
	}

	/**
	 * Asks each variant in turn and treats a null result as no match. The first non-null result
	 * wins, so this order decides which variant a term becomes if several accept it. A term that
	 * none accepts raises IllegalArgumentException.
	 */
	static public Level fromTerm(aterm.ATerm trm) {
		Level tmp;

		// Written fully qualified because the simple name Level here means this abstract class.
		tmp = com.torvevia.multidimensional.data.tom.mdx.types.level.Level.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = MemberLevel.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = HierarchyLevel.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = VOID_LEVEL.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a Level " + trm);
	}

	static public Level fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	static public Level fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	/**
	 * Level is no list, so length and reverse always throw, with IllegalArgumentException rather
	 * than the UnsupportedOperationException the accessors use.
	 */
	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public Level reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
