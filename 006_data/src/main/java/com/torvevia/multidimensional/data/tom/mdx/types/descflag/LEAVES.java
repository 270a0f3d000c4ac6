/*
 * Models the LEAVES variant of DescFlag as one shared term with no children. Class initialization
 * first computes a constant hash and then builds the single instance through the inherited
 * factory; make(), fromTerm() and setChildren() all return it. compareTo() orders by hash then by
 * name, compareToLPO() by name alone, and toATerm() and fromTerm() convert to and from a
 * zero-argument ATerm application.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class LEAVES extends  DescFlag implements Visitable  {



  private LEAVES() {}
  /**
   * Placed above proto so that, in textual static initialization order, the hash is set before the
   * instance is built.
   */
  private static int hashCode = hashFunction();

  private static LEAVES proto = (LEAVES)  factory.build(new LEAVES());

  public static LEAVES make() {
    return proto;
  }
  
  
    @Override
    public String symbolName() {
      return "LEAVES";
    }

  private static int getArity() {
    return 0;
  }


  /**
   * No copy is made: the term is shared and has no fields, so it stands as its own duplicate.
   */
  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("LEAVES(");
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

      // Example against SELF: "LEAVES".compareTo("SELF") is 'L' - 'S' = 76 - 83 = -7.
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
    // Hash codes decide first, so this order can disagree with compareToLPO; a distinct object
    // with equal hash and equal name ends at the throw.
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
    // Every LEAVES instance counts as equal to this one, which lets the factory share one object.
    if (obj instanceof LEAVES) {
      return true;
    }
    return false;
  }

  
    @Override
    public boolean isLEAVES() {
      return true;
    }
  
  
  
  

  
  /* term conversions */
  @Override
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  /**
   * Matches on the application name only, not its arity; other names and terms that are not
   * applications give null.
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
   * An empty array yields the shared instance; any other length throws, and a null array fails on
   * length.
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

  protected static int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    // The one constant in this method that differs between these DescFlag classes; together with
    // the fixed arity it makes the hash constant for the class.
    b = 0x4defa900 /* 1307552000 */;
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
