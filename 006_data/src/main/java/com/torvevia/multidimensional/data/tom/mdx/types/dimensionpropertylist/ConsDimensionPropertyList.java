package com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Non-empty cell of an immutable, hash-consed list: a head element and a tail list. Instances are
 * only obtained through make, so two equal lists share one object.
 */
public  final class ConsDimensionPropertyList extends DimensionPropertyList implements Visitable {
  private  int hashCode;
  private ConsDimensionPropertyList() {}
  /**
   * Kept only so the static fromTerm can ask for symbolName without building a real term.
   */
  private static ConsDimensionPropertyList proto = new ConsDimensionPropertyList();
  
  private DimensionProperty _HeadDimensionPropertyList;
  private com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList _TailDimensionPropertyList;
  

  /**
   * Builds a candidate cell and hands it to the shared factory, which returns an existing equal
   * instance if one is already interned; callers must not assume the returned object is newProto.
   */
  public static ConsDimensionPropertyList make(DimensionProperty _HeadDimensionPropertyList, com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList _TailDimensionPropertyList) {
    
    ConsDimensionPropertyList newProto = new ConsDimensionPropertyList();
    // The hash must be set before factory.build, because the factory looks up existing instances
    // by hashCode and then equivalent.
    newProto.initHashCode( _HeadDimensionPropertyList, _TailDimensionPropertyList );
    return (ConsDimensionPropertyList) factory.build(newProto);

  }

  
  
  private  void init(DimensionProperty _HeadDimensionPropertyList, com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList _TailDimensionPropertyList, int hashCode) {
    this._HeadDimensionPropertyList = _HeadDimensionPropertyList;
    this._TailDimensionPropertyList = _TailDimensionPropertyList;
    this.hashCode = hashCode;
  }
  
/**
 * Unlike init, this derives the hash from the children, so both fields must be assigned before
 * hashFunction runs.
 */
private  void initHashCode(DimensionProperty _HeadDimensionPropertyList, com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList _TailDimensionPropertyList) {
    this._HeadDimensionPropertyList = _HeadDimensionPropertyList;
    this._TailDimensionPropertyList = _TailDimensionPropertyList;

    this.hashCode = hashFunction(); 
  }  

  /**
   * @return the {@link String} associated with this pattern matching symbol
   */
  public String symbolName() {
    return "ConsDimensionPropertyList";
  }
  
  
   private int getArity() {  
    return 2;
  }
  
  /**
   * Terms are immutable and shared, so a duplicate is the same object.
   */
  public shared.SharedObject duplicate() {
    return this;
  }

