/*
 * Builds immutable, shared term nodes wrapping a single member expression, printed and converted
 * as LastSibling(member). Because the child is a shared node, equivalent checks it by reference,
 * while printing, both orderings and ATerm conversion recurse into it. Setters, setChildAt,
 * setChildren and fromTerm all go through make, which stores the child and the precomputed hash
 * before the factory supplies the shared instance.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * The last sibling of member.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class LastSibling extends MemberExpression implements Visitable {
  private LastSibling() {}

  private int hashCode;
  private static LastSibling proto = new LastSibling();
  private MemberExpression _member;

  public static LastSibling make(MemberExpression _member) {
    LastSibling newProto = new LastSibling();
    // Use the returned reference, since this candidate is discarded if an equal node already
    // exists.
    newProto.initHashCode(_member);
    return (LastSibling) factory.build(newProto);
  }

  private void initHashCode(MemberExpression _member) {
    this._member = _member;
    // Comes after the child is stored because hashFunction reads it; a null member fails there
    // with NullPointerException.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "LastSibling";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("LastSibling(");
    // Example: member text M yields LastSibling(M).
    _member.toStringBuilder(buffer);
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
    LastSibling tco = (LastSibling) ao;
    // The member's own LPO order decides once the constructor names tie.
    int _memberCmp = _member.compareToLPO(tco._member);
    if (_memberCmp != 0) {
      return _memberCmp;
    }
    // Only reachable when the members compare equal but the nodes are different objects.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The signed hash order takes precedence, so results do not follow structure; a hash tie falls
    // through to symbol and member.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    LastSibling tco = (LastSibling) ao;
    int _memberCmp = _member.compareTo(tco._member);
    if (_memberCmp != 0) {
      return _memberCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof LastSibling) {
      LastSibling peer = (LastSibling) obj;
      return _member == peer._member;
    }
    return false;
  }

  @Override
  public boolean isLastSibling() {
    return true;
  }

  @Override
  public MemberExpression getmember() {
    return _member;
  }

  @Override
  public MemberExpression setmember(MemberExpression set_arg) {
    // Gives the shared node for the new member, leaving this one unchanged.
    return make(set_arg);
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        getmember().toATerm() });
  }

  /** Returns null when the term is not LastSibling, so the sort can try its next constructor. */
  public static MemberExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // MemberExpression.fromTerm decodes the one argument, recursing through nested terms.
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A child that is not a MemberExpression throws ClassCastException.
      case 0: return make((MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    // Any array length other than 1 throws.
    if (childs.length != 1) {
      throw new IndexOutOfBoundsException();
    }
    return make((MemberExpression) childs[0]);
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _member };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x16c1b500;
    c = getArity();
    // With one child, its hash is added to a unshifted; b is a constant that differs between these
    // node classes and c begins at the arity 1, after which nine subtract and xor-shift rounds mix
    // them into the returned c.
    a += _member.hashCode();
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
