/*
 * Models a constant of the Emptiness sort with no arguments as one instance shared by all callers;
 * make, fromTerm and setChildren all hand back that object. A hash fixed at class load answers
 * hashCode and orders compareTo first. symbolName orders ties, prints the term and names it in
 * ATerm form.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.emptiness;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class NON_EMPTY extends Emptiness implements Visitable {

  private NON_EMPTY() {
  }

  /**
   * Must precede proto: static fields initialise top to bottom, so the hash exists by the time
   * proto is constructed.
   */
  private static int hashCode=hashFunction();
  private static NON_EMPTY proto = (NON_EMPTY) NON_EMPTY.factory.build(new NON_EMPTY() );        
  /**
   * Hands out the one instance rather than building a new one, so equal constants are also the
   * same object.
   */
  public static NON_EMPTY make() {
    return proto;
  }

  public String symbolName() {
    return "NON_EMPTY";
  }
  
  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }
  
  @Override
  public void toStringBuilder(final StringBuilder buffer) {
    buffer.append("NON_EMPTY");
    buffer.append("(");
    buffer.append(")");
  }

  public int compareToLPO( final Object o ) {
    final mdxAbstractType rhs = ( mdxAbstractType )o;
    int c;
 
    if ( rhs == this )
      return 0;
   
    // Compare the symbol-names
    c = (this.symbolName()).compareTo(rhs.symbolName());
    if (c != 0)
        return c;
  
    // Reached when symbol names tie between two distinct objects, which this order cannot
    // separate.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo( final Object o ) {
    final mdxAbstractType rhs = ( mdxAbstractType )o;
    int c;
 
    if ( rhs == this )
      return 0;
   
    // Compare the hashcode
    if ( NON_EMPTY.hashCode != rhs.hashCode() )
        return NON_EMPTY.hashCode < rhs.hashCode() ? -1 : 1;
    
    // Compare the symbol-names
    c = (this.symbolName()).compareTo(rhs.symbolName());
    if (c != 0)
        return c;
  
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return NON_EMPTY.hashCode;
  }

  public final boolean equivalent(final SharedObject obj) { 
    if( obj instanceof NON_EMPTY ) {
      return true;
    }
    return false;
    
  }

  @Override public boolean isNON_EMPTY() { return true; }
  

  /** ATerm conversion */
  @Override public ATerm toATerm() {
    // Builds an unquoted function symbol of arity 0, named after symbolName, applied to an empty
    // argument list.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { });
  }

  /** Term deconstructor */
  public static Emptiness fromTerm(final ATerm trm) {
    // Matches by function name. A term of another kind or name falls through to null, so callers
    // must check the result.
    if (trm instanceof ATermAppl ) {
      ATermAppl appl = (ATermAppl)trm;
      if (proto.symbolName().equals(appl.getName()) ) {
        
        return NON_EMPTY.make();       
        
      }
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  /**
   * No index is valid, since the constant has no children; every call throws
   * IndexOutOfBoundsException.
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
      return NON_EMPTY.make();
    }
    throw new IndexOutOfBoundsException();
  }
  
  /**
   * Returns a new zero-length array on each call, sized by getChildCount.
   */
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[getChildCount()];
    return args;
  }

  protected static int hashFunction() {
    int a, b, c;
            // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    // The per-class seed. With c starting at arity 0, the rounds below always end in the same int.
    b = -901635584;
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
