package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Immutable, hash-consed node for a greater-or-equal test between two scalar expressions;
 * instances are only built through make, so equal terms share one object.
 */
public final class GE extends LogicalExpression implements Visitable {

    /** Attribute hashCode */
  private int hashCode;

  private GE() {}

  private ScalarExpression _e1;
  private ScalarExpression _e2;

  /** Initializes the attributes to the given values */
  private void init(ScalarExpression _e1, ScalarExpression _e2, int hashCode) {
    //:> initializing attributes
    this._e1 = _e1;
    this._e2 = _e2;
    this.hashCode = hashCode;
  }
  /** initialize the cached value for the hashCode */
  private void initHashCode(ScalarExpression _e1, ScalarExpression _e2) {
    //:> initializing attributes
    this._e1 = _e1;
    this._e2 = _e2;
    // The hash is cached once at construction, so both children must already be set before
    // hashFunction runs.
    this.hashCode = hashFunction();
  }

  /** Prototype instance used to read the symbol name */
  private static GE proto = new GE();
  /** Returns the shared GE instance for the given children */
  public static GE make(ScalarExpression _e1, ScalarExpression _e2) {
    //:> calling the appropriate initHashCode() method
    GE newProto = new GE();
    newProto.initHashCode(_e1, _e2);
    // The factory may return an existing equal instance instead of newProto, so callers must use
    // the returned object and not keep newProto.
    return (GE) factory.build(newProto);
  }

  /** Returns the symbol of the GE class */
  public String symbolName() {
    return "GE";
  }

  /** Returns the arity of GE symbols */
  private int getArity() {
    return 2;
  }
  /** Returns a duplicate of the current object */
  public SharedObject duplicate() {
    // Shared terms are immutable, so the instance itself serves as its own duplicate.
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("GE(");
    //:> body of toStringBuilder({_e1,...})
    _e1.toStringBuilder(buffer);
  
    buffer.append(",");
    //:> body of toStringBuilder({_,_e2,...})
    _e2.toStringBuilder(buffer);

    buffer.append(")");
  }

   public int compareToLPO(Object o) {
      mdxAbstractType ao = (mdxAbstractType)o;
      if(ao == this) { return 0; }
      else {
        int symbCmp = symbolName().compareTo(ao.symbolName()); if(symbCmp != 0) { return symbCmp; }
        else {
          GE tco = (GE)ao;
          int _e1Cmp = _e1.compareToLPO(tco._e1); if(_e1Cmp != 0) { return _e1Cmp; } else {
          int _e2Cmp = _e2.compareToLPO(tco._e2); if(_e2Cmp != 0) { return _e2Cmp; }
          else {
            // Reached only when both children compare equal, which for shared terms should mean
            // the same object, already caught by the identity check.
            throw new RuntimeException("Unable to compare");
          }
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
        GE tco = (GE)ao;
        int _e1Cmp = _e1.compareTo(tco._e1); if(_e1Cmp != 0) { return _e1Cmp; } else {
        int _e2Cmp = _e2.compareTo(tco._e2); if(_e2Cmp != 0) { return _e2Cmp; }
        else {
          throw new RuntimeException("Unable to compare");
        }
        }

      }

    }

  }
  

  public final int hashCode() {
    return hashCode;
  }

  /** Tests the equality of the current object with another shared object */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof GE) {
      GE peer = (GE)obj;
      // Reference comparison is enough because children are themselves shared, so equal children
      // are the same object.
      return  _e1==peer._e1
&& _e2==peer._e2;
    } else { return false; }
  }

  
  public boolean isGE() { return true; }/*GETTERS*/

  /** Returns the first child */
  public ScalarExpression gete1() { return _e1; }
  /** Returns a copy of the term with the modified first child */
  public LogicalExpression sete1(ScalarExpression set_arg) {
    return make(set_arg,_e2);
  }
  /** Returns the second child */
  public ScalarExpression gete2() { return _e2; }
  /** Returns a copy of the term with the modified second child */
  public LogicalExpression sete2(ScalarExpression set_arg) {
    return make(_e1,set_arg);
  }

  public ATerm toATerm() {
    //:> atermpl for class GE
    return atermFactory.makeAppl(atermFactory.makeAFun("GE", getArity(), false),new ATerm[] {
      gete1().toATerm(),
      gete2().toATerm()
    });
  }

  public static LogicalExpression fromTerm(ATerm trm) {
    //:> matching code for GE(ScalarExpression,ScalarExpression)
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name is checked; the argument count is assumed to be two, and a mismatched term
      // fails in getArgument.
      if(proto.symbolName().equals(appl.getName())) {
        return GE.make(
          ScalarExpression.fromTerm(appl.getArgument(0)),
          ScalarExpression.fromTerm(appl.getArgument(1))
         );
      }
    }
    // Null signals that the term is not a GE, letting callers try other constructors.
    return null;
  }

  public int getChildCount() { return 2; }

  public Visitable getChildAt(int index) {
    switch(index) {
          case 0 : return _e1;
          case 1 : return _e2;
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
          // Setting a child builds a new shared term; this node is left unchanged.
          case 0 : return make(
          (ScalarExpression)v,(ScalarExpression)_e2);
          case 1 : return make(
          (ScalarExpression)_e1,(ScalarExpression)v);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 2) {
        return make((ScalarExpression) childs[0],(ScalarExpression) childs[1]);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _e1,_e2 };
  }

  /** Initialize the hashcode cache */
  protected int hashFunction() {
    int a, b, c;//:> hashCode component
    // The first seed is the usual golden-ratio constant of this mix; the second is fixed per class
    // so different constructors with equal children hash apart.
    a = 0x9e3779b9; b = 0x680BD800;
    c = getArity();
    //:> hashing attributes
    a += ( _e1.hashCode() << 8);
    a += ( _e2.hashCode());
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
