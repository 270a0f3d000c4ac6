/*
 * Holds one member expression as an immutable MDX scalar node, with the single-child access Tom
 * strategies use and conversion to and from ATerms. Every instance is made by make, which records
 * the child, caches the hash mixed from it and gives the node to the shared factory.
 * setmemberExpression, setChildAt and setChildren return new nodes from make. The child alone
 * drives ordering, equivalence, printing and the term form.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class MemberName extends ScalarExpression implements Visitable {

  /**
   * Holds the hash computed in initHashCode; hashCode() only reads it.
   */
  private int hashCode;
  private MemberName() {}
  /**
   * fromTerm reads its symbol name and nothing else; its child is null.
   */
  private static MemberName proto = new MemberName();private MemberExpression _memberExpression;

  public static MemberName make(MemberExpression _memberExpression) {

    MemberName newProto = new MemberName();
    // The hash is fixed here, before the factory receives the node.
    newProto.initHashCode( _memberExpression);

    // Callers must keep the instance build returns.
    return (MemberName) factory.build(newProto);
  }

  private void init(MemberExpression _memberExpression, int hashCode) { this._memberExpression = _memberExpression;
    this.hashCode = hashCode;
  }
  private void initHashCode(MemberExpression _memberExpression) { this._memberExpression = _memberExpression;
    this.hashCode = hashFunction();
  }

  public  String symbolName() {
    return "MemberName";
  }

  private int getArity() {
    return 1;
  }

  /**
   * A node cannot change once built, so returning itself stands in for a copy.
   */
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MemberName(");
    _memberExpression.toStringBuilder(buffer);   buffer.append(")");
  }



  /**
   * Different symbol names order alphabetically; a matching name leads to the cast and a
   * comparison of the member expression children.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    MemberName tco = (MemberName) ao;
    int _memberExpressionCmp = this._memberExpression.compareToLPO(tco._memberExpression);
    if(_memberExpressionCmp != 0) { return _memberExpressionCmp; }
    // Hit only when distinct instances have children comparing as 0; an exception is thrown
    // instead of 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Hash values are compared before names, so this order does not group nodes by kind.
    if (this.hashCode != ao.hashCode()) { return this.hashCode < ao.hashCode() ? -1 : 1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }

    MemberName tco = (MemberName) ao;
    int _memberExpressionCmp = this._memberExpression.compareTo(tco._memberExpression);
    if(_memberExpressionCmp != 0) { return _memberExpressionCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Reference comparison of the child: a separate but equal-looking child makes this false.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof MemberName) {
      MemberName peer = (MemberName) obj;
      return  (this._memberExpression==peer._memberExpression);
    }
    return false;
  }
  public  boolean isMemberName()  {  return true; }
  public  MemberExpression getmemberExpression() {
     return  _memberExpression;
  }
  /**
   * Returns a new node around set_arg; this node is unchanged.
   */
  public  ScalarExpression setmemberExpression( MemberExpression set_arg) {
    return  ((MemberName) make(set_arg));
  }


  /**
   * Emits an unquoted application named MemberName with arity 1 whose single argument is the
   * converted child.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { (ATerm) (getmemberExpression().toATerm()) });
  }
  
  /**
   * The function name is the only check; argument 0 goes through the MemberExpression converter
   * before make.
   */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return (ScalarExpression) MemberName.make((MemberExpression) MemberExpression.fromTerm(appl.getArgument(0)));
      }
    }
    // Any other term gives null rather than throwing.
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
      // Slot 0 is the only one and needs a MemberExpression; other indexes throw
      // IndexOutOfBoundsException.
      case 0: return  ((MemberName) make((MemberExpression) v));      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns a copy of the term with its children replaced by <code>childs</code>
    */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // The array must contain exactly one element.
    if (childs.length == 1) {
      return  ((MemberName) make((MemberExpression) childs[0]));
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
    * Returns the array of children
    */
  public tom.library.sl.Visitable[] getChildren() {
    // Built fresh per call, so changes to the array do not reach the node.
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[1];
      array[0] = this._memberExpression;return array;
  }

  // mixes the child's hash code into a single value
  protected int hashFunction() {
    int a0, b0, c0;
    a0 = -1640531527;
    b0 = 1525948160;
    c0 =getArity();

    // The child's hash is added directly, with no shift, because there is only one child.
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
    // All steps wrap on overflow; negative hashes are expected.
    return c0;
  }
}
