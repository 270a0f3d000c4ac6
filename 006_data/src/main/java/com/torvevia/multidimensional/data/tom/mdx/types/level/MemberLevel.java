/*
 * Holds an immutable one-child term node that wraps a MemberExpression. The only way in is make,
 * which sets the child, computes the cached hash from it and passes the instance to the inherited
 * factory. setm, setChildAt and setChildren all go back through make instead of changing the node.
 * compareTo orders by hash first, and compareToLPO by symbol name and then by the child. The node
 * round-trips through a one-argument ATerm application and exposes its child to visitors.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.level;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class MemberLevel extends com.torvevia.multidimensional.data.tom.mdx.types.Level implements Visitable
{
	
	
	private MemberLevel()
	{
		super();
	
	}
	private int hashCode;
	/**
	 * Bare instance used only by fromTerm for its symbol name.
	 */
	private static  MemberLevel proto = new MemberLevel();
	private  MemberExpression _m;
	/** Constructor that builds a term rooted by  MemberLevel*/
	
	   public static  MemberLevel make( MemberExpression _m)
	{
		// use a proto as a Prototype (factory pattern)
		MemberLevel newProto = new  MemberLevel();
		// initialize the datafields
		newProto.initHashCode( _m);
		
		// ask sharefactory to build the HashCons unique object
		return ( MemberLevel) factory.build(newProto);
	}
	private void init(MemberExpression _m, int hashCode)
	{ 	this._m=_m;
		this.hashCode = hashCode;
	}

	/**
	 * _m is set before hashFunction is called because the hash reads it.
	 */
	private void initHashCode(MemberExpression _m)
	{ 	this._m=_m;

		this.hashCode = hashFunction();
	}
	
	
	
	public String symbolName()
	{
		return "MemberLevel";
	}
	
	private int getArity()
	{
		return 1;
	}

	public SharedObject duplicate() {
		return this;
	}	



					public void toStringBuilder(java.lang.StringBuilder buffer)
			{
				buffer.append("MemberLevel(");
				getm().toStringBuilder(buffer);
				buffer.append(")");
			}

	public int compareToLPO(Object o)
	{
		int _mCmp;
		int symbCmp;
		mdxAbstractType ao = ( mdxAbstractType ) o;

		if (ao == this) {
			return 0;
		}
		symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}
		// recursively traverse subterms
		 MemberLevel tco = ( MemberLevel) ao;
		
		// With symbols equal, the order is decided entirely by the child's own LPO comparison.
		_mCmp = _m.compareToLPO(tco._m);
		if(_mCmp != 0){
			return _mCmp;
		}
	 
		
		// Reached only when the children compare equal but the nodes are distinct instances.
		throw new RuntimeException("Unable to compare");
	}	

	public int compareTo(Object o)
	{
		int _mCmp;
		int symbCmp;
		mdxAbstractType ao = ( mdxAbstractType ) o;

		if (ao == this) {
			return 0;
		}
		// Hash comparison comes first, so this order need not agree with compareToLPO.
		if(this.hashCode() != ao.hashCode()) {
		  return this.hashCode()<ao.hashCode()?-1:1;
		}
		symbCmp = symbolName().compareTo( ao.symbolName() );
		if (symbCmp != 0) {
			return symbCmp;
		}
		// recursively traverse subterms
		 MemberLevel tco = ( MemberLevel) ao;
		
		_mCmp = _m.compareTo(tco._m);
		if(_mCmp != 0){
			return _mCmp;
		}
	 
		
		throw new RuntimeException("Unable to compare");
	}	

	public final int hashCode()
	{
		return hashCode;
	}

	public final boolean equivalent(SharedObject obj)
	{

		if (obj instanceof  MemberLevel) {
			 MemberLevel peer = ( MemberLevel) obj;
			// Reference comparison of the child: nodes with structurally equal but distinct
			// MemberExpression children are not equivalent.
			return 
			_m==peer._m;
		} else {
			return false;
		}
	}

	
	public  boolean isMemberLevel() {
		return true;
	}
	

			 public MemberExpression getm() {
		
						return  _m;
				  		 }
		
		
		     public com.torvevia.multidimensional.data.tom.mdx.types.Level setm(MemberExpression set_arg) {
		       return  make( set_arg);
		     }
		

	  


					public ATerm toATerm()
			{ return atermFactory.makeAppl(
                                      atermFactory.makeAFun(
                                              symbolName(),
                                              getArity(),
                                              false),
                                      new ATerm[] { getm().toATerm()});
            }
			
			public static com.torvevia.multidimensional.data.tom.mdx.types.Level fromTerm(ATerm trm)
			{
			



    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Returns null for a non-application or a different name; otherwise the first argument is
      // decoded by MemberExpression.fromTerm.
      if(proto.symbolName().equals(appl.getName())) {
        return  make( MemberExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;


			}

				 public int getChildCount() {
		return 1;
}

public Visitable getChildAt(int index) {
	switch(index) {
						case 0: return (Visitable) _m;
						default: throw new IndexOutOfBoundsException();
	}
}

public Visitable setChildAt(int index, Visitable v) {
	switch(index) {
						// A child that is not a MemberExpression throws ClassCastException.
						case 0: return  make( (MemberExpression) v);
						default: throw new IndexOutOfBoundsException();
	}
}

public Visitable setChildren(Visitable[] childs) {
	if(childs.length == 1
		) {
	// Only an array of exactly one element is accepted; any other length throws
	// IndexOutOfBoundsException.
	return make( (MemberExpression) childs[0]);
	} else {
	throw new IndexOutOfBoundsException();
	}
}

public Visitable[] getChildren() {
	Visitable[] children = new Visitable[getChildCount()];
							children[0]= (Visitable) _m;
						return children;
}

protected int hashFunction()
{
    int a, b, c;
    a = 0x9e3779b9;
    // The seed b is a per-class constant, so the mix depends on the node kind as well as on _m.
    b = 721416448;
    c = getArity();
        // Only the child's hash feeds a, so a null _m makes make fail here with
        // NullPointerException.
        a += (_m.hashCode() );
    
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
	
    return c;
}
}
