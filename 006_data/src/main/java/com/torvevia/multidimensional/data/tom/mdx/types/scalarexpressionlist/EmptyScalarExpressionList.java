/*
 * Represents the empty scalar expression list. It has no children, and one shared instance is
 * built once during class initialisation. make and fromTerm both return that instance, so empty
 * lists can be recognised by reference. Its hash is also fixed once in a static field.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EmptyScalarExpressionList extends ScalarExpressionList implements Visitable 
{
  private EmptyScalarExpressionList() {}
  /**
   * Declared before proto because Java runs static initialisers in textual order. The hash is
   * therefore already set when factory.build looks up the new instance.
   */
  private static int hashCode = hashFunction();
  private static EmptyScalarExpressionList proto = (EmptyScalarExpressionList) factory.build((SharedObject) new EmptyScalarExpressionList());

  /**
   * Every call returns the same object, so no allocation happens per empty list.
   */
  public static EmptyScalarExpressionList make()
  {
    return proto;
  }

  public String symbolName()
  {
    return "EmptyScalarExpressionList";
  }

  private static int getArity()
  {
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
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Any two instances of this class have equal hashes and names, so a non-identical pair reaches
   * the throw.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    if(hashCode() != ao.hashCode()) {
      return hashCode() < ao.hashCode()?-1:1;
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

  /**
   * Any instance of this class is equivalent to any other, because there are no fields to compare.
   */
  public final boolean equivalent(SharedObject anObject) {
    if (anObject instanceof EmptyScalarExpressionList) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isEmptyScalarExpressionList()
  {
    return true;
  }

  public ATerm toATerm()
  {
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { });
  }

  /**
   * Recognises the name only, and returns the single shared instance on a match or null otherwise.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList fromTerm(ATerm trm)
  {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())
) {
        return make();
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
   * Only a zero-length array is accepted, and it yields the single shared instance.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 0
) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a new zero-length array on each call.
   */
  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[getChildCount()];
    return array;
  }
  /**
   * With no children, only the constants and the arity 0 enter the mix, so the result is the same
   * on every run.
   */
  protected static int hashFunction() {
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9;  /* the golden ratio; an arbitrary value */
    b = 0x1080dc00;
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
