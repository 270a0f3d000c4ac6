/*
 * Immutable tree node of the mdx term algebra that wraps exactly one MemberExpression under the
 * symbol UnknownMember. Construction goes only through make: it sets the child, caches a hash
 * derived from the child's hash and submits the candidate to the shared factory. setmember and the
 * visitor setters return freshly made nodes rather than mutating. ATerm conversion, recursive
 * printing and index-0 child access make the node usable by the tom traversal machinery.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class UnknownMember extends MemberExpression implements Visitable 
{
  private int hashCode;
  private UnknownMember() {}

  private static UnknownMember proto = new UnknownMember();
  /**
   * The hash is computed from _member inside initHashCode, so the child must be in place before
   * factory.build receives the candidate.
   */
  public static UnknownMember make( MemberExpression _member) {
    UnknownMember newProto = new UnknownMember();
    
    newProto.initHashCode( _member);
    return (UnknownMember) factory.build(newProto);  }

  private void init( MemberExpression _member, int hashCode) {
    
    this._member = _member;
    this.hashCode = hashCode;
  }
  private void initHashCode( MemberExpression _member) {
    this._member = _member;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "UnknownMember";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  /**
   * Nesting is printed recursively, for example UnknownMember(<member>) with the child's own text
   * inside the parentheses.
   */
  public void toStringBuilder(StringBuilder buffer) {
      buffer.append( "UnknownMember(" );
      _member.toStringBuilder(buffer);
      buffer.append(")");
  }

  /**
   * Compares symbol names first and then delegates to the child's LPO comparison. When both tie on
   * distinct objects, the method throws.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    UnknownMember tco = (UnknownMember) ao;    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares cached hashes before anything structural, so a lower hash always sorts first. Symbol
   * name and then the child decide only between equal hashes.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    UnknownMember tco = (UnknownMember) ao;    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  /**
   * True only for another UnknownMember holding the identical child instance. A PrevMember with
   * the same child is rejected by the instanceof test.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof UnknownMember) {
      UnknownMember peer = (UnknownMember) obj;
      return (this._member==peer._member);
    } else {
      return false;
    }
  }

  public boolean isUnknownMember() {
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
   * Non-applications and other names give null. Argument 0 goes to MemberExpression.fromTerm, and
   * no arity check is made.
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
     * Any length other than 1 throws IndexOutOfBoundsException. The element is cast to
     * MemberExpression before make.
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
      b = 0xc2155400;
      // c is seeded with the arity 1 and a with the constant plus the child hash. The b seed
      // differs from PrevMember's, which keeps the two wrappers apart.
      c = getArity();

      /* -------------------------------------- handle most of the key */
      a += _member.hashCode(); 

      // Mix the bits
      a -= b; a -= c; a ^= (c >> 13);
      // The rounds wrap on int overflow and shift right arithmetically. The value of c after the
      // last round becomes the cached hash.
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
