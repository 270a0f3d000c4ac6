/*
 * Holds an immutable term node that pairs a Hierarchy with an int. The only way in is make, which
 * fills a fresh instance, computes its hash and passes it to the inherited factory. Setters and
 * setChildAt never change a node; they call make with one field replaced. There are two orderings:
 * compareTo sorts by cached hash first, and compareToLPO by symbol name and then by fields. The
 * node converts to and from ATerm form and exposes both fields as visitor children, with the int
 * wrapped in VisitableBuiltin.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.level;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public final  class HierarchyLevel extends com.torvevia.multidimensional.data.tom.mdx.types.Level implements Visitable
{
	
	
	private HierarchyLevel()
	{
		super();
	
	}
	private int hashCode;
	/**
	 * Instance whose fields are never set, used only by fromTerm to read the symbol name; it is
	 * never passed to the factory.
	 */
	private static  HierarchyLevel proto = new HierarchyLevel();
	private  Hierarchy _hier;
	private  int _num;
	/** Constructor that builds a term rooted by  HierarchyLevel*/
	
	   public static  HierarchyLevel make( Hierarchy _hier,  int _num)
	{
		// use a proto as a Prototype (factory pattern)
		HierarchyLevel newProto = new  HierarchyLevel();
		// initialize the datafields
		newProto.initHashCode( _hier, _num);
		
		// ask sharefactory to build the HashCons unique object
		return ( HierarchyLevel) factory.build(newProto);
	}
	private void init(Hierarchy _hier,int _num, int hashCode)
	{ 	this._hier=_hier;
		this._num=_num;
		this.hashCode = hashCode;
	}

	/**
	 * Both fields must be assigned before hashFunction runs, because the hash reads them through
	 * gethier and getnum.
	 */
	private void initHashCode(Hierarchy _hier,int _num)
	{ 	this._hier=_hier;
		this._num=_num;

		this.hashCode = hashFunction();
	}
	
	
	
	public String symbolName()
	{
		return "HierarchyLevel";
	}
	
	private int getArity()
	{
		return 2;
	}

	/**
	 * A node is never changed after make, so the node itself serves as its duplicate.
	 */
	public SharedObject duplicate() {
		return this;
	}	



					public void toStringBuilder(java.lang.StringBuilder buffer)
			{
				buffer.append("HierarchyLevel(");
				gethier().toStringBuilder(buffer);
				buffer.append(",");
				buffer.append(Integer.toString(getnum()));
				buffer.append(")");
			}

	public int compareToLPO(Object o)
	{
		int _hierCmp;
		int symbCmp;
		mdxAbstractType ao = ( mdxAbstractType ) o;

		if (ao == this) {
			return 0;
		}
		// Nodes with different symbols are ordered by name alone, before the cast to
		// HierarchyLevel can fail.
		symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}
		// recursively traverse subterms
		 HierarchyLevel tco = ( HierarchyLevel) ao;
		
		_hierCmp = _hier.compareToLPO(tco._hier);
		if(_hierCmp != 0){
			return _hierCmp;
		}
	 
		// A tie on the hierarchy falls to the int, which is compared without subtraction so that
		// extreme values cannot overflow.
		if (_num != tco._num) {
			return _num < tco._num ? -1 : 1;
		}	
		
		// Reached only when both fields match but the two objects are distinct instances.
		throw new RuntimeException("Unable to compare");
	}	

	public int compareTo(Object o)
	{
		int _hierCmp;
		int symbCmp;
		mdxAbstractType ao = ( mdxAbstractType ) o;

		if (ao == this) {
			return 0;
		}
		// Unequal cached hashes decide the order without visiting subterms, so this ordering
		// depends on hashFunction and differs from compareToLPO.
		if(this.hashCode() != ao.hashCode()) {
		  return this.hashCode()<ao.hashCode()?-1:1;
		}
		symbCmp = symbolName().compareTo( ao.symbolName() );
		if (symbCmp != 0) {
			return symbCmp;
		}
		// recursively traverse subterms
		 HierarchyLevel tco = ( HierarchyLevel) ao;
		
		_hierCmp = _hier.compareTo(tco._hier);
		if(_hierCmp != 0){
			return _hierCmp;
		}
	 
		if (_num != tco._num) {
			return _num < tco._num ? -1 : 1;
		}	
		
		throw new RuntimeException("Unable to compare");
	}	

	public final int hashCode()
	{
		return hashCode;
	}

	public final boolean equivalent(SharedObject obj)
	{

		if (obj instanceof  HierarchyLevel) {
			 HierarchyLevel peer = ( HierarchyLevel) obj;
			// The hierarchy is compared by reference, so equal but distinct Hierarchy instances
			// make two nodes non-equivalent.
			return 
			_hier==peer._hier&&_num==peer._num;
		} else {
			return false;
		}
	}

	
	public  boolean isHierarchyLevel() {
		return true;
	}
	

			 public Hierarchy gethier() {
		
						return  _hier;
				  		 }
		
		
		     public com.torvevia.multidimensional.data.tom.mdx.types.Level sethier(Hierarchy set_arg) {
		       // Builds a new node and leaves this one unchanged.
		       return  make( set_arg, _num);
		     }
		

	
		
			 public int getnum() {
		
						return  _num;
				  		 }
		
		
		     public com.torvevia.multidimensional.data.tom.mdx.types.Level setnum(int set_arg) {
		       return  make( _hier, set_arg);
		     }
		

		  


					public ATerm toATerm()
			{ return atermFactory.makeAppl(
                                      atermFactory.makeAFun(
                                              symbolName(),
                                              getArity(),
                                              false),
                                      new ATerm[] { gethier().toATerm(),atermFactory.makeInt(getnum())});
            }
			
			public static com.torvevia.multidimensional.data.tom.mdx.types.Level fromTerm(ATerm trm)
			{
			



    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Returns null when the term is not an application or its name differs; a second argument
      // that is not an ATermInt throws ClassCastException.
      if(proto.symbolName().equals(appl.getName())) {
        return  make( Hierarchy.fromTerm(appl.getArgument(0)),(( ATermInt )appl.getArgument(1)).getInt());
      }
    }
    return null;


			}

				 public int getChildCount() {
		return 2;
}

