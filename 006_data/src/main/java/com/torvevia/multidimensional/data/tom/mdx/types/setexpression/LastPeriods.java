/*
 * Immutable set-expression node combining a primitive int index with a MemberExpression. make
 * hashes both slots and passes the prototype to the shared factory; setindex, setmember and the
 * visitor methods return new nodes instead of editing this one. The index is not Visitable, so the
 * visitor methods wrap it in a VisitableBuiltin on the way out and unwrap it on the way in.
 * toATerm stores the index as an ATerm integer, which fromTerm reads back. compareToLPO orders by
 * index, then member; compareTo checks the cached hash first.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public final class LastPeriods extends SetExpression implements  Visitable  {

		/**
		 * Hash computed once from the index and the member, then returned by hashCode.
		 */
		private int hashCode;
		private LastPeriods() {}
		/**
		 * Serves fromTerm as a source of the symbol name.
		 */
		private static LastPeriods proto = new LastPeriods();
		
		// Declaration of slot
		private int _index;
		private MemberExpression _member;
		
		/**
		 * The only way to create a node; any int is accepted, including zero or a negative value,
		 * and the caller gets the factory's result.
		 */
		public  static LastPeriods make(int _index, MemberExpression _member) {
		LastPeriods newProto = new LastPeriods();
	  newProto.initHashCode(_index, _member);
	  return (LastPeriods) factory.build(newProto);
		}
	 
		private void init(int _index, MemberExpression _member, int hashCode) {
	    this._index = _index;
	    this._member = _member;
			this.hashCode = hashCode;
	  }
	   
	  private void initHashCode(int _index, MemberExpression _member) {
	    this._index = _index;
	    this._member = _member;
			this.hashCode = hashFunction();
	  }
	   @Override
	   public String symbolName() {
	    return "LastPeriods";
	  }
	   
	  private int getArity() {
	    return 2;
	  }
	   
	  /**
	   * Returning this fits because a node's fields are fixed after make.
	   */
	  public SharedObject duplicate() {
	    return this;
	  }
	   
	  @Override
	  public void toStringBuilder(StringBuilder buffer) {
	    buffer.append("LastPeriods") ;
    buffer.append("(") ;
    
	// The index is appended in decimal, so index 3 prints as LastPeriods(3, followed by the
	// member.
	buffer.append(_index) ;
	
    buffer.append(",") ;
    
	_member.toStringBuilder(buffer);
	
    buffer.append(")") ;
	  }
	   
	  @Override
	  public int compareToLPO(Object o) {
	 
		 mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	
  		int symbCmp = symbolName().compareTo(ao.symbolName());
  		if(symbCmp != 0) { return symbCmp; } 
	
      else {
        LastPeriods tco = (LastPeriods) ao;
					// The integers are compared with <, so extreme values cannot overflow; e.g. 2
					// against 5 gives -1 before the member is looked at.
					if (_index != tco._index) {
					return (_index < tco._index)?-1:1;
					} 
					
	int _memberCmp = _member.compareToLPO(tco._member);
	if (_memberCmp != 0) {
	return _memberCmp; 
	} 
	
        // Reached when the index and the member both compare equal on distinct objects.
        throw new RuntimeException("Unable to compare");
      }
    }
	  
	  @Override
	  public int  compareTo(Object o) {
	 
		mdxAbstractType ao = (mdxAbstractType) o;
		
	    if (ao == this) { return 0; }
	    // Hash comparison
	    else {
	      // Hash order comes first, so two nodes may sort differently here than under
	      // compareToLPO.
	      if (this.hashCode() !=  ((Object) ao).hashCode()) {
	      return (this.hashCode() < ((Object) ao).hashCode())? -1:1;
	      }
	
	      else {
  				int symbCmp = symbolName().compareTo(ao.symbolName());
  				if(symbCmp != 0) { return symbCmp; } 
		
	          else {
	          LastPeriods tco = (LastPeriods) ao;
	
		
	if (_index != tco._index) {
	return (_index < tco._index)?-1:1;
	}
	
	int _memberCmp = _member.compareTo(tco._member);
	if (_memberCmp != 0) {
	return _memberCmp; 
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
	    if(obj instanceof LastPeriods)  {
	      LastPeriods peer = (LastPeriods) obj;
	      // The index is compared by value and the member by reference.
	      return (this._index == peer._index) && (this._member == peer._member);    
	    } else {
	      return false;
	    }
	  }
	   
	  @Override
	  public  boolean isLastPeriods() {  return true;  }
		 	
	  // Declaration of getindex
	  @Override
	  public int getindex() {
		return _index;

  	} 
			
	
	  // Declaration of setindex
	  @Override
	  public SetExpression setindex(int set_arg) { return  make(set_arg,  (MemberExpression )_member)  ; }
	// Declaration of getmember
	  @Override
	  public MemberExpression getmember() {
		return _member;

  	} 
			
	
	  // Declaration of setmember
	  @Override
	  public SetExpression setmember(MemberExpression set_arg) { return  make( (int )_index, set_arg)  ; }
		
		
		@Override
		public ATerm toATerm() {
		  // The index becomes an integer term in argument 0 so that fromTerm can read it back with
		  // getInt.
		  return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[]  {atermFactory.makeInt(getindex()),getmember().toATerm() });
			 
		 }
		  
		 public static SetExpression fromTerm(ATerm trm) {
		 
					if (trm instanceof ATermAppl) {
					ATermAppl appl = (ATermAppl) trm;
					// Non-matching terms give null; a matching term whose first argument is not an
					// ATermInt fails with ClassCastException.
					if(proto.symbolName().equals(appl.getName())) {
					return ( SetExpression  ) make(
					((ATermInt) appl.getArgument(0)).getInt(),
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
				// Boxes the index and wraps it so visitors see both slots as Visitable; each call
				// creates a new wrapper.
				case 0: return new VisitableBuiltin( (Integer) _index);
				case 1: return _member;
						 
				default: throw new IndexOutOfBoundsException();
	    }
	  }
	   
	  public Visitable setChildAt(int index, Visitable v) {
	 switch(index) {
	default: throw new IndexOutOfBoundsException();
	// Expects the VisitableBuiltin form that getChildAt produces; any other Visitable fails the
	// cast, and a null builtin fails when unboxed to int.
	case 0: return make((Integer) ((VisitableBuiltin) v).getBuiltin(), _member);
	case 1: return make(getindex(), (MemberExpression) v);
	
	 }
	    }
	
	  public Visitable setChildren(Visitable[] childs) {
				 // Needs exactly two elements, the wrapped index first and the member second.
				 if(childs.length == 2) {
				  return make( (Integer) ((VisitableBuiltin) childs[0]).getBuiltin(),  (MemberExpression) childs[1]) ;
	 }
	 else { throw new IndexOutOfBoundsException(); }
	  }
	  public Visitable[] getChildren() {
	 Visitable[] array = new Visitable[2];
	 array[0] = new VisitableBuiltin( (Integer) _index);
	 array[1] = _member;
	
	 return array;
	  }
	
	
		/**
		 * Seeds a, b and c (arity 2), folds in both slots, then mixes with shift, subtract and xor
		 * rounds; int overflow wraps silently.
		 */
		protected int hashFunction() {
			int a, b, c;
			// initialize
			a = 0x9e3779b9;
			b = 0x286d5200;
			c =  getArity();
			
						// The index is shifted left by 8 before the member hash is added, so index
						// 1 contributes 256 and index 2 contributes 512.
						a +=   _index<<8;
				 
	      a +=  (this._member).hashCode();
				
	    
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
