/*
 * Immutable binary node of the MDX logical-expression tree holding two ScalarExpression operands
 * under the symbol LE. make is the only way in: it stores both operands, caches a hash derived
 * from theirs, and hands the candidate to the shared factory. The sete1 and sete2 methods go back
 * through make, so a changed operand always means a different term object. The operands are
 * exposed as typed getters, as Visitable children at indexes 0 and 1 for strategy traversals, and
 * as the two arguments of an ATerm application.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class LE extends LogicalExpression implements Visitable {
	
	/**
	 * Cached at construction from both operands' hashes; equivalent and this value together decide
	 * which terms the factory treats as one.
	 */
	private int hashCode;
	private LE() {}
	/**
	 * Empty instance used only to supply symbolName to the static fromTerm.
	 */
	private  static LE proto = new  LE();
	
	private ScalarExpression _e1;
	private ScalarExpression _e2;
	
	/**
	 * Constructor that builds a term and gives its symbol name, initial parameters and subterms
	 */
	public static LE make(ScalarExpression _e1, ScalarExpression _e2) {
		LE newProto = new LE();
		// The operands are assigned before hashFunction is called, since the hash is computed from
		// their own hash codes.
		newProto.initHashCode( _e1, _e2);
		// Callers get whatever build returns, not necessarily the freshly allocated newProto.
		return (LE) factory.build(newProto);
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
		return "LE";
	}
	
	/*
	* Auxilliary function used for the ATerm library
	*/
	private int getArity() {
		return 2;
	}
	
	/**
	 * Returns the same object because nothing can reassign its private fields after make
	 * completes.
	 */
	public SharedObject duplicate() {
		return this;
	}
	
	/**
	 * Writes LE(left,right), with each operand rendered by its own toStringBuilder.
	 */
	public void toStringBuilder(StringBuilder buffer) {
		buffer.append("LE(");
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
		// Against an LT term, "LE".compareTo("LT") is 'E' minus 'T', i.e. 69 - 84 = -15, so LE
		// sorts first without looking at operands.
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE tco =
		(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE) ao;

		
				int _e1Cmp = this._e1.compareToLPO(tco._e1);
		if (_e1Cmp != 0)
			return _e1Cmp;

		
				int _e2Cmp = this._e2.compareToLPO(tco._e2);
		if (_e2Cmp != 0)
			return _e2Cmp;

		// Reached only when both operands compare equal; no tie-break exists past them.
		throw new RuntimeException("Unable to compare");
	}
	
	@Override
	public int compareTo(Object o) { 
		mdxAbstractType ao = (mdxAbstractType) o;
		if (ao == this) {
			return 0;
		}
		// Hash order comes first, so two LE terms may sort differently here than under
		// compareToLPO.
		if (this.hashCode() != ao.hashCode()) {
			return (this.hashCode() < ao.hashCode() ? -1 : 1);
		}
		int symbCmp = this.symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

		com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE tco =
		(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE) ao;

		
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
		if (obj instanceof LE) {
					com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE peer = (com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LE) obj;
		// Operands are matched by identity, not structure, which relies on each operand being the
		// instance its own make returned.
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
	public boolean isLE(){
		return true;
	}
	
	@Override
	public ScalarExpression gete1(){
		return this._e1;
	}  
	@Override
	public LogicalExpression sete1(ScalarExpression set_arg){
		// Yields a new term with the replaced left operand and the existing right one.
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
		// Arity comes from getArity, and each operand is converted recursively through its own
		// toATerm.
		return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false),
		new ATerm[] { (ATerm) gete1().toATerm(), (ATerm) gete2().toATerm()});
	}
	
	public static LogicalExpression fromTerm(aterm.ATerm trm) {
		if (trm instanceof aterm.ATermAppl) {
			aterm.ATermAppl appl = (aterm.ATermAppl) trm;
			// Only the function name is checked; a non-matching or non-application term returns
			// null.
			if (proto.symbolName().equals(appl.getName())) {
				// Each argument is decoded by ScalarExpression.fromTerm, so the operands' own
				// constructors decide how they parse.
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
// A Visitable that is not a ScalarExpression fails the cast with ClassCastException.
case 0: return make((ScalarExpression) v,_e2);
 case 1: return make(_e1,(ScalarExpression) v);
 default: throw new IndexOutOfBoundsException();
}
}
		 public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs)  {
// Both elements must be ScalarExpressions, and any array length other than two throws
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
		b = 0x5da7f300;
		c = this.getArity();
		// ----------------------------------------- handle most of the key
		a += (this._e1.hashCode()<<8);
		a += this._e2.hashCode();
		// The mixing rounds fold a, b and c into each other, and the final c is the hash.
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
