/*
 * Represents a childless ScalarExpression named Error as one shared instance, built through
 * factory.build during class initialisation and returned by every call to make, fromTerm or
 * setChildren. Its hash is also computed once, from fixed values and arity 0, and kept in a static
 * field.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Error extends ScalarExpression implements Visitable {
  private Error() {}
  /**
   * Declared before proto so the hash is already set when factory.build receives the instance;
   * Java runs static initialisers in textual order, and a field not yet reached still reads 0.
   */
  private static int hashCode = hashFunction();
  private static Error proto = (Error) factory.build(new Error());
  

  /**
   * Returns the same object on each call, never a new one.
   */
  public static Error make() {
    return proto;
  }
  public String symbolName() {
    return "Error";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Error" + "(");
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }
  /**
   * All Error instances share one hash, so a different result comes only from another type's hash
   * or name; comparing against Error itself returns 0 at the identity check.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;


    if(ao == this) { return 0; }
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /* name and annotations are not used in equivalent */
  public final boolean equivalent(SharedObject obj) {
    // Any Error instance counts as equivalent, since there are no children to compare.
    if (obj instanceof Error) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isError() {
    return true;
  }

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  } );
  }

  public static ScalarExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make( );
      }
    }
    return null;
  }

  /* children management */
  public int getChildCount() { return 0; }
  public Visitable getChildAt(int index) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty array is accepted, returning the shared instance; anything else throws.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 0) {
      return make( );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
  }
  /**
   * With no children, a and b start from fixed values and c from arity 0, so the mixing result is
   * the same on every run.
   */
  protected static int hashFunction() {
    int a, b, c;

    /* Set up the internal state */
    a = 0x9e3779b9;
    b = 0xf9a70c00;
    c = getArity();

    // mix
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
