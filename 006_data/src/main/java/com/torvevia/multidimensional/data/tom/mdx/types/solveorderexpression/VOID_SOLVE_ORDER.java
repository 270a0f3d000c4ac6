/*
 * Represents the absence of a solve order as a childless term with a single shared instance.
 * Static initialisation computes the class-wide hash and then builds the one instance through the
 * factory; make(), fromTerm() and setChildren() all return that instance. Equality, hashing and
 * comparison therefore need no fields, and the child accessors reject every index because there
 * are no children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * No solve order given. Zero-arity constant: one shared instance, so reference equality identifies it.
 */
public final class VOID_SOLVE_ORDER extends SolveOrderExpression implements Visitable {

  private VOID_SOLVE_ORDER() {}

  /** Set before proto, because building proto through the factory calls hashCode(). */
  private static int hashCode = hashFunction();
  /**
   * The private constructor is called only here, so proto is the instance every caller receives.
   */
  private static VOID_SOLVE_ORDER proto = (VOID_SOLVE_ORDER) factory.build(new VOID_SOLVE_ORDER());

  public static VOID_SOLVE_ORDER make() {
    // No allocation: every call returns the same object.
    return proto;
  }

  public String symbolName() {
    return "VOID_SOLVE_ORDER";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("VOID_SOLVE_ORDER(");
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // Reached only if another object has the same symbol name but is not this instance.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Reads the static hash, the same value hashCode() returns.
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
    // Any instance of the class counts as equal, since no field tells two instances apart.
    return obj instanceof VOID_SOLVE_ORDER;
  }

  @Override
  public boolean isVOID_SOLVE_ORDER() {
    return true;
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {});
  }

  /** Returns null when the term is not VOID_SOLVE_ORDER, so the sort can try its next constructor. */
  public static SolveOrderExpression fromTerm(ATerm trm) {
    // Only the function name is checked; the argument count of the term is not.
    if (trm instanceof ATermAppl && proto.symbolName().equals(((ATermAppl) trm).getName())) {
      return make();
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable v) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildren(Visitable[] childs) {
    // An empty array gives back the shared constant; any element is rejected.
    if (childs.length != 0) {
      throw new IndexOutOfBoundsException();
    }
    return make();
  }

  public Visitable[] getChildren() {
    return new Visitable[0];
  }

  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x347d8500;
    // With no children the result depends only on the seed and arity 0, and it is computed once
    // when the class loads.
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
