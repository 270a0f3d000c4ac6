/*
 * Represents the empty end of a Dimension cons list as one shared instance: the private
 * constructor is used once to build proto through the inherited factory, and make, fromTerm and
 * setChildren return that instance. It has no children, converts to and from a zero-arity ATerm
 * application named EmptyDimensionList, and uses a hash computed once when the class loads. Its
 * compare methods order it against other node types by hash or symbol name.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EmptyDimensionList extends DimensionList implements Visitable  {

  // Table of the children for EmptyDimensionList
  //   No children

  // Static variables
  private static int hashCode = hashFunction();
  /**
   * Declared after hashCode, so the static hash is already computed when this instance is built.
   * make hands out this same object to every caller.
   */
  private static com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList proto = (com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList) com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList.factory.build(new com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList());

  // Ensures unique construction
  private EmptyDimensionList() {}

  public static EmptyDimensionList make() { 
    return proto; 
  }

  public String symbolName() {
    return "EmptyDimensionList";
  }
  private static int getArity() {
    return 0;
  }

  /**
   * Returns itself, since the single instance has no state to copy.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Orders only by symbol name against other node types. A different object with the same name
   * cannot be ordered, so the method throws.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp; 
    }

    throw new RuntimeException("Unable to compare");
  }

	/**
	 * Compares by hash value first, then by symbol name. A different object with equal hash and
	 * name throws, so the method succeeds only for this instance or for nodes whose hash or name
	 * differ.
	 */
	public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { return 0; }

    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp; 
    }

    throw new RuntimeException("Unable to compare");
	}

  public final int hashCode() {
    return hashCode;
  }

  // ------------------------------------------------------------
  // Implementation of the SharedObject interface
  // ------------------------------------------------------------


  public final boolean equivalent(SharedObject obj) {
    // Any EmptyDimensionList counts as equivalent, since the type has no fields to compare.
    if(obj instanceof com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList) {
      return true;
    }
    return false;
  }

  public boolean isEmptyDimensionList() { return true; }

  // ------------------------------------------------------------
  // Implementation of the ATerm conversion methods
  // ------------------------------------------------------------

  public ATerm toATerm() {
    // Builds an application with no arguments whose function symbol is this class's symbol name
    // with arity zero.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {});
  }

  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionList fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the application name is checked; its arguments are not examined.
      if(proto.symbolName().equals(appl.getName())) {
        return make();
      }
    }
    return null;
  }

  // ------------------------------------------------------------
  // Implementation of the visitable interface
  // ------------------------------------------------------------
  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    switch (index) {

      // With no children, every index is out of bounds.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {

      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Only an empty child array is accepted, and it yields the shared instance.
    if (childs.length == 0) { 
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[0];
    return childs;
  }

  /**
   * Mixes the two fixed seeds with the arity through rounds of subtract, shift and xor. With arity
   * 0 the result is the same on every load, and it is stored once in the static hashCode.
   */
  protected static int hashFunction() {
    int a, b, c;
    // Set up the internal state 
    a = 0x9e3779b9; // the golden ratio; an arbitrary value 
    b = 1191154176;
    c = getArity();
    // Handle most of the key 

    a -= b; a -= c; a^=(c>>13); 
    b -= c; b -= a; b^=(a<<8); 
    c -= a; c -= b; c^=(b>>13); 
    a -= b; a -= c; a^=(c>>12);  
    b -= c; b -= a; b^=(a<<16); 
    c -= a; c -= b; c^=(b>>5); 
    a -= b; a -= c; a^=(c>>3);  
    b -= c; b -= a; b^=(a<<10); 
    c -= a; c -= b; c^=(b>>15); 
    return c; 
  }

}
