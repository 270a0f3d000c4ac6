package com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Implementation for data structure constructor: ConsAxisSpecificationList, arity: 2.
 */
public final class ConsAxisSpecificationList extends  AxisSpecificationList implements Visitable {

	/**
	 * Hidden constructor for data structure ConsAxisSpecificationList.
	 */
	private ConsAxisSpecificationList() {
	}


	/**
	 * Cached hash code of this instance.
	 */
	private int hashCode;

	/**
	 * Field that stores the prototype instance of ConsAxisSpecificationList.
	 */
	private static ConsAxisSpecificationList proto = new ConsAxisSpecificationList();

	/**
	 * Fields that represent children objects.
	 */
	private AxisSpecification _HeadAxisSpecificationList;
	private com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList _TailAxisSpecificationList;

	/**
	 * Returns the shared instance of ConsAxisSpecificationList.
	 * @param _HeadAxisSpecificationList subterm corresponding to the first child.
	 * @param _TailAxisSpecificationList subterm corresponding to the second child.
	 */
	public static ConsAxisSpecificationList make(AxisSpecification _HeadAxisSpecificationList, com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList _TailAxisSpecificationList) {
		// The fresh instance is only a lookup key: the factory returns an existing equivalent term
		// if one is already shared, so the returned object may not be newProto.
		ConsAxisSpecificationList newProto = new ConsAxisSpecificationList();
		// The hash must be set before build, since the factory looks terms up by hashCode and
		// equivalent.
		newProto.initHashCode(_HeadAxisSpecificationList, _TailAxisSpecificationList);
		return (ConsAxisSpecificationList) factory.build(newProto);
	}

	/**
	 * Sets fields and a precomputed hash without rehashing.
	 */
	private void init(AxisSpecification _HeadAxisSpecificationList, com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList _TailAxisSpecificationList, int hashCode) {
		this._HeadAxisSpecificationList = _HeadAxisSpecificationList;
		this._TailAxisSpecificationList = _TailAxisSpecificationList;
		this.hashCode = hashCode;
	}
	/**
	 * Stores both children first because hashFunction reads them to compute the hash.
	 */
	private void initHashCode(AxisSpecification _HeadAxisSpecificationList, com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList _TailAxisSpecificationList) {
		this._HeadAxisSpecificationList = _HeadAxisSpecificationList;
		this._TailAxisSpecificationList = _TailAxisSpecificationList;
		this.hashCode = this.hashFunction();
	}
	public String symbolName() {
		return "ConsAxisSpecificationList";
	}	

	private int getArity() {
		return 2;
	}

	/**
	 * Duplicates the current instance of ConsAxisSpecificationList.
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
        // A non-mdxAbstractType argument throws ClassCastException; a null argument throws
        // NullPointerException at the symbolName call.
        mdxAbstractType ao = (mdxAbstractType) o;
		if(ao == this ) {
			return 0; }
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp; }
		// Only reached when the symbol names are equal, so the cast cannot fail for terms of this
		// family.
		ConsAxisSpecificationList tco = (ConsAxisSpecificationList) ao;
		// Order is symbol name, then head, then tail, recursing down the list.
		int _HeadAxisSpecificationListCmp = _HeadAxisSpecificationList.compareToLPO(tco._HeadAxisSpecificationList);
		if(_HeadAxisSpecificationListCmp != 0) {
			return _HeadAxisSpecificationListCmp; }
		int _TailAxisSpecificationListCmp = _TailAxisSpecificationList.compareToLPO(tco._TailAxisSpecificationList);
		if(_TailAxisSpecificationListCmp != 0) {
			return _TailAxisSpecificationListCmp; }

// Reached only when head and tail both compare equal but the instances differ, which maximal
// sharing should not allow.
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
		// Hash codes are compared before any structure, so this ordering is cheap but unrelated to
		// the LPO order above. A hash tie falls through to symbol and children.
		if(this.hashCode() != ao.hashCode()) {
			return this.hashCode() < ao.hashCode() ? -1 : 1; }
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp; }
		ConsAxisSpecificationList tco = (ConsAxisSpecificationList) ao;
		int _HeadAxisSpecificationListCmp = _HeadAxisSpecificationList.compareTo(tco._HeadAxisSpecificationList);
		if(_HeadAxisSpecificationListCmp != 0) {
			return _HeadAxisSpecificationListCmp; }
		int _TailAxisSpecificationListCmp = _TailAxisSpecificationList.compareTo(tco._TailAxisSpecificationList);
		if(_TailAxisSpecificationListCmp != 0) {
			return _TailAxisSpecificationListCmp; }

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
	 * Returns true iff the object is a ConsAxisSpecificationList whose children
	 * are the very same instances as the children of this object.
	 * For maximal sharing, terms should be constructed using the
	 * make functions.
	 * @return <code>true</code> if the object is equivalent to this object.
	 */
	public final boolean equivalent(SharedObject obj) {
		// Children are compared by identity, which is sufficient because children are themselves
		// shared instances built by make.
		if (obj instanceof ConsAxisSpecificationList) {
			ConsAxisSpecificationList peer = (ConsAxisSpecificationList) obj;
			return _HeadAxisSpecificationList == peer._HeadAxisSpecificationList && _TailAxisSpecificationList == peer._TailAxisSpecificationList;
		}
		else
			return false;
	}


