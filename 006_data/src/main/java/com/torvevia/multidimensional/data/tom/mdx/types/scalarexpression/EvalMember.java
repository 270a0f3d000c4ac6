/*
 * Wraps a single MemberExpression as a ScalarExpression node named EvalMember. make stores the
 * child, caches a hash derived from its hash code and returns the instance factory.build supplies;
 * setmember, setChildAt, setChildren and fromTerm all route through make. Ordering, printing,
 * ATerm conversion and the tom.library.sl child accessors read the one field without changing it.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EvalMember extends ScalarExpression implements Visitable {
  private EvalMember() {}
  private int hashCode;
  private static EvalMember proto = new EvalMember();
  
  private MemberExpression _member;
  /**
   * initHashCode must run before factory.build so the handed-over object already has its child and
   * hash.
   */
  public static EvalMember make(MemberExpression _member) {
    EvalMember newProto = new EvalMember();
    newProto.initHashCode( _member);
    return (EvalMember) factory.build(newProto);
  }

  private void init(MemberExpression _member, int hashCode) {
    this._member = _member;
    this.hashCode = hashCode;
  }
  private void initHashCode(MemberExpression _member) {
    this._member = _member;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "EvalMember";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  /**
   * With a child printing as M(), this appends EvalMember(M()).
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("EvalMember" + "(");
    _member.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Names decide first: "Error" against "EvalMember" share 'E' and then differ at 'r' (114) versus
   * 'v' (118), giving -4 from Error's side. Only equal names reach the child comparison, and an
   * equal child throws.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    // Alphabetical comparison between  children
    EvalMember tco = (EvalMember) ao;
    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;


    if(ao == this) { return 0; }
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    // Alphabetical comparison between  children
    EvalMember tco = (EvalMember) ao;
    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /* name and annotations are not used in equivalent */
  public final boolean equivalent(SharedObject obj) {
    // The child is compared by reference, so equivalence needs the same MemberExpression object.
    if (obj instanceof EvalMember) {
      EvalMember peer = (EvalMember) obj;
      return (((this._member==peer._member)));
    } else {
      return false;
    }
  }

  public boolean isEvalMember() {
    return true;
  }

  public MemberExpression getmember() {
    return _member;
  }

  /**
   * Yields a new node through make; the receiver keeps its child.
   */
  public ScalarExpression setmember(MemberExpression set_arg) {
    return  make(set_arg) ;
  }

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { (ATerm) getmember().toATerm()  } );
  }

  /**
   * Returns null unless the term is an application named EvalMember, then decodes its first
   * argument with MemberExpression.fromTerm.
   */
  public static ScalarExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make( MemberExpression.fromTerm(appl.getArgument(0))  );
      }
    }
    return null;
  }

  /* children management */
  public int getChildCount() { return 1; }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * v must be a MemberExpression or the cast throws; only index 0 exists.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make( (MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 1) {
      return make( (MemberExpression) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[1];
    children[0] = _member;
    return children;
  }
  /**
   * Adds the child's hash to a fixed start for a, takes c from arity 1 and mixes three rounds;
   * with no shift, a child hash of 5 adds exactly 5 to a.
   */
  protected int hashFunction() {
    int a, b, c;

    /* Set up the internal state */
    a = 0x9e3779b9;
    b = 0x1f5e8600;
    c = getArity();

    /*---------------------------------------- handle most of the key */
    a += (_member.hashCode());
    
    // mix
    a -= b; a -= c; a^=(c>>13);
    b -= c; b -= a; b^=(a<<8);
    c -= a; c -= b; c^=(b>>13);
    a -= b; a -= c; a^=(c>>12);
    b -= c; b -= a; b^=(a<<16);
    c -= a; c -= b; c^=(b>>5);
    a -= b; a -= c; a^=(c>>3);
    b -= c; b -= a; b^=(a<<10);
    c -= a; c -= b; c^=(b>>15);

    return c;
  }

}
