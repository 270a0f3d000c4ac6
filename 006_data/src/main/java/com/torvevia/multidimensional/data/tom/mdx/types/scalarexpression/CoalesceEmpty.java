/*
 * An immutable one-child term node whose only child is a list of scalar expressions. The
 * constructor is private, so instances are only made through make. make stores the list, computes
 * the hash and hands the object to the shared factory. setexprs, setChildAt and setChildren all
 * return results of make and never change the receiver. The node can be written out as text or as
 * an ATerm and read back from an ATerm. It can be ordered by hash first (compareTo) or by name and
 * child (compareToLPO).
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * The first non-empty value of the expressions.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class CoalesceEmpty extends ScalarExpression implements Visitable {
  private CoalesceEmpty() {}

  /**
   * Computed once from the list's hash; hashCode() returns it as stored and compareTo orders by it
   * before anything else.
   */
  private int hashCode;
  /**
   * fromTerm reads the symbol name from this object; it is never passed to the factory.
   */
  private static CoalesceEmpty proto = new CoalesceEmpty();
  private ScalarExpressionList _exprs;

  public static CoalesceEmpty make(ScalarExpressionList _exprs) {
    CoalesceEmpty newProto = new CoalesceEmpty();
    // The hash must be in place before factory.build runs, since hashCode() does not recompute it.
    newProto.initHashCode(_exprs);
    return (CoalesceEmpty) factory.build(newProto);
  }

  private void initHashCode(ScalarExpressionList _exprs) {
    this._exprs = _exprs;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "CoalesceEmpty";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("CoalesceEmpty(");
    _exprs.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares the symbol name, then the list through its own compareToLPO; no hash values are used
   * here.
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
    CoalesceEmpty tco = (CoalesceEmpty) ao;
    int _exprsCmp = _exprs.compareToLPO(tco._exprs);
    if (_exprsCmp != 0) {
      return _exprsCmp;
    }
    // Reached only if two distinct objects hold lists that compare as 0; the method throws instead
    // of treating them as equal.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // A lower stored hash sorts first regardless of the list contents: hashes -3 and 7 give -1.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    CoalesceEmpty tco = (CoalesceEmpty) ao;
    int _exprsCmp = _exprs.compareTo(tco._exprs);
    if (_exprsCmp != 0) {
      return _exprsCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof CoalesceEmpty) {
      CoalesceEmpty peer = (CoalesceEmpty) obj;
      return _exprs == peer._exprs;
    }
    return false;
  }

  @Override
  public boolean isCoalesceEmpty() {
    return true;
  }

  @Override
  public ScalarExpressionList getexprs() {
    return _exprs;
  }

  @Override
  public ScalarExpression setexprs(ScalarExpressionList set_arg) {
    // There is one child, so replacing it is the same as calling make with the new list; the
    // receiver is unchanged.
    return make(set_arg);
  }

  public ATerm toATerm() {
    // Written as an unquoted function symbol "CoalesceEmpty" of arity 1 with the list's ATerm as
    // argument 0.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        getexprs().toATerm() });
  }

  /** Returns null when the term is not CoalesceEmpty, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name is checked; argument 0 is decoded as a ScalarExpressionList.
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _exprs;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    // Only index 0 exists; any other index throws IndexOutOfBoundsException, and a value that is
    // not a ScalarExpressionList fails at the cast.
    switch (index) {
      case 0: return make((ScalarExpressionList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 1) {
      throw new IndexOutOfBoundsException();
    }
    return make((ScalarExpressionList) childs[0]);
  }

  public Visitable[] getChildren() {
    // A fresh array on each call, so the caller may change it without touching this term.
    return new Visitable[] { _exprs };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x22696100;
    c = getArity();
    // With a single child, a is the fixed start value plus the list's hash, with int overflow
    // wrapping silently.
    a += _exprs.hashCode();
    // The mixing rounds combine a, b and c with subtraction and xor-with-shift, where >> keeps the
    // sign bit; the result is c, which reflects the constant in b, the arity 1 and the list's
    // hash.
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
