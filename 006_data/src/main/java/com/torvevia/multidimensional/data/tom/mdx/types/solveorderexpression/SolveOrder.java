/*
 * Represents an explicit solve order as an immutable term with one int child. make() stores the
 * int, computes the hash and hands the candidate to the factory. The int travels unchanged through
 * the string form, an ATermInt argument in toATerm()/fromTerm(), and an Integer-boxed Visitable
 * child. Every change, whether through setso, setChildAt or setChildren, builds a new term with
 * make().
 */
package com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * An explicit solve order.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class SolveOrder extends SolveOrderExpression implements Visitable {
  private SolveOrder() {}

  private int hashCode;
  /**
   * Only its symbol name is used, by fromTerm; its _so stays 0.
   */
  private static SolveOrder proto = new SolveOrder();
  private int _so;

  public static SolveOrder make(int _so) {
    SolveOrder newProto = new SolveOrder();
    // An int needs no interning, since equivalent() compares it by value.
    newProto.initHashCode(_so);
    return (SolveOrder) factory.build(newProto);
  }

  private void initHashCode(int _so) {
    this._so = _so;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "SolveOrder";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("SolveOrder(");
    // Negative values print as they are, e.g. make(-2) prints SolveOrder(-2).
    buffer.append(_so);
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
    SolveOrder tco = (SolveOrder) ao;
    if (_so != tco._so) {
      // Comparing with < instead of subtracting avoids overflow: for -2147483648 against 1,
      // subtraction would wrap to a positive number and give the wrong sign.
      return (_so < tco._so) ? -1 : 1;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The hash is compared before the value, so make(1) need not sort before make(2).
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    SolveOrder tco = (SolveOrder) ao;
    if (_so != tco._so) {
      return (_so < tco._so) ? -1 : 1;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof SolveOrder) {
      SolveOrder peer = (SolveOrder) obj;
      // For this int slot, == compares the two values.
      return _so == peer._so;
    }
    return false;
  }

  @Override
  public boolean isSolveOrder() {
    return true;
  }

  @Override
  public int getso() {
    return _so;
  }

  @Override
  public SolveOrderExpression setso(int set_arg) {
    return make(set_arg);
  }

  public ATerm toATerm() {
    // The value is stored as an ATermInt argument, which fromTerm casts back with getInt().
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        atermFactory.makeInt(getso()) });
  }

  /** Returns null when the term is not SolveOrder, so the sort can try its next constructor. */
  public static SolveOrderExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            ((ATermInt) appl.getArgument(0)).getInt());
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      // The int is boxed to an Integer on each call.
      case 0: return new VisitableBuiltin<Integer>(_so);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // Unboxing a wrapper that holds null throws NullPointerException; a non-Integer builtin
      // throws ClassCastException.
      case 0: return make(((VisitableBuiltin<Integer>) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 1) {
      throw new IndexOutOfBoundsException();
    }
    return make(((VisitableBuiltin<Integer>) childs[0]).getBuiltin());
  }

  public Visitable[] getChildren() {
    return new Visitable[] { new VisitableBuiltin<Integer>(_so) };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xe8809100;
    c = getArity();
    // The value is added into the mix directly, e.g. make(0) and make(0) always hash alike.
    a += _so;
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
