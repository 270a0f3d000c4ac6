/*
 * Immutable set-expression node pairing two MemberExpression children, m1 and m2, in a fixed
 * order. make computes the hash from both children and hands the prototype to the shared factory.
 * The setters, setChildAt and setChildren all return fresh nodes built the same way. toATerm and
 * fromTerm convert to and from an Interval/2 application. compareToLPO orders by symbol name, then
 * m1, then m2, and compareTo puts the cached hash ahead of those.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Interval extends SetExpression implements  Visitable  {

		/**
		 * Cached hash, assigned once in initHashCode before the node is passed to the factory.
		 */
		private int hashCode;
		private Interval() {}
		/**
		 * Read only in fromTerm, to get the symbol name.
		 */
		private static Interval proto = new Interval();
		
		// Declaration of slot
		private MemberExpression _m1;
		private MemberExpression _m2;
		
		/**
		 * The private constructor makes this the sole entry point; the caller receives the object
		 * factory.build returns, not necessarily newProto.
		 */
		public  static Interval make(MemberExpression _m1, MemberExpression _m2) {
		Interval newProto = new Interval();
	  newProto.initHashCode(_m1, _m2);
	  return (Interval) factory.build(newProto);
		}
	 
		private void init(MemberExpression _m1, MemberExpression _m2, int hashCode) {
	    this._m1 = _m1;
	    this._m2 = _m2;
			this.hashCode = hashCode;
	  }
	   
	  private void initHashCode(MemberExpression _m1, MemberExpression _m2) {
	    this._m1 = _m1;
	    this._m2 = _m2;
			this.hashCode = hashFunction();
	  }
	   @Override
	   public String symbolName() {
	    return "Interval";
	  }
	   
	  private int getArity() {
	    return 2;
	  }
	   
	  /**
	   * The copy can be this because only init and initHashCode assign fields, so a node is not
	   * modified after make.
	   */
	  public SharedObject duplicate() {
	    return this;
	  }
	   
	  @Override
	  public void toStringBuilder(StringBuilder buffer) {
	    buffer.append("Interval") ;
    buffer.append("(") ;
    
	// Prints the children in slot order, e.g. Interval(x,y), where x and y are the children's own
	// forms.
	_m1.toStringBuilder(buffer);
	
    buffer.append(",") ;
    
	_m2.toStringBuilder(buffer);
	
    buffer.append(")") ;
	  }
	   
	  @Override
	  public int compareToLPO(Object o) {
	 
		 mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	
  		int symbCmp = symbolName().compareTo(ao.symbolName());
  		if(symbCmp != 0) { return symbCmp; } 
	
      else {
        Interval tco = (Interval) ao;
	
	// m2 is consulted only when m1 compares equal, so slot order matters in both comparators.
	int _m1Cmp = _m1.compareToLPO(tco._m1);
	if (_m1Cmp != 0) {
	return _m1Cmp; 
	} 
	
	int _m2Cmp = _m2.compareToLPO(tco._m2);
	if (_m2Cmp != 0) {
	return _m2Cmp; 
	} 
	
        // Reached only when neither child differs yet the two nodes are distinct objects.
        throw new RuntimeException("Unable to compare");
      }
    }
	  
	  @Override
	  public int  compareTo(Object o) {
	 
		mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	    // Hash comparison
	    else {
	      // The hash decides first: a node with hash -4 sorts before one with hash 7 whatever its
	      // children, so this order does not follow the structural order of compareToLPO.
	      if (this.hashCode() !=  ((Object) ao).hashCode()) {
	      return (this.hashCode() < ((Object) ao).hashCode())? -1:1;
	      }
	
	      else {
  				int symbCmp = symbolName().compareTo(ao.symbolName());
  				if(symbCmp != 0) { return symbCmp; } 
		
	          else {
	          Interval tco = (Interval) ao;
	
	int _m1Cmp = _m1.compareTo(tco._m1);
	if (_m1Cmp != 0) {
	return _m1Cmp; 
	} 
	
	int _m2Cmp = _m2.compareTo(tco._m2);
	if (_m2Cmp != 0) {
	return _m2Cmp; 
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
	    if(obj instanceof Interval)  {
	      Interval peer = (Interval) obj;
	      // Both slots must hold the identical objects (==); children that are equal but distinct
	      // make the nodes non-equivalent.
	      return (this._m1 == peer._m1) && (this._m2 == peer._m2);    
	    } else {
	      return false;
	    }
	  }
	   
	  @Override
	  public  boolean isInterval() {  return true;  }
		 	
	  // Declaration of getm1
	  @Override
	  public MemberExpression getm1() {
		return _m1;

  	} 
			
	
	  // Declaration of setm1
	  @Override
	  public SetExpression setm1(MemberExpression set_arg) { return  make(set_arg,  (MemberExpression )_m2)  ; }
	// Declaration of getm2
	  @Override
	  public MemberExpression getm2() {
		return _m2;

  	} 
			
	
	  // Declaration of setm2
	  @Override
	  public SetExpression setm2(MemberExpression set_arg) { return  make( (MemberExpression )_m1, set_arg)  ; }
		
		
		@Override
		public ATerm toATerm() {
		  // The child array follows slot order, matching arity 2 and the argument indexes that
		  // fromTerm reads.
		  return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[]  {getm1().toATerm(),getm2().toATerm() });
			 
		 }
		  
		 public static SetExpression fromTerm(ATerm trm) {
		 
					// A term that is not an Interval application gives null; arguments 0 and 1
					// become m1 and m2.
					if (trm instanceof ATermAppl) {
					ATermAppl appl = (ATermAppl) trm;
					if(proto.symbolName().equals(appl.getName())) {
					return ( SetExpression  ) make(
					(MemberExpression) MemberExpression.fromTerm(appl.getArgument(0)),
					(MemberExpression) MemberExpression.fromTerm(appl.getArgument(1))
					);
					}
					}
					return null;
		 }
		   
	  public  int getChildCount() {
	    return 2;
	  }
	   
	  public  Visitable getChildAt(int index) {
	    switch(index) {
				case 0: return _m1;
				case 1: return _m2;
						 
				default: throw new IndexOutOfBoundsException();
	    }
	  }
	   
	  public Visitable setChildAt(int index, Visitable v) {
	 switch(index) {
	// Although the default case is listed first, it only handles indexes other than 0 and 1.
	default: throw new IndexOutOfBoundsException();
	// Replaces one slot and keeps the other, e.g. index 1 yields make(_m1, v).
	case 0: return make((MemberExpression) v, _m2);
	case 1: return make(_m1, (MemberExpression) v);
	
	 }
	    }
	
	  public Visitable setChildren(Visitable[] childs) {
				 // Requires exactly two elements, taken as m1 then m2.
				 if(childs.length == 2) {
				  return make( (MemberExpression) childs[0],  (MemberExpression) childs[1]) ;
	 }
	 else { throw new IndexOutOfBoundsException(); }
	  }
	  public Visitable[] getChildren() {
	 Visitable[] array = new Visitable[2];
	 array[0] = _m1;
	 array[1] = _m2;
	
	 return array;
	  }
	
	
		/**
		 * Seeds a with a shared constant, b with a class-specific constant and c with the arity,
		 * then runs shift, subtract and xor mixing rounds; int arithmetic wraps on overflow.
		 */
		protected int hashFunction() {
			int a, b, c;
			// initialize
			a = 0x9e3779b9;
			b = 0x3bae5e00;
			c =  getArity();
			
						// m1's hash is shifted left by 8 so that swapping the children changes the
						// sum: child hashes 1 and 2 give 256+2=258, while swapped they give
						// 512+1=513.
						a +=  (this._m1).hashCode()<<8;
				 
	      a +=  (this._m2).hashCode();
				
	    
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
