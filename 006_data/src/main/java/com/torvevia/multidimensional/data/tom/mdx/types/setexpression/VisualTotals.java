/*
 * Wraps one set expression as an immutable single-child set-expression node, created only through
 * make. make stores the child, computes the hash once and gives the node to the shared-object
 * factory, which matches nodes by hashCode and equivalent. setset, setChildAt and setChildren all
 * call make again rather than changing this node. toATerm and fromTerm convert to and from a
 * one-argument ATerm application named VisualTotals.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * <p> An AbstractType class for a mdx grammar </p>
 * 
 */
public final  class VisualTotals extends  SetExpression implements Visitable  {


	 private  VisualTotals() {}
	 /**
	  * Fixed at construction from the single child's hash and returned by hashCode.
	  */
	 private  int hashCode;
	 private static  VisualTotals proto = new VisualTotals();

	 private  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression	_set;
	  /**
	   * The private constructor means every node comes from here; the factory's result is cast
	   * back to VisualTotals.
	   */
	  public static VisualTotals make(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set		) {

		// use a proto as a skeleton and cast it
		VisualTotals newProto = new VisualTotals();
		newProto.initHashCode(_set);
		return (VisualTotals) factory.build(newProto);

	}

	  private void init(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set,final int hashCode		) {
		this._set=_set;
		this.hashCode=hashCode;
	}
		
	  private void initHashCode(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set		) {
		this._set=_set;
		this.hashCode=hashFunction();
	}
		
	public  String symbolName() {
		return "VisualTotals";
	}


  /**
   * The arity of 1 must match the single argument term built in toATerm.
   */
  private int getArity() { return 1; }

  public SharedObject duplicate() {
    return this;
  }


	public  void toStringBuilder(StringBuilder buffer) {
		buffer.append("VisualTotals(");
			_set.toStringBuilder(buffer);
		buffer.append(")");

	}

	public   int compareToLPO(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;

		if(ao == this) { return 0; }

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp;
		}
		    VisualTotals tco = (VisualTotals)ao;
    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }


		throw new RuntimeException("Unable to compare");
	}

	/**
	 * With different hashes the result is -1 or 1 from the hash alone; with equal hashes the
	 * symbol name and then the child decide, and an equal child makes the call throw.
	 */
	public   int compareTo(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;

		if(ao == this) { return 0; }

		if(this.hashCode() == ao.hashCode()) {
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp;
		}


		    VisualTotals tco = (VisualTotals)ao;
    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }


			    throw new RuntimeException("Unable to compare");
			  } else if(hashCode() < ao.hashCode()) {
			    return -1;
			  } else {
			    return 1;
			  }
	}

	public final  int hashCode() {
		return hashCode;
	}

	/**
	 * True only when the peer is a VisualTotals holding the identical child instance.
	 */
	public final  boolean equivalent(SharedObject  obj) {

		if(obj instanceof VisualTotals ) {
			VisualTotals peer = (VisualTotals) obj;
			return (
			  _set==peer._set			);
		}
		return false;
	}

	/**
	 * Checker definition
	 */
	public boolean isVisualTotals() { return true; }

	/**
 	 * getter per slot
	 */

	public  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression getset() {

		return _set;
	}

	/**
 	 * setter per slot
	 */
	public  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setset(
		com.torvevia.multidimensional.data.tom.mdx.types.SetExpression set_arg) {
		return make(set_arg);


		
	}
		
	public  ATerm toATerm() {
		
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
		new ATerm[] {
		getset().toATerm()		});

	}

	/**
	 * Returns null for a term that is not an application or has another name; otherwise rebuilds
	 * the child through SetExpression.fromTerm.
	 */
	public static SetExpression fromTerm(ATerm trm) {
		if (trm instanceof ATermAppl) {
			ATermAppl appl = (ATermAppl) trm;
			if (proto.symbolName().equals(appl.getName())) {
				return  make(
								SetExpression.fromTerm(appl.getArgument(0))								);
			}
		}
		return null;
	}


    public int getChildCount() {
		return 1;
    }

    public  Visitable getChildAt(int index) {
		switch(index) {
			case 0: return getset();

		}
		throw new IndexOutOfBoundsException();
    }

    /**
     * Index 0 is the only slot; v must be a SetExpression or the cast fails.
     */
    public  Visitable setChildAt(int index, Visitable v) {
	switch(index) {

	
			case 0: return setset((SetExpression)v);

		}
		throw new IndexOutOfBoundsException();
    }

    public  Visitable setChildren(Visitable[] childs) {
		// Any array length other than 1 is rejected with IndexOutOfBoundsException.
		if (childs.length == 1) {
			return make(
				(SetExpression)childs[0]			);
		}
		throw new IndexOutOfBoundsException();
	}

    public Visitable[] getChildren() {
		Visitable[] array  = new Visitable[1];

		array[ 0] = getset();


 		return array;
	}

	/**
	 * Adds the child's hash to a unshifted, because there is only one slot, then runs the same
	 * three mixing rounds over a, b and c and returns c.
	 */
	protected int hashFunction() {
		int a,b,c;

		/* Set up the internal state */
		a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
		b = 1909497344;      /* the previous hash value */
		// c starts at 1 here, where the three-child node classes start it at 3.
		c = 1;      /* the length of the key */

		/* --------------------------------------------------------------------- */
		a += this._set.hashCode();
        /* --------------------------------------------------------------------- */
		a -= b; a -= c; a ^= (c>>13);
		b -= c; b -= a; b ^= (a<<8);
		c -= a; c -= b; c ^= (b>>13);
		a -= b; a -= c; a ^= (c>>12);
		b -= c; b -= a; b ^= (a<<16);
		c -= a; c -= b; c ^= (b>>5);
		a -= b; a -= c; a ^= (c>>3);
		b -= c; b -= a; b ^= (a<<10);
		c -= a; c -= b; c ^= (b>>15);

		/* ------------------------------------------- report the result */

		return c;
	} 


}
