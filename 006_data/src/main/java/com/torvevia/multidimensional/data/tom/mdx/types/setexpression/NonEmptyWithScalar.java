/*
 * Pairs a SetExpression with a ScalarExpression in one immutable node. make stores both children,
 * computes the hash from them once and returns the result of factory.build. setset, setexpr,
 * setChildAt and setChildren each build a new node through make, replacing one or both children
 * and keeping the rest. Comparison, printing, ATerm conversion and the index methods all treat the
 * set as child 0 and the scalar as child 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class NonEmptyWithScalar extends SetExpression 
                                      implements Visitable {
  
  private NonEmptyWithScalar() {
  }

  public static NonEmptyWithScalar make(SetExpression _set, ScalarExpression _expr) {
    NonEmptyWithScalar newProto = new NonEmptyWithScalar();

    // Both children must be set before the hash is computed, because hashFunction reads them.
    newProto.initHashCode(_set, _expr);
    return (NonEmptyWithScalar) factory.build(newProto);
  }

  private static NonEmptyWithScalar proto = new NonEmptyWithScalar();

  private int hashCode; // cached hash code 
  private SetExpression _set; 
  private ScalarExpression _expr; 
  private void init(SetExpression _set, ScalarExpression _expr, int hashCode) {
    this._set = _set;
    this._expr = _expr;
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _set, ScalarExpression _expr) {
    this._set = _set;
    this._expr = _expr;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "NonEmptyWithScalar";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append( "NonEmptyWithScalar" ); 
    buffer.append( '(' );
    _set.toStringBuilder(buffer);
    buffer.append( ',' );
    _expr.toStringBuilder(buffer);
    buffer.append( ')' );
  }

  /*
  * The hashCode method
  */
  protected int hashFunction() {
     int a, b, c;
     // perform the mixing operation
     // on a,b,c
     a = -1640531527;
     // The set's hash is shifted left 8 before adding, and the scalar's is added as is, so
     // swapping values changes the input: hashes 1 and 2 add 258 to a, while 2 and 1 add 513. Bits
     // shifted out at the top are lost, so set hashes that differ only in their top 8 bits add the
     // same amount. b starts from this class's own constant and c at the arity 2.
     b = -2103537408;
     c = getArity();
     a += (_set.hashCode() << 8);
     a += _expr.hashCode();
     a -= b; a -= c; a ^=  (c >> 13);
     b -= c; b -= a; b ^= (a << 8);
     c -= a; c -= b; c ^=  (b >> 13);
     a -= b; a -= c; a ^=  (c >> 12);
     b -= c; b -= a; b ^= (a << 16);
     c -= a; c -= b; c ^=  (b >> 5);
     a -= b; a -= c; a ^=  (c >> 3);
     b -= c; b -= a; b ^= (a << 10);
     c -= a; c -= b; c ^=  (b >> 15);
     return c;
  }

  /**
   * Compares two shared objects.
   * First compare hashcodes,
   * then symbols, then each subterm.
   */
  public int compareTo(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { 
      return 0;
    }
    // A difference in hash settles the order before symbols or children are looked at.
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    else {
      // Equal symbol names make ao a NonEmptyWithScalar, so this cast holds; the scalar is
      // compared only when the sets tie.
      NonEmptyWithScalar tco = (NonEmptyWithScalar) ao;
      int _setCmp = _set.compareTo(tco._set);
      if(_setCmp != 0) { 
        return _setCmp ;
      }

      else {
          int _exprCmp = _expr.compareTo(tco._expr);
          if(_exprCmp != 0) { 
            return _exprCmp ;
          }

          else {
            // Thrown when both children compare equal for two distinct instances.
            throw new RuntimeException("Unable to compare");
          }
      }
    }
  }

  /**
   * Without the hash, order follows symbol name, then set, then scalar. NonEmptyWithScalar sorts
   * before NonEmptyWithSet because "c" precedes "e" after the shared prefix NonEmptyWithS.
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

    else {
      NonEmptyWithScalar tco = (NonEmptyWithScalar) ao;
      int _setCmp = _set.compareToLPO(tco._set);
      if(_setCmp != 0) { 
        return _setCmp ;
      }

      else {
          int _exprCmp = _expr.compareToLPO(tco._expr);
          if(_exprCmp != 0) { 
            return _exprCmp ;
          }

          else {
            throw new RuntimeException("Unable to compare");
          }
      }
    }
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Both children are compared by reference; the hash is not consulted here.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof NonEmptyWithScalar) {
      NonEmptyWithScalar peer = (NonEmptyWithScalar) obj;
      return
        this._set == peer._set &&
        this._expr == peer._expr;
    } else {
      return false; 
    }
  }

  public boolean isNonEmptyWithScalar() {
    return true;
  }

  public SetExpression getset() {
    return _set;
  }

  /**
   * Keeps the current scalar and builds a new node; this node is unchanged.
   */
  public SetExpression setset(SetExpression set_arg) {
    return NonEmptyWithScalar.make(set_arg,_expr);
  }

  public ScalarExpression getexpr() {
    return _expr;
  }

  public SetExpression setexpr(ScalarExpression set_arg) {
    return NonEmptyWithScalar.make(_set,set_arg);
  }

  /**
   * The ATerm uses an unquoted function symbol of arity 2, with the set before the scalar.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
          new ATerm[] { getset().toATerm(), getexpr().toATerm() });
  }
 
  /**
   * Parses argument 0 as a set and argument 1 as a scalar; null comes back when trm is not an
   * application or the name differs.
   */
  public static SetExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName()))
        return NonEmptyWithScalar.make(
            (SetExpression) SetExpression.fromTerm(appl.getArgument(0)), (ScalarExpression) ScalarExpression.fromTerm(appl.getArgument(1)));
    }
    return null;
  }

  
  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _set;
      case 1: return _expr;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return NonEmptyWithScalar.make((SetExpression) v,_expr);
      case 1: return NonEmptyWithScalar.make(_set,(ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly two elements, set first then scalar; other lengths throw, and wrong types fail
   * the casts.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2)
      return NonEmptyWithScalar.make( (SetExpression) childs[0], (ScalarExpression) childs[1]);
    else
      throw new IndexOutOfBoundsException();
  }

  /**
   * A new array each call, so changes to it do not reach the node.
   */
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[2];
    args[0] = _set;
    args[1] = _expr;
    return args;
  }  

} // class NonEmptyWithScalar
