/*
 * An immutable two-child term node that holds a set expression `_s` and a scalar expression `_e`.
 * Every instance comes from make, which fills a fresh object, computes its hash and passes it to
 * the shared factory. The setters (`sets`, `sete`, `setChildAt`, `setChildren`) all go back
 * through make, so no instance changes after it is built. The children can be read by name or by
 * index for tree visitors. A term converts to and from an ATerm with the children in the same
 * positions. Terms can be ordered either by hash first (compareTo) or by symbol name and children
 * (compareToLPO).
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Average of e over the set s.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Avg extends ScalarExpression implements Visitable {
  private Avg() {}

  /**
   * Set once in initHashCode and never changed afterwards; hashCode() returns it and compareTo
   * uses it as its first sort key.
   */
  private int hashCode;
  /**
   * Used only by fromTerm to read the symbol name without building a real term.
   */
  private static Avg proto = new Avg();
  private SetExpression _s;
  private ScalarExpression _e;

  public static Avg make(SetExpression _s, ScalarExpression _e) {
    // Both children and the hash are stored before factory.build receives the object, because
    // hashCode() only returns the stored field and never recomputes it.
    Avg newProto = new Avg();
    newProto.initHashCode(_s, _e);
    return (Avg) factory.build(newProto);
  }

  private void initHashCode(SetExpression _s, ScalarExpression _e) {
    this._s = _s;
    this._e = _e;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Avg";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Avg(");
    _s.toStringBuilder(buffer);
    buffer.append(",");
    _e.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    // Compares the symbol name first, then `_s`, then `_e`, using each child's own compareToLPO;
    // unlike compareTo it never looks at hash values.
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // An equal symbol name is taken to mean the other term is an Avg too, which is what this cast
    // relies on.
    Avg tco = (Avg) ao;
    int _sCmp = _s.compareToLPO(tco._s);
    if (_sCmp != 0) {
      return _sCmp;
    }
    int _eCmp = _e.compareToLPO(tco._e);
    if (_eCmp != 0) {
      return _eCmp;
    }
    // Reached only when two distinct objects have children that each compare as 0; the method
    // throws here instead of returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The stored hash decides first: a hash of 5 against 9 gives -1 whatever the children hold, so
    // this order follows hash values rather than content.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Avg tco = (Avg) ao;
    int _sCmp = _s.compareTo(tco._s);
    if (_sCmp != 0) {
      return _sCmp;
    }
    int _eCmp = _e.compareTo(tco._e);
    if (_eCmp != 0) {
      return _eCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Avg) {
      Avg peer = (Avg) obj;
      return _s == peer._s && _e == peer._e;
    }
    return false;
  }

  @Override
  public boolean isAvg() {
    return true;
  }

  @Override
  public SetExpression gets() {
    return _s;
  }

  @Override
  public ScalarExpression sets(SetExpression set_arg) {
    // Builds and returns a different shared term with `_s` replaced; `_e` is reused and this
    // object is left as it was.
    return make(set_arg, _e);
  }

  @Override
  public ScalarExpression gete() {
    return _e;
  }

  @Override
  public ScalarExpression sete(ScalarExpression set_arg) {
    return make(_s, set_arg);
  }

  public ATerm toATerm() {
    // The function symbol is "Avg" with arity 2, unquoted, and the children go in index order 0
    // then 1, which are the positions fromTerm reads back.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        gets().toATerm(),
        gete().toATerm() });
  }

  /** Returns null when the term is not Avg, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Matches on the name alone, and decodes each argument through its own sort's fromTerm.
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm(appl.getArgument(0)),
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _s;
      case 1: return _e;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make((SetExpression) v, _e);
      case 1: return make(_s, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    return make((SetExpression) childs[0], (ScalarExpression) childs[1]);
  }

  public Visitable[] getChildren() {
    // A new array is built on each call, so writes into it never reach this term.
    return new Visitable[] { _s, _e };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x355c0d00;
    c = getArity();
    // The `_s` hash is shifted left by 8 before it is added, so swapping the children changes the
    // sum: hashes 1 and 2 give 256+2=258, while 2 and 1 give 512+1=513. Int overflow wraps
    // silently.
    a += (_s.hashCode() << 8);
    a += _e.hashCode();
    // The rounds of subtraction and xor-with-shift mix a, b and c; only c is returned, so it
    // depends on the constant in b, the arity and both child hashes, and >> keeps the sign bit.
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
