/*
 * The ALL flag as a single shared instance with no children. make() always hands out the one
 * object built when the class loads, conversion to and from an ATerm goes through the symbol name
 * "ALL", and the Visitable methods report an empty child list. Ordering compares hash codes first
 * and then symbol names, and two distinct objects with the same name cannot be ordered.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.allflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class ALL extends AllFlag
		implements Visitable
	{

	private ALL() {}
	/**
	 * Initialised before proto because static fields run in textual order, so hashCode() already
	 * returns the mixed value if building proto reads it. If the two lines were swapped, the hash
	 * would still be 0 at that point.
	 */
	private static int hashCode = hashFunction();
	private static ALL proto = (ALL) factory.build(new ALL());

	public static ALL make() {
		return proto;
	}

	public String symbolName() {
		return "ALL";
	}

	private static int getArity() {
		return 0;
	}

	public SharedObject duplicate() {
		return this;
	}

	public void toStringBuilder(java.lang.StringBuilder buffer) {
		buffer.append("ALL(");
		buffer.append(")");
	}

	/**
	 * Compares symbol names only. ALL against VOID_ALL gives a negative result because 'A' sorts
	 * before 'V'. A different object that also names itself ALL throws.
	 */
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

	public final boolean equivalent(SharedObject obj) {
		if(obj instanceof ALL) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isALL() { return true; }

	public ATerm toATerm() {
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
				new ATerm[] { });
	}

	/**
	 * Matches on the application name alone, without checking arity, and returns the singleton.
	 * Any other term yields null, so AllFlag.fromTerm can try the next variant.
	 */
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
			/**
			 * Only an empty array is accepted; it returns the singleton because there is no child
			 * to replace.
			 */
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

	protected static int hashFunction() {
		int a, b, c;
		{
			a = 0x9e3779b9;
			b = 1946319104;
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
