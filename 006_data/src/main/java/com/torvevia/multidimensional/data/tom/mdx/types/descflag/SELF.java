/*
 * Models the SELF variant of DescFlag as a single shared, childless term. Class initialization
 * computes a fixed hash first, then builds the one instance through the inherited factory, and
 * make(), fromTerm() and setChildren() all return that instance. Ordering goes by hash and then by
 * symbol name, and toATerm() and fromTerm() translate to and from an ATerm application with no
 * arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class SELF extends  DescFlag implements Visitable  {



  private SELF() {}
  /**
   * Must come before proto, since static initializers run in textual order and the hash should be
   * set before the factory sees the instance.
   */
  private static int hashCode = hashFunction();

  /**
   * Holds the instance returned by factory.build, which make() returns on every call.
   */
  private static SELF proto = (SELF)  factory.build(new SELF());

  public static SELF make() {
    return proto;
  }
  
  
    @Override
    public String symbolName() {
      return "SELF";
    }

  private static int getArity() {
    return 0;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("SELF(");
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

      // Example against LEAVES: "SELF".compareTo("LEAVES") is 'S' - 'L' = 83 - 76 = 7, so SELF
      // sorts after it.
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
    // Orders by cached hash first and by name only on a tie; a distinct object matching both
    // reaches the throw.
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
    // Any SELF instance is equivalent regardless of identity, letting the factory keep one shared
    // object.
    if (obj instanceof SELF) {
      return true;
    }
    return false;
  }

  
    @Override
    public boolean isSELF() {
      return true;
    }
  
  
  
  

  
  /* term conversions */
  @Override
  public aterm.ATerm toATerm() {
    // Builds an application of an unquoted symbol named SELF, arity 0, with an empty argument
    // array.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  /**
   * Only the name is checked; a non-application term or any other name gives null.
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
   * An empty array returns the shared instance; any other length throws.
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
    b = 0x150b0000 /* 353042432 */;
    // The arity is 0, so c starts at 0 and the first shift-and-XOR into a has no effect.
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
