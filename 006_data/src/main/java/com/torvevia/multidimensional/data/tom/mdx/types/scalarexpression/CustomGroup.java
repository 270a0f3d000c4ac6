/*
 * Holds an immutable node with two ScalarExpression children under the symbol name CustomGroup,
 * with printing, two orderings, ATerm conversion and indexed child access for tom.library.sl
 * traversal. Every way of getting an instance goes through make, which stores the children, caches
 * a hash mixed from theirs and returns what factory.build yields; the setters, setChildAt,
 * setChildren and fromTerm all call make. Replacing a child therefore gives a new node and leaves
 * the receiver as it was.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class CustomGroup extends ScalarExpression implements Visitable {
  private CustomGroup() {}
  private int hashCode;
  private static CustomGroup proto = new CustomGroup();
  
  private ScalarExpression _e1;
  private ScalarExpression _e2;
  /**
   * Callers receive the result of factory.build, not newProto itself; initHashCode runs first so
   * the object handed over already carries its children and cached hash.
   */
  public static CustomGroup make(ScalarExpression _e1, ScalarExpression _e2) {
    CustomGroup newProto = new CustomGroup();
    newProto.initHashCode( _e1, _e2);
    return (CustomGroup) factory.build(newProto);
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
    return "CustomGroup";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("CustomGroup" + "(");
    _e1.toStringBuilder(buffer);
    buffer.append(",");
    _e2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then the first child, then the second, each recursively. "CustomGroup"
   * against "DIVIDE" differs at the first character, 'C' (67) before 'D' (68), so this node sorts
   * first; the cast runs only once names match, and a full tie throws.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { return 0; }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    // Alphabetical comparison between  children
    CustomGroup tco = (CustomGroup) ao;
    int _e1Cmp = _e1.compareToLPO(tco._e1);
    if(_e1Cmp != 0) { return _e1Cmp; }
    int _e2Cmp = _e2.compareToLPO(tco._e2);
    if(_e2Cmp != 0) { return _e2Cmp; }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Orders by cached hash first, so the result follows hash values rather than structure; names
   * and children are consulted only on equal hashes.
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
    CustomGroup tco = (CustomGroup) ao;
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
    // Children are compared by reference, not equals, so equivalence needs the very same child
    // objects.
    if (obj instanceof CustomGroup) {
      CustomGroup peer = (CustomGroup) obj;
      return (((this._e1==peer._e1)&&(this._e2==peer._e2)));
    } else {
      return false;
    }
  }

  public boolean isCustomGroup() {
    return true;
  }

  public ScalarExpression gete1() {
    return _e1;
  }

  /**
   * Returns a new node from make; the receiver keeps its first child.
   */
  public ScalarExpression sete1(ScalarExpression set_arg) {
    return  make(set_arg, _e2) ;
  }

  public ScalarExpression gete2() {
    return _e2;
  }

  public ScalarExpression sete2(ScalarExpression set_arg) {
    return  make(_e1, set_arg) ;
  }

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { (ATerm) gete1().toATerm()  ,  (ATerm) gete2().toATerm() } );
  }

  /**
   * Returns null when the term is not an application or its name differs; otherwise both arguments
   * are decoded through ScalarExpression.fromTerm and passed to make.
   */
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

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make( (ScalarExpression) v, _e2);
      case 1: return make( _e1, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2) {
      return make( (ScalarExpression) childs[0], (ScalarExpression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = _e1;
    children[1] = _e2;
    return children;
  }
  /**
   * Adds the first child's hash shifted left by 8 and the second child's hash to a fixed start for
   * a, sets c to the arity 2, mixes three rounds and returns c. The shift keeps swapped children
   * apart: hashes 1 and 3 add 256 + 3 = 259 to a, while 3 and 1 add 768 + 1 = 769.
   */
  protected int hashFunction() {
    int a, b, c;

    /* Set up the internal state */
    a = 0x9e3779b9;
    b = 0x6db3b800;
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
