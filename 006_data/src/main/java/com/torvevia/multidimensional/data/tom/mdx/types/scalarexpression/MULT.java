/*
 * Represents a multiplication node whose two operands are scalar expressions. Nodes are created
 * only by make, and each one caches a hash derived from its children's hashes when it is created.
 * Reads go through the getters, getChildAt and toATerm. Each change through sete1, sete2,
 * setChildAt or setChildren builds a new node via make. fromTerm is the inverse of toATerm, and
 * returns null so that other constructors can be tried.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Product e1 * e2.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class MULT extends ScalarExpression implements Visitable {
  private MULT() {}

  /**
   * Fixed once at creation; hashCode() and compareTo both rely on it.
   */
  private int hashCode;
  private static MULT proto = new MULT();
  private ScalarExpression _e1;
  private ScalarExpression _e2;

  public static MULT make(ScalarExpression _e1, ScalarExpression _e2) {
    MULT newProto = new MULT();
    newProto.initHashCode(_e1, _e2);
    // build may hand back an existing equal node instead of newProto, so callers must keep the
    // returned value and not the candidate.
    return (MULT) factory.build(newProto);
  }

  private void initHashCode(ScalarExpression _e1, ScalarExpression _e2) {
    this._e1 = _e1;
    this._e2 = _e2;
    // Must follow both field assignments, because hashFunction reads the children's hashes.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "MULT";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // An immutable node needs no copy, so the same object serves as its duplicate.
    return this;
  }

  /**
   * Children write into the same buffer, giving for example MULT(x,y), where x and y are the
   * children's own text.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MULT(");
    _e1.toStringBuilder(buffer);
    buffer.append(",");
    _e2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Lexicographic on the symbol name, then the operands from left to right. A cast error is thrown
   * if o is not an mdxAbstractType.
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
    MULT tco = (MULT) ao;
    int _e1Cmp = _e1.compareToLPO(tco._e1);
    if (_e1Cmp != 0) {
      return _e1Cmp;
    }
    int _e2Cmp = _e2.compareToLPO(tco._e2);
    if (_e2Cmp != 0) {
      return _e2Cmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The cached hash is compared before any structure, so two unequal products are ordered by
    // hash alone unless their hashes collide.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    MULT tco = (MULT) ao;
    int _e1Cmp = _e1.compareTo(tco._e1);
    if (_e1Cmp != 0) {
      return _e1Cmp;
    }
    int _e2Cmp = _e2.compareTo(tco._e2);
    if (_e2Cmp != 0) {
      return _e2Cmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof MULT) {
      MULT peer = (MULT) obj;
      return _e1 == peer._e1 && _e2 == peer._e2;
    }
    return false;
  }

  @Override
  public boolean isMULT() {
    return true;
  }

  @Override
  public ScalarExpression gete1() {
    return _e1;
  }

  @Override
  public ScalarExpression sete1(ScalarExpression set_arg) {
    return make(set_arg, _e2);
  }

  @Override
  public ScalarExpression gete2() {
    return _e2;
  }

  @Override
  public ScalarExpression sete2(ScalarExpression set_arg) {
    return make(_e1, set_arg);
  }

  public ATerm toATerm() {
    // Builds an unquoted function symbol named MULT with arity 2 and converts both operands
    // recursively.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        gete1().toATerm(),
        gete2().toATerm() });
  }

  /** Returns null when the term is not MULT, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // On a name match the two arguments are parsed as scalar expressions and rebuilt via make,
      // so a term that is read back shares with nodes already built.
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
      case 0: return _e1;
      case 1: return _e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // The cast fails if a traversal supplies a node of another sort; the result is a new node,
      // and this one stays unchanged.
      case 0: return make((ScalarExpression) v, _e2);
      case 1: return make(_e1, (ScalarExpression) v);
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
    return new Visitable[] { _e1, _e2 };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // The seed differs in each of PLUS, MINUS, MULT, Power, Rank and Round, so nodes of different
    // kinds over the same children start the mix from different states.
    b = 0x7b1b3500;
    c = getArity();
    a += (_e1.hashCode() << 8);
    a += _e2.hashCode();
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
