/*
 * Wraps one set expression, a percentage literal and a scalar expression as an immutable
 * three-child set-expression node that is only built through make. make fills a fresh node,
 * computes its hash once with hashFunction, and hands it to the shared-object factory, which
 * matches nodes by hashCode and equivalent. Setters and the Visitable child methods never change a
 * node; they call make again. toATerm and fromTerm convert to and from an ATerm application named
 * TopPercent, with the children in the order set, percentage, expression.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * <p> An AbstractType class for a mdx grammar </p>
 * 
 */
public final  class TopPercent extends  SetExpression implements Visitable  {


	 private  TopPercent() {}
	 /**
	  * Set once by initHashCode from the three children and returned as is by hashCode; the
	  * children are only assigned while the node is being built, so the cached value stays in step
	  * with them.
	  */
	 private  int hashCode;
	 /**
	  * Childless instance that fromTerm uses only to read the symbol name.
	  */
	 private static  TopPercent proto = new TopPercent();

	 private  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression	_set;
	 private  com.torvevia.multidimensional.data.tom.mdx.types.Literal	_percentage;
	 private  com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression	_expr;
	  /**
	   * The constructor is private, so this is the only way in; the factory receives the filled
	   * node and its result is cast back, so two calls with the same child instances can yield the
	   * same object.
	   */
	  public static TopPercent make(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set,
		final com.torvevia.multidimensional.data.tom.mdx.types.Literal _percentage,
		final com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr		) {

		// use a proto as a skeleton and cast it
		TopPercent newProto = new TopPercent();
		newProto.initHashCode(_set, _percentage, _expr);
		return (TopPercent) factory.build(newProto);

	}

	  private void init(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set,
		final com.torvevia.multidimensional.data.tom.mdx.types.Literal _percentage,
		final com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr,final int hashCode		) {
		this._set=_set;
		this._percentage=_percentage;
		this._expr=_expr;
		this.hashCode=hashCode;
	}
		
	  private void initHashCode(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set,
		final com.torvevia.multidimensional.data.tom.mdx.types.Literal _percentage,
		final com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr		) {
		this._set=_set;
		this._percentage=_percentage;
		this._expr=_expr;
		this.hashCode=hashFunction();
	}
		
	public  String symbolName() {
		return "TopPercent";
	}


  private int getArity() { return 3; }

  /**
   * When the factory keeps a new node by calling duplicate, it stores this very object rather than
   * a copy, which is possible because nodes are never changed after make.
   */
  public SharedObject duplicate() {
    return this;
  }


	public  void toStringBuilder(StringBuilder buffer) {
		buffer.append("TopPercent(");
			_set.toStringBuilder(buffer);
		buffer.append(",");
			_percentage.toStringBuilder(buffer);
		buffer.append(",");
			_expr.toStringBuilder(buffer);
		buffer.append(")");

	}

	/**
	 * Orders by symbol name first, then child by child from set to percentage to expression,
	 * returning the first non-zero result; the cast below assumes an equal symbol name means o is
	 * a TopPercent.
	 */
	public   int compareToLPO(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;

		if(ao == this) { return 0; }

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp;
		}
		    TopPercent tco = (TopPercent)ao;
    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    int _percentageCmp = _percentage.compareToLPO(tco._percentage);
    if(_percentageCmp != 0) {
      return _percentageCmp;
    }
    int _exprCmp = _expr.compareToLPO(tco._expr);
    if(_exprCmp != 0) {
      return _exprCmp;
    }


