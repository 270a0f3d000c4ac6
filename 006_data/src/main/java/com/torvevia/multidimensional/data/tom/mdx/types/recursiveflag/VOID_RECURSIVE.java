/*
 * Represents the VOID_RECURSIVE flag, which has no children, as a single shared instance created
 * once during class initialization through the inherited factory. make hands out that instance,
 * toATerm writes it as a zero-arity application, and fromTerm recognises an application with the
 * same name and returns the instance. The hash is fixed per class, and comparisons order by hash
 * first and by symbol name only when the hashes tie.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class VOID_RECURSIVE extends RecursiveFlag implements Visitable
{
 private VOID_RECURSIVE()
 {
 }


 /**
  * Never allocates; all callers share proto.
  */
 public static VOID_RECURSIVE make()
 {
  return proto;
 }





 public String symbolName()
 {
  return "VOID_RECURSIVE";
 }

 private static int getArity() { return 0; }

 public SharedObject duplicate()
 {
  return this;
 }
 
 public void toStringBuilder(StringBuilder buffer)
 {
  buffer.append("VOID_RECURSIVE");
  
  buffer.append("(");
  
  buffer.append(")");
 }

 
 public int compareToLPO(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  
  
  
  int symbCmp = symbolName().compareTo(ao.symbolName());
  if(symbCmp != 0) { return symbCmp; }
  
  
  
  
  // Reached only when another object of this class has the same name, since no children are left
  // to compare.
  throw new RuntimeException("Unable to compare");
 }
 

 public int compareTo(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  // Unequal hashes settle the order at once, so this is a hash ordering and not a structural one.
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
  * Must stay above proto: static fields initialize in textual order, so moving it below would
  * leave it 0 while proto is being built.
  */
 private static int hashCode = hashFunction();
 
 public final int hashCode()
 {
  return hashCode;
 }
 
 public final boolean equivalent(SharedObject obj)
 {
  if(obj instanceof VOID_RECURSIVE)
  {
   return true;
  }
  
  return false;
 }
 


 
 public boolean isVOID_RECURSIVE() { return true; }



 /**
  * Built once at class load; fromTerm reads only its symbol name.
  */
 private static VOID_RECURSIVE proto = (VOID_RECURSIVE) VOID_RECURSIVE.factory.build(new VOID_RECURSIVE());
 
 
 
 
 
 
 
 public ATerm toATerm() {
  return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[0]);
 }
 
 public static RecursiveFlag fromTerm(ATerm trm) {
  if(trm instanceof ATermAppl) {
   ATermAppl appl = (ATermAppl) trm;
   // Matches by name alone; a non-application or a different name returns null.
   if(proto.symbolName().equals(appl.getName())) {
          
    return VOID_RECURSIVE.make();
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
  // An empty array is the only valid input and returns the shared instance. Any other length
  // throws.
  if(childs.length == 0) {
   return VOID_RECURSIVE.make();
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
  b = 0x37224700;
  
  // With arity 0 and no children, the result depends only on the constants in a and b. b differs
  // from the other flag class, so the two flags get different hashes.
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
