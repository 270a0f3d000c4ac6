/*
 * Models the DescFlag constant SELF_AND_BEFORE, which has no arguments and exists as one instance
 * obtained through make. The static fields fix a hash from a per-class seed and build that
 * instance once through the inherited factory. Serialization goes through toATerm as a zero-arity
 * application named after symbolName, and fromTerm maps a matching application back to the same
 * instance. As a Visitable it is a leaf: child access throws, and setChildren accepts only an
 * empty array.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class SELF_AND_BEFORE extends DescFlag implements Visitable {
  private SELF_AND_BEFORE() {}

 private static int hashCode = hashFunction(); private static SELF_AND_BEFORE proto = (SELF_AND_BEFORE) SELF_AND_BEFORE.factory.build(new SELF_AND_BEFORE()); public static SELF_AND_BEFORE make() {
   return proto;
 } public String symbolName() {
   return "SELF_AND_BEFORE";
 } private static int getArity() {
   return 0;
 } public SharedObject duplicate() {
   // No fields exist, so returning the same object serves as a copy and keeps the single-instance
   // rule.
   return this;
 } public void toStringBuilder(StringBuilder buffer) {
   buffer.append("SELF_AND_BEFORE(");
   buffer.append(")");
 } public int compareToLPO(Object o) {
   // Identical objects compare as 0. Otherwise the symbol names decide, and two different objects
   // with the same name cause a RuntimeException.
   mdxAbstractType ao = (mdxAbstractType) o; if (ao == this)
     { return 0; }
  // case constant symbol
  int symbCmp = this.symbolName().compareTo(ao.symbolName());
  if (symbCmp != 0)
    return symbCmp;
 else {
     throw new RuntimeException("Unable to compare");
   }
 } public int compareTo(Object o) {
  mdxAbstractType ao = (mdxAbstractType) o; if (ao == this)
    { return 0; }
  if (hashCode != ao.hashCode())
return (hashCode < ao.hashCode()) ? -1 : 1;
// case constant symbol
 int symbCmp = symbolName().compareTo(ao.symbolName());
  if (symbCmp != 0)
    return symbCmp;
else { throw new RuntimeException("Unable to compare"); }
 } public final int hashCode() {
   return hashCode;
 } public final boolean equivalent(SharedObject obj) {
    // Any SELF_AND_BEFORE counts as equivalent, since the class carries no state to compare.
    if (obj instanceof SELF_AND_BEFORE) {
     return true;
    }
    return false;
  }

  public boolean isSELF_AND_BEFORE() {  return true ; } 

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false));
  } public static DescFlag fromTerm(ATerm trm) {
   if (trm instanceof ATermAppl) {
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
    switch (index) { 
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) { 
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A null array would raise a NullPointerException at the length check.
    if( childs.length == 0 ) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] childs = {  };
    return childs;
  }

  protected static int hashFunction() {
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    // With a and c fixed (c is the arity, 0), this seed alone sets the result of the mixing rounds
    // below.
    b = 0xfade6500;
    c = getArity();

    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    return c;
  }


}
