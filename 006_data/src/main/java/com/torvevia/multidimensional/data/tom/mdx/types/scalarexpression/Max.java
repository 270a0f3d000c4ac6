/*
 * Represents an immutable MDX scalar node holding a set expression and a scalar expression, with
 * the child access, ordering and ATerm conversion that the Tom strategy library and term I/O call.
 * Nodes come only from make, which stores both children, caches the hash and passes the candidate
 * to the shared factory. Every setter and child-replacing method goes back through make, so a
 * built node is never altered. Printing, hashing, comparison and ATerm output all take the
 * children in one order: set first, scalar second.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Max extends ScalarExpression implements Visitable {

  /**
   * Computed once in initHashCode and returned as is by hashCode(), so it must match the children
   * make was given.
   */
  private int hashCode;
  private Max() {}
  /**
   * Its fields stay null; fromTerm uses it only to read symbolName().
   */
  private static Max proto = new Max();private SetExpression _s;
  private ScalarExpression _e;

  public static Max make(SetExpression _s, ScalarExpression _e) {

    Max newProto = new Max();
    // The hash is set before factory.build, so the node already carries its final hash when the
    // factory receives it.
    newProto.initHashCode( _s,  _e);

    // Callers must use the instance build returns, not newProto.
    return (Max) factory.build(newProto);
  }

  private void init(SetExpression _s, ScalarExpression _e, int hashCode) { this._s = _s;this._e = _e;
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _s, ScalarExpression _e) { this._s = _s;this._e = _e;
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "Max";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Returns the same instance because no method changes a built node; setters build new nodes.
   */
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Max(");
    _s.toStringBuilder(buffer);   buffer.append(",");
   _e.toStringBuilder(buffer);   buffer.append(")");
  }



  /**
   * Symbol names decide first, so a node of another kind sorts alphabetically by name against Max;
   * only on equal names does it cast and compare the set child, then the scalar child.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    Max tco = (Max) ao;
    int _sCmp = this._s.compareToLPO(tco._s);
    if(_sCmp != 0) { return _sCmp; }
    int _eCmp = this._e.compareToLPO(tco._e);
    if(_eCmp != 0) { return _eCmp; }
    // Reached only when both children compare as 0 for two different instances; it throws instead
    // of returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // The hash decides before anything else, so a node with hash -5 sorts before one with hash 3
    // whatever their names.
    if (this.hashCode != ao.hashCode()) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    Max tco = (Max) ao;
    int _sCmp = this._s.compareTo(tco._s);
    if(_sCmp != 0) { return _sCmp; }
    int _eCmp = this._e.compareTo(tco._e);
    if(_eCmp != 0) { return _eCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Children are compared by reference, so two nodes count as equivalent only when they hold the
   * very same child instances.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Max) {
      Max peer = (Max) obj;
      return  (this._s==peer._s) && (this._e==peer._e);
    }
    return false;
  }
  public  boolean isMax()  {  return true; }
  public  SetExpression gets() {
     return  _s;
  }
  /**
   * This node keeps its old children; the result is a new node from make.
   */
  public  ScalarExpression sets( SetExpression set_arg) {
    return  ((Max) make(set_arg,this._e));
  }
  public  ScalarExpression gete() {
     return  _e;
  }
  public  ScalarExpression sete( ScalarExpression set_arg) {
    return  ((Max) make(this._s,set_arg));
  }


  /**
   * The function symbol gets the name Max, arity 2 and false as its quoted flag, and each child is
   * converted recursively, matching the printed form Max(s,e).
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { (ATerm) (gets().toATerm()), (ATerm) (gete().toATerm()) });
  }
  
  /**
   * Matches on the function name only, then rebuilds both children through the SetExpression and
   * ScalarExpression converters before calling make.
   */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return (ScalarExpression) Max.make((SetExpression) SetExpression.fromTerm(appl.getArgument(0)), (ScalarExpression) ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    // A term that is not an application, or has another name, yields null rather than an
    // exception.
    return null;
  }


  /**
    * Returns the number of children of the term
    */
  public int getChildCount() {
    return 2;
  }

  /**
    * Returns the <code>index</code><sup>th</sup> child of the term
    */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return this._s;      case 1: return this._e;      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns a copy of the term with its <code>index</code><sup>th</sup> child replaced by <code>v</code>
    */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // Index 0 must receive a SetExpression and index 1 a ScalarExpression; any other kind fails
      // the cast.
      case 0: return  ((Max) make((SetExpression) v,this._e));      case 1: return  ((Max) make(this._s,(ScalarExpression) v));      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns a copy of the term with its children replaced by <code>childs</code>
    */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Exactly two children are accepted, in set-then-scalar order.
    if (childs.length == 2) {
      return  ((Max) make((SetExpression) childs[0],(ScalarExpression) childs[1]));
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns the array of children
    */
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[2];
      array[0] = this._s;      array[1] = this._e;return array;
  }

  // mixes the children's hash codes into a single value
  protected int hashFunction() {
    int a0, b0, c0;
    a0 = -1640531527;
    b0 = -266996480;
    c0 =getArity();

    // The set child's hash is shifted left 8 bits before the scalar child's is added, so swapping
    // the children changes the result; hashes 1 and 1 add 256 + 1 = 257 to a0.
    a0 += _s.hashCode() << 8;  a0 += _e.hashCode() ;

    a0 -= b0;
    a0 -= c0;
    a0 ^= (c0 >> 13);
    b0 -= c0;
    b0 -= a0;
    b0 ^= (a0 << 8);
    c0 -= a0;
    c0 -= b0;
    c0 ^= (b0 >> 13);
    a0 -= b0;
    a0 -= c0;
    a0 ^= (c0 >> 12);
    b0 -= c0;
    b0 -= a0;
    b0 ^= (a0 << 16);
    c0 -= a0;
    c0 -= b0;
    c0 ^= (b0 >> 5);
    a0 -= b0;
    a0 -= c0;
    a0 ^= (c0 >> 3);
    b0 -= c0;
    b0 -= a0;
    b0 ^= (a0 << 10);
    c0 -= a0;
    c0 -= b0;
    c0 ^= (b0 >> 15);
    // Every step wraps on int overflow, so the result can be any int, negative included.
    return c0;
  }
}
