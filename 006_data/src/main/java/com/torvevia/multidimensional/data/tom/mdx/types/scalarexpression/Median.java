/*
 * Models an immutable MDX scalar node built from a set expression and a scalar expression,
 * exposing them to Tom strategies and to ATerm conversion. Construction always runs through make:
 * it assigns the children, caches their mixed hash and hands the candidate to the shared factory.
 * Setters and setChildAt or setChildren return new nodes from make and leave the receiver intact.
 * Ordering and equality look at the set child before the scalar child, and so do the string and
 * term forms.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Median extends ScalarExpression implements Visitable {

  /**
   * Filled in initHashCode from the children and only read afterwards.
   */
  private int hashCode;
  private Median() {}
  /**
   * A field-less receiver whose only use is supplying the symbol name in fromTerm.
   */
  private static Median proto = new Median();private SetExpression _s;
  private ScalarExpression _e;

  public static Median make(SetExpression _s, ScalarExpression _e) {

    Median newProto = new Median();
    // Hashing happens before build because the built node never recomputes it.
    newProto.initHashCode( _s,  _e);

    // The returned object from build, not newProto, is what callers receive.
    return (Median) factory.build(newProto);
  }

  private void init(SetExpression _s, ScalarExpression _e, int hashCode) { this._s = _s;this._e = _e;
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _s, ScalarExpression _e) { this._s = _s;this._e = _e;
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "Median";
  }

  private int getArity() {
    return 2;
  }

  /**
   * No copy is needed: nothing shown changes a node after make.
   */
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Median(");
    _s.toStringBuilder(buffer);   buffer.append(",");
   _e.toStringBuilder(buffer);   buffer.append(")");
  }



  /**
   * Compares symbol names first; when another node has the name Median it is cast and its set and
   * scalar children compared in turn.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    Median tco = (Median) ao;
    int _sCmp = this._s.compareToLPO(tco._s);
    if(_sCmp != 0) { return _sCmp; }
    int _eCmp = this._e.compareToLPO(tco._e);
    if(_eCmp != 0) { return _eCmp; }
    // Thrown when two distinct instances have children that compare as 0, instead of reporting
    // equality.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Hash order comes before name and children, so this ordering groups by hash value rather than
    // by kind.
    if (this.hashCode != ao.hashCode()) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    Median tco = (Median) ao;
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
   * Uses == on the children, so equal-looking but separate child instances make this return false.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Median) {
      Median peer = (Median) obj;
      return  (this._s==peer._s) && (this._e==peer._e);
    }
    return false;
  }
  public  boolean isMedian()  {  return true; }
  public  SetExpression gets() {
     return  _s;
  }
  /**
   * Returns a fresh node with the new set child and the current scalar child.
   */
  public  ScalarExpression sets( SetExpression set_arg) {
    return  ((Median) make(set_arg,this._e));
  }
  public  ScalarExpression gete() {
     return  _e;
  }
  public  ScalarExpression sete( ScalarExpression set_arg) {
    return  ((Median) make(this._s,set_arg));
  }


  /**
   * Builds an application named Median with arity 2, not quoted, whose arguments are the
   * recursively converted children in set-then-scalar order.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { (ATerm) (gets().toATerm()), (ATerm) (gete().toATerm()) });
  }
  
  /**
   * Only the function name is checked; both arguments are decoded by their own converters before
   * make combines them.
   */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return (ScalarExpression) Median.make((SetExpression) SetExpression.fromTerm(appl.getArgument(0)), (ScalarExpression) ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    // Returns null for non-application terms and for applications with another name.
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
      // The cast of v depends on the slot: SetExpression at 0, ScalarExpression at 1; indexes
      // outside 0 and 1 throw IndexOutOfBoundsException.
      case 0: return  ((Median) make((SetExpression) v,this._e));      case 1: return  ((Median) make(this._s,(ScalarExpression) v));      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns a copy of the term with its children replaced by <code>childs</code>
    */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // The array must hold exactly two elements, set child then scalar child.
    if (childs.length == 2) {
      return  ((Median) make((SetExpression) childs[0],(ScalarExpression) childs[1]));
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns the array of children
    */
  public tom.library.sl.Visitable[] getChildren() {
    // Each call fills a new array, so callers may modify it without touching the node.
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[2];
      array[0] = this._s;      array[1] = this._e;return array;
  }

  // mixes the children's hash codes into a single value
  protected int hashFunction() {
    int a0, b0, c0;
    a0 = -1640531527;
    b0 = 1940983808;
    c0 =getArity();

    // Child order matters: the set hash moves left 8 bits before the scalar hash is added, so
    // hashes 2 and 3 contribute 512 + 3 = 515.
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
    // Integer overflow wraps throughout, so negative results are normal.
    return c0;
  }
}
