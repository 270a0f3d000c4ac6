/*
 * Models one immutable term node of the MemberExpression sort that holds a single Dimension child.
 * Nodes come only from make, which sets the child, caches a hash derived from it and passes the
 * instance to the shared-object factory. setd and the Visitable setters build a new node through
 * make instead of changing this one. The node also converts to and from an ATerm application and
 * supports two orderings.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class DimensionCurrentMember extends MemberExpression implements Visitable {

  /**
   * Computed once in initHashCode and returned as is by hashCode; it stays correct only because _d
   * is never reassigned after make.
   */
  private int hashCode;

  private DimensionCurrentMember() {}
  private static DimensionCurrentMember proto = new DimensionCurrentMember();
  private Dimension _d;

  public static DimensionCurrentMember make( Dimension _d) {
    // use a proto (factory)
    DimensionCurrentMember newProto = new DimensionCurrentMember();
    newProto.initHashCode( _d);
    return (DimensionCurrentMember) factory.build(newProto);
  }

  private void init( Dimension _d,int hashCode) {
    this._d=_d;
    this.hashCode=hashCode;
  }
  private void initHashCode( Dimension _d) {
    this._d=_d;
    // hashFunction reads _d.hashCode(), so the child has to be assigned first; a null child throws
    // NullPointerException here.
    this.hashCode=hashFunction();
  }

  @Override
  public  String symbolName() {
    return "DimensionCurrentMember";
  }
  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    // Returns the same object because a built node never changes, so a copy would add nothing.
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer){
    buffer.append("DimensionCurrentMember");
    buffer.append("(");

    _d.toStringBuilder(buffer);

    buffer.append(")");
  }

  /* AbstractType */
  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    DimensionCurrentMember tco = (DimensionCurrentMember)ao;
    int _dCmp = _d.compareToLPO(tco._d);
    if(_dCmp != 0) { return _dCmp;}
      // Reached only when the names match and the children rank equal while the two objects are
      // distinct references.
      throw new java.lang.RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    // The cached hash decides first, before names or children: a hash of -7 against 12 returns -1
    // however the trees look.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    DimensionCurrentMember tco = (DimensionCurrentMember)ao;
    int _dCmp = _d.compareTo(tco._d);
    if(_dCmp != 0) { return _dCmp;}
      throw new java.lang.RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof DimensionCurrentMember) {
      DimensionCurrentMember peer = (DimensionCurrentMember) obj;
      // The child is compared by reference, so two nodes are equivalent only when they wrap the
      // identical Dimension instance.
      return (_d==peer._d);
    }
    return false;
  }
  @Override
  public  boolean isDimensionCurrentMember() {
     return true; 
  }
  @Override
  public  Dimension getd() {
    return _d;
  }

  @Override
  public  MemberExpression setd( Dimension set_arg) {
    return  make( set_arg);
  }

  @Override
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),
        new ATerm[]{
          getd().toATerm()
        });
  }

    static public MemberExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // A term that is not an application, or whose name differs from the constructor name, yields
      // null; the argument count is not checked before argument 0 is decoded by
      // Dimension.fromTerm.
      if (proto.symbolName().equals(appl.getName())) {
      return make(
        Dimension.fromTerm(appl.getArgument(0))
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
      case 0: return _d;

      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0:
        // Index 0 is the only slot; the cast throws ClassCastException for a Visitable that is not
        // a Dimension.
        return make(( Dimension) v);

      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
* Returns a children only setwhen the number of children is 1
  */
  public Visitable setChildren( Visitable[] childs) {
    if(childs.length==1) {
      return make(( Dimension) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /** 
* returns an array containing all children 
  */
  public Visitable[] getChildren() {
    Visitable[] array={_d};
    return array;
  }
  protected int hashFunction() {
     int a, b, c;
     a = 0x9e3779b9;
     // The b seed differs per constructor class, so two constructors over the same child start
     // mixing from different values; c starts at the arity, 1.
     b = 0x133d2300;
     c = getArity();

// ----------------------------- include field _d in hash 
     a += _d.hashCode();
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
