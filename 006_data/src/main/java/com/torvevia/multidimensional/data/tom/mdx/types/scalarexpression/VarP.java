/*
 * Models the VarP scalar-expression node as an immutable, maximally shared term with two children:
 * a set expression and a scalar expression. Instances come from make, which fills a fresh object,
 * computes its hash, and passes it to the shared factory, which returns the canonical equal
 * instance. Every setter and child setter calls make again instead of changing fields. toATerm and
 * fromTerm convert to and from an ATerm application named VarP. The Visitable methods expose the
 * two children at index 0 and 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class VarP extends ScalarExpression implements Visitable 
{
  private VarP() {}
  private int hashCode;
  /**
   * Lets the static fromTerm call symbolName without an instance built from real children.
   */
  private static VarP proto = new VarP();
  private SetExpression _s;
  private ScalarExpression _e;

  /**
   * The hash must be set before build because the factory looks the object up by hash and then by
   * equivalent. The returned object may therefore be an existing instance rather than newProto.
   */
  public static VarP make(SetExpression _s, ScalarExpression _e)
  {
    VarP newProto = new VarP();
    newProto.initHashCode(_s,_e);
    return (VarP) factory.build((SharedObject) newProto);
  }

  private void init(SetExpression _s, ScalarExpression _e, int hashCode)
  {

    this._s = _s;
    this._e = _e;
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _s, ScalarExpression _e)
  {

    this._s = _s;
    this._e = _e;
    this.hashCode = hashFunction();
  }

  public String symbolName()
  {
    return "VarP";
  }

  private int getArity()
  {
    return 2;
  }

  /**
   * Returning this is sound because fields are written only during make, so a copy could not
   * differ from the original.
   */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("VarP(");
     _s.toStringBuilder(buffer);
    buffer.append(",");
     _e.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders first by symbol name and then by the children from left to right. If both children
   * compare equal, it throws instead of returning 0.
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
    VarP tco = (VarP) ao;
    int _sCmp = _s.compareToLPO(tco._s);
    if(_sCmp != 0) {
      return _sCmp;
    }

    int _eCmp = _e.compareToLPO(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * The cached hash decides first, so this order is not structural. For example, terms with hashes
   * 5 and 9 give -1 without their children being examined. Only when the hashes are equal do the
   * symbol name and the children decide.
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
    VarP tco = (VarP) ao;
    int _sCmp = _s.compareTo(tco._s);
    if(_sCmp != 0) {
      return _sCmp;
    }

    int _eCmp = _e.compareTo(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Reference equality on the children is enough because the children are themselves shared
   * instances, so structurally equal children are the same object.
   */
  public final boolean equivalent(SharedObject anObject) {
    if (anObject instanceof VarP) {
      VarP peer = (VarP) anObject;
      return _s==peer._s && _e==peer._e;
    } else {
      return false;
    }
  }

  public boolean isVarP()
  {
    return true;
  }

  public SetExpression gets() {
    return _s;
  }

  /**
   * Builds a new shared term with the set child replaced and leaves this one unchanged.
   */
  public ScalarExpression sets(SetExpression set_arg) {
    return make(set_arg, _e);
  }

  public ScalarExpression gete() {
    return _e;
  }

  public ScalarExpression sete(ScalarExpression set_arg) {
    return make(_s, set_arg);
  }

  public ATerm toATerm()
  {
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { gets().toATerm(), gete().toATerm()});
  }

  /**
   * Matches only on the application name, not on the arity. Any other term yields null.
   */
  public static ScalarExpression fromTerm(ATerm trm)
  {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())
) {
        return make(SetExpression.fromTerm(appl.getArgument(0)), ScalarExpression.fromTerm(appl.getArgument(1)));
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

  /**
   * v is cast to the child's declared type, so a wrong type throws ClassCastException. Any index
   * other than 0 or 1 throws IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make((SetExpression) v, _e);
      case 1: return make(_s, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2
) {
      return make((SetExpression) childs[0], (ScalarExpression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] array = new Visitable[getChildCount()];
    array[0] = _s;
    array[1] = _e;
    return array;
  }
  /**
   * c starts at the arity 2. The first child's hash is shifted left 8 bits before it is added, so
   * swapping two children usually changes the result. The mixing rounds rely on int overflow
   * wrapping silently.
   */
  protected int hashFunction() {
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9;  /* the golden ratio; an arbitrary value */
    b = 0x7129a400;
    c = getArity();

    a += _s.hashCode() << 8;
    a += _e.hashCode(); 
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
