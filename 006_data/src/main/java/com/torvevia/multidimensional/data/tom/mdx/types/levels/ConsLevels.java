/*
 * Represents one non-empty cell of an immutable Levels list, holding a head Level and a tail
 * Levels. Other code gets instances only through make, which hashes both children before passing
 * the object to the shared factory. Setters, setChildAt and fromTerm therefore return a new cell
 * instead of changing this one. Ordering, equivalence, ATerm encoding and visitor access all treat
 * the head as child 0 and the tail as child 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.levels;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class ConsLevels extends Levels implements Visitable {

  private
ConsLevels() {}
  /**
   * Used by fromTerm only to read the symbol name; its children stay null.
   */
  private static ConsLevels proto = new ConsLevels();
  private Level _HeadLevels;

  private com.torvevia.multidimensional.data.tom.mdx.types.Levels _TailLevels;
  /**
   * initHashCode sets both children and the hash before the object reaches factory.build, and the
   * object factory.build returns is what the caller gets. A null head or tail throws
   * NullPointerException here, because hashFunction calls hashCode on each child.
   */
  public static ConsLevels make(Level _HeadLevels, com.torvevia.multidimensional.data.tom.mdx.types.Levels _TailLevels) {
    ConsLevels newProto = new ConsLevels();
    newProto.initHashCode( _HeadLevels, _TailLevels);
    return (ConsLevels) factory.build(newProto);

  }

  private void init(Level _HeadLevels, com.torvevia.multidimensional.data.tom.mdx.types.Levels _TailLevels, int hashCode) {
    this._HeadLevels = _HeadLevels;
    this._TailLevels = _TailLevels;
    this.hashCode = hashCode;
  }
  private void initHashCode(Level _HeadLevels, com.torvevia.multidimensional.data.tom.mdx.types.Levels _TailLevels) {
    this._HeadLevels = _HeadLevels;
    this._TailLevels = _TailLevels;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "ConsLevels";
  }

  /**
   * Set once in initHashCode, returned by hashCode, and used as the first key in compareTo.
   */
  private int hashCode;
  private  int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // instances are shared, so no copy is made
    return this;
  }
  /**
   * Compares by symbol name, then head, then tail, each recursively. If no step finds a difference
   * between two distinct instances, it throws RuntimeException.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ConsLevels tco = (ConsLevels) ao;
    int _HeadLevelsCmp = _HeadLevels.compareToLPO(tco._HeadLevels);
    if(_HeadLevelsCmp != 0) { return _HeadLevelsCmp; }
    int _TailLevelsCmp = _TailLevels.compareToLPO(tco._TailLevels);
    if(_TailLevelsCmp != 0) { return _TailLevelsCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by cached hash first, so this is not a structural order: a hash of 5 against 9 gives -1
   * without looking at children. Symbol name, head and tail are consulted only when the hashes are
   * equal.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1; 
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ConsLevels tco = (ConsLevels) ao;
    int _HeadLevelsCmp = _HeadLevels.compareTo(tco._HeadLevels);
    if(_HeadLevelsCmp != 0) { return _HeadLevelsCmp; }
    int _TailLevelsCmp = _TailLevels.compareTo(tco._TailLevels);
    if(_TailLevelsCmp != 0) { return _TailLevelsCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }
 
  /**
   * Children are compared with ==, so cells are equivalent only when they hold the same head and
   * tail instances, not merely equal ones.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ConsLevels) {
      ConsLevels peer = (ConsLevels) obj;
      return _HeadLevels==peer._HeadLevels
        && _TailLevels==peer._TailLevels;
    } else {
      return false;
    }
  }
 
  public boolean isConsLevels() { return true; }

  public Level getHeadLevels() {
    return _HeadLevels;
  }

  /**
   * Returns a new cell from make; this cell keeps its old head.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.Levels setHeadLevels( Level set_arg) {
    return  make(set_arg,_TailLevels);
  }
  public com.torvevia.multidimensional.data.tom.mdx.types.Levels getTailLevels() {
    return _TailLevels;
  }

  public com.torvevia.multidimensional.data.tom.mdx.types.Levels setTailLevels(com.torvevia.multidimensional.data.tom.mdx.types.Levels set_arg) {
    return  make(_HeadLevels,set_arg);
  }

  /**
   * Encodes the cell as an arity-2 application named ConsLevels over the encoded head and tail,
   * which is the form fromTerm reads.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { getHeadLevels().toATerm(), getTailLevels().toATerm() });
  }

  /**
   * Any term other than an ATermAppl named ConsLevels gives null.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.Levels fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName()) ) {
        return  make(Level.fromTerm(appl.getArgument(0)), com.torvevia.multidimensional.data.tom.mdx.types.Levels.fromTerm(appl.getArgument(1)));
      }
    }

    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _HeadLevels;
      case 1: return _TailLevels;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A v of the wrong type for its slot throws ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make((Level)v,_TailLevels);
      case 1: return make(_HeadLevels,(com.torvevia.multidimensional.data.tom.mdx.types.Levels)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly two children, in head then tail order.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2)
      return make((Level)childs[0],(com.torvevia.multidimensional.data.tom.mdx.types.Levels)childs[1]);
    else
      throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
      children[0] = _HeadLevels;
      children[1] = _TailLevels;
    return children;
  }

  /**
   * Adds the head hash, shifted left by 8, and the tail hash into a, and seeds c with the arity 2.
   * It then runs three rounds of subtract and xor-shift mixing and returns c, so equal children
   * always give an equal hash.
   */
  protected int hashFunction() {

    int a = 0x9e3779b9;
    int b = 0xc961a700;
    int c = getArity();
    // -- mix 0 --
    a += (_HeadLevels.hashCode()<<8);
    a += _TailLevels.hashCode();
	
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    // -- mix 1 --
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    // -- mix 2 --
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }
}
