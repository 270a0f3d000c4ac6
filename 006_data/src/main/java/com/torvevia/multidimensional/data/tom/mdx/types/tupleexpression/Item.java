/*
 * Immutable term node that pairs a SetExpression with a plain int. New instances come from make,
 * which computes the hash once from both values and passes the object to factory.build. Setters
 * and setChild methods return new terms. The int is not itself a Visitable, so for tom visitors it
 * is wrapped in a VisitableBuiltin when read and unwrapped as an Integer when written back. The
 * node prints as Item(<set>,<int>) and converts to and from an ATerm application named "Item"
 * whose second argument is an ATerm integer.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression;

import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Item extends TupleExpression implements Visitable {

  /**
   * Cached hash set by initHashCode, read by hashCode() and checked first in compareTo.
   */
  private int hashCode;

  private Item() {
  }

  /**
   * Kept so the static fromTerm can read the symbol name.
   */
  private static Item proto = new Item();
  private SetExpression  _set;
private int  _index;

  /** Constructor that builds a term conform to the given signature */
  public static Item make(SetExpression _set, int _index) {
    Item newProto = new Item();
    // Both fields are stored before hashFunction reads them.
    newProto.initHashCode( _set,  _index);

    return (Item) factory.build(newProto);

  }

  private void init(SetExpression _set, int _index, int hashCode) {

    this._set = _set;
this._index = _index;
   this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _set, int _index) {

    this._set = _set;
this._index = _index;
   this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Item";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Item");
    buffer.append( '(' );

    _set.toStringBuilder(buffer);

    buffer.append( ',' );
    // The int is appended in decimal, so a set printing as S with index 3 gives Item(S,3).
    buffer.append(_index);
    buffer.append( ')' );
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    // Equal symbol names are taken to mean this class, so the cast relies on no other type
    // reporting "Item".
    Item tco = (Item) ao;

    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    
    // The int decides only when the sets compare equal; for example 2 against 7 gives -1. The
    // result is always -1 or 1, never a difference.
    if(_index != tco._index) {
      return (_index <(tco._index))? -1:1;
    }
    

    // Reached when the set and the int both match on distinct objects, which is raised as an
    // error.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // Hash order first, so results can disagree with compareToLPO.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Item tco = (Item) ao;

    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    
    if(_index != tco._index) {
      return (_index <(tco._index))? -1:1;
    }
    

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Item) {
      Item peer = (Item) obj;
      // The set is compared by reference and the int by value.
      return (_set== peer._set) && (_index== peer._index);
    }
    return false;
  }

  // ItemTOM Symbol Definition
   
  public boolean isItem() {
    return true;
  }

   
  public SetExpression getset(){     return _set;
}

   
  public TupleExpression setset(SetExpression set_arg){     return make( set_arg, _index);
}

   
  public int getindex(){     return _index;
}

   
  /**
   * Returns a new node; this one keeps its index.
   */
  public TupleExpression setindex(int set_arg){     return make( _set, set_arg);
}

  
   

  /*ATerm conversion*/
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(),getArity(),false),
        new aterm.ATerm[] { getset().toATerm(),atermFactory.makeInt(getindex())});
  }

  public static TupleExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        // The second argument is cast to ATermInt, so a non-integer there throws
        // ClassCastException. Null comes back for a non-application or a different name.
        return Item.make(
                SetExpression.fromTerm(appl.getArgument(0)), ((ATermInt)appl.getArgument(1)).getInt());
      }
    }
    return null;
  }
  /*Visitable methods*/ 
  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _set;
// A new wrapper is created on each call, so two calls never return the same object for the index.
case 1: return new tom.library.sl.VisitableBuiltin(_index);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make(( SetExpression) v, getindex());
// The cast and unboxing need v to be a VisitableBuiltin holding an Integer; anything else throws.
case 1: return make(_set, (Integer) (( tom.library.sl.VisitableBuiltin ) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2) {
      // Only a two-element array is accepted, with the same type rules as setChildAt for each
      // position.
      return make(( SetExpression) childs[0], (Integer) (( tom.library.sl.VisitableBuiltin ) childs[1]).getBuiltin());
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = (Visitable) _set;
children[1] = (Visitable) new tom.library.sl.VisitableBuiltin(_index);
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x50409500;
    c = getArity();

    // The set hash is shifted by 8 before the int is added, so set hash 1 with index 2 adds 258,
    // while set hash 2 with index 1 adds 513.
    a += _set.hashCode()<<8;
a += _index;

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
