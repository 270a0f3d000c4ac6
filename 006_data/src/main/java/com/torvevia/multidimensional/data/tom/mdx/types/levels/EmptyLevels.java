/*
 * Represents the empty Levels list as one shared instance: make always returns the proto built
 * when the class loads. Having no children, it rejects every child index, counts any EmptyLevels
 * as equivalent, and uses a constant hash computed once from arity 0.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.levels;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EmptyLevels extends Levels implements Visitable {

  private EmptyLevels() {}
  /**
   * Static fields are initialized in declaration order, so this hash is already set when proto is
   * built on the next line.
   */
  private static int hashCode = hashFunction();
  private static EmptyLevels proto = (EmptyLevels) factory.build(new EmptyLevels());
  public static EmptyLevels make() {
    return proto;
  }

  public String symbolName() {
    return "EmptyLevels";
  }

  private static  int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    // instances are shared, so no copy is made
    return this;
  }
  /**
   * With no children left to compare, equal symbol names on distinct instances end in
   * RuntimeException.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares cached hashes first, then symbol names; if both match, it throws RuntimeException.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1; 
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }
 
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof EmptyLevels) {
      return true;
    } else {
      return false;
    }
  }
 
  public boolean isEmptyLevels() { return true; }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {  });
  }

  /**
   * Accepts any ATermAppl named EmptyLevels, without checking its arguments, and returns the
   * singleton; any other term gives null.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.Levels fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName()) ) {
        return  make();
      }
    }

    return null;
  }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty array is accepted, and it yields the singleton.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 0)
      return make();
    else
      throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
  }

  /**
   * Uses the same mixing rounds as ConsLevels but folds in no children, so the result depends only
   * on the two constants and arity 0.
   */
  protected static int hashFunction() {

    int a = 0x9e3779b9;
    int b = 0x13c42400;
    int c = getArity();
    // -- mix 0 --
	
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    // -- mix 1 --
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    // -- mix 2 --
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }
}
