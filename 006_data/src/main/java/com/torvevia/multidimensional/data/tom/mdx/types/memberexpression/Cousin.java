/*
 * Models an immutable two-child node whose children are both MemberExpressions: a member and an
 * ancestor member. Because both slots share one type, only position tells them apart, in make,
 * setChildAt, setChildren, toATerm and fromTerm alike. make fills the fields and the hash before
 * handing the node to factory.build. Every setter returns a fresh node from make, and the receiver
 * never changes.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import tom.library.sl.Visitable;

public final class Cousin extends MemberExpression implements Visitable {
  private int hashCode; private static Cousin proto = new Cousin();
  /*Collection of the annonymous fields*/
  private MemberExpression _member;private MemberExpression _ancestor_member;
  /*Constructor without arguments for the private proto*/
  private Cousin() {}

  /*Externally visible constructor: the only one to be used*/
  public static Cousin make(MemberExpression _member, MemberExpression _ancestor_member) {
    Cousin newProto = new Cousin();
    newProto.initHashCode(_member,_ancestor_member);
    // The caller receives what factory.build returns, cast to Cousin, not necessarily the newProto
    // built above.
    return (Cousin) factory.build(newProto);
  }

  /*Set the fields and a precomputed hash code*/
  private void init(MemberExpression _member, MemberExpression _ancestor_member, int hashCode) { 
    // The hash is taken as given, so a caller must pass the value hashFunction would compute for
    // these children; otherwise hashCode and compareTo would disagree with equivalent for equal
    // nodes.
    this._member = _member; this._ancestor_member = _ancestor_member;
    this.hashCode = hashCode;
  }

  /*Set the fields and compute the hash code*/
  private void initHashCode(MemberExpression _member, MemberExpression _ancestor_member) { 
    this._member = _member; this._ancestor_member = _ancestor_member;
    this.hashCode = hashFunction(); 
  }


  public String symbolName() {
    return "Cousin";
  }

  private int getArity() { return 2; }
  public shared.SharedObject duplicate() {return this;}

  /**
   * Prints the member first, then the ancestor, with no spaces, for example Cousin(a,b).
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Cousin(");
    _member.toStringBuilder(buffer);
    buffer.append(",");
    _ancestor_member.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    // When names differ the result is the character difference, for example -6 against a
    // CurrentMember ('o' 111 minus 'u' 117). When names match, the member decides before the
    // ancestor.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    Cousin tco = (Cousin)ao;
    int _memberCmp = _member.compareToLPO(tco._member);
    if (_memberCmp != 0) { return _memberCmp; }
    int _ancestor_memberCmp = _ancestor_member.compareToLPO(tco._ancestor_member);
    if (_ancestor_memberCmp != 0) { return _ancestor_memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    // An order by hash value, not by structure, so it is consistent across calls but says nothing
    // about tree shape.
    if (hashCode != ao.hashCode()) {return hashCode < ao.hashCode() ?  -1 : 1;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    Cousin tco = (Cousin)ao;
    int _memberCmp = _member.compareTo(tco._member);
    if (_memberCmp != 0) { return _memberCmp; }
    int _ancestor_memberCmp = _ancestor_member.compareTo(tco._ancestor_member);
    if (_ancestor_memberCmp != 0) { return _ancestor_memberCmp; }
    // Two distinct Cousins with identical children get no ordering here and raise a
    // RuntimeException.
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {return hashCode;}

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof Cousin) {
      Cousin peer =  (Cousin) obj;
      // The test is reference identity on both children, never a recursive structural comparison.
      return peer._member== _member && peer._ancestor_member== _ancestor_member;
    } else 
    {return false;}
  }

  public boolean isCousin() {
    return true;
  }

  public MemberExpression getmember() {
    return _member;
  }

  public MemberExpression setmember(MemberExpression set_arg) {
    return make(set_arg,_ancestor_member);
  }

  public MemberExpression getancestor_member() {
    return _ancestor_member;
  }

  public MemberExpression setancestor_member(MemberExpression set_arg) {
    return make(_member,set_arg);
  }

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] { getmember().toATerm(),getancestor_member().toATerm() });
  }

  public static MemberExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(
        (MemberExpression) MemberExpression.fromTerm(appl.getArgument(0)),
        (MemberExpression) MemberExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() { return 2; }
  public tom.library.sl.Visitable[] getChildren() { tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()]; for(int i = 0; i < getChildCount(); i++) { children[i] = this.getChildAt(i); } return children;}
  public tom.library.sl.Visitable getChildAt(int index) { switch(index) { case 0: return _member; case 1: return _ancestor_member; default: throw new IndexOutOfBoundsException(); } }
  /**
   * Index 0 replaces the member and index 1 the ancestor; both casts accept any MemberExpression,
   * so swapping the indices would compile but silently swap roles.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) { switch(index) { case 0: return make(((MemberExpression)v),_ancestor_member); case 1: return make(_member,((MemberExpression)v)); default: throw new IndexOutOfBoundsException(); } }
  /**
   * Only arrays of exactly two elements are accepted, and anything else throws
   * IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) { if (childs.length == 2) { return make(((MemberExpression)childs[0]),((MemberExpression)childs[1])); } else { throw new IndexOutOfBoundsException(); } }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x40590f00;
    c = getArity();
    // With member hash 3 and ancestor hash 0, the seed grows by 768; with the children swapped, it
    // grows by 3, so the two orders feed different inputs into the mix.
    a += (((shared.SharedObject)_member).hashCode()<<8);
    a += ((shared.SharedObject)_ancestor_member).hashCode();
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
