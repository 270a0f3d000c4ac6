/*
 * Immutable binary node of the MDX logical-expression tree for the LT symbol, holding two
 * ScalarExpression operands. It matches LE except for its symbol name and the seed written into b
 * in hashFunction, so the two symbols produce different hashes even over the same operands.
 * Construction runs through make, where the operands are stored, the hash is cached and the shared
 * factory decides which object is returned. Changing an operand through sete1, sete2 or setChildAt
 * builds a new term.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class LT extends LogicalExpression implements Visitable {
	
	/**
	 * Computed once from both operand hashes in initHashCode and returned by hashCode thereafter.
	 */
	private int hashCode;
	private LT() {}
	/**
	 * Placeholder instance whose only use is giving fromTerm the symbol name to match.
	 */
	private  static LT proto = new  LT();
	
	private ScalarExpression _e1;
	private ScalarExpression _e2;
	
	/**
	 * Constructor that builds a term and gives its symbol name, initial parameters and subterms
	 */
	public static LT make(ScalarExpression _e1, ScalarExpression _e2) {
		LT newProto = new LT();
		// Operands must be in place first, as hashFunction reads their hash codes.
		newProto.initHashCode( _e1, _e2);
		// The result of build is the term to use; newProto itself may not be it.
		return (LT) factory.build(newProto);
	}
	
	private void init(ScalarExpression _e1, ScalarExpression _e2, int hashCode)
	{

    this._e1 = _e1;    this._e2 = _e2;

		this.hashCode = hashCode;
	}
	private void initHashCode(ScalarExpression _e1, ScalarExpression _e2)
	{

    this._e1 = _e1;    this._e2 = _e2;

		this.hashCode = hashFunction();
	}
	@Override
	public String symbolName() {
		return "LT";
	}
	
	/*
	* Auxilliary function used for the ATerm library
	*/
	private int getArity() {
		return 2;
	}
	
	/**
	 * No copy is needed since an LT term cannot change after make.
	 */
	public SharedObject duplicate() {
		return this;
	}
	
	/**
	 * Produces LT(left,right) by recursing into both operands.
	 */
	public void toStringBuilder(StringBuilder buffer) {
		buffer.append("LT(");
		_e1.toStringBuilder(buffer);
		buffer.append(",");
		_e2.toStringBuilder(buffer);
		buffer.append(")");
	}
	
	@Override
	public int compareToLPO(Object o) {
		mdxAbstractType ao = (mdxAbstractType) o;
		if (ao == this) {
			return 0;
		}
		// Against an IsLevel term, "LT".compareTo("IsLevel") is 'L' minus 'I', i.e. 76 - 73 = 3,
		// so LT sorts after it.
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT tco =
		(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT) ao;

		
				int _e1Cmp = this._e1.compareToLPO(tco._e1);
		if (_e1Cmp != 0)
			return _e1Cmp;

		
				int _e2Cmp = this._e2.compareToLPO(tco._e2);
		if (_e2Cmp != 0)
			return _e2Cmp;

		// Both operands tied, so the method throws instead of returning 0 for distinct objects.
		throw new RuntimeException("Unable to compare");
	}
	
	@Override
	public int compareTo(Object o) { 
		mdxAbstractType ao = (mdxAbstractType) o;
		if (ao == this) {
			return 0;
		}
		// Cached hashes are compared before the symbol, making this order cheap but unrelated to
		// term shape.
		if (this.hashCode() != ao.hashCode()) {
			return (this.hashCode() < ao.hashCode() ? -1 : 1);
		}
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT tco =
		(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT) ao;

		
				int _e1Cmp = this._e1.compareTo(tco._e1);
		if (_e1Cmp != 0)
			return _e1Cmp;

		
				int _e2Cmp = this._e2.compareTo(tco._e2);
		if (_e2Cmp != 0)
			return _e2Cmp;

		throw new RuntimeException("Unable to compare");
	}
	
	public final int hashCode() {
		return hashCode;
	}
	
	public final boolean equivalent(SharedObject obj) {
		if (obj instanceof LT) {
					com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT peer = (com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT) obj;
		// Identity comparison of operands, so structurally equal operands built outside their make
		// do not count as equal.
		return (this._e1==peer._e1) &&
					(this._e2==peer._e2) &&true;
			} else {
			return false;
		}
	}
	
	/*
	* Auxilliary functions used by optimal strategies operator
	*/
	@Override
	public boolean isLT(){
		return true;
	}
	
	@Override
	public ScalarExpression gete1(){
		return this._e1;
	}  
	@Override
	public LogicalExpression sete1(ScalarExpression set_arg){
		// The original term stays unchanged; a new one with the replaced left operand is returned.
		return make( set_arg, this._e2 );
	}
	
	@Override
	public ScalarExpression gete2(){
		return this._e2;
	}  
	@Override
	public LogicalExpression sete2(ScalarExpression set_arg){
		return make( this._e1, set_arg );
	}
	
	/*
	* Auxilliary functions used by ATerm library
	*/
	@Override
	public ATerm toATerm() {
		// Converts to an unquoted arity-2 ATerm application named LT over the two converted
		// operands.
		return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false),
		new ATerm[] { (ATerm) gete1().toATerm(), (ATerm) gete2().toATerm()});
	}
	
	public static LogicalExpression fromTerm(aterm.ATerm trm) {
		if (trm instanceof aterm.ATermAppl) {
			aterm.ATermAppl appl = (aterm.ATermAppl) trm;
			// Names other than LT, and terms that are not applications, fall through to null.
			if (proto.symbolName().equals(appl.getName())) {
				// Operand decoding is delegated to ScalarExpression.fromTerm for both arguments.
				return make(ScalarExpression.fromTerm(appl.getArgument(0)),ScalarExpression.fromTerm(appl.getArgument(1)) );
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
case 0: return _e1;
 case 1: return _e2;
 default: throw new IndexOutOfBoundsException();
}
}
		 public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v)  {
switch(index) {
// Index 0 replaces the left operand and index 1 the right; the cast fails for non-scalar
// visitables.
case 0: return make((ScalarExpression) v,_e2);
 case 1: return make(_e1,(ScalarExpression) v);
 default: throw new IndexOutOfBoundsException();
}
}
		 public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs)  {
// Exactly two ScalarExpression children are accepted; other lengths throw
// IndexOutOfBoundsException.
if (childs.length== 2) return make((ScalarExpression) childs[0],(ScalarExpression) childs[1]);
else throw new IndexOutOfBoundsException();
}
		 public tom.library.sl.Visitable[] getChildren() {
      tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[2];
children[0] = _e1;
children[1] = _e2;
return children;
}
	
	protected int hashFunction() {
		int a, b, c;
		a = 0x9e3779b9 /* the golden ratio; an arbitrary value */;
		b = 0xdb35fc00;
		c = this.getArity();
		// ----------------------------------------- handle most of the key
		a += (this._e1.hashCode()<<8);
		a += this._e2.hashCode();
		// Successive subtract and xor-shift steps mix all three words, and c is returned as the
		// hash.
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
