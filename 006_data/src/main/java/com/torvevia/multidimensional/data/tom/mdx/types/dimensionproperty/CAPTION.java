/*
 * Models the CAPTION dimension property as one shared term with no children. The constructor is
 * private and the static proto field is built once through factory.build, so make(), duplicate(),
 * fromTerm and setChildren all return that single instance. The hash is fixed at class load by
 * hashFunction. The comparison, ATerm conversion and visitor child methods all treat the term as a
 * leaf of arity zero.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class CAPTION extends com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty implements Visitable { 
  private CAPTION() { }
  /**
   * Declared before proto, so static initialization computes this value before the prototype is
   * built and passed to factory.build.
   */
  private static int hashCode = hashFunction();    
  public static CAPTION make() {
    return proto;
  }
  public String symbolName() {
    return "CAPTION";
  }

  private static int getArity() {
    
    return 0;
    }

  /**
   * Created once at class load; the factory's result is cast back and kept, and make() hands out
   * this object instead of constructing new ones.
   */
  private static CAPTION proto = (CAPTION) factory.build(new CAPTION());

  public SharedObject duplicate() {
    return this; 
  }

  /**
   * Produces CAPTION() with empty parentheses because the term has no arguments to print.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("CAPTION");
    buffer.append("(");
    
    buffer.append(")");
  }

  /**
   * Ranks by symbol name only; two distinct objects that share a name cannot be ordered and raise
   * RuntimeException, and an argument that is not an mdxAbstractType fails the cast.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by hash value first, so the ranking follows hashFunction output rather than
   * alphabetical order; the symbol name only breaks a hash tie.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }
    if(hashCode != o.hashCode()) {
      return (hashCode < o.hashCode()) ? -1 : 1; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }

   public final int hashCode() {    
    return hashCode;
  }

   public final boolean equivalent(SharedObject obj) {
     if(obj instanceof CAPTION) {
       return true;
     }
     return false;
   }

  public boolean isCAPTION() {
    return true;
  }
  /**
   * Builds an application of an unquoted function symbol named CAPTION, with arity zero and an
   * empty argument array.
   */
  public ATerm toATerm() {
    return (ATerm) atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity() , false), new ATerm[0]
      );    
  }

/**
 * Checks only the function name; input that is not an ATermAppl, or that names a different symbol,
 * gives null.
 */
public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl)trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make();
      }
    }
    return null;
  }      

  public int getChildCount() {
    return 0;
  }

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
  
  /**
   * Accepts only an empty array and returns the shared instance; any child raises
   * IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 0) {
      return make();
    }
    throw new IndexOutOfBoundsException();
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[0];
    
    return array;
  
  }
 

  /* Hashcode generator */
  protected static int hashFunction() {
    // Mixes the seeds through nine subtract, xor and shift rounds. Arity is always zero, so the
    // second seed is the only input that differs between these property classes.
    int a = 0x9e3779b9, b= 0x0829EF00 , c=getArity(); //the golden ratio; an arbitrary value 
    a -= b;a -= c;a^=(c>>13);
    b -= c;b -= a;b^=(a<<8); 
    c -= a;c -= b;c^=(b>>13);
    a -= b;a -= c;a^=(c>>12); 
    b -= c;b -= a;b^=(a<<16);
    c -= a;c -= b;c^=(b>>5); 
    a -= b;a -= c;a^=(c>>3); 
    b -= c;b -= a;b^=(a<<10);
    c -= a;c -= b;c^=(b>>15);
    return c;
  }
}
