/*
 * Represents a set expression built from a MemberExpression and a Level, stored as an immutable,
 * maximally shared term. make hashes both children and lets the shared factory return the
 * canonical equal instance; setters and Visitable child methods rebuild through make, keeping the
 * other child unchanged. Every operation takes the children in the same order, member first and
 * level second: printing, ATerm conversion, child access, comparison and hashing. Equivalence
 * compares both children by reference, which relies on them being shared as well.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

public final class Ancestors extends SetExpression implements tom.library.sl.Visitable  {
  
  private Ancestors() {} // empty constructor
  private int hashCode;
  /**
   * Used by fromTerm only for its symbol name; both children stay null and it never goes through
   * the factory.
   */
  private static Ancestors proto = new Ancestors();
  private  com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression _m;
  private  com.torvevia.multidimensional.data.tom.mdx.types.Level _level;
  /**
   * Constructor that builds a term rooted by Ancestors
   */

  public static  Ancestors make( com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression _m,  com.torvevia.multidimensional.data.tom.mdx.types.Level _level) {
    
    Ancestors newProto = new Ancestors();
    // Both children must be in place before hashing, since hashFunction reads them; the factory
    // then returns either this object or an existing equal one.
    newProto.initHashCode( _m,  _level);
    // make sure that the best Ancestors is choosed
    return (Ancestors) factory.build(newProto);
    
  }

  /**
   * Initializes the unique data fields of this class.
   */
  private void init( com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression _m,  com.torvevia.multidimensional.data.tom.mdx.types.Level _level, int hashCode) {
    // Assigns both children and a caller-supplied hash without recomputing it.
    this._m = _m;
    this._level = _level;
    this.hashCode = hashCode;
  }
  private void initHashCode( com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression _m,  com.torvevia.multidimensional.data.tom.mdx.types.Level _level) {
    this._m = _m;
    this._level = _level;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Ancestors";
  }

  /**
   * Used by hashFunction and as the arity of the ATerm symbol; it must stay equal to the two
   * children.
   */
  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }
  /**
   * Writes e.g. Ancestors(m,level), each child printing itself into the same buffer.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Ancestors(");
    _m.toStringBuilder(buffer);
    buffer.append(",");
    _level.toStringBuilder(buffer);
    buffer.append(")");
  }
  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    Ancestors tco = (Ancestors) ao;

    // The member decides first; the level is consulted only when the members tie.
    int _mCmp = _m.compareToLPO(tco._m);
    if(_mCmp != 0) {
      return _mCmp;
    }

    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) {
      return _levelCmp;
    }

  // Reached only for distinct objects whose name and both children compare equal.
  throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    // For hashes 10 and 7 this returns 1 without comparing any child.
    if(this.hashCode!=ao.hashCode()) {
      return this.hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    Ancestors tco = (Ancestors) ao;

    int _mCmp = _m.compareTo(tco._m);
    if(_mCmp != 0) {
      return _mCmp;
    }

    int _levelCmp = _level.compareTo(tco._level);
    if(_levelCmp != 0) {
      return _levelCmp;
    }

  throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Ancestors) {
      Ancestors peer = (Ancestors) obj;
      // Both children must be the identical shared instances; structurally equal but separately
      // built children would not match.
      return (this._m==peer._m) && (this._level==peer._level);
    } else {
      return false;
    }
  }

  public  boolean isAncestors() {
    return true;
  }

  public  com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression getm() {
  
    return _m;
  
  }

  public  SetExpression setm(com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression set_arg) {
    // Keeps the current level and returns a new shared term; this one is unchanged.
    return  make(set_arg, _level);
  }
  public  com.torvevia.multidimensional.data.tom.mdx.types.Level getlevel() {
  
    return _level;
  
  }

  public  SetExpression setlevel(com.torvevia.multidimensional.data.tom.mdx.types.Level set_arg) {
    return  make(_m, set_arg);
  }
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new aterm.ATerm[] { (aterm.ATerm) this.getm().toATerm(), (aterm.ATerm) this.getlevel().toATerm()});
  }

  public static SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Argument 0 is decoded as the member and argument 1 as the level, the order toATerm
        // writes them in; a term with another name gives null.
        return make( com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression.fromTerm(appl.getArgument(0)),  com.torvevia.multidimensional.data.tom.mdx.types.Level.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 2;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _m;
      case 1: return _level;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // Replaces only the child at the index; a value of the wrong type raises ClassCastException.
      case 0: return make(( com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression ) v,_level);
      case 1: return make(_m,( com.torvevia.multidimensional.data.tom.mdx.types.Level ) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Requires exactly two elements, in the order member, level.
    if (childs.length == 2) {
      return make(( com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression ) childs[0],( com.torvevia.multidimensional.data.tom.mdx.types.Level ) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[2];
    children[0] = _m;
    children[1] = _level;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xcfccfb00;
    c = this.getArity();
    // Shifting the member's hash left by 8 before adding gives the two children different weights:
    // a member hash of 1 adds 256 to a, a level hash of 1 adds 1.
    a += this._m.hashCode()<<8;
    a += this._level.hashCode();
    // Fixed subtract, xor and shift rounds spread the combined child bits over all three words; c
    // is returned.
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
