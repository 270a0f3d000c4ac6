/*
 * Represents the rank of a tuple within a set, as a node in the immutable scalar-expression tree
 * whose two children belong to other sorts, TupleExpression and SetExpression. Creation always
 * runs through make, which stores both children, caches a hash mixed from theirs and lets the
 * shared factory return the canonical node. Setters and indexed child edits rebuild through make,
 * and fromTerm parses each child with its own sort's fromTerm.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Position of tuple in the set s.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Rank extends ScalarExpression implements Visitable {
  private Rank() {}

  /**
   * Computed from the tuple and set hashes once; hashCode() returns it unchanged.
   */
  private int hashCode;
  /**
   * Used only to supply the symbol name in fromTerm; both of its children are null.
   */
  private static Rank proto = new Rank();
  private TupleExpression _tuple;
  private SetExpression _s;

  public static Rank make(TupleExpression _tuple, SetExpression _s) {
    Rank newProto = new Rank();
    newProto.initHashCode(_tuple, _s);
    // The returned node may be an earlier instance with the same tuple and set, and not newProto.
    return (Rank) factory.build(newProto);
  }

  private void initHashCode(TupleExpression _tuple, SetExpression _s) {
    this._tuple = _tuple;
    this._s = _s;
    // Placed after both assignments because hashFunction reads _tuple and _s.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Rank";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Rank(");
    _tuple.toStringBuilder(buffer);
    buffer.append(",");
    _s.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Symbol name first, then the tuple, then the set, each child using its own sort's compareToLPO.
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
    Rank tco = (Rank) ao;
    int _tupleCmp = _tuple.compareToLPO(tco._tuple);
    if (_tupleCmp != 0) {
      return _tupleCmp;
    }
    int _sCmp = _s.compareToLPO(tco._s);
    if (_sCmp != 0) {
      return _sCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The hash comparison comes first, so ranks are ordered by hash unless two hashes are equal,
    // and only then by symbol and children.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Rank tco = (Rank) ao;
    int _tupleCmp = _tuple.compareTo(tco._tuple);
    if (_tupleCmp != 0) {
      return _tupleCmp;
    }
    int _sCmp = _s.compareTo(tco._s);
    if (_sCmp != 0) {
      return _sCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Rank) {
      Rank peer = (Rank) obj;
      return _tuple == peer._tuple && _s == peer._s;
    }
    return false;
  }

  @Override
  public boolean isRank() {
    return true;
  }

  @Override
  public TupleExpression gettuple() {
    return _tuple;
  }

  @Override
  public ScalarExpression settuple(TupleExpression set_arg) {
    // The set stays and only the tuple is replaced, which yields a new shared node.
    return make(set_arg, _s);
  }

  @Override
  public SetExpression gets() {
    return _s;
  }

  @Override
  public ScalarExpression sets(SetExpression set_arg) {
    return make(_tuple, set_arg);
  }

  public ATerm toATerm() {
    // Emits Rank(t,s), where t is the tuple's ATerm and s the set's, under an unquoted symbol of
    // arity 2.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        gettuple().toATerm(),
        gets().toATerm() });
  }

  /** Returns null when the term is not Rank, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Argument 0 is parsed as a tuple and argument 1 as a set, matching the order of make's
        // parameters.
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression.fromTerm(appl.getArgument(0)),
            com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _tuple;
      case 1: return _s;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // Each index casts to a different sort: 0 needs a TupleExpression and 1 a SetExpression; a
      // wrong sort throws ClassCastException.
      case 0: return make((TupleExpression) v, _s);
      case 1: return make(_tuple, (SetExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    // Positional as in setChildAt: childs[0] must be a tuple and childs[1] a set.
    return make((TupleExpression) childs[0], (SetExpression) childs[1]);
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _tuple, _s };
  }

  /**
   * Adds the tuple hash shifted left by 8 and the set hash into a, then mixes a, b and c through
   * nine subtract and xor-shift rounds and returns c. With child hashes 1 and 1, a grows by 257,
   * so a tuple and a set with equal hashes still contribute differently.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x7d925100;
    c = getArity();
    a += (_tuple.hashCode() << 8);
    a += _s.hashCode();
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
