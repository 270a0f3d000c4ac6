package com.torvevia.multidimensional.data.tom.mdx.types.countflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Singleton CountFlag term with no children; make() always returns the shared prototype.
 */
public final class INCLUDEEMPTY extends CountFlag implements Visitable {
/**
   * Constructor that builds a term rooted by INCLUDEEMPTY
   *
   */
  private  INCLUDEEMPTY() {}
  

  /**
   * Calculate hashCode
   */
  private static int hashCode = hashFunction();

  /**
   * The proto is an instance that is shared by all instances of INCLUDEEMPTY
  */
  private static INCLUDEEMPTY proto = (INCLUDEEMPTY) factory.build(new INCLUDEEMPTY());

  /**
   * Gives a "normalized" instance of INCLUDEEMPTY.
   * @return a normalized INCLUDEEMPTY
   */
  public static INCLUDEEMPTY make() {
    // Static initializer order matters: hashCode is computed before the prototype is passed to
    // factory.build.
    return proto ;
  }

  /**
   * Returns the symbol corresponding to INCLUDEEMPTY
   * @return a symbol corresponding to INCLUDEEMPTY
   */
  @Override
  public String symbolName() {
    // Used for fromTerm matching and the ATerm function symbol; changing it breaks reading
    // existing terms.
    return "INCLUDEEMPTY";
  }

	/**
	 * get the arity of INCLUDEEMPTY
	 * @return arity
	 */
	private static int getArity() {
		return 0;
	}

  /**
    * @see shared.SharedObject#duplicate()
    */
  public SharedObject duplicate() {
    // Immutable shared term, so duplication returns itself.
    return this;
  }

 /**
  * Calculates a number corresponding to this term.
  */
  protected static int hashFunction() {
    // Hash depends only on the constant seed and arity 0.
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x32456a00;
    c = INCLUDEEMPTY.getArity();
    a -= b;  a -= c;  a ^= (c >> 13);
    b -= c;  b -= a;  b ^= (a << 8);
    c -= a;  c -= b;  c ^= (b >> 13);
    a -= b;  a -= c;  a ^= (c >> 12);
    b -= c;  b -= a;  b ^= (a << 16);
    c -= a;  c -= b;  c ^= (b >> 5);
    a -= b;  a -= c;  a ^= (c >> 3);
    b -= c;  b -= a;  b ^= (a << 10);
    c -= a;  c -= b;  c ^= (b >> 15);
    return c;
  }

  /**
   * Convert this term to a pretty ATerm string.
   * @param buffer a string buffer that contains the pretty ATerm representing 
   * this term.
   */
  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("INCLUDEEMPTY(");
      buffer.append(")");
  }

  /**
   * Compare an object with this <b>using</b> lexical ordering. 
   * @param o the object to compare with.
   * @return the result of the comparison (&lt;0: smaller, 0: equal, &gt;0: greater than).
   */
  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    
		// Only reached for a different object with the same symbol name, which the singleton
		// prevents.
		throw new RuntimeException("Unable to compare");
   
  }

 /**
   * Compares 2 objects according to real lexical ordering.
   * @param o the object to compare with.
   * @return 0 if both objects are equals, a negative integer if this object
      * sorts lower than <code>o</code>, and a positive integer if this object
      * sorts higher than <code>o</code>.
   */
  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }
		// Orders by cached hash before symbol name, so the order is not alphabetical.
		if (hashCode != ao.hashCode()) {
			return ((hashCode < ao.hashCode()) ? -1 : 1);
		}
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		throw new RuntimeException("Unable to compare");
  }

  /**
   * Calculates a number corresponding to this term.
   * @return the hascode of this term.
   */
  @Override
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Tests if two ATerm terms have the same structure.
   * @param obj the other object to compare with.
   * @return true if the term are structurally equivalent, false otherwise.
   */
  public final boolean equivalent(SharedObject obj) {
    // Every INCLUDEEMPTY is equivalent; there are no children.
    if(obj instanceof  INCLUDEEMPTY) {
      return true;
    }
    return false;
  }  

  @Override
  public boolean isINCLUDEEMPTY() {
    return true; 
  }

  
  @Override
  public ATerm toATerm() {
    return atermFactory.makeAppl(
                               atermFactory.makeAFun(symbolName(),
                                                     getArity(), false),
                               new ATerm[]{});
  }

  /**
    * Convert this term to a INCLUDEEMPTY if possible.
    * @param trm the term to convert
    * @return an instance of INCLUDEEMPTY if the term corresponds to a INCLUDEEMPTY
    * @return <code>null</code> if the conversion is not possible.
    */
  public static CountFlag fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Matches on name only; other inputs return null.
      if(proto.symbolName().equals(appl.getName())) {
        return make();
      }
    }
    return null;
  }

  /**
   * Returns the number of children of this term.
    * @return an integer corresponding to the number of children of this term.
   */
  public int getChildCount() {
    return 0;
  }

  /**
   * Gives a representation of a child of this term.
   * @param index the index of the requested child.
   * @return the child corresponding the given index. Index is zero-based,
   * so the first child is number 0. This function throws an <code>IndexOutOfBoundsException</code>
   * if the <code>index</code> does not correspond to an existing of this term.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Builds a new term where the <code>index</code>-th child is set to <code>v</code>.
   * The original term is not affected.
   * @param index the index of the modified child.
   * @param v the new child to set.
   * @return a modified term with the modified child.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }


  /**
   * Initializes all the children of the receiver term from left to right
   * with the specified array of terms.
   *
   * @param childs array of children to set.
   *
   * @return result a modified term whose children are initialized.
   */
  public Visitable setChildren(Visitable[] childs) {
    // Only an empty array is valid; null throws NullPointerException.
    if(childs.length == 0) {
      return make();
    } else {
     throw new IndexOutOfBoundsException();
   }
  }

  /**
   * Return the children of this node.
   * @return the array of children.
   */
  public Visitable[] getChildren() {
    Visitable[] childs=new Visitable[0];
    return childs;
  }
  
   
}
