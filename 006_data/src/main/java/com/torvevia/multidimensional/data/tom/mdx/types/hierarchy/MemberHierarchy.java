/*
 * Wraps one MemberExpression as a Hierarchy term whose only child is that member. New terms come
 * from make, which stores the member, derives the hash from it, and passes the object to the
 * factory. setmember, setChildAt and setChildren never mutate; each returns a fresh term from
 * make. The member is the visitor child at index 0 and the single ATerm argument. It is also the
 * tie-breaker after the symbol name in both compareTo and compareToLPO.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.hierarchy;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class MemberHierarchy extends com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy  implements Visitable  {
  
  private int hashCode;
  private MemberHierarchy() {}
  private void init(MemberExpression _member, int hashCode) {
    this._member = _member;
    this.hashCode = hashCode;
  }
  private void initHashCode(MemberExpression _member) {
    this._member = _member;
    // Must run after the assignment above, because hashFunction reads the member through
    // getmember.
    this.hashCode = hashFunction();
  }
  private static MemberHierarchy proto = new MemberHierarchy();
  private MemberExpression _member;
  public MemberExpression getmember() {
    return _member;
  }

  /**
   * Builds a new term instead of changing this one, so holders of the old term still see the old
   * member.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy setmember(MemberExpression set_arg) {
     return make(set_arg);
   }
  public static MemberHierarchy make(MemberExpression _member) {
    MemberHierarchy newProto = new MemberHierarchy();
    // A null member fails here with a NullPointerException, because hashing calls hashCode on it.
    newProto.initHashCode( _member);
    return (MemberHierarchy) factory.build(newProto);

  }

  public String symbolName() {
    return "MemberHierarchy";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MemberHierarchy" + "(");
    _member.toStringBuilder(buffer);
    buffer.append(")");
  }


  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    MemberHierarchy tco = (MemberHierarchy) ao;
    // Reached only for another MemberHierarchy, since equal symbol names imply this cast. The
    // member's own LPO order then decides.
    int _memberCmp = this._member.compareToLPO(tco._member);
    if (_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }

    if (hashCode != o.hashCode()) { return (hashCode < o.hashCode() ? -1 : 1); }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    MemberHierarchy tco = (MemberHierarchy) ao;
    // With equal hash and symbol, the members' compareTo decides. If the members also compare
    // equal, the exception below is thrown.
    int _memberCmp = this._member.compareTo(tco._member);
    if (_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof MemberHierarchy) {
      MemberHierarchy peer = (MemberHierarchy) obj;
      // Members are compared by reference, not structurally. Two distinct member objects make the
      // terms unequal even if they print the same.
      return (this._member==peer._member);
    } else {
      return false;
    }
  }
  public boolean isMemberHierarchy() {
    return true;
  }


 

      public ATerm toATerm() {
        return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false) ,
          new ATerm[] { this.getmember().toATerm()});
      }

      public static com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy fromTerm(ATerm trm) {
  com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy tom_result = null;
        if(trm instanceof ATermAppl) {
          ATermAppl appl = (ATermAppl) trm;
          if(proto.symbolName().equals(appl.getName())) {

            // Rebuilds the member recursively from argument 0. The arity of the incoming term is
            // not checked beyond the name match.
            return make(
              MemberExpression.fromTerm(appl.getArgument(0))
              );
      }
    }
        return tom_result;
      }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return this._member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // Returns a new term rather than updating this one. An argument that is not a
      // MemberExpression throws ClassCastException.
      case 0:return make((MemberExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 1) {
      return make((MemberExpression) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
     }
  }

  public Visitable[] getChildren() {
    // A fresh one-element array is allocated per call. Writing into it does not change this term.
    Visitable[] childs = new Visitable[getChildCount()];
    childs[0] = (Visitable)this._member;
    return childs;
  }

  // mixes a per-symbol seed, the arity and the child's hash into the hash value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xff648b00;
    c = getArity();
    // Folding the member's hash in here gives terms over different members different inputs to the
    // mixing steps below.
    a += ((Object) this.getmember()).hashCode();
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

}
