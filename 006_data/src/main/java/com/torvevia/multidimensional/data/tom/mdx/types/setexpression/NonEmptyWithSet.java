/*
 * Combines two SetExpression children, s1 and s2, into one immutable node whose child order
 * matters. make stores both, computes the hash and returns what factory.build gives. sets1, sets2,
 * setChildAt and setChildren each return a new node through make. Printing, ATerm conversion, both
 * orderings and the Visitable index methods all take s1 first and s2 second.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class NonEmptyWithSet extends SetExpression 
                                   implements Visitable {
  
  private NonEmptyWithSet() {
  }

  public static NonEmptyWithSet make(SetExpression _s1, SetExpression _s2) {
    NonEmptyWithSet newProto = new NonEmptyWithSet();

    // hashFunction reads both fields, so initHashCode assigns them before computing the hash.
    newProto.initHashCode(_s1, _s2);
    return (NonEmptyWithSet) factory.build(newProto);
  }

  /**
   * Used by fromTerm only to read NonEmptyWithSet as the expected name.
   */
  private static NonEmptyWithSet proto = new NonEmptyWithSet();

  private int hashCode; // cached hash code 
  private SetExpression _s1; 
  private SetExpression _s2; 
  private void init(SetExpression _s1, SetExpression _s2, int hashCode) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _s1, SetExpression _s2) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "NonEmptyWithSet";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append( "NonEmptyWithSet" ); 
    buffer.append( '(' );
    _s1.toStringBuilder(buffer);
    buffer.append( ',' );
    _s2.toStringBuilder(buffer);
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
     // s1's hash is shifted left 8 and s2's added unshifted, so the pair is order-sensitive even
     // though both children share a type: hashes 1 and 2 add 258 to a, swapped they add 513. b
     // starts from a constant of its own and c at the arity 2. Nine mixing steps with wrapping int
     // arithmetic then produce c.
     b = 607208192;
     c = getArity();
     a += (_s1.hashCode() << 8);
     a += _s2.hashCode();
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
    // Hash order first; two nodes with hashes -3 and 4 compare as -1 regardless of content.
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    else {
      // Equal symbol names mean ao is a NonEmptyWithSet; s2 decides only when s1 ties.
      NonEmptyWithSet tco = (NonEmptyWithSet) ao;
      int _s1Cmp = _s1.compareTo(tco._s1);
      if(_s1Cmp != 0) { 
        return _s1Cmp ;
      }

      else {
          int _s2Cmp = _s2.compareTo(tco._s2);
          if(_s2Cmp != 0) { 
            return _s2Cmp ;
          }

          else {
            // Thrown when both pairs of children compare equal in two distinct nodes.
            throw new RuntimeException("Unable to compare");
          }
      }
    }
  }

  /**
   * Orders by symbol name, then s1, then s2, each through compareToLPO. Nodes with different
   * hashes can therefore end up in a different order here than in compareTo.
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
      NonEmptyWithSet tco = (NonEmptyWithSet) ao;
      int _s1Cmp = _s1.compareToLPO(tco._s1);
      if(_s1Cmp != 0) { 
        return _s1Cmp ;
      }

      else {
          int _s2Cmp = _s2.compareToLPO(tco._s2);
          if(_s2Cmp != 0) { 
            return _s2Cmp ;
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
   * True only when both children are the same instances as the peer's, compared by reference.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof NonEmptyWithSet) {
      NonEmptyWithSet peer = (NonEmptyWithSet) obj;
      return
        this._s1 == peer._s1 &&
        this._s2 == peer._s2;
    } else {
      return false; 
    }
  }

  public boolean isNonEmptyWithSet() {
    return true;
  }

  public SetExpression gets1() {
    return _s1;
  }

  /**
   * Replaces s1 and keeps s2, returning a new node.
   */
  public SetExpression sets1(SetExpression set_arg) {
    return NonEmptyWithSet.make(set_arg,_s2);
  }

  public SetExpression gets2() {
    return _s2;
  }

  public SetExpression sets2(SetExpression set_arg) {
    return NonEmptyWithSet.make(_s1,set_arg);
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
          new ATerm[] { gets1().toATerm(), gets2().toATerm() });
  }
 
  /**
   * Both arguments go through SetExpression.fromTerm, so either may itself be a nested set term; a
   * non-application or any other name yields null.
   */
  public static SetExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName()))
        return NonEmptyWithSet.make(
            (SetExpression) SetExpression.fromTerm(appl.getArgument(0)), (SetExpression) SetExpression.fromTerm(appl.getArgument(1)));
    }
    return null;
  }

  
  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _s1;
      case 1: return _s2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Index 0 replaces s1 and index 1 replaces s2, each in a new node; other indexes throw.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return NonEmptyWithSet.make((SetExpression) v,_s2);
      case 1: return NonEmptyWithSet.make(_s1,(SetExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2)
      return NonEmptyWithSet.make( (SetExpression) childs[0], (SetExpression) childs[1]);
    else
      throw new IndexOutOfBoundsException();
  }

  /**
   * A new two-element array each call, s1 then s2.
   */
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[2];
    args[0] = _s1;
    args[1] = _s2;
    return args;
  }  

} // class NonEmptyWithSet
