package com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Singleton term with no children; make() always returns the one shared prototype, so identity
 * comparison is enough to tell two VOID_CELL_PROPERTIES apart from other terms.
 */
public final class VOID_CELL_PROPERTIES extends com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList implements Visitable {
/**
   * Constructor that builds a term rooted by VOID_CELL_PROPERTIES
   *
   */
  private  VOID_CELL_PROPERTIES() {}
  

  /**
   * Calculate hashCode
   */
  private static int hashCode = hashFunction();

  /**
   * The proto is an instance that is shared by all instances of VOID_CELL_PROPERTIES
  */
  private static VOID_CELL_PROPERTIES proto = (VOID_CELL_PROPERTIES) factory.build(new VOID_CELL_PROPERTIES());

  /**
   * Gives a "normalized" instance of VOID_CELL_PROPERTIES.
   * @return a normalized VOID_CELL_PROPERTIES
   */
  public static VOID_CELL_PROPERTIES make() {
    // The prototype is built once in the static initializer, after hashCode, because hashCode is
    // declared first and must be set before factory.build sees the instance.
    return proto ;
  }

  /**
   * Returns the symbol corresponding to VOID_CELL_PROPERTIES
   * @return a symbol corresponding to VOID_CELL_PROPERTIES
   */
  @Override
  public String symbolName() {
    // This string also drives fromTerm matching and the ATerm function symbol, so renaming it
    // changes what terms are recognised.
    return "VOID_CELL_PROPERTIES";
  }

	/**
	 * get the arity of VOID_CELL_PROPERTIES
	 * @return arity
	 */
	private static int getArity() {
		return 0;
	}

  /**
    * @see shared.SharedObject#duplicate()
    */
  public SharedObject duplicate() {
    // A shared term is immutable, so duplicating it may return the same instance.
    return this;
  }

 /**
  * Calculates a number corresponding to this term.
  */
  protected static int hashFunction() {
    // Hash depends only on the constant seed and arity 0, so it is the same for every run and
    // every instance.
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x72682100;
    c = VOID_CELL_PROPERTIES.getArity();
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
    buffer.append("VOID_CELL_PROPERTIES(");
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
    // Only one instance exists, so identity already covers the equal case.
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    
		// Reached only if another term reports the same symbol name but is a different object,
		// which the singleton rules out for this class.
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
		// Cheap hash comparison first; the ordering is by hash, not alphabetical, so it is stable
		// but not lexical.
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
    // Every VOID_CELL_PROPERTIES is structurally equal since it has no children.
    if(obj instanceof  VOID_CELL_PROPERTIES) {
      return true;
    }
    return false;
  }  

  @Override
  public boolean isVOID_CELL_PROPERTIES() {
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
    * Convert this term to a VOID_CELL_PROPERTIES if possible.
    * @param trm the term to convert
    * @return an instance of VOID_CELL_PROPERTIES if the term corresponds to a VOID_CELL_PROPERTIES
    * @return <code>null</code> if the conversion is not possible.
    */
  public static com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the symbol name is checked; the arity of the incoming term is not, and a
      // non-application term yields null.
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
      // No children exist, so every index is out of range.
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
    // An empty array is the only valid input and gives back the shared instance; a null array
    // throws NullPointerException.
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
    // A fresh empty array is returned on each call.
    Visitable[] childs=new Visitable[0];
    return childs;
  }
  
   
}
