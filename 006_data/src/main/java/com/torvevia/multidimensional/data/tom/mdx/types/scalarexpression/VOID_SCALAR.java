/*
 * Zero-arity term node with the symbol "VOID_SCALAR", kept as a single shared instance. The static
 * proto is built once through factory.build when the class is initialised, and make, fromTerm and
 * setChildren with an empty array all return it. With no children, its hash is a constant from the
 * arity and a class constant, and the child accessors return an empty result or throw
 * IndexOutOfBoundsException.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

 public  final class VOID_SCALAR extends ScalarExpression implements Visitable{
  private VOID_SCALAR() {}
  /**
   * Declared before proto so that Java's textual order of static initialisation computes the hash
   * before proto is built and passed to factory.build.
   */
  private static int hashCode = hashFunction();
  private static VOID_SCALAR proto = (VOID_SCALAR)factory.build(new VOID_SCALAR());

  public static VOID_SCALAR make() {
    return proto;
  }

  @Override
  public String symbolName() {
    return "VOID_SCALAR";
  }

  private static int getArity() {
    return 0;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Always writes VOID_SCALAR().
    buffer.append("VOID_SCALAR(");
    
    buffer.append(")");
  }

  /**
   * With no fields, a node other than this one is ordered only by symbol name.
   */
  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    
    // Compare symbol names 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares the constant hash against the other node's hash first, then compares symbol names.
   */
  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao==this) {
      return 0;
    }
    
    // Compare hash codes 
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    
    // Compare symbol names 
    int symbCmp = (symbolName().compareTo(ao.symbolName()));
    if (symbCmp != 0) {
      return symbCmp;
    }
    
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Every VOID_SCALAR counts as equivalent, since there are no children to compare.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof VOID_SCALAR) {
      return true;
    } else { return false; }
  }
  
  // block: declaration of the getters and isFsym methods
  @Override
  public boolean isVOID_SCALAR() {
    return true;
  }

  @Override
  public ATerm toATerm() {
    // An application of arity zero with an empty argument array.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] { });
  }

  /**
   * Returns the shared instance when the name matches, and null for any non-application or other
   * name.
   */
  public static ScalarExpression fromTerm(ATerm trm) {
    if((trm instanceof ATermAppl)) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return (ScalarExpression) make();
      }
      
    }
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  /**
   * Every index throws, as the node has no children.
   */
  public Visitable getChildAt(int index)	{
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }


  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty array is accepted; it yields the shared instance.
   */
  public Visitable setChildren( Visitable[] childs) {
    if(childs.length == 0 ) {
      return make();
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    return children;
  }

  /**
   * Static because it reads no instance state. c starts at the arity 0 and no child hash is added,
   * so the result is fixed for the class.
   */
  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9;   /* the golden ratio; an arbitrary value */
    b = -213535744;
    c = getArity();
    /*-------------------------------------- handle most of the key */  
    a -= b; a -= c; a ^= (c >> 13);      
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    /*-------------------------------------------- report the result */ 
    return c;
  }
}
