/*
 * Represents one cell of an immutable, shared list of scalar expressions: a head expression and a
 * tail list. A two-element list is written Cons(x, Cons(y, EmptyScalarExpressionList)). Cells are
 * created only through make, which computes the hash and lets the shared factory return the
 * canonical instance. Because of this, equal lists are the same object, and setters return new
 * cells. Conversion to and from ATerm and the Visitable child access both walk the head first and
 * then the tail.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class ConsScalarExpressionList extends ScalarExpressionList implements Visitable 
{
  private ConsScalarExpressionList() {}
  private int hashCode;
  /**
   * Serves only to give the static fromTerm a symbolName to match against.
   */
  private static ConsScalarExpressionList proto = new ConsScalarExpressionList();
  private ScalarExpression _HeadScalarExpressionList;
  private com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList _TailScalarExpressionList;

  public static ConsScalarExpressionList make(ScalarExpression _HeadScalarExpressionList, com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList _TailScalarExpressionList)
  {
    ConsScalarExpressionList newProto = new ConsScalarExpressionList();
    newProto.initHashCode(_HeadScalarExpressionList,_TailScalarExpressionList);
    // The factory may return an existing cell with equal head and tail instead of newProto, so
    // callers must use the returned reference.
    return (ConsScalarExpressionList) factory.build((SharedObject) newProto);
  }

  private void init(ScalarExpression _HeadScalarExpressionList, com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList _TailScalarExpressionList, int hashCode)
  {

    this._HeadScalarExpressionList = _HeadScalarExpressionList;
    this._TailScalarExpressionList = _TailScalarExpressionList;
    this.hashCode = hashCode;
  }
  private void initHashCode(ScalarExpression _HeadScalarExpressionList, com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList _TailScalarExpressionList)
  {

    this._HeadScalarExpressionList = _HeadScalarExpressionList;
    this._TailScalarExpressionList = _TailScalarExpressionList;
    this.hashCode = hashFunction();
  }

  public String symbolName()
  {
    return "ConsScalarExpressionList";
  }

  private int getArity()
  {
    return 2;
  }

  /**
   * Cells are never changed after make, so sharing this same object in place of a copy is
   * indistinguishable.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * After the symbol names match, compares heads and then recurses into the tails. Comparing two
   * lists therefore goes one call deeper per shared leading element. Fully equal children end in
   * the thrown exception.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    ConsScalarExpressionList tco = (ConsScalarExpressionList) ao;
    int _HeadScalarExpressionListCmp = _HeadScalarExpressionList.compareToLPO(tco._HeadScalarExpressionList);
    if(_HeadScalarExpressionListCmp != 0) {
      return _HeadScalarExpressionListCmp;
    }

    int _TailScalarExpressionListCmp = _TailScalarExpressionList.compareToLPO(tco._TailScalarExpressionList);
    if(_TailScalarExpressionListCmp != 0) {
      return _TailScalarExpressionListCmp;
    }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Compares by cached hash before looking at any structure. A long list and a short one are
   * ordered by their hash values alone, for example -1 when this hash is smaller, not by length or
   * by element.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    if(hashCode() != ao.hashCode()) {
      return hashCode() < ao.hashCode()?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    ConsScalarExpressionList tco = (ConsScalarExpressionList) ao;
    int _HeadScalarExpressionListCmp = _HeadScalarExpressionList.compareTo(tco._HeadScalarExpressionList);
    if(_HeadScalarExpressionListCmp != 0) {
      return _HeadScalarExpressionListCmp;
    }

    int _TailScalarExpressionListCmp = _TailScalarExpressionList.compareTo(tco._TailScalarExpressionList);
    if(_TailScalarExpressionListCmp != 0) {
      return _TailScalarExpressionListCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Uses == on head and tail because both are shared instances. For example, two cells built from
   * the same x and the same tail object are equivalent, and build then returns a single instance
   * for both.
   */
  public final boolean equivalent(SharedObject anObject) {
    if (anObject instanceof ConsScalarExpressionList) {
      ConsScalarExpressionList peer = (ConsScalarExpressionList) anObject;
      return _HeadScalarExpressionList==peer._HeadScalarExpressionList && _TailScalarExpressionList==peer._TailScalarExpressionList;
    } else {
      return false;
    }
  }

  public boolean isConsScalarExpressionList()
  {
    return true;
  }

  public ScalarExpression getHeadScalarExpressionList() {
    return _HeadScalarExpressionList;
  }

  /**
   * Replaces only this cell's head. The tail object is reused as is, so the rest of the list is
   * not rebuilt.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList setHeadScalarExpressionList(ScalarExpression set_arg) {
    return make(set_arg, _TailScalarExpressionList);
  }

  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList getTailScalarExpressionList() {
    return _TailScalarExpressionList;
  }

  /**
   * Builds a new cell with the same head in front of set_arg. This list is left unchanged.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList setTailScalarExpressionList(com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList set_arg) {
    return make(_HeadScalarExpressionList, set_arg);
  }

  /**
   * Recurses through the whole tail, so the nesting depth of the result equals the list length.
   */
  public ATerm toATerm()
  {
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getHeadScalarExpressionList().toATerm(), getTailScalarExpressionList().toATerm()});
  }

  /**
   * Only the outer name is checked here. Decoding the tail is left to
   * ScalarExpressionList.fromTerm, and a name mismatch returns null.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList fromTerm(ATerm trm)
  {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())
) {
        return make(ScalarExpression.fromTerm(appl.getArgument(0)), com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _HeadScalarExpressionList;
      case 1: return _TailScalarExpressionList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Index 0 replaces the head and index 1 the tail, each through make. A v of the wrong type
   * throws ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make((ScalarExpression) v, _TailScalarExpressionList);
      case 1: return make(_HeadScalarExpressionList, (com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Accepts exactly two children in head, tail order. Any other length throws
   * IndexOutOfBoundsException before any cast is tried.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2
) {
      return make((ScalarExpression) childs[0], (com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[getChildCount()];
    array[0] = _HeadScalarExpressionList;
    array[1] = _TailScalarExpressionList;
    return array;
  }
  /**
   * Adds the head hash shifted left 8 bits and then the tail hash, whose value already reflects
   * every later element. The resulting hash therefore depends on the whole list and on element
   * order. c starts at the arity 2, and overflow wraps as the mixing expects.
   */
  protected int hashFunction() {
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9;  /* the golden ratio; an arbitrary value */
    b = 0x92b9ed00;
    c = getArity();

    a += _HeadScalarExpressionList.hashCode() << 8;
    a += _TailScalarExpressionList.hashCode(); 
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
