/*
 * Represents an immutable set-expression node that wraps one dimension. make stores the dimension,
 * computes and caches the hash, and returns what factory.build yields. setdimension, setChildAt
 * and setChildren build replacement nodes through make and never modify this one. The node
 * converts to and from ATerm form and exposes its single child through the Visitable methods. It
 * offers two orderings: compareTo tests hash codes first, and compareToLPO uses only the symbol
 * name and the child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;

import tom.library.sl.Visitable;

public final class DimensionMembers
extends com.torvevia.multidimensional.data.tom.mdx.types.SetExpression
implements Visitable
{
  
  /**
   * Holds the hash produced by hashFunction in initHashCode; nothing else assigns it in the shown
   * flow.
   */
  private int hashCode;
  private DimensionMembers() {}
  /**
   * Prototype without a dimension, consulted by fromTerm for its symbol name only.
   */
  private static DimensionMembers proto = new DimensionMembers();
  /**
   * With the constructor private, callers build nodes here and receive factory.build's result cast
   * to this class.
   */
  public static DimensionMembers make(
      Dimension _dimension) {
    DimensionMembers newProto = new DimensionMembers();
    newProto.initHashCode(_dimension);
    return (DimensionMembers) factory.build(newProto);
  }
  private void initHashCode(
      Dimension _dimension) {
    this._dimension = _dimension;
    this.hashCode = hashFunction();
  }
  private void init(
      Dimension _dimension, int hashCode) {
    this._dimension = _dimension;
    this.hashCode = hashCode;
  }
  public String symbolName() {
    return "DimensionMembers";
  }
  private int getArity() {
    return 1;
  }
  public shared.SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DimensionMembers(");
    _dimension.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  /**
   * Ordering by symbol name and then the dimension's compareToLPO. Two distinct nodes that tie on
   * both cause a RuntimeException instead of 0.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    DimensionMembers tco = (DimensionMembers) ao;
    int _dimensionCmp = _dimension.compareToLPO(tco._dimension);
    if(_dimensionCmp != 0) { return _dimensionCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // A different hash ends the comparison immediately: the lower hash sorts first, whatever the
    // names or dimensions.
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode() ? -1 : 1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    DimensionMembers tco = (DimensionMembers) ao;
    int _dimensionCmp = _dimension.compareTo(tco._dimension);
    if(_dimensionCmp != 0) { return _dimensionCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(shared.SharedObject obj) {
    if (obj instanceof DimensionMembers) {
      DimensionMembers peer = (DimensionMembers) obj;
      // The dimensions are compared by identity, so only nodes sharing the same dimension object
      // are equivalent.
      return (_dimension == peer._dimension);
    }
    return false;
  }
  public boolean isDimensionMembers() { return true; }
  public Dimension getdimension() {
     return _dimension;
     }

  /**
   * Returns a fresh node from make; this node keeps its old dimension.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setdimension(Dimension set_arg) {
     return make(set_arg);
  }

  private Dimension _dimension;
   
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
      new aterm.ATerm[] { getdimension().toATerm() });
  }
  /**
   * Gives null for anything that is not an application named DimensionMembers. Otherwise argument
   * 0 is decoded with Dimension.fromTerm and the node is rebuilt with make.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(Dimension.fromTerm(appl.getArgument(0))
        );
      }
    }
    return null;
  }

    public int getChildCount() { return 1; }

    public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
    case 0: return _dimension;

      // Index 0 is the only child slot; other indexes throw.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
    case 0: return make((Dimension)v);

      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Needs exactly one element, which is cast to Dimension; a wrong length throws
   * IndexOutOfBoundsException, and a wrong type throws ClassCastException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if(childs.length == 1) {
      return make((Dimension) childs[0]
          );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    // A new array is returned each time, so changing its contents leaves this node as it was.
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[1];
    array[0] = _dimension;

    return array;
  }

  // Jenkins-style mix of the arity and the child hash code
  protected int hashFunction() {
    // The dimension's hash goes into a, the per-class seed into b and the arity into c. After nine
    // rounds of mixing, c is returned, so the same dimension always yields the same hash.
    final int GOLDEN_RATIO = 0x9e3779b9;
    int a,b,c;

    a = GOLDEN_RATIO;
    b = 963230464;
    c = getArity();

    a += this._dimension .hashCode();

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
