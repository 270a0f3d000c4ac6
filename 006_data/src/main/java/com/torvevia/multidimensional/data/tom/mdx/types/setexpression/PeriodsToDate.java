/*
 * Represents an immutable set-expression node that pairs a level with a member expression. make
 * stores both children, computes the hash once and passes the candidate to factory.build; setters
 * and setChildAt return new nodes rather than changing this one. toATerm and fromTerm convert to
 * and from an ATerm application named "PeriodsToDate" with level first and member second. The
 * Visitable methods use that same order for indexes 0 and 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class PeriodsToDate extends SetExpression implements Visitable {

  /**
   * Set only during construction and read back by hashCode() and compareTo.
   */
  private int hashCode;
  private PeriodsToDate() {}
  
  /**
   * Has null children and serves only as the source of the symbol name in fromTerm.
   */
  private static PeriodsToDate proto = new PeriodsToDate();
  /**
   * Both children must be non-null, because hashFunction calls hashCode on each of them.
   */
  public static PeriodsToDate make(Level _level, MemberExpression _member) {      PeriodsToDate newProto = new PeriodsToDate() ;
     newProto.initHashCode( _level, _member);
    return ( PeriodsToDate )factory.build(newProto);
  }

  /**
   * Stores a caller-supplied hash instead of computing one, so it must match hashFunction for the
   * same children.
   */
  private void init(Level _level, MemberExpression _member, int hashCode) {
    this._level = _level;
    this._member = _member;
    this.hashCode = hashCode;
  }
 private void initHashCode(Level _level, MemberExpression _member) {
    this._level = _level;
    this._member = _member;
    this.hashCode = hashFunction();
  }

  
  public String symbolName() {
    return "PeriodsToDate";
  }
  
  /**
   * Arity 2 appears in the ATerm function symbol and seeds c in hashFunction.
   */
  private int getArity() {
    return 2;
  }

  /**
   * Sharing this same instance is enough because nodes are never modified after make.
   */
  public SharedObject duplicate() {
    return ( PeriodsToDate )this;
  }
  
  /**
   * Produces text such as PeriodsToDate(L,M) from each child's own rendering.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("PeriodsToDate" + "(");
      getlevel().toStringBuilder(buffer);
                                  buffer.append(",");
                                    getmember().toStringBuilder(buffer);
                              buffer.append(")");
    return;
  }

  /**
   * Compares symbol names first; against a SetIIF the result is negative because "PeriodsToDate"
   * sorts before "SetIIF". Then it compares level, then member.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType rhsa = (mdxAbstractType) o;
    if (rhsa == this) { return 0; }
    int symbCmp = this.symbolName().compareTo( rhsa.symbolName() );
    if (symbCmp != 0) { return symbCmp; }
    PeriodsToDate rhs = ( PeriodsToDate )o;
    int _levelCmp = this._level.compareToLPO(rhs._level);
    if (_levelCmp != 0) { return _levelCmp; }
    int _memberCmp = this._member.compareToLPO(rhs._member);
    if (_memberCmp != 0) { return _memberCmp; }
    
    // Only reachable when level and member both compare equal while the nodes are distinct
    // objects.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * A difference in hash decides alone, by signed value. For example, hashes 12 and 3 return 1,
   * and names and children are compared only on a tie.
   */
  public int compareTo(Object o) {
    mdxAbstractType rhsa = (mdxAbstractType) o;
    if (rhsa == this) { return 0; }
    if (this.hashCode() != rhsa.hashCode()) {
      return (this.hashCode() < rhsa.hashCode()) ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo( rhsa.symbolName() );
    if (symbCmp != 0) { return symbCmp; }
    PeriodsToDate rhs = ( PeriodsToDate )o;
    int _levelCmp = this._level.compareTo(rhs._level);
    if (_levelCmp != 0) { return _levelCmp; }
    int _memberCmp = this._member.compareTo(rhs._member);
    if (_memberCmp != 0) { return _memberCmp; }
    
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Uses reference identity on both children, so equal but separate children do not make nodes
   * equivalent; any other class yields false.
   */
  public final boolean equivalent(SharedObject peer) {
    if (peer instanceof  PeriodsToDate) {
      PeriodsToDate _peer = ( PeriodsToDate )peer;
      return ( (_level ==_peer._level) && (_member ==_peer._member)  );
    }
    return false;
  }
  
  public boolean isPeriodsToDate() {
    return true;
  }

  private Level _level;
  public Level getlevel(){
    return this._level;
  }
  
  /**
   * Builds a replacement node with the new level and the current member.
   */
  public SetExpression setlevel(Level _level) {
    return make(_level ,this._member );
  }
  private MemberExpression _member;
  public MemberExpression getmember(){
    return this._member;
  }
  
  public SetExpression setmember(MemberExpression _member) {
    return make(this._level ,_member );
  }
  
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                                     new aterm.ATerm[] {            getlevel().toATerm(),                                                                         getmember().toATerm()});
  }

  /**
   * Yields null for anything other than an application named "PeriodsToDate". Otherwise argument 0
   * is decoded as a Level, argument 1 as a MemberExpression, and both are passed to make.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make( (com.torvevia.multidimensional.data.tom.mdx.types.Level)  com.torvevia.multidimensional.data.tom.mdx.types.Level.fromTerm(appl.getArgument(0)) ,                     (com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression)  com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression.fromTerm(appl.getArgument(1)) );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  /**
   * Index 0 is the level and 1 the member; anything else throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return this._level;
      case 1: return this._member;
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A child of the wrong sort for its index fails the cast with ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        return make((Level) child, this._member);
      case 1:
        return make(this._level, (MemberExpression) child);
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The array must hold exactly two entries, level then member.
   */
  public Visitable setChildren(Visitable[] children) {
  if(children.length ==2) {
    return make((Level) children[0], (MemberExpression) children[1]);
      } else {
          throw new IndexOutOfBoundsException();
        }
  }

  /**
   * The array is new on each call, so callers may modify it freely.
   */
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[2];
    args[0] = this._level;
    args[1] = this._member;
    return args;
  }

  // mixes the arity and the children's hash codes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 1999075584;
    c = getArity();
    // Starting i at 1 shifts the level's hash left 8 bits and adds the member's hash unshifted.
    int i=1;
    a += (this._level.hashCode() << (8 * i--) );
    a += (this._member.hashCode() << (8 * i--) );
    // The same three mixing rounds as the other node kinds, with only b and the arity differing; c
    // is returned.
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
