/*
 * Models an immutable single-child node that holds one Hierarchy. make sets the child and its
 * hash, then passes the node through factory.build. Everything that reads or rebuilds the node,
 * including the Visitable accessors and the ATerm conversion, works on that one field at index 0,
 * and sethierarchy and setChildAt return new nodes instead of modifying this one.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import tom.library.sl.Visitable;

public final class CurrentMember extends MemberExpression implements Visitable {
  private int hashCode; private static CurrentMember proto = new CurrentMember();
  /*Collection of the annonymous fields*/
  private Hierarchy _hierarchy;
  /*Constructor without arguments for the private proto*/
  private CurrentMember() {}

  /*Externally visible constructor: the only one to be used*/
  public static CurrentMember make(Hierarchy _hierarchy) {
    CurrentMember newProto = new CurrentMember();
    newProto.initHashCode(_hierarchy);
    // The returned node is whatever factory.build gives back for this fully hashed candidate.
    return (CurrentMember) factory.build(newProto);
  }

  /*Set the field and a precomputed hash code*/
  private void init(Hierarchy _hierarchy, int hashCode) { 
    // Keeps the caller's hash as is, so it must match what hashFunction yields for this hierarchy.
    this._hierarchy = _hierarchy;
    this.hashCode = hashCode;
  }

  /*Set the field and compute the hash code*/
  private void initHashCode(Hierarchy _hierarchy) { 
    this._hierarchy = _hierarchy;
    this.hashCode = hashFunction(); 
  }


  public String symbolName() {
    return "CurrentMember";
  }

  private int getArity() { return 1; }
  public shared.SharedObject duplicate() {return this;}

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("CurrentMember(");
    _hierarchy.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    // Against a DefaultMember the result is 'C' - 'D' = -1, so CurrentMember sorts first; between
    // two CurrentMembers the hierarchy alone decides.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    CurrentMember tco = (CurrentMember)ao;
    int _hierarchyCmp = _hierarchy.compareToLPO(tco._hierarchy);
    if (_hierarchyCmp != 0) { return _hierarchyCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    // Differing hashes settle the order before any structural check, and equal hashes with an
    // equal hierarchy end in the RuntimeException below.
    if (hashCode != ao.hashCode()) {return hashCode < ao.hashCode() ?  -1 : 1;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    CurrentMember tco = (CurrentMember)ao;
    int _hierarchyCmp = _hierarchy.compareTo(tco._hierarchy);
    if (_hierarchyCmp != 0) { return _hierarchyCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {return hashCode;}

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof CurrentMember) {
      CurrentMember peer =  (CurrentMember) obj;
      // True only when both nodes point at the very same Hierarchy object.
      return peer._hierarchy== _hierarchy;
    } else 
    {return false;}
  }

  public boolean isCurrentMember() {
    return true;
  }

  public Hierarchy gethierarchy() {
    return _hierarchy;
  }

  public MemberExpression sethierarchy(Hierarchy set_arg) {
    return make(set_arg);
  }

  public aterm.ATerm toATerm() {
    // Builds an ATerm application named CurrentMember with arity 1 whose single argument is the
    // hierarchy's own ATerm, which fromTerm reads back from argument 0.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] { gethierarchy().toATerm() });
  }

  public static MemberExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Terms with another name or of another kind give null rather than an exception.
      if(proto.symbolName().equals(appl.getName())) {
        return make(
        (Hierarchy) Hierarchy.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() { return 1; }
  public tom.library.sl.Visitable[] getChildren() { tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()]; for(int i = 0; i < getChildCount(); i++) { children[i] = this.getChildAt(i); } return children;}
  public tom.library.sl.Visitable getChildAt(int index) { switch(index) { case 0: return _hierarchy; default: throw new IndexOutOfBoundsException(); } }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) { switch(index) { case 0: return make(((Hierarchy)v)); default: throw new IndexOutOfBoundsException(); } }
  /**
   * The array must hold exactly one element, and a non-Hierarchy element fails the cast.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) { if (childs.length == 1) { return make(((Hierarchy)childs[0])); } else { throw new IndexOutOfBoundsException(); } }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xbf8f9200;
    c = getArity();
    // With a single child, its hash is added unshifted, and c starts the mix at arity 1.
    a += ((shared.SharedObject)_hierarchy).hashCode();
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
