/*
 * Stands for a zero-argument constant of the FormatStringExpression sort, created once when the
 * class loads and shared through make. fromTerm maps an ATerm application carrying its name back
 * to that instance, and toATerm goes the other way; both are keyed on symbolName. The precomputed
 * hash serves hashCode and leads compareTo, and the empty child array makes the constant a leaf
 * during traversal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class DEFAULT_FORMAT_STRING extends FormatStringExpression implements Visitable {

  private DEFAULT_FORMAT_STRING() {
  }

  /**
   * Computed once. Its place before proto means the value is already assigned when proto is built,
   * since static fields initialise in source order.
   */
  private static int hashCode=hashFunction();
  /**
   * The factory is given a fresh instance, and its result is cast back and kept as the one object
   * make returns.
   */
  private static DEFAULT_FORMAT_STRING proto = (DEFAULT_FORMAT_STRING) DEFAULT_FORMAT_STRING.factory.build(new DEFAULT_FORMAT_STRING() );        
  public static DEFAULT_FORMAT_STRING make() {
    return proto;
  }

  public String symbolName() {
    return "DEFAULT_FORMAT_STRING";
  }
  
  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }
  
  @Override
  public void toStringBuilder(final StringBuilder buffer) {
    buffer.append("DEFAULT_FORMAT_STRING");
    buffer.append("(");
    buffer.append(")");
  }

  /**
   * Identity gives 0. Distinct objects are ordered by symbolName, and a tie on the name ends in
   * the RuntimeException below.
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

  public int compareTo( final Object o ) {
    final mdxAbstractType rhs = ( mdxAbstractType )o;
    int c;
 
    if ( rhs == this )
      return 0;
   
    // Compare the hashcode
    if ( DEFAULT_FORMAT_STRING.hashCode != rhs.hashCode() )
        return DEFAULT_FORMAT_STRING.hashCode < rhs.hashCode() ? -1 : 1;
    
    // Compare the symbol-names
    c = (this.symbolName()).compareTo(rhs.symbolName());
    if (c != 0)
        return c;
  
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Returns the class-wide value, so all instances hash alike, matching equivalent.
   */
  public final int hashCode() {
    return DEFAULT_FORMAT_STRING.hashCode;
  }

  public final boolean equivalent(final SharedObject obj) { 
    if( obj instanceof DEFAULT_FORMAT_STRING ) {
      return true;
    }
    return false;
    
  }

  @Override public boolean isDEFAULT_FORMAT_STRING() { return true; }
  

  /** ATerm conversion */
  @Override public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { });
  }

  /** Term deconstructor */
  public static FormatStringExpression fromTerm(final ATerm trm) {
    // Anything that is not an ATermAppl, including null, skips straight to the null result.
    if (trm instanceof ATermAppl ) {
      ATermAppl appl = (ATermAppl)trm;
      if (proto.symbolName().equals(appl.getName()) ) {
        
        return DEFAULT_FORMAT_STRING.make();       
        
      }
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  /**
   * The switch has only a default branch, so any index throws IndexOutOfBoundsException.
   */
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
  
  public Visitable setChildren( Visitable[] childs ) {
    if (childs.length == 0) {
      return DEFAULT_FORMAT_STRING.make();
    }
    throw new IndexOutOfBoundsException();
  }
  
  /**
   * Returns a fresh zero-length array on each call, since getChildCount is 0.
   */
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[getChildCount()];
    return args;
  }

  protected static int hashFunction() {
    int a, b, c;
            // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    // Seed for b. a and c start from the constant above and from arity 0, and nine fixed rounds
    // turn the three into one int.
    b = -1380238336;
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
