/*
 * Represents the hierarchical-order constant PARENT_FOLLOWS_CHILDREN as one shared instance. The
 * hash is computed during class initialization, and a single prototype is built through the
 * factory; make() hands back that prototype on every call. ATerm conversion writes and reads the
 * symbol name with arity 0. Visitors see no children, so the value is a leaf in any traversal.
 * compareTo orders by stored hash and then by name, whereas compareToLPO compares names only.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class PARENT_FOLLOWS_CHILDREN extends HierarchicalOrder  implements Visitable  {
  
  private PARENT_FOLLOWS_CHILDREN() {}
  /**
   * Initialized before proto because static fields initialize in declaration order. This
   * guarantees the hash exists when the prototype is passed to the factory.
   */
  private static int hashCode = hashFunction();

  private static PARENT_FOLLOWS_CHILDREN proto = (PARENT_FOLLOWS_CHILDREN) PARENT_FOLLOWS_CHILDREN.factory.build(new PARENT_FOLLOWS_CHILDREN());
  /**
   * The constructor is private and used only to build proto, so this is the only instance make can
   * return.
   */
  public static PARENT_FOLLOWS_CHILDREN make() {
    return proto;
  }

  public String symbolName() {
    return "PARENT_FOLLOWS_CHILDREN";
  }

  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("PARENT_FOLLOWS_CHILDREN" + "(");
    buffer.append(")");
  }


  /**
   * Symbol names alone decide the order. For example, compared with CHILDREN_FOLLOW_PARENT, "P"
   * follows "C", so the result is positive. A distinct object with this same name reaches the
   * exception.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }

    // Sorting by hash first means the resulting order need not follow the names. The name
    // comparison below matters only when two hashes are equal.
    if (hashCode != o.hashCode()) { return (hashCode < o.hashCode() ? -1 : 1); }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }

    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof PARENT_FOLLOWS_CHILDREN) {
      return true;
    }
    return false;
  }
  public boolean isPARENT_FOLLOWS_CHILDREN() {
    return true;
  }


 

      public ATerm toATerm() {
        return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false) , new ATerm[] {});
      }

      /**
       * The arity of the term is not inspected, only its name. A non-application term, or one with
       * another name such as CHILDREN_FOLLOW_PARENT, returns null.
       */
      public static HierarchicalOrder fromTerm(ATerm trm) {
  com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder tom_result = null;
        if(trm instanceof ATermAppl) {
          ATermAppl appl = (ATermAppl) trm;
          if(proto.symbolName().equals(appl.getName())) {

            return make();
      }
    }
        return tom_result;
      }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * An empty array yields the shared instance, and any other length throws. Passing null throws at
   * the length read.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
     }
  }

  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[getChildCount()];

    return childs;
  }

  // mixes a per-symbol seed and the arity into the hash value
  protected static int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xaf846300;
    c = PARENT_FOLLOWS_CHILDREN.getArity();
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

}
