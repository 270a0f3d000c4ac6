package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Immutable, hash-consed node testing whether a member expression is a leaf; only built through
 * make.
 */
public final class IsLeaf extends LogicalExpression implements Visitable {

    /** Attribute hashCode */
  private int hashCode;

  private IsLeaf() {}

  private MemberExpression _m;

  /** Initializes the attributes to the given values */
  private void init(MemberExpression m, int hashCode) {
    //:> initializing attributes
    this._m = m;
    this.hashCode = hashCode;
  }
  /** initialize the cached value for the hashCode */
  private void initHashCode(MemberExpression m) {
    //:> initializing attributes
    this._m = m;
    // The hash is cached at construction, so the child must be set first.
    this.hashCode = hashFunction();
  }

  /** Prototype instance used to read the symbol name */
  private static IsLeaf proto = new IsLeaf();
  /** Returns the shared IsLeaf instance for the given child */
  public static IsLeaf make(MemberExpression _m) {
    //:> calling the appropriate initHashCode() method
    IsLeaf newProto = new IsLeaf();
    newProto.initHashCode(_m);
    // The factory may hand back an existing equal instance; callers must use the returned object.
    return (IsLeaf) factory.build(newProto);
  }

  /** Returns the symbol of the IsLeaf class */
  public String symbolName() {
    return "IsLeaf";
  }

  /** Returns the arity of IsLeaf symbols */
  private int getArity() {
    return 1;
  }
  /** Returns a duplicate of the current object */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("IsLeaf(");
    //:> body of toStringBuilder({_m,...})
    _m.toStringBuilder(buffer);

    buffer.append(")");
  }

   public int compareToLPO(Object o) {
      mdxAbstractType ao = (mdxAbstractType)o;
      if(ao == this) { return 0; }
      else {
        int symbCmp = symbolName().compareTo(ao.symbolName()); if(symbCmp != 0) { return symbCmp; }
        else {
          IsLeaf tco = (IsLeaf)ao;
          int _mCmp = _m.compareToLPO(tco._m); if(_mCmp != 0) { return _mCmp; }
          else {
            // Equal children of shared terms are the same object, so this branch means the
            // identity check was bypassed.
            throw new RuntimeException("Unable to compare");
          }
  
        }
  
      }
  
    }
  

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    else if(hashCode!=o.hashCode()) { return hashCode < o.hashCode()?-1:1; }
    else {
      int symbCmp = symbolName().compareTo(ao.symbolName()); if(symbCmp != 0) { return symbCmp; }
      else {
        IsLeaf tco = (IsLeaf)ao;
        int _mCmp = _m.compareTo(tco._m); if(_mCmp != 0) { return _mCmp; }
        else {
          throw new RuntimeException("Unable to compare");
        }

      }

    }

  }
  

  public final int hashCode() {
    return hashCode;
  }

  /** Tests the equality of the current object with another shared object */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof IsLeaf) {
      IsLeaf peer = (IsLeaf)obj;
      // Reference comparison is enough because the child is itself shared.
      return  _m==peer._m;
    } else { return false; }
  }

  
  public boolean isIsLeaf() { return true; }/*GETTERS*/

  /** Returns the first child */
  public MemberExpression getm() { return _m; }
  /** Returns a copy of the term with the modified first child */
  public LogicalExpression setm(MemberExpression set_arg) {
    return make(set_arg);
  }

  public ATerm toATerm() {
    //:> atermpl for class IsLeaf
    return atermFactory.makeAppl(atermFactory.makeAFun("IsLeaf", getArity(), false),new ATerm[] {
      getm().toATerm()
    });
  }

  public static LogicalExpression fromTerm(ATerm trm) {
    //:> matching code for IsLeaf(MemberExpression)
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name is checked; a term with no argument fails in getArgument.
      if(proto.symbolName().equals(appl.getName())) {
        return IsLeaf.make(
          MemberExpression.fromTerm(appl.getArgument(0))
         );
      }
    }
    // Null tells callers this term is not an IsLeaf.
    return null;
  }

  public int getChildCount() { return 1; }

  public Visitable getChildAt(int index) {
    switch(index) {
          case 0 : return _m;
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
          case 0 : return make(
          (MemberExpression)v);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildren(Visitable[] childs) {
    // Any length other than one is rejected, matching the arity of one.
    if(childs.length == 1) {
        return make((MemberExpression) childs[0]);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _m };
  }

  /** Initialize the hashcode cache */
  protected int hashFunction() {
    int a, b, c;//:> hashCode component
    // The class-specific second seed separates IsLeaf from IsEmpty and other one-child nodes.
    a = 0x9e3779b9; b = 0xdaa17400;
    c = getArity();
    //:> hashing attributes
    a += ( _m.hashCode());
    //:> mix(a,b,c)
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
