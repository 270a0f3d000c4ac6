/*
 * Holds an immutable node with two ScalarExpression children named DIVIDE, built only through
 * make, which caches a hash from the children and returns the instance given by factory.build.
 * Printing, ordering, ATerm conversion and the tom.library.sl child accessors all read the two
 * fields, and every method that changes a child calls make for a new node instead of writing them.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class DIVIDE extends ScalarExpression implements Visitable {
  private DIVIDE() {}
  private int hashCode;
  /**
   * Read only by fromTerm for the symbol name; it never passes through make, so its children stay
   * null.
   */
  private static DIVIDE proto = new DIVIDE();
  
  private ScalarExpression _e1;
  private ScalarExpression _e2;
  public static DIVIDE make(ScalarExpression _e1, ScalarExpression _e2) {
    DIVIDE newProto = new DIVIDE();
    newProto.initHashCode( _e1, _e2);
    return (DIVIDE) factory.build(newProto);
  }

  private void init(ScalarExpression _e1, ScalarExpression _e2, int hashCode) {
    this._e1 = _e1;
    this._e2 = _e2;
    this.hashCode = hashCode;
  }
  private void initHashCode(ScalarExpression _e1, ScalarExpression _e2) {
    this._e1 = _e1;
    this._e2 = _e2;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "DIVIDE";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  /**
   * Writes the name, then each child recursively, comma separated: children printing as A() and
   * B() give DIVIDE(A(),B()).
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DIVIDE" + "(");
    _e1.toStringBuilder(buffer);
    buffer.append(",");
    _e2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares symbol names with String.compareTo, then the first and second children recursively;
   * against a CustomGroup, 'D' (68) after 'C' (67) gives a positive result.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    // Alphabetical comparison between  children
    DIVIDE tco = (DIVIDE) ao;
    int _e1Cmp = _e1.compareToLPO(tco._e1);
    if(_e1Cmp != 0) { return _e1Cmp; }
    int _e2Cmp = _e2.compareToLPO(tco._e2);
    if(_e2Cmp != 0) { return _e2Cmp; }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Unequal cached hashes decide the order alone; name and children matter only when hashes match,
   * and a complete tie throws.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;


    if(ao == this) { return 0; }
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    // Alphabetical comparison between  children
    DIVIDE tco = (DIVIDE) ao;
    int _e1Cmp = _e1.compareTo(tco._e1);
    if(_e1Cmp != 0) { return _e1Cmp; }
    int _e2Cmp = _e2.compareTo(tco._e2);
    if(_e2Cmp != 0) { return _e2Cmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /* name and annotations are not used in equivalent */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof DIVIDE) {
      DIVIDE peer = (DIVIDE) obj;
      return (((this._e1==peer._e1)&&(this._e2==peer._e2)));
    } else {
      return false;
    }
  }

  public boolean isDIVIDE() {
    return true;
  }

  public ScalarExpression gete1() {
    return _e1;
  }

  public ScalarExpression sete1(ScalarExpression set_arg) {
    return  make(set_arg, _e2) ;
  }

  public ScalarExpression gete2() {
    return _e2;
  }

  public ScalarExpression sete2(ScalarExpression set_arg) {
    return  make(_e1, set_arg) ;
  }

  /**
   * Builds an application whose unquoted function symbol has the name and arity 2, with both
   * children converted in order.
   */
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { (ATerm) gete1().toATerm()  ,  (ATerm) gete2().toATerm() } );
  }

  public static ScalarExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make( ScalarExpression.fromTerm(appl.getArgument(0))  ,  ScalarExpression.fromTerm(appl.getArgument(1))  );
      }
    }
    return null;
  }

  /* children management */
  public int getChildCount() { return 2; }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _e1;
      case 1: return _e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * v is cast to ScalarExpression, so a Visitable of another type throws ClassCastException;
   * indexes other than 0 and 1 throw IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make( (ScalarExpression) v, _e2);
      case 1: return make( _e1, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Accepts exactly two entries, first child then second; any other length throws.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2) {
      return make( (ScalarExpression) childs[0], (ScalarExpression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A new array each call, so writing into it does not change the node.
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = _e1;
    children[1] = _e2;
    return children;
  }
  /**
   * Same scheme as the other nodes: a gains the first child's hash shifted left by 8 plus the
   * second's, c starts at arity 2, and three mixing rounds produce c. Only the start value of b
   * differs from a sibling node with the same arity, so equal children still tend to hash apart.
   */
  protected int hashFunction() {
    int a, b, c;

    /* Set up the internal state */
    a = 0x9e3779b9;
    b = 0x63c8a900;
    c = getArity();

    /*---------------------------------------- handle most of the key */
    a += (_e1.hashCode() << 8);
    a += (_e2.hashCode());
    
    // mix
    a -= b; a -= c; a^=(c>>13);
    b -= c; b -= a; b^=(a<<8);
    c -= a; c -= b; c^=(b>>13);
    a -= b; a -= c; a^=(c>>12);
    b -= c; b -= a; b^=(a<<16);
    c -= a; c -= b; c^=(b>>5);
    a -= b; a -= c; a^=(c>>3);
    b -= c; b -= a; b^=(a<<10);
    c -= a; c -= b; c^=(b>>15);

    return c;
  }

}