public Visitable getChildAt(int index) {
	switch(index) {
						case 0: return (Visitable) _hier;
											// The int is wrapped anew on each call, so repeated
											// calls return different wrapper objects.
											case 1: return (Visitable) new VisitableBuiltin(_num);
						default: throw new IndexOutOfBoundsException();
	}
}

public Visitable setChildAt(int index, Visitable v) {
	switch(index) {
						case 0: return  make( (Hierarchy) v, getnum());
											// Expects a VisitableBuiltin holding an Integer; any
											// other child throws ClassCastException, and a null
											// builtin throws NullPointerException on unboxing.
											case 1: return  make( _hier, (Integer) ((VisitableBuiltin) v).getBuiltin());
						default: throw new IndexOutOfBoundsException();
	}
}

public Visitable setChildren(Visitable[] childs) {
	if(childs.length == 2
		) {
	return make( (Hierarchy) childs[0],(Integer) ((VisitableBuiltin) childs[1]).getBuiltin());
	} else {
	throw new IndexOutOfBoundsException();
	}
}

public Visitable[] getChildren() {
	Visitable[] children = new Visitable[getChildCount()];
							children[0]= (Visitable) _hier;
											children[1]= (Visitable) new VisitableBuiltin(_num);
						return children;
}

protected int hashFunction()
{
    int a, b, c;
    a = 0x9e3779b9;
    b = -204069888;
    c = getArity();
        // With a hier hash of 3 and num 5, a becomes 0x9e3779b9 + 768 + 5 before mixing, while c
        // starts at the arity, 2.
        a += gethier().hashCode() << 8;
 a += getnum();
    
    // Three rounds of subtract, subtract and xor-shift spread each input bit across a, b and c,
    // and c is returned as the hash.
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