	/**
	 * Tells whether this is a ConsAxisSpecificationList.
	 * @return always <code>true</code>.
	 */
	public boolean isConsAxisSpecificationList() {
		return true;
	}

	/**
	 * Getter for the field _HeadAxisSpecificationList.
	 * @return the field desired.
	 */
	public AxisSpecification getHeadAxisSpecificationList() {
		return _HeadAxisSpecificationList;
	}

	/**
	 * Setter for the field _HeadAxisSpecificationList.
	 * @return a instance of AxisSpecificationList where the corresponding field has been set.
	 */
	public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList setHeadAxisSpecificationList(AxisSpecification  set_arg) {
		// Terms are immutable: setters build and share a new term and leave this one unchanged.
		return make(set_arg, this.getTailAxisSpecificationList()); }

	/**
	 * Getter for the field _TailAxisSpecificationList.
	 * @return the field desired.
	 */
	public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList getTailAxisSpecificationList() {
		return _TailAxisSpecificationList;
	}

	/**
	 * Setter for the field _TailAxisSpecificationList.
	 * @return a instance of AxisSpecificationList where the corresponding field has been set.
	 */
	public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList setTailAxisSpecificationList(com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList  set_arg) {
		return make(this.getHeadAxisSpecificationList(), set_arg); }


	/**
	 * Returns the ATerm representation of the current instance of ConsAxisSpecificationList.
	 * @return the ATerm representation of the current instance of ConsAxisSpecificationList.
	 */
	public ATerm toATerm() {
		// Serialises the whole list recursively; a list of n elements produces n nested Cons
		// applications ending in the empty list's term.
		return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[] { this.getHeadAxisSpecificationList().toATerm(), this.getTailAxisSpecificationList().toATerm() });
	}

	/**
	 * Returns an instance of ConsAxisSpecificationList built from the given ATerm.
	 * @return an instance of ConsAxisSpecificationList, or null if the ATerm does not represent one.
	 */
	public static com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList fromTerm(ATerm trm) {
		// Only the function symbol name is checked, not the arity. An application with this name
		// and fewer than two arguments would fail in getArgument.
		if (trm instanceof ATermAppl) {
			final ATermAppl appl = (ATermAppl) trm;
			if (proto.symbolName().equals(appl.getName())) {
				// A child that does not decode is returned as null and then passed to make, where
				// hashFunction dereferences it.
				final AxisSpecification _HeadAxisSpecificationList = (AxisSpecification.fromTerm(appl.getArgument(0)));
				final com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList _TailAxisSpecificationList = (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList.fromTerm(appl.getArgument(1)));
				return make(_HeadAxisSpecificationList, _TailAxisSpecificationList);
			}
		}
		return null;
	}

	/**
	 * Accessor to the children of the current instance of ConsAxisSpecificationList.
	 * @return the children.
	 */
	public int getChildCount() {
		return 2;
	}

	public Visitable getChildAt(int index) {
		switch (index) {
			case 0 : return this._HeadAxisSpecificationList;
			case 1 : return this._TailAxisSpecificationList;
			// Valid indices are 0 for the head and 1 for the tail.
			default : throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			// A Visitable of the wrong type throws ClassCastException here.
			case 0 : return make((AxisSpecification) v, this._TailAxisSpecificationList);
			case 1 : return make(this._HeadAxisSpecificationList, (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) v);
			default : throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildren(Visitable[] childs) {
		// The array must hold exactly the head followed by the tail.
		if (childs.length != 2) {
			throw new IndexOutOfBoundsException();
		}
		return make((com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification) childs[0], (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) childs[1]);
	}

	public Visitable[] getChildren() {
		// The returned array is new on each call, so changing it does not affect this term.
		Visitable[] children=new Visitable[2];
		children[0] = this._HeadAxisSpecificationList;
		children[1] = this._TailAxisSpecificationList;
		return children;
	}

	  /**
	   * The hash is computed from the children's cached hash codes, so it costs O(1) per node
	   * rather than walking the list. The head is shifted left by 8 so that swapping head and tail
	   * hashes changes the result.
	   */
	  protected int hashFunction() {
		int a, b, c;
		// This constant and the b constant are distinct from those in the empty list. Together
		// with the arity, they keep different constructors with similar children from colliding.
		a = 0x9e3779b9; //golden ratio
		b = 0x13eee000;
		c = this.getArity();

    	a += (this._HeadAxisSpecificationList.hashCode() << 8);
    	a += this._TailAxisSpecificationList.hashCode();
		// Three mixing rounds using subtract, subtract, xor-shift. All arithmetic wraps in 32-bit
		// int, and signed >> carries the sign bit down.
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
