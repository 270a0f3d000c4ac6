/*
 * Models the DEEPEST variant of DescFlag as a single shared term without children. Class
 * initialization first computes a fixed hash and then obtains the one instance from the inherited
 * factory; make(), fromTerm() and setChildren() return it. Comparison uses hash codes first and
 * names second, and toATerm() and fromTerm() convert to and from an ATerm application with no
 * arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class DEEPEST extends  DescFlag implements Visitable  {



  private DEEPEST() {}
  /**
   * Has to precede proto: static fields are set in textual order, so the hash is ready before the
   * factory receives the instance.
   */
  private static int hashCode = hashFunction();

  /**
   * The sole instance, shared by every caller of make(); the private constructor is used only
   * here.
   */
  private static DEEPEST proto = (DEEPEST)  factory.build(new DEEPEST());

  public static DEEPEST make() {
    return proto;
  }
  
  
    @Override
    public String symbolName() {
      return "DEEPEST";
    }

  private static int getArity() {
    return 0;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DEEPEST(");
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

      // Example against LEAVES: "DEEPEST".compareTo("LEAVES") is 'D' - 'L' = 68 - 76 = -8, so
      // DEEPEST sorts first in this order.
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
    // The hash codes decide first, so sorting may differ from alphabetical order; with equal
    // hashes the name decides, and equal hash and name on a distinct object throws.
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
    // Any DEEPEST instance is equivalent regardless of identity, which is what lets the factory
    // keep a single shared object.
    if (obj instanceof DEEPEST) {
      return true;
    }
    return false;
  }

  
    @Override
    public boolean isDEEPEST() {
      return true;
    }
  
  
  
  

  
  /* term conversions */
  @Override
  public aterm.ATerm toATerm() {
    // Produces an application of an unquoted function symbol named DEEPEST with arity 0 and no
    // arguments.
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
   * No index is valid since the term has no children, so every call throws.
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
   * Each input is constant, with b the one value that varies between these DescFlag classes and c
   * the arity 0, so the result is the same on every run.
   */
  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xe30b3800 /* -485804032 */;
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
