/*
 * Immutable set-expression node holding one Dimension. make hashes the child and hands the node to
 * the shared factory, and every setter or visitor update builds a new node through make. toATerm
 * and fromTerm convert to and from a Leaves/1 application. compareToLPO orders by symbol name,
 * then dimension, and compareTo orders by cached hash first.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Leaves extends SetExpression implements  Visitable  {

		/**
		 * Set once by initHashCode; hashCode returns it.
		 */
		private int hashCode;
		private Leaves() {}
		/**
		 * Used solely in fromTerm, to read the symbol name.
		 */
		private static Leaves proto = new Leaves();
		
		// Declaration of slot
		private Dimension _dimension;
		
		/**
		 * The private constructor leaves this as the only creation path; the result is whatever
		 * factory.build returns.
		 */
		public  static Leaves make(Dimension _dimension) {
		Leaves newProto = new Leaves();
	  newProto.initHashCode(_dimension);
	  return (Leaves) factory.build(newProto);
		}
	 
		private void init(Dimension _dimension, int hashCode) {
	    this._dimension = _dimension;
			this.hashCode = hashCode;
	  }
	   
	  private void initHashCode(Dimension _dimension) {
	    this._dimension = _dimension;
			this.hashCode = hashFunction();
	  }
	   @Override
	   public String symbolName() {
	    return "Leaves";
	  }
	   
	  private int getArity() {
	    return 1;
	  }
	   
	  /**
	   * No copy is needed, since a node's fields are not changed after make.
	   */
	  public SharedObject duplicate() {
	    return this;
	  }
	   
	  @Override
	  public void toStringBuilder(StringBuilder buffer) {
	    buffer.append("Leaves") ;
    buffer.append("(") ;
    
	// Output has the form Leaves(d), where d is the dimension's own string form.
	_dimension.toStringBuilder(buffer);
	
    buffer.append(")") ;
	  }
	   
	  @Override
	  public int compareToLPO(Object o) {
	 
		 // Throws ClassCastException for an argument that is not an mdxAbstractType.
		 mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	
  		int symbCmp = symbolName().compareTo(ao.symbolName());
  		if(symbCmp != 0) { return symbCmp; } 
	
      else {
        Leaves tco = (Leaves) ao;
	
	int _dimensionCmp = _dimension.compareToLPO(tco._dimension);
	if (_dimensionCmp != 0) {
	return _dimensionCmp; 
	} 
	
        // Thrown when the dimensions compare equal although the nodes are different objects.
        throw new RuntimeException("Unable to compare");
      }
    }
	  
	  @Override
	  public int  compareTo(Object o) {
	 
		mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	    // Hash comparison
	    else {
	      // The hash decides first, so this order can disagree with compareToLPO.
	      if (this.hashCode() !=  ((Object) ao).hashCode()) {
	      return (this.hashCode() < ((Object) ao).hashCode())? -1:1;
	      }
	
	      else {
  				int symbCmp = symbolName().compareTo(ao.symbolName());
  				if(symbCmp != 0) { return symbCmp; } 
		
	          else {
	          Leaves tco = (Leaves) ao;
	
	int _dimensionCmp = _dimension.compareTo(tco._dimension);
	if (_dimensionCmp != 0) {
	return _dimensionCmp; 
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
	    if(obj instanceof Leaves)  {
	      Leaves peer = (Leaves) obj;
	      // The child is compared by identity, not with equals.
	      return (this._dimension == peer._dimension);    
	    } else {
	      return false;
	    }
	  }
	   
	  @Override
	  public  boolean isLeaves() {  return true;  }
		 	
	  // Declaration of getdimension
	  @Override
	  public Dimension getdimension() {
		return _dimension;

  	} 
			
	
	  // Declaration of setdimension
	  @Override
	  public SetExpression setdimension(Dimension set_arg) { return  make(set_arg)  ; }
		
		
		@Override
		public ATerm toATerm() {
		  // Unquoted symbol of arity 1, with the dimension's term as its only argument.
		  return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[]  {getdimension().toATerm() });
			 
		 }
		  
		 public static SetExpression fromTerm(ATerm trm) {
		 
					// Returns null when the term is not a Leaves application.
					if (trm instanceof ATermAppl) {
					ATermAppl appl = (ATermAppl) trm;
					if(proto.symbolName().equals(appl.getName())) {
					return ( SetExpression  ) make(
					(Dimension) Dimension.fromTerm(appl.getArgument(0))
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
				case 0: return _dimension;
						 
				default: throw new IndexOutOfBoundsException();
	    }
	  }
	   
	  public Visitable setChildAt(int index, Visitable v) {
	 switch(index) {
	default: throw new IndexOutOfBoundsException();
	// The default case, though written first, only catches indexes other than 0.
	case 0: return make((Dimension) v);
	
	 }
	    }
	
	  public Visitable setChildren(Visitable[] childs) {
				 // Any length other than one throws IndexOutOfBoundsException.
				 if(childs.length == 1) {
				  return make( (Dimension) childs[0]) ;
	 }
	 else { throw new IndexOutOfBoundsException(); }
	  }
	  public Visitable[] getChildren() {
	 Visitable[] array = new Visitable[1];
	 array[0] = _dimension;
	
	 return array;
	  }
	
	
		/**
		 * Combines the seed constants, arity 1 and the dimension's hash through shift, subtract
		 * and xor rounds; the arithmetic wraps on overflow.
		 */
		protected int hashFunction() {
			int a, b, c;
			// initialize
			a = 0x9e3779b9;
			b = 0x3fe19700;
			c =  getArity();
			
						a +=  (this._dimension).hashCode();
				
	    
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
