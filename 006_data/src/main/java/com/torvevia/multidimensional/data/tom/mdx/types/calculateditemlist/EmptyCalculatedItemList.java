/*
 * The empty end of every CalculatedItemList, kept as a single instance built once through the
 * shared-object factory and returned by every make call. Its hash is a fixed value computed in the
 * static initializer before the singleton is built. It has no children, and it converts to and
 * from a zero-argument term named EmptyCalculatedItemList.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final class EmptyCalculatedItemList 
  extends CalculatedItemList
  implements Visitable {

  private EmptyCalculatedItemList() {}
  /**
   * Static fields initialize in textual order, so this runs before factory.build below calls
   * hashCode(). Moving it after proto would leave the hash at zero during that build.
   */
  private static int hashCode = hashFunction();
  private static EmptyCalculatedItemList proto =
          (EmptyCalculatedItemList) factory.build(new EmptyCalculatedItemList());

  /**
   * Every empty list is this same instance, so callers may test for emptiness by identity or by
   * isEmptyCalculatedItemList.
   */
  public static EmptyCalculatedItemList make() {
      
    return proto;
  }
  
  @Override
  public  String symbolName() {
    return "EmptyCalculatedItemList";
  }

  private static int getArity() {
    return 0;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    // All empty lists hold the same nothing, so any instance of this class is equivalent.
    if(obj instanceof EmptyCalculatedItemList) {
      return true;
    }
    return false;
  }


  @Override
  public boolean isEmptyCalculatedItemList() {
    return true;
  }
  
  @Override
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { });
  }

  /**
   * Returns the singleton for a term with the matching name, and null for anything else.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) { 
      ATermAppl appl = (ATermAppl) trm;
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
  public Visitable setChildren(Visitable[] childs) {
    // Only an empty child array is accepted, giving back the singleton.
    if(childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    return children;
  }

  /**
   * Without children, only the arity and the two seeds feed the mixing rounds, so the result is
   * the same on every run.
   */
  protected static int hashFunction() {
     int mixA = 0x9e3779b9;
    int mixB = 1477005568;
    int mixC = getArity();
    
    // avalanche
    mixA -= mixB; mixA -= mixC; mixA ^= (mixC >> 13);
    mixB -= mixC; mixB -= mixA; mixB ^= (mixA << 8);
    mixC -= mixA; mixC -= mixB; mixC ^= (mixB >> 13);
    mixA -= mixB; mixA -= mixC; mixA ^= (mixC >> 12);
    mixB -= mixC; mixB -= mixA; mixB ^= (mixA << 16);
    mixC -= mixA; mixC -= mixB; mixC ^= (mixB >> 5);
    mixA -= mixB; mixA -= mixC; mixA ^= (mixC >> 3);
    mixB -= mixC; mixB -= mixA; mixB ^= (mixA << 10);
    mixC -= mixA; mixC -= mixB; mixC ^= (mixB >> 15);
    return mixC;
  }

  

}
