/*
 * A non-empty list cell holding one CalculatedItem head and a tail list, created only through
 * make, which hands every new cell to the shared-object factory. Because cells are shared,
 * equivalent can compare head and tail by reference, and the hash is computed once, before
 * sharing, from the children's hashes. Setters, setChildAt and setChildren never change a cell;
 * they return the cell built by make for the new values. The Visitable methods expose the head as
 * child 0 and the tail as child 1, and toATerm/fromTerm convert the cell to and from a
 * two-argument term named ConsCalculatedItemList.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final class ConsCalculatedItemList 
  extends CalculatedItemList
  implements Visitable {

  private ConsCalculatedItemList() { }
  /**
   * Cached hash, set once by initHashCode before the cell is passed to the factory and returned as
   * is by hashCode().
   */
  private int hashCode;
  /**
   * Instance used only for its symbol name when matching terms in fromTerm.
   */
  private static ConsCalculatedItemList proto = new ConsCalculatedItemList();
  private CalculatedItem _HeadCalculatedItemList;
  private com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList _TailCalculatedItemList;
  
  /**
   * The hash must be set before factory.build, because the factory's lookup relies on hashCode and
   * equivalent. The fresh object is therefore only a candidate, and the caller gets whatever
   * instance build returns.
   */
  public static ConsCalculatedItemList make(CalculatedItem _HeadCalculatedItemList, com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList _TailCalculatedItemList) {
    // ensure call to initHashCode
    ConsCalculatedItemList newProto = new ConsCalculatedItemList();
    newProto.initHashCode( _HeadCalculatedItemList,  _TailCalculatedItemList);
    return (ConsCalculatedItemList) factory.build(newProto);
  }

  private void init(CalculatedItem _HeadCalculatedItemList, com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList _TailCalculatedItemList, int hashCode) {
    this._HeadCalculatedItemList = _HeadCalculatedItemList;
    this._TailCalculatedItemList = _TailCalculatedItemList;
    this.hashCode = hashCode;
  }
  /**
   * Stores the children first because hashFunction reads them through the getters.
   */
  private void initHashCode(CalculatedItem _HeadCalculatedItemList, com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList _TailCalculatedItemList) {
    this._HeadCalculatedItemList = _HeadCalculatedItemList;
    this._TailCalculatedItemList = _TailCalculatedItemList;
    this.hashCode = hashFunction();
  }
  @Override
  public  String symbolName() {
    return "ConsCalculatedItemList";
  }

  private int getArity() {
    return 2;
  }


  /**
   * Cells are immutable and shared, so the duplicate is the same instance.
   */
  public SharedObject duplicate() {
    return this;
  }

  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ConsCalculatedItemList tco = (ConsCalculatedItemList) ao;
    int _HeadCalculatedItemListCmp = _HeadCalculatedItemList.compareToLPO(tco._HeadCalculatedItemList);
    if(_HeadCalculatedItemListCmp != 0) { return _HeadCalculatedItemListCmp; }
    int _TailCalculatedItemListCmp = _TailCalculatedItemList.compareToLPO(tco._TailCalculatedItemList);
    if(_TailCalculatedItemListCmp != 0) { return _TailCalculatedItemListCmp; }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    ConsCalculatedItemList tco = (ConsCalculatedItemList) ao;
    int _HeadCalculatedItemListCmp = _HeadCalculatedItemList.compareTo(tco._HeadCalculatedItemList);
    if(_HeadCalculatedItemListCmp != 0) { return _HeadCalculatedItemListCmp; }
    int _TailCalculatedItemListCmp = _TailCalculatedItemList.compareTo(tco._TailCalculatedItemList);
    if(_TailCalculatedItemListCmp != 0) { return _TailCalculatedItemListCmp; }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    // Reference comparison of head and tail is enough, since the children are themselves built
    // through the same factory.
    if(obj instanceof ConsCalculatedItemList) {
      ConsCalculatedItemList peer = (ConsCalculatedItemList) obj;
      return (   (_HeadCalculatedItemList == peer._HeadCalculatedItemList)
                && (_TailCalculatedItemList == peer._TailCalculatedItemList));
    }
    return false;
  }


  @Override
  public boolean isConsCalculatedItemList() {
    return true;
  }

  @Override
  public CalculatedItem getHeadCalculatedItemList() {
    return _HeadCalculatedItemList;
  }

  @Override
  public com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList setHeadCalculatedItemList(CalculatedItem set_arg) {
     return make(set_arg, _TailCalculatedItemList);
  }
  @Override
  public com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList getTailCalculatedItemList() {
    return _TailCalculatedItemList;
  }

  @Override
  public com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList setTailCalculatedItemList(com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList set_arg) {
     return make(_HeadCalculatedItemList, set_arg);
  }
  @Override
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getHeadCalculatedItemList().toATerm(),  getTailCalculatedItemList().toATerm()});
  }

  public static com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList fromTerm(ATerm trm) {
    // Returns null for a term with another name. The head and tail are parsed by their own types'
    // fromTerm methods.
    if(trm instanceof ATermAppl) { 
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(CalculatedItem.fromTerm(appl.getArgument(0)), com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _HeadCalculatedItemList;
      case 1: return _TailCalculatedItemList;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    // Casts the given child to the type of that slot, so a value of the wrong type fails with a
    // ClassCastException.
    switch(index) {
      case 0: return make( (CalculatedItem) v, _TailCalculatedItemList);
      case 1: return make( _HeadCalculatedItemList, (com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs) {
    // Needs exactly two children in head, tail order; any other count throws.
    if(childs.length == 2) {
      return make( (CalculatedItem) childs[0],  (com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _HeadCalculatedItemList;
    children[1] = _TailCalculatedItemList;
    return children;
  }

  /**
   * Mixes the arity, the head hash shifted left by 8 and the tail hash through fixed subtract/xor
   * rounds. Equal heads and tails therefore always give equal hashes, which the factory lookup
   * depends on.
   */
  protected int hashFunction() {
     int mixA = 0x9e3779b9;
    int mixB = 1325286400;
    int mixC = getArity();
    
    mixA += (getHeadCalculatedItemList().hashCode()<<8);
    mixA += getTailCalculatedItemList().hashCode();
    
    // avalanche
    mixA -= mixB; mixA -= mixC; mixA ^= (mixC >> 13);
    mixB -= mixC; mixB -= mixA; mixB ^= (mixA << 8);
    mixC -= mixA; mixC -= mixB; mixC ^= (mixB >> 13);
    mixA -= mixB; mixA -= mixC; mixA ^= (mixC >> 12);
    mixB -= mixC; mixB -= mixA; mixB ^= (mixA << 16);
    mixC -= mixA; mixC -= mixB; mixC ^= (mixB >> 5);
    mixA -= mixB; mixA -= mixC; mixA ^= (mixC >> 3);
    mixB -= mixC; mixB -= mixA; mixB ^= (mixA << 10);
    mixC -= mixA; mixC -= mixB; mixC ^= (mixB >> 15);
    return mixC;
  }

  

}
