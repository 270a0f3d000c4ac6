/*
 * Represents the empty dimension as one shared instance. The class builds that node through the
 * factory during static initialization, and make always returns it. The node has no children, so
 * each child accessor either returns an empty result or throws. Conversion to ATerm yields a
 * zero-argument application, and the hash is computed once, statically, from the arity and a
 * per-type constant.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimension;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

@SuppressWarnings({"unchecked"})
public final class VOID_DIMENSION extends com.torvevia.multidimensional.data.tom.mdx.types.Dimension implements Visitable  {
  

  private  VOID_DIMENSION() {}

  // Declared above proto because static fields initialize in textual order, so the hash already
  // holds its mixed value when proto is built.
  private static int hashCode = hashFunction();

  // The single instance that make and fromTerm hand out, obtained from factory.build when the
  // class loads.
  private static VOID_DIMENSION proto = (VOID_DIMENSION)VOID_DIMENSION.factory.build(new VOID_DIMENSION());

  public static VOID_DIMENSION make() {
    return proto;
  }

  public String symbolName() {
    return "VOID_DIMENSION";
  }

  private static int getArity() {
    return 0;
  }

  

  public SharedObject duplicate() {
      return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("VOID_DIMENSION(");
      buffer.append(")");
  }

  
  
  
  
    
    public int compareToLPO(Object o) {
      mdxAbstractType ao = (mdxAbstractType) o;
      if(ao == this) {
        return 0;
      }
      // compare symbol names
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      }

      throw new RuntimeException("Unable to compare");
    }
    // Every instance shares one static hash, so a node with a different hash is ordered by hash
    // alone. An equal hash falls back to name order, and an equal name on a distinct object
    // throws.
    public int compareTo(Object o) {
         mdxAbstractType ao = (mdxAbstractType) o;
         if(ao == this) {
             return 0;
         }
         // compare the hashcodes
         if(hashCode != ao.hashCode()) {
             return hashCode < ao.hashCode() ? -1:1;
         }
             // compare symbol names
         int symbCmp = symbolName().compareTo(ao.symbolName());
         if(symbCmp != 0) {
             return symbCmp;
         }

      throw new RuntimeException("Unable to compare");
    }

  public final int hashCode() {
    return hashCode;
  }
    
  // Any VOID_DIMENSION is equivalent to any other, because there is no content to compare.
  public final boolean equivalent(SharedObject obj) {
     if(obj instanceof VOID_DIMENSION) {
    return true;
    } else {
      return false;
    }
  }
  public  boolean isVOID_DIMENSION() {
    return true;
  }
  

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
  }

  // Only the name is checked and the application's arguments are never read; a term that does not
  // match yields null.
  public static com.torvevia.multidimensional.data.tom.mdx.types.Dimension fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return  make();
      }
    }
    return null;
  }

    public int getChildCount() {
      return 0;
    }

    // With no case labels, every index, including 0, throws.
    public Visitable getChildAt(int index) {
      switch(index) {
      
        default: throw new IndexOutOfBoundsException();
      }
    }

    public Visitable setChildAt(int index, Visitable v) {
      switch(index) {
      
        default: throw new IndexOutOfBoundsException();
      }
    }

    // Accepts only an empty array and returns the shared instance; any other length throws.
    public Visitable setChildren(Visitable[] childs) {
        if (childs.length == 0
     ) {
          return   make();
        }
      throw new IndexOutOfBoundsException();
    }

    public Visitable[] getChildren() {
      Visitable[] children = new Visitable[0];
      return children;
    }


  // Static so it can run during class initialization without an instance. Its inputs are only
  // constants and the arity 0, so the result is the same on every run.
  protected static int hashFunction() {
    
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9;  /* the golden ratio; an arbitrary value */
    b = 0xe4cf6200;
    c = getArity();

  a -= b; a -= c; a ^= (c>>13);
  b -= c; b -= a; b ^= (a<<8);
  c -= a; c -= b; c ^= (b>>13);
  a -= b; a -= c; a ^= (c>>12);
  b -= c; b -= a; b ^= (a<<16);
  c -= a; c -= b; c ^= (b>>5);
  a -= b; a -= c; a ^= (c>>3);
  b -= c; b -= a; b ^= (a<<10);
  c -= a; c -= b; c ^= (b>>15);
  return c;
    
  }
  
  

  
}
