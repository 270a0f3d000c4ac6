/*
 * Holds the childless level node as one shared instance. During class initialization the class
 * computes a static hash and builds proto through the inherited factory, and make returns that
 * proto each time. Any VOID_LEVEL counts as equivalent to any other, the node has no children, and
 * it converts to and from a zero-argument ATerm application.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.level;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class VOID_LEVEL extends com.torvevia.multidimensional.data.tom.mdx.types.Level implements Visitable
{
	
	
	private VOID_LEVEL()
	{
		super();
	
	}
	/**
	 * Declared before proto so that the static hash is already computed when proto is created and
	 * passed to the factory; in the reverse order it would still be 0 during that build.
	 */
	private static int hashCode = hashFunction();
	private static  VOID_LEVEL proto = (VOID_LEVEL) VOID_LEVEL.factory.build(new  VOID_LEVEL());
	/** Constructor that builds a term rooted by  VOID_LEVEL*/
	

    public static  VOID_LEVEL make()
	{
		return proto;
	}
	
	
	
	public String symbolName()
	{
		return "VOID_LEVEL";
	}
	
	/**
	 * Static because the static hashFunction calls it from the class initializer.
	 */
	private static int getArity()
	{
		return 0;
	}

	public SharedObject duplicate() {
		return this;
	}	



					public void toStringBuilder(java.lang.StringBuilder buffer)
			{
				buffer.append("VOID_LEVEL(");
				buffer.append(")");
			}

	public int compareToLPO(Object o)
	{
		int symbCmp;
		mdxAbstractType ao = ( mdxAbstractType ) o;

		if (ao == this) {
			return 0;
		}
		symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}
		
		throw new RuntimeException("Unable to compare");
	}	

	public int compareTo(Object o)
	{
		int symbCmp;
		mdxAbstractType ao = ( mdxAbstractType ) o;

		if (ao == this) {
			return 0;
		}
		// All instances share the static hash, so two distinct VOID_LEVEL objects pass this test
		// and the symbol test and reach the exception.
		if(this.hashCode() != ao.hashCode()) {
		  return this.hashCode()<ao.hashCode()?-1:1;
		}
		symbCmp = symbolName().compareTo( ao.symbolName() );
		if (symbCmp != 0) {
			return symbCmp;
		}
		
		throw new RuntimeException("Unable to compare");
	}	

	public final int hashCode()
	{
		return hashCode;
	}

	public final boolean equivalent(SharedObject obj)
	{

		// No fields to compare, so the type check alone decides.
		if (obj instanceof  VOID_LEVEL) {
			return true;
		} else {
			return false;
		}
	}

	
	public  boolean isVOID_LEVEL() {
		return true;
	}
	

		
	  


					public ATerm toATerm()
			{ return atermFactory.makeAppl(
                                      atermFactory.makeAFun(
                                              symbolName(),
                                              getArity(),
                                              false),
                                      new ATerm[] { });
            }
			
			public static com.torvevia.multidimensional.data.tom.mdx.types.Level fromTerm(ATerm trm)
			{
			




    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Matches on the name only and returns the shared instance; anything else gives null.
      if(proto.symbolName().equals(appl.getName())) {
        return  make();
      }
    }
    return null;



			}

				 public int getChildCount() {
		return 0;
}

public Visitable getChildAt(int index) {
	switch(index) {
						// There are no children, so every index throws.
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
	if(childs.length == 0
		) {
	return make();
	} else {
	throw new IndexOutOfBoundsException();
	}
}

public Visitable[] getChildren() {
	Visitable[] children = new Visitable[getChildCount()];
						return children;
}

protected static int hashFunction()
{
    int a, b, c;
    a = 0x9e3779b9;
    // With no children the result depends only on this seed and arity 0, so the hash is a
    // constant.
    b = 2046050048;
    c = getArity();
    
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
