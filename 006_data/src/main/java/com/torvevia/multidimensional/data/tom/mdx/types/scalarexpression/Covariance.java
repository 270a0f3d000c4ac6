/*
 * An immutable two-child term node that pairs a set expression `_s` with a list of scalar
 * expressions `_exprs`. New terms only come from make, which stores both children, computes the
 * hash and asks the shared factory for the instance. sets, setexprs, setChildAt and setChildren
 * all return results of make, so a term is never altered once built. Conversion to an ATerm puts
 * the set at argument 0 and the list at argument 1, and fromTerm reads them from the same
 * positions. Two orderings exist: compareTo looks at hashes first, and compareToLPO looks at
 * symbol name and then the children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Covariance of the expressions over the set s.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Covariance extends ScalarExpression implements Visitable {
  private Covariance() {}

  /**
   * Derived from both children in initHashCode and then fixed; hashCode() and compareTo read it as
   * stored.
   */
  private int hashCode;
  /**
   * Read only by fromTerm, to compare the incoming name against "Covariance".
   */
  private static Covariance proto = new Covariance();
  private SetExpression _s;
  private ScalarExpressionList _exprs;

  public static Covariance make(SetExpression _s, ScalarExpressionList _exprs) {
    Covariance newProto = new Covariance();
    // The object is fully set, both children and the hash, before factory.build gets it, since
    // hashCode() does not compute anything itself.
    newProto.initHashCode(_s, _exprs);
    return (Covariance) factory.build(newProto);
  }

  private void initHashCode(SetExpression _s, ScalarExpressionList _exprs) {
    this._s = _s;
    this._exprs = _exprs;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Covariance";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Covariance(");
    _s.toStringBuilder(buffer);
    buffer.append(",");
    _exprs.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Order by symbol name, then by `_s`, then by `_exprs`, each through the child's compareToLPO;
    // the hash plays no part here.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // Equal symbol names are taken to mean the other term is a Covariance, which is what lets this
    // cast through.
    Covariance tco = (Covariance) ao;
    int _sCmp = _s.compareToLPO(tco._s);
    if (_sCmp != 0) {
      return _sCmp;
    }
    int _exprsCmp = _exprs.compareToLPO(tco._exprs);
    if (_exprsCmp != 0) {
      return _exprsCmp;
    }
    // Only distinct objects whose two children both compare as 0 arrive here, and they get an
    // exception instead of 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // A differing hash settles the result at once: hashes 100 and 40 give 1 whatever the set or
    // list contain.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Covariance tco = (Covariance) ao;
    int _sCmp = _s.compareTo(tco._s);
    if (_sCmp != 0) {
      return _sCmp;
    }
    int _exprsCmp = _exprs.compareTo(tco._exprs);
    if (_exprsCmp != 0) {
      return _exprsCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Covariance) {
      Covariance peer = (Covariance) obj;
      return _s == peer._s && _exprs == peer._exprs;
    }
    return false;
  }

  @Override
  public boolean isCovariance() {
    return true;
  }

  @Override
  public SetExpression gets() {
    return _s;
  }

  @Override
  public ScalarExpression sets(SetExpression set_arg) {
    // Replacing the set produces a new shared term holding the old list; the receiver keeps its
    // own `_s`.
    return make(set_arg, _exprs);
  }

  @Override
  public ScalarExpressionList getexprs() {
    return _exprs;
  }

  @Override
  public ScalarExpression setexprs(ScalarExpressionList set_arg) {
    // Replacing the list works the same way: `_s` is kept and make returns the shared term for the
    // pair.
    return make(_s, set_arg);
  }

  public ATerm toATerm() {
    // An unquoted "Covariance" symbol of arity 2 is built; its argument order must match the
    // indexes fromTerm reads, or the round trip would swap the sorts.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        gets().toATerm(),
        getexprs().toATerm() });
  }

  /** Returns null when the term is not Covariance, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Any application with this name is accepted; argument 0 becomes a SetExpression and
      // argument 1 a ScalarExpressionList.
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm(appl.getArgument(0)),
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList.fromTerm(appl.getArgument(1)));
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
      case 1: return _exprs;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    // Index 0 is the set and index 1 is the list; other indexes throw IndexOutOfBoundsException,
    // and a child of the wrong sort fails at the cast.
    switch (index) {
      case 0: return make((SetExpression) v, _exprs);
      case 1: return make(_s, (ScalarExpressionList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    // Exactly two children are required, in the same order as getChildren returns them.
    if (childs.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    return make((SetExpression) childs[0], (ScalarExpressionList) childs[1]);
  }

  public Visitable[] getChildren() {
    // A new array on each call; changes to it do not alter the term.
    return new Visitable[] { _s, _exprs };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x5a354200;
    c = getArity();
    // The set's hash moves left by 8 before it is added, so exchanging two child hashes changes a:
    // 4 and 5 give 1024+5=1029, while 5 and 4 give 1280+4=1284.
    a += (_s.hashCode() << 8);
    a += _exprs.hashCode();
    // Subtract and xor-shift rounds mix the three words with wrapping int arithmetic, and the
    // final c is the hash.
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
