/*
 * Builds immutable, shared term nodes that wrap another member expression together with an int
 * index, forming recursive member expression trees. The member child is a shared node, so
 * printing, ordering and ATerm conversion recurse into it, and fromTerm rebuilds it through
 * MemberExpression.fromTerm. Every changed node comes from make, which stores both fields and the
 * hash before the factory returns the shared instance.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * The member index positions before member on its level.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Lag extends MemberExpression implements Visitable {
  private Lag() {}

  private int hashCode;
  private static Lag proto = new Lag();
  private MemberExpression _member;
  private int _index;

  public static Lag make(MemberExpression _member, int _index) {
    Lag newProto = new Lag();
    newProto.initHashCode(_member, _index);
    // Keep the returned reference, because the candidate is discarded when an equal node exists.
    return (Lag) factory.build(newProto);
  }

  private void initHashCode(MemberExpression _member, int _index) {
    this._member = _member;
    this._index = _index;
    // Computed after both fields are set because hashFunction reads them; a null member throws
    // NullPointerException there.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Lag";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Lag(");
    _member.toStringBuilder(buffer);
    buffer.append(",");
    // Example: an index of 3 prints as Lag(<member text>,3), with the member printed recursively.
    buffer.append(_index);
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
    Lag tco = (Lag) ao;
    // Once the constructor names match, the order recurses into the members, and the index breaks
    // ties numerically, so Lag(m,1) precedes Lag(m,4).
    int _memberCmp = _member.compareToLPO(tco._member);
    if (_memberCmp != 0) {
      return _memberCmp;
    }
    if (_index != tco._index) {
      return (_index < tco._index) ? -1 : 1;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The signed hash comparison comes first, so sorting by this order groups nodes by hash, not
    // by structure; ties fall through to symbol, member and index.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Lag tco = (Lag) ao;
    int _memberCmp = _member.compareTo(tco._member);
    if (_memberCmp != 0) {
      return _memberCmp;
    }
    if (_index != tco._index) {
      return (_index < tco._index) ? -1 : 1;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Lag) {
      Lag peer = (Lag) obj;
      return _member == peer._member && _index == peer._index;
    }
    return false;
  }

  @Override
  public boolean isLag() {
    return true;
  }

  @Override
  public MemberExpression getmember() {
    return _member;
  }

  @Override
  public MemberExpression setmember(MemberExpression set_arg) {
    // Yields the shared node with the new member and the same index; this node is unchanged.
    return make(set_arg, _index);
  }

  @Override
  public int getindex() {
    return _index;
  }

  @Override
  public MemberExpression setindex(int set_arg) {
    return make(_member, set_arg);
  }

  public ATerm toATerm() {
    // The member converts recursively and the index becomes an integer term, which are the two
    // arguments fromTerm expects.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        getmember().toATerm(),
        atermFactory.makeInt(getindex()) });
  }

  /** Returns null when the term is not Lag, so the sort can try its next constructor. */
  public static MemberExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Argument 1 must be an integer term; otherwise a ClassCastException is thrown rather than
        // null returned.
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression.fromTerm(appl.getArgument(0)),
            ((ATermInt) appl.getArgument(1)).getInt());
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _member;
      // The int is boxed into a new VisitableBuiltin on each call, while the member is returned
      // directly.
      case 1: return new VisitableBuiltin<Integer>(_index);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make((MemberExpression) v, _index);
      // A payload that is not an Integer throws ClassCastException, and a null one throws
      // NullPointerException on unboxing.
      case 1: return make(_member, ((VisitableBuiltin<Integer>) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    return make((MemberExpression) childs[0], ((VisitableBuiltin<Integer>) childs[1]).getBuiltin());
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _member, new VisitableBuiltin<Integer>(_index) };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x3aa4fb00;
    c = getArity();
    // The member hash shifted left 8 bits plus the index fold into a, with wrapping int
    // arithmetic; b is a constant that differs between these node classes and c starts at the
    // arity, and nine subtract and xor-shift rounds mix them into c.
    a += (_member.hashCode() << 8);
    a += _index;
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
