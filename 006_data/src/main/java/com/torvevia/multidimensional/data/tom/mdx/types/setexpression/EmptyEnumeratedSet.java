/*
 * Constant term that ends an EnumeratedSet list. Its single instance is built through the factory
 * when the class loads, and make always returns it. It has no children, converts to an ATerm
 * application named EmptyEnumeratedSet with arity 0, and orders by hash in compareTo and by symbol
 * name in compareToLPO.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final class EmptyEnumeratedSet extends EnumeratedSet implements Visitable {
  private EmptyEnumeratedSet() {}
  /**
   * Declared before proto so that the static hash is already set when the factory builds proto;
   * static fields initialize top to bottom, and swapping the two lines would build proto while
   * hashCode still holds 0.
   */
  private static int hashCode = hashFunction();
  /**
   * The one instance of this class; the private constructor keeps any other from being created
   * outside it.
   */
  private static EmptyEnumeratedSet proto = (EmptyEnumeratedSet) EmptyEnumeratedSet.factory.build(new EmptyEnumeratedSet());

  public static EmptyEnumeratedSet make() {
    return proto;
  }

  public String symbolName() {
    return "EmptyEnumeratedSet";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
      return this;
    }

  /**
   * The same instance compares 0 by identity; terms of any other kind order by symbol name alone.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
    }

  /**
   * Hash order comes first; the hash is one static value for the whole class, so the name
   * comparison is reached only for a term whose hash equals it.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) {
      return 0;
    }

    //hashCode comparison
    if(hashCode != o.hashCode()) {
      return hashCode < o.hashCode() ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
    }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * The class has no fields, so being of this type is all that equivalence needs.
   */
  public final boolean equivalent(SharedObject obj) { return obj instanceof EmptyEnumeratedSet; }

  public boolean isEmptyEnumeratedSet() {
    return true;
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[0]);
  }

  /**
   * Returns the shared instance for any application with this name, whatever its arguments, and
   * null otherwise.
   */
  public static  SetExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
      return EmptyEnumeratedSet.make();
      }
    }
    return null;
  }

  /*
   * number of children of a node
   */
  public int getChildCount() {
    return 0;
  }

  /*
   * get the nth child of a node
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /*
   * set a child of a node 
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /*
   * returns a copy of this node where all children are replaced by the given
   * array of children
   */
  public Visitable setChildren(Visitable[] childs) {
    // Only an empty child array is accepted; any other length throws.
    if (childs.length == 0) {
      return make();
    } 
    else {
      throw new IndexOutOfBoundsException();
    } 
  }

  /*
   * getChildren
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
  }

  /** Hash function */
	static protected int hashFunction() {
		int a, b, c;
		/* Set up the internal state */
		a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
		b = 0x9d6f3700; /* an arbitrary value */
		// With arity 0 and no children, c starts at 0 and the result depends only on the two
		// starting constants, so it is computed once into the static field.
		c = getArity();

		a -= b; a -= c; a ^= (c >> 13); 
		b -= c; b -= a; b ^= (a << 8); 
		c -= a; c -= b; c ^= (b >> 13); 
		a -= b; a -= c; a ^= (c >> 12); 
		b -= c; b -= a; b ^= (a << 16); 
		c -= a; c -= b; c ^= (b >> 5); 
		a -= b; a -= c; a ^= (c >> 3); 
		b -= c; b -= a; b ^= (a << 10); 
		c -= a; c -= b; c ^= (b >> 15); 
		return c;
	}


}
