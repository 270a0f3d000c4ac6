/*
 * Immutable tree node that selects one member of a TupleExpression by an int position, under the
 * symbol TupleItem. Instances are created only by make, which assigns the tuple and index, caches
 * a hash mixing both and submits the candidate to the shared factory. Every change, whether
 * through settuple, setindex or the visitor's setChildAt and setChildren, returns a newly made
 * node. The index counts as the second child: the visitor sees it boxed in a VisitableBuiltin, and
 * toATerm writes it as an ATermInt.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public final  class TupleItem extends MemberExpression implements Visitable 
{
  private int hashCode;
  private TupleItem() {}

  private static TupleItem proto = new TupleItem();
  /**
   * hashFunction reads _tuple and _index, so initHashCode must run before factory.build. The
   * caller gets the built object cast to TupleItem.
   */
  public static TupleItem make( TupleExpression _tuple,  int _index) {
    TupleItem newProto = new TupleItem();
    
    newProto.initHashCode( _tuple, _index);
    return (TupleItem) factory.build(newProto);  }

  private void init( TupleExpression _tuple,  int _index, int hashCode) {
    
    this._tuple = _tuple;
    this._index = _index;    this.hashCode = hashCode;
  }
  private void initHashCode( TupleExpression _tuple,  int _index) {
    this._tuple = _tuple;
    this._index = _index;    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "TupleItem";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
      buffer.append( "TupleItem(" );
      _tuple.toStringBuilder(buffer);
      buffer.append( "," );
      buffer.append( _index );
      buffer.append(")");
  }

  /**
   * Sorts by symbol name, then by the tuple's LPO order, then by index, so TupleItem(t,0) precedes
   * TupleItem(t,1). The cached hash plays no part here.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    TupleItem tco = (TupleItem) ao;    int _tupleCmp = _tuple.compareToLPO(tco._tuple);
    if(_tupleCmp != 0) { return _tupleCmp; }

    if(_index != tco._index) { return (_index<tco._index)?-1:1; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Hash order comes first, so two nodes with different tuples can sort in either order depending
   * only on their hashes. Name, tuple and index are compared only when the hashes are equal.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
     if(symbCmp != 0) { return symbCmp; }
    TupleItem tco = (TupleItem) ao;    int _tupleCmp = _tuple.compareTo(tco._tuple);
    if(_tupleCmp != 0) { return _tupleCmp; }

    if(_index != tco._index) { return (_index<tco._index)?-1:1; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  /**
   * Uses identity for the tuple and value equality for the index.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof TupleItem) {
      TupleItem peer = (TupleItem) obj;
      return (this._tuple==peer._tuple  && this._index==peer._index );
    } else {
      return false;
    }
  }

  public boolean isTupleItem() {
    return true;
  }

  private  TupleExpression _tuple;
  public  TupleExpression gettuple() {
    return _tuple;
  }

  public  MemberExpression settuple( TupleExpression set_arg) {
     return make( set_arg, _index);
  }

  private int _index;
  public int getindex() {
    return _index;
  }

  public  MemberExpression setindex( int set_arg) {
     return make( _tuple, set_arg);
  }

  /**
   * Builds an unquoted two-argument application: the tuple's ATerm followed by the index as an
   * integer term.
   */
  public ATerm  toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { gettuple().toATerm(),  atermFactory.makeInt( getindex()) });
  }

  /**
   * A term whose name matches but whose second argument is not an ATermInt throws
   * ClassCastException. Any other mismatch yields null.
   */
  public static MemberExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName() )) {
        return make( TupleExpression.fromTerm(appl.getArgument( 0)), ((ATermInt)appl.getArgument( 1)).getInt() );
      }
    }
    return null;
  }

  public int getChildCount(){
      return 2;
  }

  public Visitable getChildAt(int index){
      switch(index) {
      case 0: return _tuple;
      case 1: return new VisitableBuiltin(_index);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Index 0 replaces the tuple and keeps the index. Index 1 unboxes an Integer from the builtin,
   * so a non-Integer payload throws ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v){
      switch(index) {
      case 0: return make( ( TupleExpression) v, this.getindex());
      case 1: return make( this._tuple, (Integer) ((VisitableBuiltin) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }
    /**
     * Exactly two elements are required: the tuple first, then a VisitableBuiltin holding an
     * Integer.
     */
    public Visitable setChildren(Visitable[] childs){
      if(childs.length == 2) {
        return make( ( TupleExpression) childs[0], ( Integer) ((VisitableBuiltin)childs[1]).getBuiltin());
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
    // A new array and a new index wrapper are made on every call, so changing the array does not
    // affect the node.
    Visitable[] array = new Visitable[2];
         array[0] = _tuple;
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
      b = 0xc77e6300;
      c = getArity();

      /* -------------------------------------- handle most of the key */
      a += (_tuple.hashCode() << 8); 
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
