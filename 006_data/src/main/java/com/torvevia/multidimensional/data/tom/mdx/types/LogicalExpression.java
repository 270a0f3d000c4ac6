/*
 * Base for logical expression nodes of an MDX term tree. fromTerm turns an ATerm into one of
 * fourteen variants, and fromString and fromStream parse text or a stream before handing the term
 * to it. In this base each of the fourteen type tests answers false and each field accessor throws
 * UnsupportedOperationException. A caller therefore checks the test for a variant before reading
 * the fields that variant holds.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.AND;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.Contains;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.EQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.GT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLeaf;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NEQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NOT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.OR;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.XOR;

public abstract class LogicalExpression extends mdxAbstractType {
	/**
	 * There is one test for each of the fourteen candidates tried in fromTerm, and each answers
	 * false here.
	 */
	public boolean isEQ() { return false; }
	public boolean isNEQ() { return false; }
	public boolean isLE() { return false; }
	public boolean isLT() { return false; }
	public boolean isGE() { return false; }
	public boolean isGT() { return false; }
	public boolean isNOT() { return false; }
	public boolean isAND() { return false; }
	public boolean isOR() { return false; }
	public boolean isXOR() { return false; }
	public boolean isIsEmpty() { return false; }
	public boolean isIsLeaf() { return false; }
	public boolean isContains() { return false; }
	public boolean isIsLevel() { return false; }

	/**
	 * The accessors cover scalar operands e1, e2 and expr, logical operands le, le1 and le2,
	 * member operands m and memExpr, an int level and a SetExpression setExpr. Every getter and
	 * setter throws in this base, and the setters never return here even though they are typed to
	 * return a LogicalExpression.
	 */
	public ScalarExpression gete2() {
		throw new UnsupportedOperationException("This LogicalExpression has no e2");
	}

	public LogicalExpression sete2(ScalarExpression e2) {
		throw new UnsupportedOperationException("This LogicalExpression has no e2");
	}

	public MemberExpression getm() {
		throw new UnsupportedOperationException("This LogicalExpression has no m");
	}

	public LogicalExpression setm(MemberExpression m) {
		throw new UnsupportedOperationException("This LogicalExpression has no m");
	}

	public LogicalExpression getle1() {
		throw new UnsupportedOperationException("This LogicalExpression has no le1");
	}

	public LogicalExpression setle1(LogicalExpression le1) {
		throw new UnsupportedOperationException("This LogicalExpression has no le1");
	}

	public LogicalExpression getle2() {
		throw new UnsupportedOperationException("This LogicalExpression has no le2");
	}

	public LogicalExpression setle2(LogicalExpression le2) {
		throw new UnsupportedOperationException("This LogicalExpression has no le2");
	}

	public ScalarExpression getexpr() {
		throw new UnsupportedOperationException("This LogicalExpression has no expr");
	}

	public LogicalExpression setexpr(ScalarExpression expr) {
		throw new UnsupportedOperationException("This LogicalExpression has no expr");
	}

	/**
	 * Because level is a primitive int, this base throws rather than handing back a default value
	 * such as zero.
	 */
	public int getlevel() {
		throw new UnsupportedOperationException("This LogicalExpression has no level");
	}

	public LogicalExpression setlevel(int level) {
		throw new UnsupportedOperationException("This LogicalExpression has no level");
	}

	public ScalarExpression gete1() {
		throw new UnsupportedOperationException("This LogicalExpression has no e1");
	}

	public LogicalExpression sete1(ScalarExpression e1) {
		throw new UnsupportedOperationException("This LogicalExpression has no e1");
	}

	public MemberExpression getmemExpr() {
		throw new UnsupportedOperationException("This LogicalExpression has no memExpr");
	}

	public LogicalExpression setmemExpr(MemberExpression memExpr) {
		throw new UnsupportedOperationException("This LogicalExpression has no memExpr");
	}

	public LogicalExpression getle() {
		throw new UnsupportedOperationException("This LogicalExpression has no le");
	}

	public LogicalExpression setle(LogicalExpression le) {
		throw new UnsupportedOperationException("This LogicalExpression has no le");
	}

	public SetExpression getsetExpr() {
		throw new UnsupportedOperationException("This LogicalExpression has no setExpr");
	}

	public LogicalExpression setsetExpr(SetExpression setExpr) {
		throw new UnsupportedOperationException("This LogicalExpression has no setExpr");
	}

	/**
	 * Tries the variants in the same order as the type tests and treats null as no match. The
	 * first non-null result is returned, so if two variants accepted one term, the earlier one
	 * here would win, and moving a check changes that outcome.
	 */
	static public LogicalExpression fromTerm(aterm.ATerm trm) {
		LogicalExpression tmp;

		tmp = EQ.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = NEQ.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = LE.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = LT.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = GE.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = GT.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = NOT.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = AND.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = OR.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = XOR.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = IsEmpty.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = IsLeaf.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = Contains.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = IsLevel.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		// Reached only when all fourteen attempts returned null. The term is included in the
		// message.
		throw new IllegalArgumentException("This is not a LogicalExpression " + trm);
	}

	/**
	 * atermFactory is a member inherited through mdxAbstractType. A parsed term that matches no
	 * variant still ends in IllegalArgumentException from fromTerm.
	 */
	static public LogicalExpression fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	static public LogicalExpression fromStream(java.io.InputStream stream) throws java.io.IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	/**
	 * In this base length and reverse always throw IllegalArgumentException, the same type
	 * fromTerm uses for an unknown term, so a catch for one also catches the other.
	 */
	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public LogicalExpression reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