  /**
   * Compares this term with the specified <code>Object</code> following
   * the<b>lexicographic path order</b> (LPO) relation.
   * @param o The object to compare with
   * @return  a negative value when this term is considered as inferior, 
   *           0 if they are equals,
   *           a positive value otherwise.
   */
  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Different constructors are ordered by symbol name alone, e.g. "ConsDimensionPropertyList"
    // sorts before "EmptyDimensionPropertyList".
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp; 
    }
    ConsDimensionPropertyList tco = (ConsDimensionPropertyList) ao;
    int _HeadDimensionPropertyListCmp =_HeadDimensionPropertyList.compareToLPO(tco._HeadDimensionPropertyList);
    if(_HeadDimensionPropertyListCmp != 0) { 
      return _HeadDimensionPropertyListCmp;
    }
    int _TailDimensionPropertyListCmp =_TailDimensionPropertyList.compareToLPO(tco._TailDimensionPropertyList);
    if(_TailDimensionPropertyListCmp != 0) { 
      return _TailDimensionPropertyListCmp;
    }
    // Reached only when head and tail both compare equal, which for interned terms should mean ao
    // == this was already true.
    throw new RuntimeException("Unable to compare");
  }
  
  
  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Orders first by cached hash as a cheap discriminator, so this ordering is consistent but not
    // structural; a different hash function changes every sort result.
    if(this.hashCode != ao.hashCode()) { 
      return this.hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp; 
    }
   
    ConsDimensionPropertyList tco = (ConsDimensionPropertyList) ao;
    int _HeadDimensionPropertyListCmp =_HeadDimensionPropertyList.compareTo(tco._HeadDimensionPropertyList);
    if(_HeadDimensionPropertyListCmp != 0) { 
      return _HeadDimensionPropertyListCmp;
    }
    int _TailDimensionPropertyListCmp =_TailDimensionPropertyList.compareTo(tco._TailDimensionPropertyList);
    if(_TailDimensionPropertyListCmp != 0) { 
      return _TailDimensionPropertyListCmp;
    }
    throw new RuntimeException("Unable to compare");
    
  }

  /**
   * @return the hash code of this pattern matching symbol.
   */
  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Identity comparison of children is enough because children are themselves interned; this is
   * the factory's equality test and does not recurse.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsDimensionPropertyList) {
      ConsDimensionPropertyList peer = (ConsDimensionPropertyList) obj;
      return this._HeadDimensionPropertyList == peer._HeadDimensionPropertyList && this._TailDimensionPropertyList == peer._TailDimensionPropertyList;
    }
    return false;
  }
  


  /**
   * Tests if this term is built with the constructor <code>ConsDimensionPropertyList</code>.
   * @return  always true since this term is built with the constructor <code>ConsDimensionPropertyList</code>.
   */
  public  boolean isConsDimensionPropertyList() {return true;}

 

  /**
   * Gets the subterm corresponding to the field <code>HeadDimensionPropertyList</code>.
   * @return  the subterm corresponding to the field <code>HeadDimensionPropertyList</code>.
   */
  public  DimensionProperty getHeadDimensionPropertyList() {
    return this._HeadDimensionPropertyList;
  }

  /**
   * Sets the field <code>HeadDimensionPropertyList</code> and returns the corresponding ConsDimensionPropertyList.
   * @param set_arg the new <code>HeadDimensionPropertyList</code> subterm.
   * @return the ConsDimensionPropertyList with subterm <code>HeadDimensionPropertyList</code> set to <code>
   * set_arg</code>.
   */
  public  com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList setHeadDimensionPropertyList(DimensionProperty set_arg) {
     // Setters never mutate; they return a new or shared interned cell and leave this one
     // unchanged.
     return make(set_arg, this._TailDimensionPropertyList);
  }
  /**
   * Gets the subterm corresponding to the field <code>TailDimensionPropertyList</code>.
   * @return  the subterm corresponding to the field <code>TailDimensionPropertyList</code>.
   */
  public  com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList getTailDimensionPropertyList() {
    return this._TailDimensionPropertyList;
  }

  /**
   * Sets the field <code>TailDimensionPropertyList</code> and returns the corresponding ConsDimensionPropertyList.
   * @param set_arg the new <code>TailDimensionPropertyList</code> subterm.
   * @return the ConsDimensionPropertyList with subterm <code>TailDimensionPropertyList</code> set to <code>
   * set_arg</code>.
   */
  public  com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList setTailDimensionPropertyList(com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList set_arg) {
     return make(this._HeadDimensionPropertyList, set_arg);
  }

  /**
   * Creates and returns a ATerm representation of this annotated pattern matching symbol.
   * @return the ATerm representation of this annotated pattern matching symbol.
   */
  public ATerm toATerm() {
    // Serialises as an application with two arguments, head then tail, which fromTerm reads back
    // in the same order.
    return atermFactory.makeAppl(
      atermFactory.makeAFun(this.symbolName(), getArity(), false),
      new ATerm[]  {getHeadDimensionPropertyList().toATerm(),getTailDimensionPropertyList().toATerm()});
  }

  /**
   * Creates and returns a annotated pattern matching symbol from its ATerm representation.
   * The ATerm representation of an <code>ConsDimensionPropertyList</code> pattern matching symbol is a function
   * application named after the symbol with an argument for each of the sort arguments.
   * @param trm the ATerm representation of the pattern matching symbol
   * @return the pattern matching symbol corresponding to <code>trm</code>, or <code>null</code> if
   * <code>trm</code> is not a ATerm representation of an <code>ConsDimensionPropertyList</code> pattern matching
   * symbol
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList fromTerm(ATerm trm) {
    
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Returns null for any other name or for non-application terms, so callers must check before
      // use.
      if (proto.symbolName().equals(appl.getName())) {
        return make(DimensionProperty.fromTerm(appl.getArgument(0)),com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList.fromTerm(appl.getArgument(1)));
      }
    }
    
    return null;
  }

  /**
   * Gets the number of children of this annotated pattern matching symbol.
   * @return the number of children of this term.
   */
  public int getChildCount() {
    return 2;
  }

  /**
   * Gets the child at a specified index.
   * @param index the index of the child to be gotten.
   * @return the child at index <code>index</code>.
   * @exception IndexOutOfBoundsException if there is no child at <code>index</code>.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return this._HeadDimensionPropertyList;
      case 1: return this._TailDimensionPropertyList;
    
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a copy of this term with the <code>index</code>-th child replaced.
   * @param index the index of the child to be replaced.
   * @param v the new child.
   * @return the term with the child at index <code>index</code> set to <code>v</code>.
   * @exception IndexOutOfBoundsException if <code>index</code> is out of range.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      
      // The cast throws ClassCastException if v is not a DimensionProperty, before any index check
      // matters.
      case 0: return make((DimensionProperty)v, this._TailDimensionPropertyList);
      case 1: return make(this._HeadDimensionPropertyList, (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList)v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // Exactly two children are required, head at 0 and tail at 1; any other length is rejected.
    if (childs.length == 2) {
      return make((DimensionProperty)(childs[0]), (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList)(childs[1]));
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
   public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _HeadDimensionPropertyList; 
    children[1] = _TailDimensionPropertyList; 
    return children;
  }
  
    /**
     * Three rounds of subtract/xor/shift mixing over a, b, c; the head hash is shifted left 8 so
     * that swapping head and tail hashes changes the result. Overflow wraps silently, as Java int
     * arithmetic always does.
     */
    protected int hashFunction() {
    int a, b, c;
    
    // mixes the children's hash codes with the symbol's seed values
    a = 0x9e3779b9;
    // Seed for this constructor; EmptyDimensionPropertyList uses a different seed so the two
    // constructors hash apart.
    b = -289966592;
    c = getArity();
    a += this.getHeadDimensionPropertyList().hashCode() <<8;
    a += this.getTailDimensionPropertyList().hashCode();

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
