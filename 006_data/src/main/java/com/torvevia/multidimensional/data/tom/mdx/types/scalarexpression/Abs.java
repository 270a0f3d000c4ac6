/*
 * Wraps one ScalarExpression child in an Abs node that is not changed after construction. make
 * fills a fresh object with the child and its hash, then returns whatever factory.build gives
 * back. sete, setChildAt and setChildren all build a new node through make instead of modifying
 * this one. toATerm and fromTerm convert to and from a one-argument ATerm application, recursing
 * into ScalarExpression for the child. Hash, equivalence and both orderings derive from the symbol
 * name and the child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Abs extends ScalarExpression implements Visitable
{
 private Abs()
 {
 }


 public static Abs make(ScalarExpression _e)
 {
  Abs newProto = new Abs();
  // Stores the child and hash before build sees the object; hashCode() only returns this stored
  // field and nothing recomputes it later.
  newProto.initHashCode(_e);
  
  return (Abs) factory.build(newProto);
 }

 
 /**
  * Sets the child with a hash the caller already has, skipping hashFunction.
  */
 private void init(ScalarExpression _e, int hashCode)
 {
  this._e = _e;
  this.hashCode = hashCode;
 }


 private void initHashCode(ScalarExpression _e)
 {
  this._e = _e;
  this.hashCode = hashFunction();
 }






 public String symbolName()
 {
  return "Abs";
 }

 private int getArity() { return 1; }

 public SharedObject duplicate()
 {
  return this;
 }
 
 public void toStringBuilder(StringBuilder buffer)
 {
  buffer.append("Abs");
  
  buffer.append("(");
  
   _e.toStringBuilder(buffer);
  
  buffer.append(")");
 }

 
 public int compareToLPO(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  
  
  int symbCmp = symbolName().compareTo(ao.symbolName());
  if(symbCmp != 0) { return symbCmp; }
  // Once the names match, the other object is treated as an Abs so its child can be compared.
  Abs tco = (Abs) ao;
  
  
  int _eCmp = _e.compareToLPO(tco._e);
  if(_eCmp != 0) { return _eCmp; }
  
  
  throw new RuntimeException("Unable to compare");
 }
 

 public int compareTo(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  // Only a hash tie falls through to comparing names and then children; otherwise the sign of the
  // hash difference decides.
  if(hashCode() == ao.hashCode())
  {  
   
   
   
   
   int symbCmp = symbolName().compareTo(ao.symbolName());
   if(symbCmp != 0) { return symbCmp; }
   Abs tco = (Abs) ao;
   
   
   
   int _eCmp = _e.compareTo(tco._e);
   if(_eCmp != 0) { return _eCmp; }
   
   
   
   throw new RuntimeException("Unable to compare");
  } else {
   return hashCode() < ao.hashCode() ? -1 : 1;
  }
 }
 

 private int hashCode;
 
 public final int hashCode()
 {
  return hashCode;
 }
 
 public final boolean equivalent(SharedObject obj)
 {
  if(obj instanceof Abs)
  {
   Abs peer = (Abs) obj;
   // Compares the children by identity, so two Abs nodes are equivalent only when they hold the
   // very same child object.
   return (_e==peer._e);
  }
  
  return false;
 }
 


 
 public boolean isAbs() { return true; }


 
 public  ScalarExpression gete()
 {
  return _e;
 }
 
 public  ScalarExpression sete(ScalarExpression set_arg)
 {
  return  make(set_arg) ;
 }
 


 /**
  * An empty instance that fromTerm uses only to read the symbol name.
  */
 private static Abs proto = new Abs();
 private ScalarExpression _e;
 
 
 
 
 
 
 
 public ATerm toATerm() {
  return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { gete().toATerm()  });
 }
 
 public static ScalarExpression fromTerm(ATerm trm) {
  if(trm instanceof ATermAppl) {
   ATermAppl appl = (ATermAppl) trm;
   if(proto.symbolName().equals(appl.getName())) {
          ScalarExpression tmp_e;
     // Decodes the single argument as a ScalarExpression and rebuilds the node through make.
     tmp_e = ScalarExpression.fromTerm(appl.getArgument(0));
     return Abs.make(tmp_e);
   }
  }
  
  return null;
 }




 

 public int getChildCount() { return 1; }

 public Visitable getChildAt(int index) {
  switch(index) {
      case 0: return _e ;
    default: throw new IndexOutOfBoundsException();
  }
 }

 public Visitable setChildAt(int index, Visitable v) {
  switch(index) {
      // Index 0 is the only slot; the child is cast to ScalarExpression and a new node is
      // returned.
      case 0: return make((ScalarExpression) v) ;
    default: throw new IndexOutOfBoundsException();
  }
 }

 public Visitable setChildren(Visitable[] childs) {
  if(childs.length == 1) {
   return make((ScalarExpression) childs[0]) ;
  }
  throw new IndexOutOfBoundsException();
 }

 public Visitable[] getChildren() {
  Visitable[] childs = new Visitable[getChildCount()];
  
      childs[0] = _e ;
  
  
  return childs;
 }
 
 

 
 protected int hashFunction() {
  int a, b, c;
  
  a = 0x9e3779b9;
  b = 0x0b958a00;
  
  c = getArity();
  

  
  // Folds the child's hash into a before mixing, so the node's hash follows its child. The hashes
  // of nested nodes build from the inside out.
  a += ((Object) _e).hashCode(); 
  
  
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
