/*
 * Immutable tree node of the mdx term algebra that holds exactly one MemberExpression under the
 * symbol PrevMember. Every instance comes from make, which fills a fresh candidate, caches its
 * hash and hands it to the shared factory. Setters and visitor rewrites call make again instead of
 * changing fields. The node also converts to and from ATerm form, prints itself recursively and
 * exposes its single child at index 0.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class PrevMember extends MemberExpression implements Visitable 
{
  private int hashCode;
  private PrevMember() {}

  private static PrevMember proto = new PrevMember();
  /**
   * The child must be set and the hash computed before factory.build sees the candidate, because
   * hashCode only returns the cached field and hashFunction reads _member. Callers receive
   * whatever build returns, cast to PrevMember.
   */
  public static PrevMember make( MemberExpression _member) {
    PrevMember newProto = new PrevMember();
    
    newProto.initHashCode( _member);
    return (PrevMember) factory.build(newProto);  }

  private void init( MemberExpression _member, int hashCode) {
    
    this._member = _member;
    this.hashCode = hashCode;
  }
  private void initHashCode( MemberExpression _member) {
    this._member = _member;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "PrevMember";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
      buffer.append( "PrevMember(" );
      _member.toStringBuilder(buffer);
      buffer.append(")");
  }

  /**
   * Orders by symbol name first and then by the child's own LPO order; unlike compareTo, the hash
   * is never consulted.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    PrevMember tco = (PrevMember) ao;    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * The cached hash decides first, so the order is stable but not structural: a node with hash -5
   * sorts before one with hash 12 whatever their children. Names and then children only break hash
   * ties.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    PrevMember tco = (PrevMember) ao;    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  /**
   * The child is compared by reference, so two nodes match only when they hold the very same
   * MemberExpression instance.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof PrevMember) {
      PrevMember peer = (PrevMember) obj;
      return (this._member==peer._member);
    } else {
      return false;
    }
  }

  public boolean isPrevMember() {
    return true;
  }

  private  MemberExpression _member;
  public  MemberExpression getmember() {
    return _member;
  }

  public  MemberExpression setmember( MemberExpression set_arg) {
     return make( set_arg);
  }

  public ATerm  toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { getmember().toATerm() });
  }

  /**
   * Returns null when the term is not an application or its name differs. The argument count is
   * not checked, and argument 0 is parsed by MemberExpression.fromTerm.
   */
  public static MemberExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName() )) {
        return make( MemberExpression.fromTerm(appl.getArgument( 0)) );
      }
    }
    return null;
  }

  public int getChildCount(){
      return 1;
  }

  public Visitable getChildAt(int index){
      switch(index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v){
      switch(index) {
      case 0: return make( ( MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
    /**
     * Needs exactly one element; an element that is not a MemberExpression fails with
     * ClassCastException.
     */
    public Visitable setChildren(Visitable[] childs){
       if(childs.length == 1) {
         return make( ( MemberExpression) childs[0]);
       } else {
         throw new IndexOutOfBoundsException();
      }
    } // setChildren

  /**
   * Returns an array of Visitable containing  all children elements
   *
   * @return an array of Visitable containing all children
   */
  public Visitable[] getChildren(){
    Visitable[] array = new Visitable[1];
         array[0] = _member;
    return array;
  }

  /**
* Returns a hash code value for the object.
* This method is supported for the benefit of hashtables such as those provided by java.util.Hashtable.
* @return  a hash code value for this object.
*/

  protected int hashFunction() {
      int a, b, c;

      // Set up the internal state
      a = 0x9e3779b9; // the golden ratio; an arbitrary value
      b = 0x5dabbe00;
      // c starts at the arity, 1 here, and a holds the constant plus the child hash. The seed in b
      // differs from UnknownMember's, so the two wrappers over one child start from different
      // states.
      c = getArity();

      /* -------------------------------------- handle most of the key */
      a += _member.hashCode(); 

      // Mix the bits
      a -= b; a -= c; a ^= (c >> 13);
      // Java int arithmetic wraps on overflow and >> keeps the sign, so negative intermediates
      // spread their sign bits. The value of c after the ninth round is the hash.
      b -= c; b -= a; b ^= (a << 8);
      c -= a; c -= b; c ^= (b >> 13);
      a -= b; a -= c; a ^= (c >> 12);
      b -= c; b -= a; b ^= (a << 16);
      c -= a; c -= b; c ^= (b >> 5);
      a -= b; a -= c; a ^= (c >> 3);
      b -= c; b -= a; b ^= (a << 10);
      c -= a; c -= b; c ^= (b >> 15);

      // Report the result
      return c;
    }

}
