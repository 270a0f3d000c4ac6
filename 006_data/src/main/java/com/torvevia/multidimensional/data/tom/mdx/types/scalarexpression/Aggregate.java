/*
 * Holds an Aggregate node with two children: a SetExpression first and a ScalarExpression second.
 * That order is the same in make, printing, the ATerm form, child access and the hash. make stores
 * both children and the computed hash in a fresh object and returns whatever factory.build gives
 * back. Every setter returns a new node built through make. Hash, identity-based equivalence and
 * the two orderings are derived from the name and both children in that order.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Aggregate extends ScalarExpression implements Visitable
{
 private Aggregate()
 {
 }


 public static Aggregate make(SetExpression _s, ScalarExpression _e)
 {
  Aggregate newProto = new Aggregate();
  // Both children and the hash are in place before build sees the object, because hashCode() only
  // returns the stored value.
  newProto.initHashCode(_s, _e);
  
  return (Aggregate) factory.build(newProto);
 }

 
 /**
  * Takes an already computed hash instead of calling hashFunction.
  */
 private void init(SetExpression _s, ScalarExpression _e, int hashCode)
 {
  this._s = _s;
  this._e = _e;
  this.hashCode = hashCode;
 }


 private void initHashCode(SetExpression _s, ScalarExpression _e)
 {
  this._s = _s;
  this._e = _e;
  this.hashCode = hashFunction();
 }






 public String symbolName()
 {
  return "Aggregate";
 }

 private int getArity() { return 2; }

 public SharedObject duplicate()
 {
  return this;
 }
 
 public void toStringBuilder(StringBuilder buffer)
 {
  buffer.append("Aggregate");
  
  buffer.append("(");
  
   _s.toStringBuilder(buffer);
  

  
  buffer.append(",");
  
   _e.toStringBuilder(buffer);
  
  buffer.append(")");
 }

 
 public int compareToLPO(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  
  
  int symbCmp = symbolName().compareTo(ao.symbolName());
  if(symbCmp != 0) { return symbCmp; }
  Aggregate tco = (Aggregate) ao;
  
  
  // Compares the set child first and consults the scalar child only when the sets tie. This gives
  // a lexicographic order over the children.
  int _sCmp = _s.compareToLPO(tco._s);
  if(_sCmp != 0) { return _sCmp; }
  
  
  int _eCmp = _e.compareToLPO(tco._e);
  if(_eCmp != 0) { return _eCmp; }
  
  
  throw new RuntimeException("Unable to compare");
 }
 

 public int compareTo(Object o)
 {
  mdxAbstractType ao = (mdxAbstractType) o;
  if(ao == this) { return 0; }
  
  // Differing hashes decide the order directly. Only on a tie are the names, then the set child,
  // then the scalar child compared.
  if(hashCode() == ao.hashCode())
  {  
   
   
   
   
   int symbCmp = symbolName().compareTo(ao.symbolName());
   if(symbCmp != 0) { return symbCmp; }
   Aggregate tco = (Aggregate) ao;
   
   
   
   int _sCmp = _s.compareTo(tco._s);
   if(_sCmp != 0) { return _sCmp; }
   
   
   
   int _eCmp = _e.compareTo(tco._e);
   if(_eCmp != 0) { return _eCmp; }
   
   
   
   // Reached only when the name and both children compare as equal on a distinct object.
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
  if(obj instanceof Aggregate)
  {
   Aggregate peer = (Aggregate) obj;
   // Both children must be the identical objects, not merely equal ones, for two Aggregate nodes
   // to be equivalent.
   return (_s==peer._s) && (_e==peer._e);
  }
  
  return false;
 }
 


 
 public boolean isAggregate() { return true; }


 
 public  SetExpression gets()
 {
  return _s;
 }
 
 /**
  * Returns a new node with the given set child and the current scalar child; this node keeps its
  * own children.
  */
 public  ScalarExpression sets(SetExpression set_arg)
 {
  return  make(set_arg,_e) ;
 }
 

 
 public  ScalarExpression gete()
 {
  return _e;
 }
 
 public  ScalarExpression sete(ScalarExpression set_arg)
 {
  // Keeps the current set child and swaps only the scalar child in the new node.
  return  make(_s,set_arg) ;
 }
 


 private static Aggregate proto = new Aggregate();
 private SetExpression _s;
 private ScalarExpression _e;
 
 
 
 
 
 
 
 public ATerm toATerm() {
  return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { gets().toATerm() , gete().toATerm()  });
 }
 
 public static ScalarExpression fromTerm(ATerm trm) {
  if(trm instanceof ATermAppl) {
   ATermAppl appl = (ATermAppl) trm;
   if(proto.symbolName().equals(appl.getName())) {
          SetExpression tmp_s;
     // Reads argument 0 as the set and argument 1 as the scalar, in the order toATerm writes them.
     tmp_s = SetExpression.fromTerm(appl.getArgument(0));
     ScalarExpression tmp_e;
     tmp_e = ScalarExpression.fromTerm(appl.getArgument(1));
     return Aggregate.make(tmp_s,tmp_e);
   }
  }
  
  return null;
 }




 

 public int getChildCount() { return 2; }

 public Visitable getChildAt(int index) {
  switch(index) {
      case 0: return _s ;
      case 1: return _e ;
    default: throw new IndexOutOfBoundsException();
  }
 }

 public Visitable setChildAt(int index, Visitable v) {
  switch(index) {
      // Index 0 is the set child and 1 the scalar child, matching getChildren; the value passed in
      // must have the matching type for the cast.
      case 0: return make((SetExpression) v,
          _e) ;
      case 1: return make(_s,
          (ScalarExpression) v) ;
    default: throw new IndexOutOfBoundsException();
  }
 }

 public Visitable setChildren(Visitable[] childs) {
  // Exactly two children are accepted in set-then-scalar order; any other length, including zero,
  // throws.
  if(childs.length == 2) {
   return make((SetExpression) childs[0],
          (ScalarExpression) childs[1]) ;
  }
  throw new IndexOutOfBoundsException();
 }

 public Visitable[] getChildren() {
  Visitable[] childs = new Visitable[getChildCount()];
  
      childs[0] = _s ;
      childs[1] = _e ;
  
  
  return childs;
 }
 
 

 
 protected int hashFunction() {
  int a, b, c;
  
  a = 0x9e3779b9;
  b = 0x3f66bc00;
  
  c = getArity();
  

  
  // Shifts the set child's hash left by 8 before adding, so the two positions carry different
  // weights. With both child hashes 1, a gains 256 + 1 = 257 instead of 2.
  a += (((Object) _s).hashCode() << 8); 
  
  a += ((Object) _e).hashCode() ; 
  
  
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
