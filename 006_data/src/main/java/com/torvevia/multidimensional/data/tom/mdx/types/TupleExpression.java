/*
 * Base of the tuple-expression variants, declaring accessors for a head member, a tail tuple, an
 * index and a set. Input goes from text or a stream to an ATerm and then through fromTerm, which
 * picks the first subclass that accepts the term. Every getter and setter here throws
 * UnsupportedOperationException, so a caller can only use a field on a variant that overrides its
 * accessor.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Current;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Item;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Tuple;

import java.io.IOException;
import java.io.InputStream;

public abstract class TupleExpression extends	mdxAbstractType {

	public boolean isConsTuple() {return false;}
	public boolean isEmptyTuple() {return false;}
	public boolean isCurrent() {return false;}
	public boolean isItem() {return false;}

	public MemberExpression getHeadTuple() {
		throw new UnsupportedOperationException("This TupleExpression has no HeadTuple");
	}

	public TupleExpression setHeadTuple(MemberExpression _arg) {
		throw new UnsupportedOperationException("This TupleExpression has no HeadTuple");
	}

	public int getindex() {
		throw new UnsupportedOperationException("This TupleExpression has no index");
	}

	public TupleExpression setindex(int _arg) {
		throw new UnsupportedOperationException("This TupleExpression has no index");
	}

	public TupleExpression getTailTuple() {
		throw new UnsupportedOperationException("This TupleExpression has no TailTuple");
	}

	public TupleExpression setTailTuple(TupleExpression _arg) {
		throw new UnsupportedOperationException("This TupleExpression has no TailTuple");
	}

	public SetExpression getset() {
		throw new UnsupportedOperationException("This TupleExpression has no set");
	}

	public TupleExpression setset(SetExpression _arg) {
		throw new UnsupportedOperationException("This TupleExpression has no set");
	}

	/**
	 * Tries ConsTuple, EmptyTuple, Current, Item and Tuple in that order and returns the first
	 * non-null result. If two variants could accept the same term, the earlier one wins, so
	 * reordering these checks can change what a term becomes. A term that no variant accepts gives
	 * IllegalArgumentException.
	 */
	public static TupleExpression fromTerm(ATerm trm) {
		TupleExpression tmp;

		tmp = ConsTuple.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = EmptyTuple.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = Current.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = Item.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		tmp = Tuple.fromTerm(trm);
		if(tmp != null) {
			return tmp;
		}

		throw new IllegalArgumentException("This is not a TupleExpression " + trm);
	}

	public static TupleExpression fromString(String s) {
		return fromTerm(atermFactory.parse(s));
	}

	public static TupleExpression fromStream(InputStream stream) throws IOException {
		return fromTerm(atermFactory.readFromFile(stream));
	}

	/**
	 * Throws IllegalArgumentException naming the runtime class unless a subclass overrides it.
	 */
	public int length() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

	public TupleExpression reverse() {
		throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
	}

}
