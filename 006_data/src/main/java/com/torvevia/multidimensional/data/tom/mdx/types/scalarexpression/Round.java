/*
 * Represents rounding of a single scalar expression, as a unary node in the immutable, shared
 * tree. make stores the operand, caches a hash mixed from the operand's hash and arity 1, and lets
 * the factory return the canonical node. Every edit path, sete, setChildAt and setChildren, calls
 * make again, so existing Round nodes never change. The node prints itself, converts to and from
 * ATerms, and compares itself to other terms by structure or by hash.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * e rounded.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Round extends ScalarExpression implements Visitable {
  private Round() {}

  /**
   * Fixed by initHashCode; safe to cache because the operand is final in practice, since no method
   * reassigns it after creation.
   */
  private int hashCode;
  private static Round proto = new Round();
  private ScalarExpression _e;

  public static Round make(ScalarExpression _e) {
    Round newProto = new Round();
    newProto.initHashCode(_e);
    // The factory may return an already existing node that rounds the same operand.
    return (Round) factory.build(newProto);
  }

  private void initHashCode(ScalarExpression _e) {
    this._e = _e;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Round";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  /**
   * Writes Round(x), where x is the operand's own text.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Round(");
    _e.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * After the symbol name only one child is compared, so the exception is reached only for two
   * distinct nodes whose operands tie.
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
    Round tco = (Round) ao;
    int _eCmp = _e.compareToLPO(tco._e);
    if (_eCmp != 0) {
      return _eCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Hash comparison comes first, so two different rounded expressions are ordered by cached hash
    // alone.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Round tco = (Round) ao;
    int _eCmp = _e.compareTo(tco._e);
    if (_eCmp != 0) {
      return _eCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Round) {
      Round peer = (Round) obj;
      return _e == peer._e;
    }
    return false;
  }

  @Override
  public boolean isRound() {
    return true;
  }

  @Override
  public ScalarExpression gete() {
    return _e;
  }

  @Override
  public ScalarExpression sete(ScalarExpression set_arg) {
    // Any new operand gives another shared node; this one is untouched.
    return make(set_arg);
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        gete().toATerm() });
  }

  /** Returns null when the term is not Round, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Only argument 0 is read and parsed as a scalar expression before make shares the node.
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _e;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make((ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    // Exactly one child is required; an empty or longer array throws.
    if (childs.length != 1) {
      throw new IndexOutOfBoundsException();
    }
    return make((ScalarExpression) childs[0]);
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _e };
  }

  /**
   * With one child there is nothing to order, so the operand hash is added to a without a shift;
   * with arity 1 in c and its own seed in b, nine subtract and xor-shift rounds mix the three
   * words and return c.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x3b300900;
    c = getArity();
    a += _e.hashCode();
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
