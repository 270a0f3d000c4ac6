package com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Implementation for data structure constructor: EmptyAxisSpecificationList, arity: 0.
 */
public final class EmptyAxisSpecificationList extends  AxisSpecificationList implements Visitable {

	/**
	 * Hidden constructor for data structure EmptyAxisSpecificationList.
	 */
	private EmptyAxisSpecificationList() {
	}


	/**
	 * Hash code shared by the single instance.
	 */
	private static int hashCode = hashFunction();

	/**
	 * Field that stores the prototype instance of EmptyAxisSpecificationList.
	 */
	private static EmptyAxisSpecificationList proto = (EmptyAxisSpecificationList) factory.build(new EmptyAxisSpecificationList());

	/**
	 * Returns the unique instance of EmptyAxisSpecificationList.
	 */
	public static EmptyAxisSpecificationList make() {
		// Always the same shared instance, so empty lists can be compared with ==.
		return proto;
	}

	public String symbolName() {
		return "EmptyAxisSpecificationList";
	}	

	private static int getArity() {
		return 0;
	}

	/**
	 * Duplicates the current instance of EmptyAxisSpecificationList.
	 * @return the current instance, since instances are shared.
	 */
	public SharedObject duplicate() {
		return this ; }

	/**
	 * Compares with the specified object. The LPO ordering relation is applied.
	 * @param o represents the object to compare to.
	 * @return an integer which is strictly negative, null or strictly positive depending if the specified object is respectively less,
	 * equal or greater than the current object.
	 */
	public int compareToLPO(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
		if(ao == this ) {
			return 0; }
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp; }

// Reached only when the other object has the same symbol but is a different instance, which should
// not happen with a single shared empty list.
throw new RuntimeException("Unable to compare");
	}

	/**
	 * Compares with the specified object.
	 * @param o represents the object to compare to.
	 * @return an integer which is strictly negative, null or strictly positive depending if the specified object is respectively less,
	 * equal or greater than the current object.
	 */
	public int compareTo(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
		if(ao == this ) {
			return 0; }
		// An empty list orders against other terms by hash first, not by size.
		if(this.hashCode() != ao.hashCode()) {
			return this.hashCode() < ao.hashCode() ? -1 : 1; }
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp; }

throw new RuntimeException("Unable to compare");
	}

	/**
	 * Returns a hash code value for the object.
	 * @return a hash code value for this object.
	 */
	public final int hashCode() {
		return hashCode;
	}


	/**
	 * Returns true iff the object is an EmptyAxisSpecificationList.
	 * For maximal sharing, terms should be constructed using the
	 * make functions.
	 * @return <code>true</code> if the object is equivalent to this object.
	 */
	public final boolean equivalent(SharedObject obj) {
		// Any instance of this class counts as equivalent, since the constructor carries no
		// fields.
		if (obj instanceof EmptyAxisSpecificationList) {
			return true;
		}
		else
			return false;
	}


	/**
	 * Tells whether this is an EmptyAxisSpecificationList.
	 * @return always <code>true</code>.
	 */
	public boolean isEmptyAxisSpecificationList() {
		return true;
	}


	/**
	 * Returns the ATerm representation of the current instance of EmptyAxisSpecificationList.
	 * @return the ATerm representation of the current instance of EmptyAxisSpecificationList.
	 */
	public ATerm toATerm() {
		return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[] {  });
	}

	/**
	 * Returns the instance of EmptyAxisSpecificationList matching the given ATerm.
	 * @return the instance of EmptyAxisSpecificationList, or null if the ATerm does not represent one.
	 */
	public static com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList fromTerm(ATerm trm) {
		if (trm instanceof ATermAppl) {
			final ATermAppl appl = (ATermAppl) trm;
			// Only the name is matched; any arguments on the application are ignored.
			if (proto.symbolName().equals(appl.getName())) {
				return make();
			}
		}
		return null;
	}

	/**
	 * Accessor to the children of the current instance of EmptyAxisSpecificationList.
	 * @return the children.
	 */
	public int getChildCount() {
		return 0;
	}

	/**
	 * The empty list has no children, so every index is out of range.
	 */
	public Visitable getChildAt(int index) {
		switch (index) {
			default : throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			default : throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildren(Visitable[] childs) {
		// Only an empty array is accepted, and the result is always the shared instance.
		if (childs.length != 0) {
			throw new IndexOutOfBoundsException();
		}
		return make();
	}

	public Visitable[] getChildren() {
		Visitable[] children=new Visitable[0];
		return children;
	}

	  /**
	   * Static and independent of any field, so the hash is computed once at class load. It uses
	   * the same mixing as the Cons node, but with no children folded in and c equal to 0.
	   */
	  protected static int hashFunction() {
		int a, b, c;
		a = 0x9e3779b9; //golden ratio
		b = 0x7753b100;
		c = getArity();

		a -= b; a -= c; a ^= (c >> 13);
		b -= c; b -= a; b ^= (a << 8);
		c -= a; c -= b; c ^= (b >> 13);
		a -= b; a -= c; a ^= (c >> 12);
		b -= c; b -= a; b ^= (a << 16);
		c -= a; c -= b; c ^= (b >> 5);
		a -= b; a -= c; a ^= (c >> 3);
		b -= c; b -= a; b ^= (a << 10);
		c -= a; c -= b; c ^= (b >> 15);
	    return c;
	  }

}
