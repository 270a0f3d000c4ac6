package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Immutable, hash-consed node testing whether a scalar expression is empty; only built through
 * make.
 */
public final class IsEmpty extends LogicalExpression implements Visitable {

    /** Attribute hashCode */
  private int hashCode;

  private IsEmpty() {}

  private ScalarExpression _expr;

  /** Initializes the attributes to the given values */
  private void init(ScalarExpression expr, int hashCode) {
    //:> initializing attributes
    this._expr = expr;
    this.hashCode = hashCode;
  }
  /** initialize the cached value for the hashCode */
  private void initHashCode(ScalarExpression expr) {
    //:> initializing attributes
    this._expr = expr;
    // The hash is cached at construction, so the child must be set first.
    this.hashCode = hashFunction();
  }

  /** Prototype instance used to read the symbol name */
  private static IsEmpty proto = new IsEmpty();
  /** Returns the shared IsEmpty instance for the given child */
  public static IsEmpty make(ScalarExpression _expr) {
    //:> calling the appropriate initHashCode() method
    IsEmpty newProto = new IsEmpty();
    newProto.initHashCode(_expr);
    // The factory may hand back an existing equal instance; callers must use the returned object.
    return (IsEmpty) factory.build(newProto);
  }

  /** Returns the symbol of the IsEmpty class */
  public String symbolName() {
    return "IsEmpty";
  }

  /** Returns the arity of IsEmpty symbols */
  private int getArity() {
    return 1;
  }
  /** Returns a duplicate of the current object */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("IsEmpty(");
    //:> body of toStringBuilder({_expr,...})
    _expr.toStringBuilder(buffer);

    buffer.append(")");
  }

   public int compareToLPO(Object o) {
      mdxAbstractType ao = (mdxAbstractType)o;
      if(ao == this) { return 0; }
      else {
        int symbCmp = symbolName().compareTo(ao.symbolName()); if(symbCmp != 0) { return symbCmp; }
        else {
          IsEmpty tco = (IsEmpty)ao;
          int _exprCmp = _expr.compareToLPO(tco._expr); if(_exprCmp != 0) { return _exprCmp; }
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
        IsEmpty tco = (IsEmpty)ao;
        int _exprCmp = _expr.compareTo(tco._expr); if(_exprCmp != 0) { return _exprCmp; }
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
    if(obj instanceof IsEmpty) {
      IsEmpty peer = (IsEmpty)obj;
      // Reference comparison is enough because the child is itself shared.
      return  _expr==peer._expr;
    } else { return false; }
  }

  
  public boolean isIsEmpty() { return true; }/*GETTERS*/

  /** Returns the first child */
  public ScalarExpression getexpr() { return _expr; }
  /** Returns a copy of the term with the modified first child */
  public LogicalExpression setexpr(ScalarExpression set_arg) {
    return make(set_arg);
  }

  public ATerm toATerm() {
    //:> atermpl for class IsEmpty
    return atermFactory.makeAppl(atermFactory.makeAFun("IsEmpty", getArity(), false),new ATerm[] {
      getexpr().toATerm()
    });
  }

  public static LogicalExpression fromTerm(ATerm trm) {
    //:> matching code for IsEmpty(ScalarExpression)
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name is checked; a term with no argument fails in getArgument.
      if(proto.symbolName().equals(appl.getName())) {
        return IsEmpty.make(
          ScalarExpression.fromTerm(appl.getArgument(0))
         );
      }
    }
    // Null tells callers this term is not an IsEmpty.
    return null;
  }

  public int getChildCount() { return 1; }

  public Visitable getChildAt(int index) {
    switch(index) {
          case 0 : return _expr;
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
          case 0 : return make(
          (ScalarExpression)v);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildren(Visitable[] childs) {
    // Any length other than one is rejected, matching the arity of one.
    if(childs.length == 1) {
        return make((ScalarExpression) childs[0]);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _expr };
  }

  /** Initialize the hashcode cache */
  protected int hashFunction() {
    int a, b, c;//:> hashCode component
    // The class-specific second seed separates IsEmpty from other one-child nodes over the same
    // child.
    a = 0x9e3779b9; b = 0x7C4D9700;
    c = getArity();
    //:> hashing attributes
    a += ( _expr.hashCode());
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