		// Reached when every child compares equal yet o is a different object; the method throws
		// rather than returning 0.
		throw new RuntimeException("Unable to compare");
	}

	/**
	 * Orders mainly by hash, unlike compareToLPO: for hashes 5 and 9 it returns -1 without looking
	 * at any child. Only equal hashes lead on to the symbol name and then each child's compareTo.
	 */
	public   int compareTo(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;

		if(ao == this) { return 0; }

		if(this.hashCode() == ao.hashCode()) {
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp;
		}


		    TopPercent tco = (TopPercent)ao;
    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    int _percentageCmp = _percentage.compareTo(tco._percentage);
    if(_percentageCmp != 0) {
      return _percentageCmp;
    }
    int _exprCmp = _expr.compareTo(tco._expr);
    if(_exprCmp != 0) {
      return _exprCmp;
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
	 * Children are compared by reference, not by value, so this matches a peer only when it was
	 * made from the very same child instances.
	 */
	public final  boolean equivalent(SharedObject  obj) {

		if(obj instanceof TopPercent ) {
			TopPercent peer = (TopPercent) obj;
			return (
			  _set==peer._set &&
			  _percentage==peer._percentage &&
			  _expr==peer._expr			);
		}
		return false;
	}

	/**
	 * Checker definition
	 */
	public boolean isTopPercent() { return true; }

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
		return make(set_arg,
_percentage,
_expr);


		
	}

	/**
 	 * getter per slot
	 */

	public  com.torvevia.multidimensional.data.tom.mdx.types.Literal getpercentage() {

		return _percentage;
	}

	/**
 	 * setter per slot
	 */
	public  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setpercentage(
		com.torvevia.multidimensional.data.tom.mdx.types.Literal set_arg) {
		return make(_set,
set_arg,
_expr);


		
	}

	/**
 	 * getter per slot
	 */

	public  com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression getexpr() {

		return _expr;
	}

	/**
 	 * setter per slot
	 */
	public  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setexpr(
		com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression set_arg) {
		return make(_set,
_percentage,
set_arg);


		
	}
		
	public  ATerm toATerm() {
		
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
		new ATerm[] {
		getset().toATerm(),
getpercentage().toATerm(),
getexpr().toATerm()		});

	}

	/**
	 * Returns null when trm is not an application or its name is not TopPercent; otherwise each
	 * argument is rebuilt by its own type's fromTerm, in slot order 0, 1, 2.
	 */
	public static SetExpression fromTerm(ATerm trm) {
		if (trm instanceof ATermAppl) {
			ATermAppl appl = (ATermAppl) trm;
			if (proto.symbolName().equals(appl.getName())) {
				return  make(
								SetExpression.fromTerm(appl.getArgument(0)),
								Literal.fromTerm(appl.getArgument(1)),
								ScalarExpression.fromTerm(appl.getArgument(2))								);
			}
		}
		return null;
	}


    public int getChildCount() {
		return 3;
    }

    public  Visitable getChildAt(int index) {
		switch(index) {
			case 0: return getset();
			case 1: return getpercentage();
			case 2: return getexpr();

		}
		throw new IndexOutOfBoundsException();
    }

    /**
     * Casts v to the slot's type, so a node of the wrong kind fails with ClassCastException; the
     * result is a new node and this one is unchanged.
     */
    public  Visitable setChildAt(int index, Visitable v) {
		switch(index) {
			case 0: return setset((SetExpression)v);
			case 1: return setpercentage((Literal)v);
			case 2: return setexpr((ScalarExpression)v);

		}
		throw new IndexOutOfBoundsException();
    }

    public  Visitable setChildren(Visitable[] childs) {
		if (childs.length == 3) {
			return make(
				(SetExpression)childs[0],
				(Literal)childs[1],
				(ScalarExpression)childs[2]			);
		}
		throw new IndexOutOfBoundsException();
	}

    public Visitable[] getChildren() {
		Visitable[] array  = new Visitable[3];

		array[ 0] = getset();

		array[ 1] = getpercentage();

		array[ 2] = getexpr();


 		return array;
	}

	/**
	 * Packs the child hashes into a with shifts of 16, 8 and 0 bits, then runs three
	 * subtract-and-xor rounds over a, b and c and returns c; int overflow wraps and >> keeps the
	 * sign.
	 */
	protected int hashFunction() {
		int a,b,c;

		/* Set up the internal state */
		a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
		b = 21544704;      /* the previous hash value */
		c = 3;      /* the length of the key */

		/* --------------------------------------------------------------------- */
		a += (this._set.hashCode() << 16);
		// With child hashes 1, 1 and 1 the packing adds 65536, 256 and 1 to a; wider child hashes
		// overlap after shifting, so their bits mix before the rounds start.
		a += (this._percentage.hashCode() << 8);
		a += (this._expr.hashCode());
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
