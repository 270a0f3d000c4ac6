/*
 * Represents an immutable set-expression node holding one Hierarchy child, built only through
 * make, which computes the hash and passes the new object to the shared factory. toATerm emits a
 * HierarchyMembers/1 application and fromTerm rebuilds one from it. getChildAt, setChildAt and
 * setChildren expose the child to tom visitors, and each change produces a new node via make.
 * compareToLPO orders by symbol name then child, while compareTo puts the cached hash code ahead
 * of both.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class HierarchyMembers extends SetExpression implements  Visitable  {

		/**
		 * Cached result of hashFunction, set once during construction; hashCode returns it without
		 * recomputing.
		 */
		private int hashCode;
		private HierarchyMembers() {}
		/**
		 * Used only by fromTerm to read the symbol name without building a real node.
		 */
		private static HierarchyMembers proto = new HierarchyMembers();
		
		// Declaration of slot
		private Hierarchy _hierarchy;
		
		/**
		 * The constructor is private, so this is the only way to obtain a node; the hash is fixed
		 * before the prototype reaches factory.build, and the caller gets whatever object the
		 * factory returns.
		 */
		public  static HierarchyMembers make(Hierarchy _hierarchy) {
		HierarchyMembers newProto = new HierarchyMembers();
	  newProto.initHashCode(_hierarchy);
	  return (HierarchyMembers) factory.build(newProto);
		}
	 
		private void init(Hierarchy _hierarchy, int hashCode) {
	    this._hierarchy = _hierarchy;
			this.hashCode = hashCode;
	  }
	   
	  private void initHashCode(Hierarchy _hierarchy) {
	    this._hierarchy = _hierarchy;
			this.hashCode = hashFunction();
	  }
	   @Override
	   public String symbolName() {
	    return "HierarchyMembers";
	  }
	   
	  private int getArity() {
	    return 1;
	  }
	   
	  /**
	   * Returning this is consistent because fields are only assigned in init and initHashCode, so
	   * a node never changes after make.
	   */
	  public SharedObject duplicate() {
	    return this;
	  }
	   
	  @Override
	  public void toStringBuilder(StringBuilder buffer) {
	    buffer.append("HierarchyMembers") ;
    buffer.append("(") ;
    
	_hierarchy.toStringBuilder(buffer);
	
    buffer.append(")") ;
	  }
	   
	  @Override
	  public int compareToLPO(Object o) {
	 
		 // An argument that is not an mdxAbstractType fails here with ClassCastException.
		 mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	
  		int symbCmp = symbolName().compareTo(ao.symbolName());
  		if(symbCmp != 0) { return symbCmp; } 
	
      else {
        // Reaching this cast means the symbol names matched, so the argument is taken to be a
        // HierarchyMembers.
        HierarchyMembers tco = (HierarchyMembers) ao;
	
	int _hierarchyCmp = _hierarchy.compareToLPO(tco._hierarchy);
	if (_hierarchyCmp != 0) {
	return _hierarchyCmp; 
	} 
	
        // Thrown when the children compare equal although the two nodes are different objects.
        throw new RuntimeException("Unable to compare");
      }
    }
	  
	  @Override
	  public int  compareTo(Object o) {
	 
		mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	    // Hash comparison
	    else {
	      // Orders first by the cached hash, e.g. hashes 5 and 9 give -1 without looking at names
	      // or children; structure decides only when hashes are equal.
	      if (this.hashCode() !=  ((Object) ao).hashCode()) {
	      return (this.hashCode() < ((Object) ao).hashCode())? -1:1;
	      }
	
	      else {
  				int symbCmp = symbolName().compareTo(ao.symbolName());
  				if(symbCmp != 0) { return symbCmp; } 
		
	          else {
	          HierarchyMembers tco = (HierarchyMembers) ao;
	
	int _hierarchyCmp = _hierarchy.compareTo(tco._hierarchy);
	if (_hierarchyCmp != 0) {
	return _hierarchyCmp; 
	} 
	
	          throw new RuntimeException("Unable to compare");
	          }
	        }
	      }
	    }
	
			@Override
			public final int hashCode() {
				return this.hashCode;
				}
	  
	  public final boolean equivalent(SharedObject obj) {
	    if(obj instanceof HierarchyMembers)  {
	      HierarchyMembers peer = (HierarchyMembers) obj;
	      // The children are compared by reference (==), not with equals.
	      return (this._hierarchy == peer._hierarchy);    
	    } else {
	      return false;
	    }
	  }
	   
	  @Override
	  public  boolean isHierarchyMembers() {  return true;  }
		 	
	  // Declaration of gethierarchy
	  @Override
	  public Hierarchy gethierarchy() {
		return _hierarchy;

  	} 
			
	
	  // Declaration of sethierarchy
	  @Override
	  public SetExpression sethierarchy(Hierarchy set_arg) { return  make(set_arg)  ; }
		
		
		@Override
		public ATerm toATerm() {
		  // The false argument makes the function symbol unquoted, and arity 1 from getArity
		  // matches the single child term.
		  return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[]  {gethierarchy().toATerm() });
			 
		 }
		  
		 public static SetExpression fromTerm(ATerm trm) {
		 
					// Returns null for a term that is not an application or whose name is not
					// HierarchyMembers, so callers can try other constructors.
					if (trm instanceof ATermAppl) {
					ATermAppl appl = (ATermAppl) trm;
					if(proto.symbolName().equals(appl.getName())) {
					return ( SetExpression  ) make(
					(Hierarchy) Hierarchy.fromTerm(appl.getArgument(0))
					);
					}
					}
					return null;
		 }
		   
	  public  int getChildCount() {
	    return 1;
	  }
	   
	  public  Visitable getChildAt(int index) {
	    switch(index) {
				case 0: return _hierarchy;
						 
				default: throw new IndexOutOfBoundsException();
	    }
	  }
	   
	  public Visitable setChildAt(int index, Visitable v) {
	 switch(index) {
	default: throw new IndexOutOfBoundsException();
	// Builds a new node and leaves this one unchanged; a value that is not a Hierarchy fails the
	// cast.
	case 0: return make((Hierarchy) v);
	
	 }
	    }
	
	  public Visitable setChildren(Visitable[] childs) {
				 // The array must have exactly one element, else IndexOutOfBoundsException.
				 if(childs.length == 1) {
				  return make( (Hierarchy) childs[0]) ;
	 }
	 else { throw new IndexOutOfBoundsException(); }
	  }
	  public Visitable[] getChildren() {
	 Visitable[] array = new Visitable[1];
	 array[0] = _hierarchy;
	
	 return array;
	  }
	
	
		/**
		 * Mixes the seed constants, the arity and the child's hash through shift, subtract and xor
		 * rounds; int arithmetic wraps on overflow and >> is the sign-extending shift.
		 */
		protected int hashFunction() {
			int a, b, c;
			// initialize
			a = 0x9e3779b9;
			b = 0xde5b4e00;
			c =  getArity();
			
						a +=  (this._hierarchy).hashCode();
				
	    
				{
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
				}
			return c;
		}
	

}
