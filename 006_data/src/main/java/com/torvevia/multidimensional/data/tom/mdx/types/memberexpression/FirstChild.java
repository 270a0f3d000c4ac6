/*
 * Builds the FirstChild constructor of the MemberExpression sort, whose single child is itself a
 * MemberExpression, so nodes can nest as in FirstChild(FirstChild(m)). Construction goes only
 * through make, which caches a hash from the child and registers the node with the shared-object
 * factory. setmember, setChildAt and setChildren return nodes from make rather than mutating this
 * one. Printing, ATerm encoding and both comparisons recurse into the child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class FirstChild extends MemberExpression implements Visitable {

  private int hashCode;

  private FirstChild() {}
  private static FirstChild proto = new FirstChild();
  /**
   * May hold any MemberExpression, including another FirstChild or a FirstSibling; not reassigned
   * once make returns.
   */
  private MemberExpression _member;

  public static FirstChild make( MemberExpression _member) {
    // use a proto (factory)
    FirstChild newProto = new FirstChild();
    newProto.initHashCode( _member);
    return (FirstChild) factory.build(newProto);
  }

  private void init( MemberExpression _member,int hashCode) {
    this._member=_member;
    this.hashCode=hashCode;
  }
  private void initHashCode( MemberExpression _member) {
    this._member=_member;
    // Needs _member set on the line above, since the hash is derived from the child's hashCode.
    this.hashCode=hashFunction();
  }

  @Override
  public  String symbolName() {
    return "FirstChild";
  }
  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    // Sharing this instance is enough, as no method changes a built node.
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer){
    buffer.append("FirstChild");
    buffer.append("(");

    _member.toStringBuilder(buffer);

    buffer.append(")");
  }

  /* AbstractType */
  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    FirstChild tco = (FirstChild)ao;
    // Names tie, so the order falls to the children, recursing down the nested chain until some
    // level differs.
    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp;}
      // Thrown when names tie and the children compare as 0 although this and the other object are
      // distinct.
      throw new java.lang.RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    // Hash decides first: this hash 100 against 40 returns 1 without reaching the recursive child
    // comparison.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    FirstChild tco = (FirstChild)ao;
    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp;}
      throw new java.lang.RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof FirstChild) {
      FirstChild peer = (FirstChild) obj;
      // Equivalence checks the child by identity, not by recursive structure.
      return (_member==peer._member);
    }
    return false;
  }
  @Override
  public  boolean isFirstChild() {
     return true; 
  }
  @Override
  public  MemberExpression getmember() {
    return _member;
  }

  @Override
  public  MemberExpression setmember( MemberExpression set_arg) {
    return  make( set_arg);
  }

  @Override
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),
        new ATerm[]{
          getmember().toATerm()
        });
  }

    /**
     * Argument 0 goes to MemberExpression.fromTerm, so the nested term may be any
     * member-expression constructor it recognises; a non-application or another name returns null.
     */
    static public MemberExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
      return make(
        MemberExpression.fromTerm(appl.getArgument(0))
        );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public  Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _member;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0:
        // Only index 0 exists; the cast rejects a Visitable that is not a MemberExpression with
        // ClassCastException.
        return make(( MemberExpression) v);

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
* Returns a children only setwhen the number of children is 1
  */
  public Visitable setChildren( Visitable[] childs) {
    if(childs.length==1) {
      return make(( MemberExpression) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /** 
* returns an array containing all children 
  */
  public Visitable[] getChildren() {
    Visitable[] array={_member};
    return array;
  }
  /**
   * Only the child's hashCode enters the mix, so the hash depends on the whole subtree only
   * through that one value.
   */
  protected int hashFunction() {
     int a, b, c;
     a = 0x9e3779b9;
     b = 0x78639600;
     c = getArity();

// ----------------------------- include field _member in hash 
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
