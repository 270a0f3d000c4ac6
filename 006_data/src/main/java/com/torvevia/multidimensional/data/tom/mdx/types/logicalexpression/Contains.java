/*
 * Represents an immutable Contains node in an MDX logical-expression tree, pairing a set
 * expression with a member expression. make stores both children, computes the hash once and
 * passes the node to the shared factory, which may return an existing equal node instead. All
 * setters return new nodes and leave this one unchanged. The class moves between this form and
 * ATerm form and gives Visitable traversals positional access to its two children, which have
 * different types.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Contains extends LogicalExpression implements Visitable {

  private Contains() {}
  /**
   * Cached hash, fixed at construction from the two child hashes and returned by hashCode.
   */
  private int hashCode;
  /**
   * Exists only so fromTerm can read the symbol name "Contains".
   */
  private static Contains proto = new Contains();
  private SetExpression _setExpr;
  private MemberExpression _memExpr;
  
  /**
   * The set expression and the member expression must both be non-null, because their hashCode
   * feeds the hash. Keep the returned node, because the factory may substitute an already built
   * equivalent one.
   */
  public static Contains make(SetExpression _setExpr, MemberExpression _memExpr) {
    
    Contains newProto = new Contains();
    newProto.initHashCode( _setExpr, _memExpr);
    return (Contains) factory.build(newProto);
    
  }

  private void init( SetExpression _setExpr, MemberExpression _memExpr, int hashCode) {
    this._setExpr = _setExpr; this._memExpr = _memExpr; this.hashCode = hashCode;
  }
  private void initHashCode( SetExpression _setExpr, MemberExpression _memExpr) {
    this._setExpr = _setExpr; this._memExpr = _memExpr; 
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "Contains";
  }

 private  int getArity() {
    return 2;
  }

  public  SharedObject duplicate() {
    return (SharedObject) this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Contains(");
     _setExpr.toStringBuilder(buffer);
    buffer.append(",");
     _memExpr.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name first; for example "Contains".compareTo("EQ") is 67 minus 69, which
   * gives -2, so Contains sorts before EQ.
   */
  public  int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
      // Equal symbol names are taken to mean the other object is a Contains; then the set
      // expression is compared before the member expression.
      Contains tco = (Contains) ao;
          int _setExprCmp = this._setExpr.compareToLPO(tco._setExpr);
    if(_setExprCmp != 0) { return _setExprCmp; }
        int _memExprCmp = this._memExpr.compareToLPO(tco._memExpr);
    if(_memExprCmp != 0) { return _memExprCmp; }
    // Thrown when two distinct nodes have both children comparing as equal.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Orders by cached hash first, so the result among different classes depends only on hash
    // values until two hashes collide.
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode() ? -1 : 1); 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
      Contains tco = (Contains) ao;
          int _setExprCmp = this._setExpr.compareTo(tco._setExpr);
    if(_setExprCmp != 0) { return _setExprCmp; }
        int _memExprCmp = this._memExpr.compareTo(tco._memExpr);
    if(_memExprCmp != 0) { return _memExprCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Contains) {
      Contains peer = (Contains) obj;
      
        // Both children are compared by reference, so this test relies on equal subexpressions
        // being shared instances.
        return  (  (this._setExpr == peer._setExpr)    &&   (this._memExpr == peer._memExpr)  ) ;
    }
    return false;
  }
   
  public boolean isContains() { return true; }
  
  public  SetExpression getsetExpr() {
    return _setExpr;
  }
  
  /**
   * Replaces only the set expression in a newly made node; the member expression is carried over.
   */
  public  LogicalExpression setsetExpr( SetExpression set_arg) {
    return  make( set_arg, _memExpr) ;
  }
  
  public  MemberExpression getmemExpr() {
    return _memExpr;
  }
  
  public  LogicalExpression setmemExpr( MemberExpression set_arg) {
    return  make( _setExpr, set_arg) ;
  }
  
  /**
   * Writes the set expression first and the member expression second, the same order that fromTerm
   * reads them back.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[]{getsetExpr().toATerm(), getmemExpr().toATerm()});
  }
   
  /**
   * Returns null for a term that is not an application or whose name is not "Contains". Argument 0
   * is parsed as a set expression and argument 1 as a member expression.
   */
  public static LogicalExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(SetExpression.fromTerm(appl.getArgument(0)), MemberExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  
  public int getChildCount() { return 2; }
  /**
   * Index 0 is the set expression and index 1 is the member expression; setChildAt and setChildren
   * cast to those types by the same positions.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _setExpr;
      case 1: return _memExpr;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((SetExpression)v, _memExpr);
      case 1: return make(_setExpr, (MemberExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The array needs exactly two elements, in the order set expression then member expression, or
   * the call throws; a wrong element type causes a ClassCastException.
   */
  public Visitable setChildren(Visitable children[]) {
    if(children.length == 2) {
      return make((SetExpression)children[0], (MemberExpression)children[1]);
    } else { throw new IndexOutOfBoundsException(); }
  }

  /**
   * Returns a new array each time, so the caller can change it without affecting the node.
   */
  public Visitable[] getChildren() {
    Visitable[] stuff = new Visitable[2];
    stuff[0] = _setExpr;
    stuff[1] = _memExpr;
    return stuff;
  }
  
 /**
  * Seeds b with a constant for this class and c with the arity 2, then adds the set expression
  * hash shifted left by 8 and the member expression hash to a before mixing. With child hashes 3
  * and 4, a grows by 768 + 4 = 772 before mixing.
  */
 protected  int hashFunction() {
    int a, b, c;

    // Set up the internal state 
    a = 0x9e3779b9;   /* the golden ratio; an arbitrary value */
    b = -564255744;
    c = getArity();

    // hash children 

    a  +=  _setExpr.hashCode() << 8;
    a += _memExpr.hashCode() ;
    // Perform mixing
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8); 
    c -= a; c -= b; c ^= (b>>13); 
    a -= b; a -= c; a ^= (c>>12);  
    b -= c; b -= a; b ^= (a<<16); 
    c -= a; c -= b; c ^= (b>>5); 
    a -= b; a -= c; a ^= (c>>3);  
    b -= c; b -= a; b ^= (a<<10); 
    c -= a; c -= b; c ^= (b>>15); 
 // report the result 
    return c;
  }
}
