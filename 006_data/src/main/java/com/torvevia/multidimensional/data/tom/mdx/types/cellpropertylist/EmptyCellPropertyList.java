/*
 * Represents the empty list as one shared instance: make always returns proto, which is built once
 * through factory.build when the class loads. Its hash is computed once from the arity alone and
 * kept in a static field, and equivalent accepts any EmptyCellPropertyList. It has no children for
 * visitors, so every child index is out of range.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import tom.library.sl.Visitable;

public final class EmptyCellPropertyList extends CellPropertyList implements tom.library.sl.Visitable  {
  private EmptyCellPropertyList() {}
  /**
   * Declared before proto so that the hash is already set when the singleton is built, since
   * static fields initialize in textual order.
   */
  private static int hashCode = hashFunction();
  private static EmptyCellPropertyList proto = (EmptyCellPropertyList) factory.build(new EmptyCellPropertyList());
  public static EmptyCellPropertyList make() {
    return proto;

  }

  public String symbolName() {
    return "EmptyCellPropertyList";
  }

  private static int getArity() {
    return 0;
  }

  public shared.SharedObject duplicate() {
    return this;
  }

  /**
   * A different object with the same symbol name ends in a RuntimeException.
   */
  public int compareToLPO( Object o) {
    mdxAbstractType ao = (mdxAbstractType )o;
    if(ao == this) {
      return 0;
    }
    // compare the two operator symbols
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by hash first, then by symbol name, in the same way as the non-empty cell.
   */
  public int compareTo( Object o) {
    mdxAbstractType ao = (mdxAbstractType )o;
    if(ao == this) {
      return 0;
    }
    if(hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode()?-1:1;
    }
    // compare the two operator symbols
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof EmptyCellPropertyList ) {
      return true;
    }
    return false;

  }

  public boolean isEmptyCellPropertyList() {
    return true;
  }

  /**
   * Encodes the list as a zero-argument application named by symbolName.
   */
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] {});
  }

  /**
   * Returns the singleton when the application name matches and null for any other term.
   */
  static public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return 
          make();
      }
    }
    return null;

  }

  public int getChildCount() {
    return 0;
  }

  /**
   * There are no children, so every index throws IndexOutOfBoundsException, here and in
   * setChildAt.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only an empty child array is accepted, and it yields the singleton.
   */
  public tom.library.sl.Visitable setChildren(Visitable[] childs) {
    if(childs.length == 0) {
        return make();
    } else  {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
        Visitable[] children = new Visitable[getChildCount()];
      return children;
  }
  /**
   * Computes the default hash function.
   */
  protected static int hashFunction() {
    // Runs the same mixing rounds as the non-empty cell with no child hashes added, so the result
    // depends only on the fixed starting values and arity 0.
    int a,b,c;
    // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = -1644486144;
    c = getArity(); // the arity is the initial value

    a -= b; a -= c; a ^= ( c >> 13 );
    b -= c; b -= a; b ^= ( a << 8 );
    c -= a; c -= b; c ^= ( b >> 13 );
    a -= b; a -= c; a ^= ( c >> 12 );
    b -= c; b -= a; b ^= ( a << 16 );
    c -= a; c -= b; c ^= ( b >> 5 );
    a -= b; a -= c; a ^= ( c >> 3 );
    b -= c; b -= a; b ^= ( a << 10 );
    c -= a;c -= b; c ^= ( b >> 15 );

    return c;
  }

}
