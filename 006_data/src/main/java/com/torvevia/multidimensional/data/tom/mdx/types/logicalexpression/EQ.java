/*
 * Represents an immutable EQ node in an MDX logical-expression tree, comparing two scalar
 * expressions. Construction goes only through make, which fixes the children and the hash, then
 * defers to the shared factory, which may hand back an existing equal node. Setters and setChild
 * calls build fresh nodes instead of changing this one. ATerm conversion, string printing and
 * Visitable child access all take the children in the same order: e1, then e2.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EQ extends LogicalExpression implements Visitable {

  private EQ() {}
  /**
   * Set once in initHashCode and never recomputed, because the children do not change after
   * construction.
   */
  private int hashCode;
  private static EQ proto = new EQ();
  private ScalarExpression _e1;
  private ScalarExpression _e2;
  
  /**
   * Both scalar children must be non-null, because hashFunction reads their hashCode. The result
   * may not be the new object itself, so use what is returned.
   */
  public static EQ make(ScalarExpression _e1, ScalarExpression _e2) {
    
    EQ newProto = new EQ();
    newProto.initHashCode( _e1, _e2);
    return (EQ) factory.build(newProto);
    
  }

  private void init( ScalarExpression _e1, ScalarExpression _e2, int hashCode) {
    this._e1 = _e1; this._e2 = _e2; this.hashCode = hashCode;
  }
  private void initHashCode( ScalarExpression _e1, ScalarExpression _e2) {
    this._e1 = _e1; this._e2 = _e2; 
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "EQ";
  }

 private  int getArity() {
    return 2;
  }

  public  SharedObject duplicate() {
    return (SharedObject) this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("EQ(");
     _e1.toStringBuilder(buffer);
    buffer.append(",");
     _e2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name before children, so an EQ sorts after both AND and Contains; the cast
   * assumes an equal name means the other object is also an EQ.
   */
  public  int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
      EQ tco = (EQ) ao;
          int _e1Cmp = this._e1.compareToLPO(tco._e1);
    if(_e1Cmp != 0) { return _e1Cmp; }
        int _e2Cmp = this._e2.compareToLPO(tco._e2);
    if(_e2Cmp != 0) { return _e2Cmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Compares cached hashes first; for example, hashes -3 and 2 give -1 for this node.
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode() ? -1 : 1); 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
      EQ tco = (EQ) ao;
          int _e1Cmp = this._e1.compareTo(tco._e1);
    if(_e1Cmp != 0) { return _e1Cmp; }
        int _e2Cmp = this._e2.compareTo(tco._e2);
    if(_e2Cmp != 0) { return _e2Cmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EQ) {
      EQ peer = (EQ) obj;
      
        // Checks the children by reference, which matches equal subtrees only when they are shared
        // instances.
        return  (  (this._e1 == peer._e1)    &&   (this._e2 == peer._e2)  ) ;
    }
    return false;
  }
   
  public boolean isEQ() { return true; }
  
  public  ScalarExpression gete1() {
    return _e1;
  }
  
  /**
   * Returns a new EQ with e1 replaced, which leaves e2 and this node untouched.
   */
  public  LogicalExpression sete1( ScalarExpression set_arg) {
    return  make( set_arg, _e2) ;
  }
  
  public  ScalarExpression gete2() {
    return _e2;
  }
  
  public  LogicalExpression sete2( ScalarExpression set_arg) {
    return  make( _e1, set_arg) ;
  }
  
  /**
   * Builds an unquoted two-argument function symbol named EQ and converts each child recursively.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[]{gete1().toATerm(), gete2().toATerm()});
  }
   
  /**
   * Returns null unless the term is an application named EQ; both arguments are parsed as scalar
   * expressions.
   */
  public static LogicalExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(ScalarExpression.fromTerm(appl.getArgument(0)), ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  
  public int getChildCount() { return 2; }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _e1;
      case 1: return _e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The cast throws ClassCastException for a value that is not a ScalarExpression, and indexes
   * other than 0 and 1 throw IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((ScalarExpression)v, _e2);
      case 1: return make(_e1, (ScalarExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The array must hold exactly two scalar expressions, or the call throws.
   */
  public Visitable setChildren(Visitable children[]) {
    if(children.length == 2) {
      return make((ScalarExpression)children[0], (ScalarExpression)children[1]);
    } else { throw new IndexOutOfBoundsException(); }
  }

  /**
   * A new array per call keeps changes to it away from the node.
   */
  public Visitable[] getChildren() {
    Visitable[] stuff = new Visitable[2];
    stuff[0] = _e1;
    stuff[1] = _e2;
    return stuff;
  }
  
 /**
  * Combines the e1 hash shifted left by 8 with the e2 hash, so swapping the children usually
  * changes the hash: hashes 1 and 2 give 258, while 2 and 1 give 513 before mixing. The class seed
  * in b keeps EQ apart from other node kinds built over the same children.
  */
 protected  int hashFunction() {
    int a, b, c;

    // Set up the internal state 
    a = 0x9e3779b9;   /* the golden ratio; an arbitrary value */
    b = 1068579328;
    c = getArity();

    // hash children 

    a  +=  _e1.hashCode() << 8;
    a += _e2.hashCode() ;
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
