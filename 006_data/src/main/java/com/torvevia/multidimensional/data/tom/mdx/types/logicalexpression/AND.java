/*
 * Represents an immutable AND node in an MDX logical-expression tree, with two logical-expression
 * children. Nodes come only from make, which stores the children, computes the hash once and
 * passes the node to the shared factory. The node you get back may be an existing equal node
 * rather than the new one. Every setter and setChild call builds a new node and leaves this one
 * unchanged. The class converts to and from ATerm form, prints itself, and exposes its children to
 * Visitable traversals.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class AND extends LogicalExpression implements Visitable {

  private AND() {}
  /**
   * Holds the result of hashFunction, set once when the node is made; hashCode returns it
   * unchanged from then on.
   */
  private int hashCode;
  /**
   * Used only by fromTerm, to read the symbol name without building a real node.
   */
  private static AND proto = new AND();
  private LogicalExpression _le1;
  private LogicalExpression _le2;
  
  /**
   * Both children must be non-null, because hashFunction calls their hashCode. Callers must use
   * the returned object, not newProto, because build may hand back an equivalent node it already
   * holds.
   */
  public static AND make(LogicalExpression _le1, LogicalExpression _le2) {
    
    AND newProto = new AND();
    newProto.initHashCode( _le1, _le2);
    return (AND) factory.build(newProto);
    
  }

  private void init( LogicalExpression _le1, LogicalExpression _le2, int hashCode) {
    this._le1 = _le1; this._le2 = _le2; this.hashCode = hashCode;
  }
  private void initHashCode( LogicalExpression _le1, LogicalExpression _le2) {
    this._le1 = _le1; this._le2 = _le2; 
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "AND";
  }

 private  int getArity() {
    return 2;
  }

  public  SharedObject duplicate() {
    return (SharedObject) this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AND(");
     _le1.toStringBuilder(buffer);
    buffer.append(",");
     _le2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name first, so an AND sorts before an EQ: "AND".compareTo("EQ") is 65 minus
   * 69, which gives -4. When the names are equal, the other object is assumed to be an AND, and
   * the children are compared from left to right.
   */
  public  int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
      AND tco = (AND) ao;
          int _le1Cmp = this._le1.compareToLPO(tco._le1);
    if(_le1Cmp != 0) { return _le1Cmp; }
        int _le2Cmp = this._le2.compareToLPO(tco._le2);
    if(_le2Cmp != 0) { return _le2Cmp; }
    // Reached only when two distinct nodes have children that all compare as equal.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Hash order is checked before anything else, so hashes 5 and 9 return -1 without looking at
    // symbols or children.
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode() ? -1 : 1); 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
      AND tco = (AND) ao;
          int _le1Cmp = this._le1.compareTo(tco._le1);
    if(_le1Cmp != 0) { return _le1Cmp; }
        int _le2Cmp = this._le2.compareTo(tco._le2);
    if(_le2Cmp != 0) { return _le2Cmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof AND) {
      AND peer = (AND) obj;
      
        // Compares the children by reference, so equal subtrees match only when they are the same
        // shared instances.
        return  (  (this._le1 == peer._le1)    &&   (this._le2 == peer._le2)  ) ;
    }
    return false;
  }
   
  public boolean isAND() { return true; }
  
  public  LogicalExpression getle1() {
    return _le1;
  }
  
  /**
   * Returns a new node with the left child replaced; this node keeps its old children.
   */
  public  LogicalExpression setle1( LogicalExpression set_arg) {
    return  make( set_arg, _le2) ;
  }
  
  public  LogicalExpression getle2() {
    return _le2;
  }
  
  public  LogicalExpression setle2( LogicalExpression set_arg) {
    return  make( _le1, set_arg) ;
  }
  
  /**
   * The false flag marks the function symbol as unquoted, and each child converts itself
   * recursively.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[]{getle1().toATerm(), getle2().toATerm()});
  }
   
  /**
   * Returns null when the term is not an application or its name is not AND; otherwise both
   * arguments are parsed with LogicalExpression.fromTerm.
   */
  public static LogicalExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(LogicalExpression.fromTerm(appl.getArgument(0)), LogicalExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  
  public int getChildCount() { return 2; }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _le1;
      case 1: return _le2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The cast throws ClassCastException if v is not a LogicalExpression, and any index other than 0
   * or 1 throws IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((LogicalExpression)v, _le2);
      case 1: return make(_le1, (LogicalExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable children[]) {
    if(children.length == 2) {
      return make((LogicalExpression)children[0], (LogicalExpression)children[1]);
    } else { throw new IndexOutOfBoundsException(); }
  }

  /**
   * Builds a fresh array on each call, so writing into it does not change this node.
   */
  public Visitable[] getChildren() {
    Visitable[] stuff = new Visitable[2];
    stuff[0] = _le1;
    stuff[1] = _le2;
    return stuff;
  }
  
 /**
  * Mixes the two child hashes with a per-class seed in b and the arity in c. The left hash is
  * shifted left by 8 before it is added, so child order matters: hashes 1 and 2 put 256 + 2 = 258
  * into a, while the same hashes swapped give 512 + 1 = 513.
  */
 protected  int hashFunction() {
    int a, b, c;

    // Set up the internal state 
    a = 0x9e3779b9;   /* the golden ratio; an arbitrary value */
    b = 1030158848;
    c = getArity();

    // hash children 

    a  +=  _le1.hashCode() << 8;
    a += _le2.hashCode() ;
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
