/*
 * Represents the zero-arity DescFlag constant SELF_AND_AFTER as a single shared instance. Class
 * initialization computes a fixed hash, then registers one object through the inherited factory.
 * make returns that stored object, and setChildren returns it too. toATerm and fromTerm convert to
 * and from an ATerm application carrying the symbol name, and the Visitable methods report no
 * children. Ordering goes by hash first, then by symbol name.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class SELF_AND_AFTER extends DescFlag implements Visitable {
  private SELF_AND_AFTER() {}

 /**
  * hashCode is declared before proto, so static initialization computes it first. Any hashCode()
  * call made during factory.build therefore sees the final value rather than 0.
  */
 private static int hashCode = hashFunction(); private static SELF_AND_AFTER proto = (SELF_AND_AFTER) SELF_AND_AFTER.factory.build(new SELF_AND_AFTER()); public static SELF_AND_AFTER make() {
   return proto;
 } public String symbolName() {
   return "SELF_AND_AFTER";
 } private static int getArity() {
   return 0;
 } public SharedObject duplicate() {
   return this;
 } public void toStringBuilder(StringBuilder buffer) {
   buffer.append("SELF_AND_AFTER(");
   buffer.append(")");
 } public int compareToLPO(Object o) {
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
   // Example: against a term whose hashCode() differs, the result is -1 or 1 from the integer
   // comparison alone. The symbol name is consulted only when the two hashes are equal, and equal
   // names on a distinct object throw.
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
   if (obj instanceof SELF_AND_AFTER) {
     return true;
   }
   return false;
 }

  public boolean isSELF_AND_AFTER() {  return true ; } 

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false));
  } public static DescFlag fromTerm(ATerm trm) {
   if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name is checked, not the arity. A term with another name, or one that is not an
      // application, yields null.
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
    b = 0xd299af00;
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
