/*
 * Defines a childless constant of the DimensionPropertyList sort, held as one shared instance
 * created at class load. make, fromTerm and setChildren all return that instance. Its hash value
 * is computed once by hashFunction and feeds hashCode and the first step of compareTo. symbolName
 * drives ordering, printing and ATerm conversion, and having zero children makes the constant a
 * leaf for any visitor traversal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class VOID_DIMENSION_PROPERTIES extends com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList implements Visitable {

  private VOID_DIMENSION_PROPERTIES() {
  }

  /**
   * Initialised before proto because Java runs static initialisers in textual order, so the hash
   * is already set while proto is built.
   */
  private static int hashCode=hashFunction();
  /**
   * This is the only place the private constructor runs, and make returns this object, so the
   * identity checks in the comparisons hold for every caller.
   */
  private static VOID_DIMENSION_PROPERTIES proto = (VOID_DIMENSION_PROPERTIES) VOID_DIMENSION_PROPERTIES.factory.build(new VOID_DIMENSION_PROPERTIES() );        
  public static VOID_DIMENSION_PROPERTIES make() {
    return proto;
  }

  public String symbolName() {
    return "VOID_DIMENSION_PROPERTIES";
  }
  
  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }
  
  @Override
  public void toStringBuilder(final StringBuilder buffer) {
    buffer.append("VOID_DIMENSION_PROPERTIES");
    buffer.append("(");
    buffer.append(")");
  }

  /**
   * Returns 0 only for the same object. Otherwise it orders by symbol name and throws when two
   * distinct objects share a name; a non-mdxAbstractType argument fails the cast.
   */
  public int compareToLPO( final Object o ) {
    final mdxAbstractType rhs = ( mdxAbstractType )o;
    int c;
 
    if ( rhs == this )
      return 0;
   
    // Compare the symbol-names
    c = (this.symbolName()).compareTo(rhs.symbolName());
    if (c != 0)
        return c;
  
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Unlike compareToLPO, an unequal hash decides the order before names are looked at.
   */
  public int compareTo( final Object o ) {
    final mdxAbstractType rhs = ( mdxAbstractType )o;
    int c;
 
    if ( rhs == this )
      return 0;
   
    // Compare the hashcode
    if ( VOID_DIMENSION_PROPERTIES.hashCode != rhs.hashCode() )
        return VOID_DIMENSION_PROPERTIES.hashCode < rhs.hashCode() ? -1 : 1;
    
    // Compare the symbol-names
    c = (this.symbolName()).compareTo(rhs.symbolName());
    if (c != 0)
        return c;
  
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return VOID_DIMENSION_PROPERTIES.hashCode;
  }

  /**
   * Having no fields, any instance of this class is equivalent; null fails instanceof and gives
   * false.
   */
  public final boolean equivalent(final SharedObject obj) { 
    if( obj instanceof VOID_DIMENSION_PROPERTIES ) {
      return true;
    }
    return false;
    
  }

  @Override public boolean isVOID_DIMENSION_PROPERTIES() { return true; }
  

  /** ATerm conversion */
  @Override public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { });
  }

  /** Term deconstructor */
  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList fromTerm(final ATerm trm) {
    if (trm instanceof ATermAppl ) {
      ATermAppl appl = (ATermAppl)trm;
      if (proto.symbolName().equals(appl.getName()) ) {
        
        return VOID_DIMENSION_PROPERTIES.make();       
        
      }
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt( final int index ) {
    switch( index ) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt( final int index, final Visitable v ) {
    switch( index ) {
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  /**
   * Rebuilding accepts only an empty array and returns the shared instance; any other length
   * throws.
   */
  public Visitable setChildren( Visitable[] childs ) {
    if (childs.length == 0) {
      return VOID_DIMENSION_PROPERTIES.make();
    }
    throw new IndexOutOfBoundsException();
  }
  
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[getChildCount()];
    return args;
  }

  /**
   * Runs nine rounds of subtraction and xor-shifts with wrapping int arithmetic. Since arity is 0
   * and the seed in b is fixed, the result is one constant per class.
   */
  protected static int hashFunction() {
    int a, b, c;
            // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 1236759552;
    c = getArity();
    // ------------------------------------------- handle most of the key
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    // ------------------------------------------- report the result
    return c;
  }

}
