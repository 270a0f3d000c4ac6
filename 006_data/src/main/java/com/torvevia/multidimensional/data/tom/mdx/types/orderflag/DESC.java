/*
 * Represents descending order within the hierarchy as a single shared constant of the OrderFlag
 * sort. The hash is computed statically, and one instance is built through the factory when the
 * class loads; make, fromTerm and setChildren all return it. With no children, child access by
 * index throws, and conversion to ATerm yields a zero-arity application named DESC.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.orderflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Descending order within the hierarchy. Zero-arity constant: one shared instance, so reference equality identifies it.
 */
public final class DESC extends OrderFlag implements Visitable {

  private DESC() {}

  /** Set before proto, because building proto through the factory calls hashCode(). */
  private static int hashCode = hashFunction();
  /**
   * The only instance that make, fromTerm and setChildren return.
   */
  private static DESC proto = (DESC) factory.build(new DESC());

  public static DESC make() {
    return proto;
  }

  public String symbolName() {
    return "DESC";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("DESC(");
    buffer.append(")");
  }

  /**
   * Compares symbol names alone; for example, against VOID_ORDER it gives 'D' minus 'V', which is
   * -18, so DESC sorts first.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // Reached only for a different object with the same symbol name.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The hash values decide unless they tie, so this order need not match the name order of
    // compareToLPO.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    // The class has no fields, so every DESC instance is equivalent.
    return obj instanceof DESC;
  }

  @Override
  public boolean isDESC() {
    return true;
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {});
  }

  /** Returns null when the term is not DESC, so the sort can try its next constructor. */
  public static OrderFlag fromTerm(ATerm trm) {
    // Matches on the function name alone; the number of arguments is not checked.
    if (trm instanceof ATermAppl && proto.symbolName().equals(((ATermAppl) trm).getName())) {
      return make();
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  /**
   * There are no children, so every index is out of range.
   */
  public Visitable getChildAt(int index) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable v) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildren(Visitable[] childs) {
    // Only an empty array is accepted, and the shared instance comes back.
    if (childs.length != 0) {
      throw new IndexOutOfBoundsException();
    }
    return make();
  }

  public Visitable[] getChildren() {
    return new Visitable[0];
  }

  /**
   * Static so that it runs in the initializer before proto exists. c starts at arity 0, and b
   * starts from a constant that differs for each flag shown.
   */
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x5492ca00;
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
