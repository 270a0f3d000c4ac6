/*
 * Immutable tree node that picks one member out of a SetExpression by an int position, under the
 * symbol SetItem. make is the only way in: it sets both fields, caches a hash mixed from the set's
 * hash and the index, and passes the candidate to the shared factory. The setters and the visitor
 * methods return new nodes built through make. The index is an ordinary child for the visitor API,
 * boxed in a VisitableBuiltin at position 1, and is stored as an ATermInt in ATerm form.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public final  class SetItem extends MemberExpression implements Visitable 
{
  private int hashCode;
  private SetItem() {}

  private static SetItem proto = new SetItem();
  /**
   * Both fields feed hashFunction, so they are assigned before the hash is cached and before
   * factory.build receives the candidate.
   */
  public static SetItem make( SetExpression _set,  int _index) {
    SetItem newProto = new SetItem();
    
    newProto.initHashCode( _set, _index);
    return (SetItem) factory.build(newProto);  }

  private void init( SetExpression _set,  int _index, int hashCode) {
    
    this._set = _set;
    this._index = _index;    this.hashCode = hashCode;
  }
  private void initHashCode( SetExpression _set,  int _index) {
    this._set = _set;
    this._index = _index;    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "SetItem";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  /**
   * Prints the set recursively and then the raw index, giving for example SetItem(<set>,3).
   */
  public void toStringBuilder(StringBuilder buffer) {
      buffer.append( "SetItem(" );
      _set.toStringBuilder(buffer);
      buffer.append( "," );
      buffer.append( _index );
      buffer.append(")");
  }

  /**
   * Orders by symbol name, then by the set's LPO order, then numerically by index. An index of 2
   * sorts before 5 when the sets compare equal.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    SetItem tco = (SetItem) ao;    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) { return _setCmp; }

    if(_index != tco._index) { return (_index<tco._index)?-1:1; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    SetItem tco = (SetItem) ao;    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) { return _setCmp; }

    if(_index != tco._index) { return (_index<tco._index)?-1:1; }
    // Reached only when hash, name, set and index all tie on two distinct objects.
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  /**
   * The set is matched by reference and the index by value. Equal-looking sets held as separate
   * instances do not match.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof SetItem) {
      SetItem peer = (SetItem) obj;
      return (this._set==peer._set  && this._index==peer._index );
    } else {
      return false;
    }
  }

  public boolean isSetItem() {
    return true;
  }

  private  SetExpression _set;
  public  SetExpression getset() {
    return _set;
  }

  public  MemberExpression setset( SetExpression set_arg) {
     return make( set_arg, _index);
  }

  private int _index;
  public int getindex() {
    return _index;
  }

  /**
   * Keeps the current set and builds a new node through make. This node is left unchanged.
   */
  public  MemberExpression setindex( int set_arg) {
     return make( _set, set_arg);
  }

  public ATerm  toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { getset().toATerm(),  atermFactory.makeInt( getindex()) });
  }

  /**
   * Returns null for a non-application or a different name. Argument 1 is cast to ATermInt, so any
   * other term type throws ClassCastException.
   */
  public static MemberExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName() )) {
        return make( SetExpression.fromTerm(appl.getArgument( 0)), ((ATermInt)appl.getArgument( 1)).getInt() );
      }
    }
    return null;
  }

  public int getChildCount(){
      return 2;
  }

  public Visitable getChildAt(int index){
      switch(index) {
      case 0: return _set;
      // Each call wraps the index in a new VisitableBuiltin, so repeated calls never return the
      // same wrapper.
      case 1: return new VisitableBuiltin(_index);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v){
      switch(index) {
      case 0: return make( ( SetExpression) v, this.getindex());
      // The builtin is cast to Integer and unboxed. A builtin holding another type throws
      // ClassCastException, and a null value throws NullPointerException.
      case 1: return make( this._set, (Integer) ((VisitableBuiltin) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }
    public Visitable setChildren(Visitable[] childs){
      if(childs.length == 2) {
        return make( ( SetExpression) childs[0], ( Integer) ((VisitableBuiltin)childs[1]).getBuiltin());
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
    Visitable[] array = new Visitable[2];
         array[0] = _set;
         array[1] = new VisitableBuiltin(_index);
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
      b = 0x8be6b600;
      c = getArity();

      /* -------------------------------------- handle most of the key */
      a += (_set.hashCode() << 8); 
      a += _index; 

      // Mix the bits
      a -= b; a -= c; a ^= (c >> 13);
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
