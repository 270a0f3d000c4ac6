/*
 * Represents the constant set expression with no children as one shared instance. Its hash is
 * computed once into a static field, and that instance is built through the shared factory during
 * class initialization; make, fromTerm and setChildren with an empty array all return it.
 * Comparison, equivalence and ATerm conversion depend only on the symbol name, since there is
 * nothing else to inspect.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

public final class AllSet extends SetExpression implements tom.library.sl.Visitable  {
  
  private AllSet() {} // empty constructor
  /**
   * Static fields initialize in textual order, so this hash is ready before proto is built on the
   * next line; swapping the two would leave hashCode at 0 when the factory hashes proto.
   */
  private static int hashCode = hashFunction();
  /**
   * Built once when the class loads and then returned by every make, so AllSet values compared by
   * identity agree.
   */
  private static AllSet proto = (AllSet) AllSet.factory.build(new AllSet());
  /**
   * Constructor that builds a term rooted by AllSet
   */

  public static  AllSet make() {
    
    // return the unique instance that has been built in a initialisation phase
    return proto;
    
  }

  public String symbolName() {
    return "AllSet";
  }

  /**
   * Static because the static hash initializer calls it before any instance exists.
   */
  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AllSet(");
    buffer.append(")");
  }
  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

  // Reached only when ao is a distinct object with the same symbol name.
  throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    if(this.hashCode!=ao.hashCode()) {
      // Different hashes decide the order before names are compared.
      return this.hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

  throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof AllSet) {
      // Having no fields, any AllSet is equivalent to any other.
      return true;
    } else {
      return false;
    }
  }

  public  boolean isAllSet() {
    return true;
  }

  public aterm.ATerm toATerm() {
    // The empty argument array matches arity 0.
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new aterm.ATerm[] { });
  }

  public static SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Only the name is checked; arguments of the application are ignored.
      if (proto.symbolName().equals(appl.getName())) {
        return make();
      }
    }
    return null;
  }
  public int getChildCount() {
    return 0;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      // No index is valid, since there are no children.
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Only an empty array is accepted; it yields the single instance.
    if (childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[0];
    return children;
  }
 /**
  * No child hash enters, so the result depends only on the constants and arity 0 and is the same
  * on every run.
  */
 protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xe1e63900;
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
