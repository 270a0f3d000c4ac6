/*
 * Represents the RECURSIVE flag, which has no children, as one shared instance: make always
 * returns proto, built once through the inherited factory when the class initializes. The instance
 * prints as RECURSIVE() and converts to a zero-arity ATerm application. fromTerm maps an
 * application of the same name back to that instance. Its hash is computed once from the arity,
 * and comparisons order by hash first, then by name.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class RECURSIVE extends RecursiveFlag implements Visitable
{
 private RECURSIVE()
 {
 }


 /**
  * Allocates nothing, so every caller gets the same proto object and identity checks between
  * RECURSIVE values hold.
  */
 public static RECURSIVE make()
 {
  return proto;
 }





 public String symbolName()
 {
  return "RECURSIVE";
 }

 private static int getArity() { return 0; }

 public SharedObject duplicate()
 {
  return this;
 }
 
 public void toStringBuilder(StringBuilder buffer)
 {
  buffer.append("RECURSIVE");
  
  buffer.append("(");
  
  buffer.append(")");
 }

 
 public int compareToLPO(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  
  
  
  int symbCmp = symbolName().compareTo(ao.symbolName());
  if(symbCmp != 0) { return symbCmp; }
  
  
  
  
  // Only reached for a different object with the same symbol name, because no children remain to
  // break the tie.
  throw new RuntimeException("Unable to compare");
 }
 

 public int compareTo(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  // Hash order decides first; names are compared only when the hashes collide.
  if(hashCode() == ao.hashCode())
  {  
   
   
   
   
   int symbCmp = symbolName().compareTo(ao.symbolName());
   if(symbCmp != 0) { return symbCmp; }
   
   
   
   
   throw new RuntimeException("Unable to compare");
  } else {
   return hashCode() < ao.hashCode() ? -1 : 1;
  }
 }
 

 /**
  * Declared above proto, so in textual static order it is set before proto is built; a hashCode()
  * call made during that build would otherwise read 0.
  */
 private static int hashCode = hashFunction();
 
 public final int hashCode()
 {
  return hashCode;
 }
 
 public final boolean equivalent(SharedObject obj)
 {
  if(obj instanceof RECURSIVE)
  {
   return true;
  }
  
  return false;
 }
 


 
 public boolean isRECURSIVE() { return true; }



 private static RECURSIVE proto = (RECURSIVE) RECURSIVE.factory.build(new RECURSIVE());
 
 
 
 
 
 
 
 public ATerm toATerm() {
  return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
 }
 
 public static RecursiveFlag fromTerm(ATerm trm) {
  if(trm instanceof ATermAppl) {
   ATermAppl appl = (ATermAppl) trm;
   // Only the name is checked; a non-application or a different name yields null.
   if(proto.symbolName().equals(appl.getName())) {
          
    return RECURSIVE.make();
   }
  }
  
  return null;
 }





 

 public int getChildCount() { return 0; }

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
  // Only an empty array is accepted, and it yields the shared instance.
  if(childs.length == 0) {
   return RECURSIVE.make();
  }
  throw new IndexOutOfBoundsException();
 }

 public Visitable[] getChildren() {
  Visitable[] childs = new Visitable[getChildCount()];
  
  
  
  
  return childs;
 }
 
 

 
 protected static int hashFunction() {
  int a, b, c;
  
  a = 0x9e3779b9;
  b = 0x88be6400;
  
  // c starts as the arity, 0, and b differs between the shown flag classes, so the fixed mixing
  // rounds give each class its own constant hash.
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
