/*
 * Models the BEFORE_AND_AFTER variant of DescFlag as one shared, childless term. Class
 * initialization computes a constant hash first and then builds the sole instance through the
 * inherited factory, which make(), fromTerm() and setChildren() all return. compareTo() orders by
 * hash and then by symbol name, compareToLPO() by name only, and toATerm() and fromTerm() map to
 * and from a zero-argument ATerm application.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class BEFORE_AND_AFTER extends  DescFlag implements Visitable  {



  private BEFORE_AND_AFTER() {}
  /**
   * Kept above proto so that, by textual static initialization order, the hash exists before the
   * factory handles the new instance.
   */
  private static int hashCode = hashFunction();

  private static BEFORE_AND_AFTER proto = (BEFORE_AND_AFTER)  factory.build(new BEFORE_AND_AFTER());

  public static BEFORE_AND_AFTER make() {
    return proto;
  }
  
  
    @Override
    public String symbolName() {
      return "BEFORE_AND_AFTER";
    }

  private static int getArity() {
    return 0;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("BEFORE_AND_AFTER(");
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

      // Names are the only thing to compare: "BEFORE_AND_AFTER".compareTo("BEFORE") is 16 - 6 =
      // 10, since "BEFORE" is a prefix, so this variant sorts after BEFORE here.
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
    // This order follows the hash codes, not the names, so it can disagree with compareToLPO;
    // names only break a hash tie.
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
    // Returns true for any instance of this class, whatever its identity, which lets the factory
    // keep one shared object.
    if (obj instanceof BEFORE_AND_AFTER) {
      return true;
    }
    return false;
  }

  
    @Override
    public boolean isBEFORE_AND_AFTER() {
      return true;
    }
  
  
  
  

  
  /* term conversions */
  @Override
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  /**
   * Only the name is matched, so an application named BEFORE_AND_AFTER that carries arguments
   * still yields the shared instance; anything else yields null.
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
   * An empty array returns the shared instance; any other length throws, and a null array fails on
   * length.
   */
  public Visitable setChildren(Visitable[] children) {
     if (children.length == 0) {
      return make();
     } else {
       throw new IndexOutOfBoundsException();
     }
  }

  /**
   * Builds a new zero-length array on each call.
   */
  public Visitable[] getChildren() {
    Visitable[] childArray = {
      
    };
    return childArray;
  }

  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x12a32d00 /* 312683776 */;
    // The arity is 0, so c starts at 0 and the first a ^= (c >> 13) leaves a unchanged; c only
    // starts mixing at c -= a.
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
