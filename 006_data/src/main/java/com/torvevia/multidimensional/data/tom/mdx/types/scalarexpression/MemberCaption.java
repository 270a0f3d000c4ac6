/*
 * Wraps a single member expression as an immutable MDX scalar node, giving Tom strategies one
 * child slot and converting to and from ATerms. make stores the child, caches a hash derived from
 * it and passes the node to the shared factory. The setter and child-replacing methods build new
 * nodes through make rather than changing this one. Comparison, equivalence, printing and term
 * output each go through that one child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class MemberCaption extends ScalarExpression implements Visitable {

  /**
   * Set once in initHashCode from the child's hash and returned by hashCode().
   */
  private int hashCode;
  private MemberCaption() {}
  /**
   * Serves fromTerm only as a source of the symbol name; its child stays null.
   */
  private static MemberCaption proto = new MemberCaption();private MemberExpression _memberExpression;

  public static MemberCaption make(MemberExpression _memberExpression) {

    MemberCaption newProto = new MemberCaption();
    // The hash must exist before build, since nothing recomputes it later.
    newProto.initHashCode( _memberExpression);

    // Callers get the instance build returns.
    return (MemberCaption) factory.build(newProto);
  }

  private void init(MemberExpression _memberExpression, int hashCode) { this._memberExpression = _memberExpression;
    this.hashCode = hashCode;
  }
  private void initHashCode(MemberExpression _memberExpression) { this._memberExpression = _memberExpression;
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "MemberCaption";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Sharing the instance is enough because a built node never changes.
   */
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MemberCaption(");
    _memberExpression.toStringBuilder(buffer);   buffer.append(")");
  }



  /**
   * Symbol names order nodes of different kinds; with equal names the cast follows and the member
   * expression children decide.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    MemberCaption tco = (MemberCaption) ao;
    int _memberExpressionCmp = this._memberExpression.compareToLPO(tco._memberExpression);
    if(_memberExpressionCmp != 0) { return _memberExpressionCmp; }
    // Two distinct instances whose children compare as 0 end here with an exception rather than 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Differing hashes settle the order at once; e.g. hash 7 sorts after hash -2 even before names
    // are compared.
    if (this.hashCode != ao.hashCode()) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    MemberCaption tco = (MemberCaption) ao;
    int _memberExpressionCmp = this._memberExpression.compareTo(tco._memberExpression);
    if(_memberExpressionCmp != 0) { return _memberExpressionCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * The child is compared by reference, so only nodes sharing the exact child instance are
   * equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof MemberCaption) {
      MemberCaption peer = (MemberCaption) obj;
      return  (this._memberExpression==peer._memberExpression);
    }
    return false;
  }
  public  boolean isMemberCaption()  {  return true; }
  public  MemberExpression getmemberExpression() {
     return  _memberExpression;
  }
  /**
   * The current node is ignored apart from its kind; the result is a new node holding set_arg.
   */
  public  ScalarExpression setmemberExpression( MemberExpression set_arg) {
    return  ((MemberCaption) make(set_arg));
  }


  /**
   * The term is an application named MemberCaption of arity 1, unquoted, with the converted member
   * expression as its only argument.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { (ATerm) (getmemberExpression().toATerm()) });
  }
  
  /**
   * Recognises the term by name alone and decodes argument 0 with the MemberExpression converter.
   */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return (ScalarExpression) MemberCaption.make((MemberExpression) MemberExpression.fromTerm(appl.getArgument(0)));
      }
    }
    // Null signals that the term is not an application named MemberCaption.
    return null;
  }


  /**
    * Returns the number of children of the term
    */
  public int getChildCount() {
    return 1;
  }

  /**
    * Returns the <code>index</code><sup>th</sup> child of the term
    */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return this._memberExpression;      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns a copy of the term with its <code>index</code><sup>th</sup> child replaced by <code>v</code>
    */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // Only index 0 exists; v must be a MemberExpression or the cast fails.
      case 0: return  ((MemberCaption) make((MemberExpression) v));      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns a copy of the term with its children replaced by <code>childs</code>
    */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Any array length other than 1 throws IndexOutOfBoundsException.
    if (childs.length == 1) {
      return  ((MemberCaption) make((MemberExpression) childs[0]));
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns the array of children
    */
  public tom.library.sl.Visitable[] getChildren() {
    // A new one-element array each call; writing into it does not change the node.
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[1];
      array[0] = this._memberExpression;return array;
  }

  // mixes the child's hash code into a single value
  protected int hashFunction() {
    int a0, b0, c0;
    a0 = -1640531527;
    b0 = -1065056768;
    // c0 starts at the arity, 1, so the arity enters the mix.
    c0 =getArity();

    // With one child there is no shift: the child's hash is added to a0 unchanged.
    a0 += _memberExpression.hashCode() ;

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
    // Wrapping int arithmetic means the result may be negative.
    return c0;
  }
}
