/*
 * Empty tuple term with no fields, kept as one shared instance. make always returns the static
 * proto, which is built once through factory.build when the class loads. Its hash is fixed at
 * class load from the arity alone, and any EmptyTuple counts as equivalent. It has no children for
 * tom visitors and converts to and from an ATerm application named "EmptyTuple" with no arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression;

import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EmptyTuple extends Tuple implements Visitable {

  
  private EmptyTuple() {}
  

  /**
   * Declared before proto, so the static initializer computes it first and hashCode() already
   * returns it while proto is being built.
   */
  private static int hashCode = hashFunction();
  private static EmptyTuple proto = (EmptyTuple) factory.build(new EmptyTuple());

  /** Constructor that builds a term conform to the given signature */
  public static EmptyTuple make() {
  
    // No new object is made; each caller gets the same instance.
    return proto;
  }

  public String symbolName() {
    return "EmptyTuple";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    
    // Distinct objects that both report "EmptyTuple" end here and raise an error instead of
    // returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // This class's fixed hash against the other term's hash decides before any name comparison.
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

  public final boolean equivalent(SharedObject obj) {
    // With no fields to compare, any EmptyTuple matches.
    if (obj instanceof EmptyTuple) {
      return true;
    }
    return false;
  }

  // EmptyTupleTOM Symbol Definition
   
  public boolean isEmptyTuple() {
    return true;
  }

  
   

  /*ATerm conversion*/
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(),getArity(),false),
        new aterm.ATerm[] { });
  }

  public static TupleExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return EmptyTuple.make();
      }
    }
    return null;
  }
  /*Visitable methods*/ 
  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      
      // With no children, every index throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Only an empty array is accepted, and it yields the shared instance.
    if (childs.length == 0) {
      return make();
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    
    return children;
  }

  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x64554100;
    // No children are added, so the result depends only on the constants and arity 0 and is the
    // same on every run.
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
