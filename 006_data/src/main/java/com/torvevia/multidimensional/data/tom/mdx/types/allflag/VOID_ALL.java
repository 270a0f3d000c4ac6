/*
 * The VOID_ALL flag, held as one shared instance that is built through factory.build when the
 * class loads and returned by every make() call. It has arity zero, prints and converts as
 * VOID_ALL(), and is recovered from an ATerm by its name. Comparison uses the per-class hash,
 * computed once by hashFunction, before falling back to symbol names.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.allflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class VOID_ALL extends AllFlag
		implements Visitable
	{

	private VOID_ALL() {}
	/**
	 * Must stay above proto. Static initialisers run top to bottom, and this order keeps the hash
	 * set before the instance is built and possibly hashed.
	 */
	private static int hashCode = hashFunction();
	private static VOID_ALL proto = (VOID_ALL) factory.build(new VOID_ALL());

	public static VOID_ALL make() {
		return proto;
	}

	public String symbolName() {
		return "VOID_ALL";
	}

	private static int getArity() {
		return 0;
	}

	/**
	 * The private constructor is only called for proto, so there is only one instance and
	 * returning it stands in for a copy.
	 */
	public SharedObject duplicate() {
		return this;
	}

	public void toStringBuilder(java.lang.StringBuilder buffer) {
		buffer.append("VOID_ALL(");
		buffer.append(")");
	}

	public int compareToLPO(java.lang.Object o) {
		mdxAbstractType ao = (mdxAbstractType)o;
		if(ao == this) {
			return 0;
		} else { 
			int symbCmp = symbolName().compareTo(ao.symbolName());
			if(symbCmp != 0) {
				return symbCmp;
			} else {
				throw new RuntimeException("Unable to compare");
			}
		}
	}

	/**
	 * Orders by hash code first, returning -1 when this hash is the smaller. Only equal hashes
	 * fall through to the symbol name, and equal names on different objects throw.
	 */
	public int compareTo(java.lang.Object o) {
		mdxAbstractType ao = (mdxAbstractType)o;
		if(ao == this) {
			return 0;
		} else if(hashCode != ao.hashCode()) {
			return (hashCode<ao.hashCode())?-1:1;
		} else {
			int symbCmp = symbolName().compareTo(ao.symbolName());
			if(symbCmp != 0) {
				return symbCmp;
			} else {
				throw new RuntimeException("Unable to compare");
			}
		}
	}

	public final int hashCode() {
		return hashCode;
	}

	/**
	 * Any VOID_ALL object counts as equivalent, because the class holds no fields that could tell
	 * two apart.
	 */
	public final boolean equivalent(SharedObject obj) {
		if(obj instanceof VOID_ALL) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isVOID_ALL() { return true; }

	public ATerm toATerm() {
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
				new ATerm[] { });
	}

	public static AllFlag fromTerm(ATerm trm) {
			if(trm instanceof ATermAppl) {
				ATermAppl appl = (ATermAppl) trm;
				if(proto.symbolName().equals(appl.getName())) {
					return make();
				}
			}
			return null;
	}

			public int getChildCount() {
				return 0;
			}
			public Visitable getChildAt(int index) {
				switch(index) {
					default: throw new IndexOutOfBoundsException();
				}
			}
			public Visitable setChildAt(int index, Visitable v) {
				switch(index) {
					default: throw new IndexOutOfBoundsException();
				}
			}
			public Visitable setChildren(Visitable[] childs) {
				if(childs.length == 0) {
					return make();
				} else { 
					throw new IndexOutOfBoundsException();
				}
			}
			public Visitable[] getChildren() {
				Visitable[] result = new Visitable[getChildCount()];
				return result;
			}

	/**
	 * Mixes a fixed seed, a per-class constant and the arity (0) into c, which becomes the
	 * class-wide hash. It runs once, when the class loads.
	 */
	protected static int hashFunction() {
		int a, b, c;
		{
			a = 0x9e3779b9;
			b = 1661512960;
			c = getArity();

			// Jenkins-style mixing of the three values
			a -= b; a -= c; a ^= (c>>13);
			b -= c; b -= a; b ^= (a<<8);
			c -= a; c -= b; c ^= (b>>13);
			a -= b; a -= c; a ^= (c>>12);
			b -= c; b -= a; b ^= (a<<16);
			c -= a; c -= b; c ^= (b>>5);
			a -= b; a -= c; a ^= (c>>3);
			b -= c; b -= a; b ^= (a<<10);
			c -= a; c -= b; c ^= (b>>15);
		}
		return c;
	}

}
