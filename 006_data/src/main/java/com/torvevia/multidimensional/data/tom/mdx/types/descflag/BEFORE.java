/*
 * Models the BEFORE variant of DescFlag as a single shared term with no children. A fixed hash is
 * computed at class initialization, and the one instance is then built through the inherited
 * factory and returned by make(), fromTerm() and setChildren(). compareTo() orders by hash and
 * then by name, compareToLPO() by name alone, and toATerm() and fromTerm() translate to and from
 * an ATerm application without arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class BEFORE extends  DescFlag implements Visitable  {



  private BEFORE() {}
  /**
   * Declared before proto because static initializers run top to bottom; swapped, hashCode() would
   * still return 0 while the instance is being built.
   */
  private static int hashCode = hashFunction();

  /**
   * Holds whatever factory.build returns; make() hands out this same reference on every call.
   */
  private static BEFORE proto = (BEFORE)  factory.build(new BEFORE());

  public static BEFORE make() {
    return proto;
  }
  
  
    @Override
    public String symbolName() {
      return "BEFORE";
    }

  private static int getArity() {
    return 0;
  }


  /**
   * A shared term with no fields needs no copy, so the object serves as its own duplicate.
   */
  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("BEFORE(");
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

      // When one name is a prefix of the other the length difference decides:
      // "BEFORE".compareTo("BEFORE_AND_AFTER") is 6 - 16 = -10.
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
    // Compares the cached hash codes first; only on a tie does the symbol name decide, and a
    // distinct object with the same hash and name reaches the throw.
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

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof BEFORE) {
      return true;
    }
    return false;
  }

  
    @Override
    public boolean isBEFORE() {
      return true;
    }
  
  
  
  

  
  /* term conversions */
  @Override
  public aterm.ATerm toATerm() {
    // Creates an unquoted function symbol named BEFORE with arity 0 and applies it to an empty
    // argument array.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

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

  /**
   * getChildCount() is 0, so no index is valid and every call, including one with 0, throws.
   */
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
   * All inputs are constants, so the hash is fixed for the class; only b differs from the sibling
   * DescFlag classes.
   */
  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x2055aa00 /* 542484992 */;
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
