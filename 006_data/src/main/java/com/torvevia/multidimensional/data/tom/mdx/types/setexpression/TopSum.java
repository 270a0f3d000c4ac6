/*
 * Holds a set expression, a literal value and a scalar expression as an immutable three-child
 * set-expression node, created only by make. make sets the children, computes the hash once and
 * passes the node to the shared-object factory, which compares candidates by hashCode and
 * equivalent. Every setter and setChildAt returns a freshly made node. toATerm and fromTerm map
 * the node to and from an ATerm application named TopSum, whose arguments are set, value and
 * expression in that order.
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
public final  class TopSum extends  SetExpression implements Visitable  {


	 private  TopSum() {}
	 /**
	  * Computed by hashFunction during make and never recomputed; hashCode, compareTo and the
	  * factory lookup all read this one value.
	  */
	 private  int hashCode;
	 private static  TopSum proto = new TopSum();

	 private  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression	_set;
	 private  com.torvevia.multidimensional.data.tom.mdx.types.Literal	_value;
	 private  com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression	_expr;
	  public static TopSum make(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set,
		final com.torvevia.multidimensional.data.tom.mdx.types.Literal _value,
		final com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr		) {

		// use a proto as a skeleton and cast it
		TopSum newProto = new TopSum();
		// The hash has to exist before build, since the factory uses it to look for an equal node
		// already made.
		newProto.initHashCode(_set, _value, _expr);
		return (TopSum) factory.build(newProto);

	}

	  /**
	   * Takes the hash as given instead of deriving it, so the value passed must equal what
	   * hashFunction would return for these children.
	   */
	  private void init(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set,
		final com.torvevia.multidimensional.data.tom.mdx.types.Literal _value,
		final com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr,final int hashCode		) {
		this._set=_set;
		this._value=_value;
		this._expr=_expr;
		this.hashCode=hashCode;
	}
		
	  private void initHashCode(
		final com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _set,
		final com.torvevia.multidimensional.data.tom.mdx.types.Literal _value,
		final com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr		) {
		this._set=_set;
		this._value=_value;
		this._expr=_expr;
		this.hashCode=hashFunction();
	}
		
	public  String symbolName() {
		return "TopSum";
	}


  private int getArity() { return 3; }

  public SharedObject duplicate() {
    return this;
  }


	public  void toStringBuilder(StringBuilder buffer) {
		buffer.append("TopSum(");
			_set.toStringBuilder(buffer);
		buffer.append(",");
			_value.toStringBuilder(buffer);
		buffer.append(",");
			_expr.toStringBuilder(buffer);
		buffer.append(")");

	}

	/**
	 * Gives a structural order that ignores hash values: a different symbol name decides at once,
	 * otherwise the first child that differs, taken in slot order, decides.
	 */
	public   int compareToLPO(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;

		if(ao == this) { return 0; }

		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp;
		}
		    TopSum tco = (TopSum)ao;
    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    int _valueCmp = _value.compareToLPO(tco._value);
    if(_valueCmp != 0) {
      return _valueCmp;
    }
    int _exprCmp = _expr.compareToLPO(tco._expr);
    if(_exprCmp != 0) {
      return _exprCmp;
    }


		throw new RuntimeException("Unable to compare");
	}

	/**
	 * Equal hashes fall through to structural comparison; unequal hashes decide alone, so the
	 * order is fixed for a run but does not follow the children's contents.
	 */
	public   int compareTo(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;

		if(ao == this) { return 0; }

		if(this.hashCode() == ao.hashCode()) {
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if(symbCmp != 0) {
			return symbCmp;
		}


		    TopSum tco = (TopSum)ao;
    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    int _valueCmp = _value.compareTo(tco._value);
    if(_valueCmp != 0) {
      return _valueCmp;
    }
    int _exprCmp = _expr.compareTo(tco._expr);
    if(_exprCmp != 0) {
      return _exprCmp;
    }


			    // All three children compared equal while o is another object, so no order is
			    // returned and the call throws.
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
	 * Returns true only for a TopSum whose set, value and expression are the identical instances
	 * held here.
	 */
	public final  boolean equivalent(SharedObject  obj) {

		if(obj instanceof TopSum ) {
			TopSum peer = (TopSum) obj;
			return (
			  _set==peer._set &&
			  _value==peer._value &&
			  _expr==peer._expr			);
		}
		return false;
	}

	/**
	 * Checker definition
	 */
	public boolean isTopSum() { return true; }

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
		// Returns a new node with the replaced set, typed as SetExpression; the receiver keeps its
		// old children.
		return make(set_arg,
_value,
_expr);


		
	}

	/**
 	 * getter per slot
	 */

	public  com.torvevia.multidimensional.data.tom.mdx.types.Literal getvalue() {

		return _value;
	}

	/**
 	 * setter per slot
	 */
	public  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setvalue(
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
_value,
set_arg);


		
	}
		
	public  ATerm toATerm() {
		
		// getArity supplies 3, matching the three argument terms built below; false marks the
		// function name as unquoted.
		return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
		new ATerm[] {
		getset().toATerm(),
getvalue().toATerm(),
getexpr().toATerm()		});

	}

	/**
	 * A term with the wrong name or that is not an application gives null rather than an
	 * exception, so callers can try one node class after another.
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

    /**
     * Slot numbers match the make parameters; any index outside 0 to 2 throws
     * IndexOutOfBoundsException.
     */
    public  Visitable getChildAt(int index) {
		switch(index) {
			case 0: return getset();
			case 1: return getvalue();
			case 2: return getexpr();

		}
		throw new IndexOutOfBoundsException();
    }

    public  Visitable setChildAt(int index, Visitable v) {
		switch(index) {
			case 0: return setset((SetExpression)v);
			case 1: return setvalue((Literal)v);
			case 2: return setexpr((ScalarExpression)v);

		}
		throw new IndexOutOfBoundsException();
    }

    /**
     * Requires exactly three children in slot order and casts each to its slot's type before
     * calling make.
     */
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

		array[ 1] = getvalue();

		array[ 2] = getexpr();


 		return array;
	}

	/**
	 * Starts from fixed a, b and c, adds the child hashes shifted by 16, 8 and 0 bits into a, then
	 * mixes through three rounds of subtraction and xor and returns c.
	 */
	protected int hashFunction() {
		int a,b,c;

		/* Set up the internal state */
		a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
		b = -395336448;      /* the previous hash value */
		c = 3;      /* the length of the key */

		/* --------------------------------------------------------------------- */
		a += (this._set.hashCode() << 16);
		// With set hash 2, value hash 3 and expression hash 4, a gains 131072, 768 and 4 before
		// mixing.
		a += (this._value.hashCode() << 8);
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
