/*
 * Models the AFTER variant of DescFlag as one shared term with no children. Class initialization
 * first computes a constant hash, then builds the single instance through the inherited factory.
 * make(), fromTerm() and setChildren() all return that instance. Ordering compares hash codes and
 * then symbol names, and toATerm() and fromTerm() convert to and from an ATerm application with
 * zero arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class AFTER extends  DescFlag implements Visitable  {



  private AFTER() {}
  /**
   * Must stay above proto: static fields initialize in textual order, so the hash is already set
   * when the factory receives the new instance.
   */
  private static int hashCode = hashFunction();

  private static AFTER proto = (AFTER)  factory.build(new AFTER());

  public static AFTER make() {
    return proto;
  }
  
  
    @Override
    public String symbolName() {
      return "AFTER";
    }

  private static int getArity() {
    return 0;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AFTER(");
    buffer.append(")");
  }

  /**
   * implements a lexicographic path order
   * only defined for mdxAbstractType objects
   */
  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }

      // With no arguments, only the names can differ: against BEFORE, "AFTER".compareTo("BEFORE")
      // is 'A' - 'B' = -1.
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if (symbCmp != 0) {
        return symbCmp;
      }
      /* default case that should be redefined by mappings */
      throw new java.lang.RuntimeException("Unable to compare");
  }

  /**
   * compare the hash codes
   * then compare the symbol
   * if == return 0
   */
  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Hash order comes first, so this ordering need not match the alphabetical one in
    // compareToLPO; a distinct object with equal hash and equal name reaches the throw below.
    if(hashCode != ao.hashCode()) {
      return hashCode<ao.hashCode()?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    /* default case that should be redefined by mappings */
    throw new java.lang.RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Every AFTER instance counts as equal to this one regardless of identity, which is what lets
   * the factory share one object for the class.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof AFTER) {
      return true;
    }
    return false;
  }

  
    @Override
    public boolean isAFTER() {
      return true;
    }
  
  
  
  

  
  /* term conversions */
  @Override
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  /**
   * Checks only the application name, not its arity; any other name, or a term that is not an
   * application, yields null.
   */
  public static DescFlag fromTerm(aterm.ATerm trm) {
    if (trm instanceof ATermAppl) {
        ATermAppl appl = (ATermAppl) trm;
        if (proto.symbolName().equals(appl.getName())) {
            return make();
        }
      
    }
    return null;
  }

  /* generic traversal interface */
  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int i) {
    switch (i) {
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int i, Visitable child) {
    switch (i) {

      
      default: throw new IndexOutOfBoundsException();
              
    }
  }

  /**
   * Only an empty array is accepted and gives back the shared instance; a null array fails on
   * length with a NullPointerException.
   */
  public Visitable setChildren(Visitable[] children) {
     if (children.length == 0) {
      return make();
     } else {
       throw new IndexOutOfBoundsException();
     }
  }

  public Visitable[] getChildren() {
    Visitable[] childArray = {
      
    };
    return childArray;
  }

  /**
   * Every input is constant, with b the one value that differs between these DescFlag classes and
   * c the arity 0, so the result never varies and is computed once into the static field.
   */
  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x50dac300 /* 1356514048 */;
    c = getArity();

    a -= b;
    a -= c;
    a ^= (c >> 13);
    b -= c;
    b -= a;
    b ^= (a << 8);
    c -= a;
    c -= b;
    c ^= (b >> 13);
    a -= b;
    a -= c;
    a ^= (c >> 12);
    b -= c;
    b -= a;
    b ^= (a << 16);
    c -= a;
    c -= b;
    c ^= (b >> 5);
    a -= b;
    a -= c;
    a ^= (c >> 3);
    b -= c;
    b -= a;
    b ^= (a << 10);
    c -= a;
    c -= b;
    c ^= (b >> 15);

    /*-------------------------------------------- report the result  */
    return c;
  }

}
