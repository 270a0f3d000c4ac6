/*
 * Immutable node of the MDX logical-expression tree that pairs a MemberExpression with an int
 * level. Terms are created only through make, which stores the fields, caches their hash and
 * passes the candidate to the shared factory. Every setter returns a new term rather than changing
 * this one. The same two children are reachable three ways: typed getters, the Visitable child
 * interface used by strategy traversals (the int wrapped in a VisitableBuiltin), and ATerm
 * conversion through toATerm and fromTerm. compareTo orders by cached hash first, while
 * compareToLPO orders by symbol and then arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class IsLevel extends LogicalExpression implements Visitable {
	
	/**
	 * Hash of the two children, filled by initHashCode before the term reaches the factory and
	 * returned as is by hashCode, so it must stay consistent with equivalent.
	 */
	private int hashCode;
	private IsLevel() {}
	/**
	 * Field-less instance kept so the static fromTerm can call symbolName without building a real
	 * term.
	 */
	private  static IsLevel proto = new  IsLevel();
	
	private MemberExpression _memExpr;
	private int _level;
	
	/**
	 * Constructor that builds a term and gives its symbol name, initial parameters and subterms
	 */
	public static IsLevel make(MemberExpression _memExpr, int _level) {
		IsLevel newProto = new IsLevel();
		// Fields must be set before hashFunction runs, because it reads them; hashing first would
		// feed the factory the default zero.
		newProto.initHashCode( _memExpr, _level);
		// The object returned by build, not newProto, is the term callers receive.
		return (IsLevel) factory.build(newProto);
	}
	
	private void init(MemberExpression _memExpr, int _level, int hashCode)
	{

    this._memExpr = _memExpr;    this._level = _level;

		this.hashCode = hashCode;
	}
	private void initHashCode(MemberExpression _memExpr, int _level)
	{

    this._memExpr = _memExpr;    this._level = _level;

		this.hashCode = hashFunction();
	}
	@Override
	public String symbolName() {
		return "IsLevel";
	}
	
	/*
	* Auxilliary function used for the ATerm library
	*/
	private int getArity() {
		return 2;
	}
	
	/**
	 * Returning this suffices because the fields are private and assigned only during make, so a
	 * term never changes once built.
	 */
	public SharedObject duplicate() {
		return this;
	}
	
	/**
	 * Renders the member recursively and the level as a decimal, e.g. level 3 gives
	 * IsLevel(<member>,3).
	 */
	public void toStringBuilder(StringBuilder buffer) {
		buffer.append("IsLevel(");
		_memExpr.toStringBuilder(buffer);
		buffer.append(",");
		buffer.append(_level);
		buffer.append(")");
	}
	
	@Override
	public int compareToLPO(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;
		if (ao == this) {
			return 0;
		}
		// Terms of different constructors are ordered by symbol name alone, so only IsLevel pairs
		// reach the argument comparisons below.
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel tco =
		(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel) ao;

		
				int _memExprCmp = this._memExpr.compareToLPO(tco._memExpr);
		if (_memExprCmp != 0)
			return _memExprCmp;

		// Levels compare numerically, e.g. 2 against 5 returns -1; when member and level both
		// match, no order is defined and the method throws.
		if (this._level != tco._level) {
				return (this._level < tco._level ? -1 : 1); 
			}	throw new RuntimeException("Unable to compare");
	}
	
	@Override
	public int compareTo(Object o) { 
		mdxAbstractType ao = (mdxAbstractType) o;
		if (ao == this) {
			return 0;
		}
		// This order looks at the cached hashes first, so it says nothing about term structure;
		// symbol and fields only break ties between equal hashes.
		if (this.hashCode() != ao.hashCode()) {
			return (this.hashCode() < ao.hashCode() ? -1 : 1);
		}
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel tco =
		(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel) ao;

		
				int _memExprCmp = this._memExpr.compareTo(tco._memExpr);
		if (_memExprCmp != 0)
			return _memExprCmp;

		if (this._level != tco._level) {
				return (this._level < tco._level ? -1 : 1); 
			}	throw new RuntimeException("Unable to compare");
	}
	
	public final int hashCode() {
		return hashCode;
	}
	
	public final boolean equivalent(SharedObject obj) {
		if (obj instanceof IsLevel) {
					com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel peer = (com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLevel) obj;
		// The member is compared by reference, so structurally equal children match only when both
		// were obtained through their own make.
		return (this._memExpr==peer._memExpr) &&
					(this._level==peer._level) &&true;
			} else {
			return false;
		}
	}
	
	/*
	* Auxilliary functions used by optimal strategies operator
	*/
	@Override
	public boolean isIsLevel(){
		return true;
	}
	
	@Override
	public MemberExpression getmemExpr(){
		return this._memExpr;
	}  
	@Override
	public LogicalExpression setmemExpr(MemberExpression set_arg){
		// Builds a new term with the replacement member and the current level, leaving this term
		// untouched.
		return make( set_arg, this._level );
	}
	
	@Override
	public int getlevel(){
		return this._level;
	}  
	@Override
	public LogicalExpression setlevel(int set_arg){
		return make( this._memExpr, set_arg );
	}
	
	/*
	* Auxilliary functions used by ATerm library
	*/
	@Override
	public ATerm toATerm() {
		// Encodes an unquoted application of arity 2 whose arguments are the member's ATerm and
		// the level as an ATerm integer, the shape fromTerm reads back.
		return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false),
		new ATerm[] { (ATerm) getmemExpr().toATerm(), (ATerm) atermFactory.makeInt(getlevel())});
	}
	
	public static LogicalExpression fromTerm(aterm.ATerm trm) {
		if (trm instanceof aterm.ATermAppl) {
			aterm.ATermAppl appl = (aterm.ATermAppl) trm;
			// Matching is by function name only; a non-application or any other name yields null
			// rather than an exception.
			if (proto.symbolName().equals(appl.getName())) {
				// The second argument is cast to ATermInt, so an IsLevel term whose second
				// argument is not an integer throws ClassCastException here.
				return make(MemberExpression.fromTerm(appl.getArgument(0)),((aterm.ATermInt) appl.getArgument(1)).getInt() );
			}
		}
		return null;
	}
	/*
	* Auxilliary functions used by Visitable interface
	*/
		 public int getChildCount()  {
return 2;
}
		 public tom.library.sl.Visitable getChildAt(int index)  {
switch(index) {
case 0: return _memExpr;
 // The int child is not Visitable, so each call wraps it in a fresh VisitableBuiltin.
 case 1: return new tom.library.sl.VisitableBuiltin(_level);
 default: throw new IndexOutOfBoundsException();
}
}
		 public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v)  {
switch(index) {
case 0: return make((MemberExpression) v,getlevel());
 // Expects the wrapper that getChildAt produces; any other Visitable at index 1 fails the cast.
 case 1: return make(_memExpr,(Integer) ( (tom.library.sl.VisitableBuiltin) v).getBuiltin());
 default: throw new IndexOutOfBoundsException();
}
}
		 public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs)  {
// Any length other than two is rejected, and the elements go through the same casts as setChildAt.
if (childs.length== 2) return make((MemberExpression) childs[0],(Integer) ( (tom.library.sl.VisitableBuiltin) childs[1]).getBuiltin());
else throw new IndexOutOfBoundsException();
}
		 public tom.library.sl.Visitable[] getChildren() {
      tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[2];
children[0] = _memExpr;
children[1] = new tom.library.sl.VisitableBuiltin(_level);
return children;
}
	
	protected int hashFunction() {
		int a, b, c;
		a = 0x9e3779b9 /* the golden ratio; an arbitrary value */;
		b = 0x379b2100;
		c = this.getArity();
		// ----------------------------------------- handle most of the key
		a += (this._memExpr.hashCode()<<8);
		a += this._level;
		// Nine subtract-and-xor-shift rounds spread the bits of a, b and c into one another; c,
		// seeded with the arity 2, becomes the result.
		a -= b;a -=c;a^=(c>>13);
		b -= c;b -=a;b^=(a<<8);
		c -= a;c -=b;c^=(b>>13);
		a -= b;a -=c;a^=(c>>12);
		b -= c;b -=a;b^=(a<<16);
		c -= a;c -=b;c^=(b>>5);
		a -= b;a -=c;a^=(c>>3);
		b -= c;b -=a;b^=(a<<10);
		c -= a;c -=b;c^=(b>>15);
		// -------------------------------------------- report the result
		return c;
	}
	}
