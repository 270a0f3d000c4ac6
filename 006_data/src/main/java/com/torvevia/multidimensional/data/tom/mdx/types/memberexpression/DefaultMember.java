/*
 * Models an immutable single-child node that wraps one Hierarchy, stored as _h. It has the same
 * shape as the other one-child MemberExpression nodes, but it has its own symbol name and hash
 * seed, so it is never equivalent to them. Construction goes through make, which hashes the node
 * and then passes it to factory.build. seth and setChildAt rebuild the node through make instead
 * of changing _h.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import tom.library.sl.Visitable;

public final class DefaultMember extends MemberExpression implements Visitable {
  private int hashCode; private static DefaultMember proto = new DefaultMember();
  /*Collection of the annonymous fields*/
  private Hierarchy _h;
  /*Constructor without arguments for the private proto*/
  private DefaultMember() {}

  /*Externally visible constructor: the only one to be used*/
  public static DefaultMember make(Hierarchy _h) {
    DefaultMember newProto = new DefaultMember();
    newProto.initHashCode(_h);
    // The result is cast from whatever factory.build returns, so callers should rely on it rather
    // than on newProto.
    return (DefaultMember) factory.build(newProto);
  }

  /*Set the field and a precomputed hash code*/
  private void init(Hierarchy _h, int hashCode) { 
    // The supplied hash is stored without checking, so it must equal hashFunction's value for _h.
    this._h = _h;
    this.hashCode = hashCode;
  }

  /*Set the field and compute the hash code*/
  private void initHashCode(Hierarchy _h) { 
    this._h = _h;
    this.hashCode = hashFunction(); 
  }


  public String symbolName() {
    return "DefaultMember";
  }

  private int getArity() { return 1; }
  public shared.SharedObject duplicate() {return this;}

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("DefaultMember(");
    _h.toStringBuilder(buffer);
    // Prints as DefaultMember(...) with the hierarchy's own text in between.
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    // A CurrentMember compares as 'D' - 'C' = 1, so DefaultMember sorts after it; between two
    // DefaultMembers only _h is left to compare.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    DefaultMember tco = (DefaultMember)ao;
    int _hCmp = _h.compareToLPO(tco._h);
    if (_hCmp != 0) { return _hCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    // The primary order is by cached hash, and only a hash tie falls through to names and the
    // child.
    if (hashCode != ao.hashCode()) {return hashCode < ao.hashCode() ?  -1 : 1;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    DefaultMember tco = (DefaultMember)ao;
    int _hCmp = _h.compareTo(tco._h);
    if (_hCmp != 0) { return _hCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {return hashCode;}

  public final boolean equivalent(shared.SharedObject obj) {
    // The instanceof test means a CurrentMember over the same Hierarchy is still not equivalent.
    if(obj instanceof DefaultMember) {
      DefaultMember peer =  (DefaultMember) obj;
      return peer._h== _h;
    } else 
    {return false;}
  }

  public boolean isDefaultMember() {
    return true;
  }

  public Hierarchy geth() {
    return _h;
  }

  public MemberExpression seth(Hierarchy set_arg) {
    return make(set_arg);
  }

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] { geth().toATerm() });
  }

  public static MemberExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Returns null unless the term is an application named DefaultMember, and argument 0 becomes
      // _h.
      if(proto.symbolName().equals(appl.getName())) {
        return make(
        (Hierarchy) Hierarchy.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() { return 1; }
  public tom.library.sl.Visitable[] getChildren() { tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()]; for(int i = 0; i < getChildCount(); i++) { children[i] = this.getChildAt(i); } return children;}
  /**
   * Index 0 is the only valid slot, and any other index throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable getChildAt(int index) { switch(index) { case 0: return _h; default: throw new IndexOutOfBoundsException(); } }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) { switch(index) { case 0: return make(((Hierarchy)v)); default: throw new IndexOutOfBoundsException(); } }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) { if (childs.length == 1) { return make(((Hierarchy)childs[0])); } else { throw new IndexOutOfBoundsException(); } }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // This per-class seed differs from the one in CurrentMember, so the same hierarchy hashed
    // under each class starts the mix from different values.
    b = 0x03711000;
    c = getArity();
    a += ((shared.SharedObject)_h).hashCode();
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
