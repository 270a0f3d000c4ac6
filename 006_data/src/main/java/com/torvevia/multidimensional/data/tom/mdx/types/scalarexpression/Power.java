/*
 * Represents a power node with base s1 and exponent s2 in the immutable scalar-expression tree.
 * Creation always goes through make: a candidate gets its operands and a hash mixed from theirs,
 * and the shared factory returns the canonical instance. Getters, ATerm output and child access
 * read the stored operands. Setters, setChildAt and setChildren feed changed operands back into
 * make, and fromTerm rebuilds a node from its ATerm form.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Power s1 ^ s2.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Power extends ScalarExpression implements Visitable {
  private Power() {}

  /**
   * Set once in initHashCode; since the operands never change afterwards, the value stays valid
   * for the node's lifetime.
   */
  private int hashCode;
  /**
   * Read only for its symbol name in fromTerm.
   */
  private static Power proto = new Power();
  private ScalarExpression _s1;
  private ScalarExpression _s2;

  public static Power make(ScalarExpression _s1, ScalarExpression _s2) {
    Power newProto = new Power();
    newProto.initHashCode(_s1, _s2);
    // Factory lookup uses the hash computed on the line before, so the order of these two steps
    // cannot be swapped.
    return (Power) factory.build(newProto);
  }

  private void initHashCode(ScalarExpression _s1, ScalarExpression _s2) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Power";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  /**
   * Prints base then exponent, e.g. Power(x,y), with x and y written recursively into the same
   * buffer.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Power(");
    _s1.toStringBuilder(buffer);
    buffer.append(",");
    _s2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares the symbol name first, then the base, then the exponent; the exception fires only for
   * distinct objects that tie on every step.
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
    Power tco = (Power) ao;
    int _s1Cmp = _s1.compareToLPO(tco._s1);
    if (_s1Cmp != 0) {
      return _s1Cmp;
    }
    int _s2Cmp = _s2.compareToLPO(tco._s2);
    if (_s2Cmp != 0) {
      return _s2Cmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Any hash difference decides alone, so this ordering is fast but ignores the arithmetic
    // structure of the terms.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Power tco = (Power) ao;
    int _s1Cmp = _s1.compareTo(tco._s1);
    if (_s1Cmp != 0) {
      return _s1Cmp;
    }
    int _s2Cmp = _s2.compareTo(tco._s2);
    if (_s2Cmp != 0) {
      return _s2Cmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Power) {
      Power peer = (Power) obj;
      return _s1 == peer._s1 && _s2 == peer._s2;
    }
    return false;
  }

  @Override
  public boolean isPower() {
    return true;
  }

  @Override
  public ScalarExpression gets1() {
    return _s1;
  }

  @Override
  public ScalarExpression sets1(ScalarExpression set_arg) {
    // Returns another shared node with a new base; the exponent is kept.
    return make(set_arg, _s2);
  }

  @Override
  public ScalarExpression gets2() {
    return _s2;
  }

  @Override
  public ScalarExpression sets2(ScalarExpression set_arg) {
    return make(_s1, set_arg);
  }

  public ATerm toATerm() {
    // Gives the ATerm Power(t1,t2) with an unquoted symbol of arity 2.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        gets1().toATerm(),
        gets2().toATerm() });
  }

  /** Returns null when the term is not Power, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // The two arguments are read as base and exponent, each through the scalar sort's fromTerm.
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression.fromTerm(appl.getArgument(0)),
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      // Index 0 is the base and 1 the exponent, in the same order as getChildren and setChildren.
      case 0: return _s1;
      case 1: return _s2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A ClassCastException arises if v is not a scalar expression.
      case 0: return make((ScalarExpression) v, _s2);
      case 1: return make(_s1, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    return make((ScalarExpression) childs[0], (ScalarExpression) childs[1]);
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _s1, _s2 };
  }

  /**
   * Same mixing scheme as the other binary nodes, but with its own seed in b. The base hash is
   * shifted by 8 before adding, so base and exponent hashes 2 and 3 add 515 to a, while 3 and 2
   * add 770, and the two orders hash apart.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x1f078000;
    c = getArity();
    a += (_s1.hashCode() << 8);
    a += _s2.hashCode();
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
