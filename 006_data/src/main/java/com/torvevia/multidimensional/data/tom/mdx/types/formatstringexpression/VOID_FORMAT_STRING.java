/*
 * Provides a FormatStringExpression constant without arguments as a single instance that make,
 * fromTerm and setChildren share. Its hash is fixed at class load and returned by hashCode.
 * compareTo orders by that hash and then by symbolName, while compareToLPO uses the name alone.
 * Printing and ATerm conversion both spell out symbolName with empty arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class VOID_FORMAT_STRING extends FormatStringExpression implements Visitable {

  /**
   * Private, so the only instance is the one built for proto.
   */
  private VOID_FORMAT_STRING() {
  }

  /**
   * Must stay above proto, since static initialisers run in source order; this way the hash is set
   * before proto is constructed.
   */
  private static int hashCode=hashFunction();
  private static VOID_FORMAT_STRING proto = (VOID_FORMAT_STRING) VOID_FORMAT_STRING.factory.build(new VOID_FORMAT_STRING() );        
  public static VOID_FORMAT_STRING make() {
    return proto;
  }

  public String symbolName() {
    return "VOID_FORMAT_STRING";
  }
  
  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }
  
  @Override
  public void toStringBuilder(final StringBuilder buffer) {
    buffer.append("VOID_FORMAT_STRING");
    buffer.append("(");
    buffer.append(")");
  }

  /**
   * Arguments outside mdxAbstractType raise ClassCastException at the cast. Otherwise only
   * identity or a differing symbol name gives a result.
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
    if ( VOID_FORMAT_STRING.hashCode != rhs.hashCode() )
        return VOID_FORMAT_STRING.hashCode < rhs.hashCode() ? -1 : 1;
    
    // Compare the symbol-names
    c = (this.symbolName()).compareTo(rhs.symbolName());
    // Reached only when the hashes match. A differing name decides; an equal one falls through to
    // the exception.
    if (c != 0)
        return c;
  
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return VOID_FORMAT_STRING.hashCode;
  }

  /**
   * True for any object of this class, false for others and for null.
   */
  public final boolean equivalent(final SharedObject obj) { 
    if( obj instanceof VOID_FORMAT_STRING ) {
      return true;
    }
    return false;
    
  }

  @Override public boolean isVOID_FORMAT_STRING() { return true; }
  

  /** ATerm conversion */
  @Override public ATerm toATerm() {
    // Produces an application of an unquoted symbol of arity 0 to no arguments.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { });
  }

  /** Term deconstructor */
  public static FormatStringExpression fromTerm(final ATerm trm) {
    if (trm instanceof ATermAppl ) {
      ATermAppl appl = (ATermAppl)trm;
      // proto supplies the name to match, so the check cannot drift from symbolName.
      if (proto.symbolName().equals(appl.getName()) ) {
        
        return VOID_FORMAT_STRING.make();       
        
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
   * Empty input returns the shared constant; any non-empty array throws.
   */
  public Visitable setChildren( Visitable[] childs ) {
    if (childs.length == 0) {
      return VOID_FORMAT_STRING.make();
    }
    throw new IndexOutOfBoundsException();
  }
  
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[getChildCount()];
    return args;
  }

  /**
   * Mixes the seed in b with arity 0 over nine wrapping subtract and xor-shift rounds. The output
   * is a constant, evaluated once by the hashCode field's initialiser.
   */
  protected static int hashFunction() {
    int a, b, c;
            // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 2144620544;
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
