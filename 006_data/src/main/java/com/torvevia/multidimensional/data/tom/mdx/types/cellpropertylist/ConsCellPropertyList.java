/*
 * Represents one non-empty cell of the list, which holds a CellProperty head, a tail list and a
 * cached hash. Since the constructor is private, construction goes through make: it fills a new
 * instance, computes the hash from the two children and returns whatever factory.build gives back
 * for it. The setters return new cells and leave this one unchanged. The class also converts to
 * and from its ATerm form and exposes head and tail as children 0 and 1 for tom.library.sl
 * visitors.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;

import tom.library.sl.Visitable;

public final class ConsCellPropertyList extends CellPropertyList implements tom.library.sl.Visitable  {
  private ConsCellPropertyList() {}
  /**
   * Set once by initHashCode from the head and tail hashes; hashCode returns it without
   * recomputing.
   */
  private int hashCode;
  /**
   * Used here only to read the symbol name in fromTerm.
   */
  private static ConsCellPropertyList proto = new ConsCellPropertyList();
  private CellProperty _HeadCellPropertyList;
  private com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList _TailCellPropertyList;
  /**
   * Head and tail must be non-null, because initHashCode calls hashCode on both right away; a null
   * child throws NullPointerException there.
   */
  public static ConsCellPropertyList make(CellProperty _HeadCellPropertyList, com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList _TailCellPropertyList) {
    ConsCellPropertyList newProto = new ConsCellPropertyList();
    newProto.initHashCode( _HeadCellPropertyList,  _TailCellPropertyList);
    // The result is whatever factory.build returns for newProto, cast to this class.
    return (ConsCellPropertyList) factory.build(newProto);

  }

  private void init(CellProperty _HeadCellPropertyList, com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList _TailCellPropertyList, int hashCode) {
    this._HeadCellPropertyList = _HeadCellPropertyList;
    this._TailCellPropertyList = _TailCellPropertyList;
    this.hashCode = hashCode;
  }
  /**
   * The fields have to be assigned before hashFunction runs, because it reads both of them.
   */
  private void initHashCode(CellProperty _HeadCellPropertyList, com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList _TailCellPropertyList) {
    this._HeadCellPropertyList = _HeadCellPropertyList;
    this._TailCellPropertyList = _TailCellPropertyList;
    this.hashCode = this.hashFunction();
  }

  public String symbolName() {
    return "ConsCellPropertyList";
  }

  private int getArity() {
    return 2;
  }

  public shared.SharedObject duplicate() {
    return this;
  }

  /**
   * Orders first by symbol name, then by head, then by tail, each through compareToLPO; the cast
   * to ConsCellPropertyList is reached only once the symbol names match.
   */
  public int compareToLPO( Object o) {
    mdxAbstractType ao = (mdxAbstractType )o;
    if(ao == this) {
      return 0;
    }
    // compare the two operator symbols
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    ConsCellPropertyList tco = (ConsCellPropertyList )o;
    // compare _HeadCellPropertyList
    {
      int _HeadCellPropertyListCmp = _HeadCellPropertyList.compareToLPO(tco._HeadCellPropertyList);
      if(_HeadCellPropertyListCmp != 0) {
        return _HeadCellPropertyListCmp;
      }
    }
    // compare _TailCellPropertyList
    {
      int _TailCellPropertyListCmp = _TailCellPropertyList.compareToLPO(tco._TailCellPropertyList);
      if(_TailCellPropertyListCmp != 0) {
        return _TailCellPropertyListCmp;
      }
    }

    // Reached only when two distinct objects differ in neither head nor tail.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by the cached hash first, so a hash of 5 sorts before a hash of 9, and falls back to
   * symbol name, head and tail only when the hashes tie.
   */
  public int compareTo( Object o) {
    mdxAbstractType ao = (mdxAbstractType )o;
    if(ao == this) {
      return 0;
    }
    if(this.hashCode != ao.hashCode()) {
      return this.hashCode < ao.hashCode()?-1:1;
    }
    // compare the two operator symbols
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    ConsCellPropertyList tco = (ConsCellPropertyList )o;
    // compare _HeadCellPropertyList
    {
      int _HeadCellPropertyListCmp = _HeadCellPropertyList.compareTo(tco._HeadCellPropertyList);
      if(_HeadCellPropertyListCmp != 0) {
        return _HeadCellPropertyListCmp;
      }
    }
    // compare _TailCellPropertyList
    {
      int _TailCellPropertyListCmp = _TailCellPropertyList.compareTo(tco._TailCellPropertyList);
      if(_TailCellPropertyListCmp != 0) {
        return _TailCellPropertyListCmp;
      }
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Compares head and tail by reference, not with equals, so two cells are equivalent only when
   * they hold the very same child objects.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof ConsCellPropertyList ) {
      ConsCellPropertyList peer = (ConsCellPropertyList) obj;
      return (this._HeadCellPropertyList==peer._HeadCellPropertyList) && (this._TailCellPropertyList==peer._TailCellPropertyList);
    }
    return false;

  }

  public boolean isConsCellPropertyList() {
    return true;
  }

  public CellProperty getHeadCellPropertyList() {
    return (CellProperty) this._HeadCellPropertyList;
  }

  /**
   * Returns a new cell with the head replaced; setTailCellPropertyList below does the same for the
   * tail.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList setHeadCellPropertyList(CellProperty set_arg) {
    return  make(set_arg, _TailCellPropertyList);
  }

  public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList getTailCellPropertyList() {
    return (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) this._TailCellPropertyList;
  }

  public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList setTailCellPropertyList(com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList set_arg) {
    return  make(_HeadCellPropertyList, set_arg);
  }

  /**
   * Encodes the cell as a two-argument application named by symbolName with the head and tail
   * terms, nesting one level per cell.
   */
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] {getHeadCellPropertyList().toATerm(), getTailCellPropertyList().toATerm()});
  }

  /**
   * Decodes the head with CellProperty.fromTerm and the tail with the list type's fromTerm; a term
   * with another name or shape gives null.
   */
  static public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return 
          make(
            (CellProperty) CellProperty.fromTerm(appl.getArgument(0)),
            (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList.fromTerm(appl.getArgument(1)));
      }
    }
    return null;

  }

  public int getChildCount() {
    return 2;
  }

  /**
   * Child 0 is the head and child 1 is the tail; any other index throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return this._HeadCellPropertyList;
      case 1: return this._TailCellPropertyList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a new cell with one child swapped; v must have the matching type, or the cast throws
   * ClassCastException.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make( (CellProperty) v,  _TailCellPropertyList);
      case 1: return make( _HeadCellPropertyList,  (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Accepts exactly two children, in head then tail order.
   */
  public tom.library.sl.Visitable setChildren(Visitable[] childs) {
    if(childs.length == 2) {
        return make( (CellProperty) childs[0], (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) childs[1]);
    } else  {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
        Visitable[] children = new Visitable[getChildCount()];
      children[0] = this._HeadCellPropertyList;
      children[1] = this._TailCellPropertyList;
    return children;
  }
  /**
   * Computes the default hash function.
   */
  protected int hashFunction() {
    // Adds the head hash shifted left by 8 and the tail hash into a, runs fixed rounds of
    // subtraction, xor and shifts over a, b and c, and returns c, so equal child hashes always
    // give the same result.
    int a,b,c;
    // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = -1290207232;
    c = getArity(); // the arity is the initial value

    // handle most of the key (if exists)
    a += ( this._HeadCellPropertyList.hashCode() << 8 );
    a += this._TailCellPropertyList.hashCode();
    a -= b; a -= c; a ^= ( c >> 13 );
    b -= c; b -= a; b ^= ( a << 8 );
    c -= a; c -= b; c ^= ( b >> 13 );
    a -= b; a -= c; a ^= ( c >> 12 );
    b -= c; b -= a; b ^= ( a << 16 );
    c -= a; c -= b; c ^= ( b >> 5 );
    a -= b; a -= c; a ^= ( c >> 3 );
    b -= c; b -= a; b ^= ( a << 10 );
    c -= a;c -= b; c ^= ( b >> 15 );

    return c;
  }

}
