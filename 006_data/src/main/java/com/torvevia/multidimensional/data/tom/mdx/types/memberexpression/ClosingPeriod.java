/*
 * Models an immutable tree node with two children, a Level and a MemberExpression, that fits into
 * the MemberExpression hierarchy and the Visitable traversal interface. Apart from the proto,
 * instances are built only in make, which stores the children, computes the hash once and returns
 * whatever factory.build yields. Setters and setChildAt go back through make, so a change produces
 * a new node and leaves this one untouched. Equality, both orderings, printing and the ATerm round
 * trip all read the children in the same order: level, then member.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import tom.library.sl.Visitable;

public final class ClosingPeriod extends MemberExpression implements Visitable {
  /**
   * The hash is fixed when the node is built, and hashCode returns it without recomputing;
   * fromTerm uses the field-less proto only to read the symbol name.
   */
  private int hashCode; private static ClosingPeriod proto = new ClosingPeriod();
  /*Collection of the annonymous fields*/
  private Level _level;private MemberExpression _member;
  /*Constructor without arguments for the private proto*/
  private ClosingPeriod() {}

  /*Externally visible constructor: the only one to be used*/
  public static ClosingPeriod make(Level _level, MemberExpression _member) {
    // The hash is set before factory.build receives the node, so build sees final hashCode and
    // equivalent values; the result is cast rather than assumed to be newProto.
    ClosingPeriod newProto = new ClosingPeriod();
    newProto.initHashCode(_level,_member);
    return (ClosingPeriod) factory.build(newProto);
  }

  /*Set the fields and a precomputed hash code*/
  private void init(Level _level, MemberExpression _member, int hashCode) { 
    this._level = _level; this._member = _member;
    this.hashCode = hashCode;
  }

  /*Set the fields and compute the hash code*/
  private void initHashCode(Level _level, MemberExpression _member) { 
    this._level = _level; this._member = _member;
    this.hashCode = hashFunction(); 
  }


  public String symbolName() {
    return "ClosingPeriod";
  }

  private int getArity() { return 2; }
  public shared.SharedObject duplicate() {return this;}

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("ClosingPeriod(");
    _level.toStringBuilder(buffer);
    buffer.append(",");
    _member.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by structure, comparing symbol names first: against a Cousin this returns
   * "ClosingPeriod".compareTo("Cousin") = 'l' - 'o' = -3. Between two ClosingPeriods the level
   * decides, then the member, and distinct nodes with equal children reach the throw.
   */
  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    ClosingPeriod tco = (ClosingPeriod)ao;
    int _levelCmp = _level.compareToLPO(tco._level);
    if (_levelCmp != 0) { return _levelCmp; }
    int _memberCmp = _member.compareToLPO(tco._member);
    if (_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if (ao == this) { return 0; }
    // Cached hashes decide first, using < instead of subtraction, so hashes 5 and 9 give -1
    // without overflow; only equal hashes go on to the name and child checks.
    if (hashCode != ao.hashCode()) {return hashCode < ao.hashCode() ?  -1 : 1;}
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    ClosingPeriod tco = (ClosingPeriod)ao;
    int _levelCmp = _level.compareTo(tco._level);
    if (_levelCmp != 0) { return _levelCmp; }
    int _memberCmp = _member.compareTo(tco._member);
    if (_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {return hashCode;}

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof ClosingPeriod) {
      ClosingPeriod peer =  (ClosingPeriod) obj;
      // Children are compared with ==, so two nodes match only when they hold the very same child
      // objects.
      return peer._level== _level && peer._member== _member;
    } else 
    {return false;}
  }

  public boolean isClosingPeriod() {
    return true;
  }

  public Level getlevel() {
    return _level;
  }

  public MemberExpression setlevel(Level set_arg) {
    return make(set_arg,_member);
  }

  public MemberExpression getmember() {
    return _member;
  }

  public MemberExpression setmember(MemberExpression set_arg) {
    return make(_level,set_arg);
  }

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] { getlevel().toATerm(),getmember().toATerm() });
  }

  public static MemberExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // A term that is not an application named ClosingPeriod yields null; argument 0 is read as
      // the Level and argument 1 as the member.
      if(proto.symbolName().equals(appl.getName())) {
        return make(
        (Level) Level.fromTerm(appl.getArgument(0)),
        (MemberExpression) MemberExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() { return 2; }
  public tom.library.sl.Visitable[] getChildren() { tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()]; for(int i = 0; i < getChildCount(); i++) { children[i] = this.getChildAt(i); } return children;}
  public tom.library.sl.Visitable getChildAt(int index) { switch(index) { case 0: return _level; case 1: return _member; default: throw new IndexOutOfBoundsException(); } }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) { switch(index) { case 0: return make(((Level)v),_member); case 1: return make(_level,((MemberExpression)v)); default: throw new IndexOutOfBoundsException(); } }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) { if (childs.length == 2) { return make(((Level)childs[0]),((MemberExpression)childs[1])); } else { throw new IndexOutOfBoundsException(); } }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xd094a200;
    c = getArity();
    // Shifting the level hash left by 8 makes child order matter: level 1 with member 2 adds 258,
    // while level 2 with member 1 adds 513. The mixing rounds below wrap on int overflow, and >>
    // carries the sign bit.
    a += (((shared.SharedObject)_level).hashCode()<<8);
    a += ((shared.SharedObject)_member).hashCode();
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
