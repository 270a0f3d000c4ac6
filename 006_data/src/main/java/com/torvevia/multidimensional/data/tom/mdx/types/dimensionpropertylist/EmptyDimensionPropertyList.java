package com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Singleton empty list; make always returns the one interned instance.
 */
public  final class EmptyDimensionPropertyList extends DimensionPropertyList implements Visitable {
  private  static int hashCode;
  private EmptyDimensionPropertyList() {}
  static {
    // Computed before proto is built, because factory.build needs the hash; moving this block
    // below proto would build it with hash 0.
    hashCode = hashFunction();
  }
  private static EmptyDimensionPropertyList proto = (EmptyDimensionPropertyList) factory.build(new EmptyDimensionPropertyList());

  public static EmptyDimensionPropertyList make() {
    return proto;
  }

  /**
   * @return the {@link String} associated with this pattern matching symbol
   */
  public String symbolName() {
    return "EmptyDimensionPropertyList";
  }
  
  
   private static int getArity() {  
    return 0;
  }
  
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
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp; 
    }
    // Only one instance exists, so a second distinct empty list with the same name is unexpected.
    throw new RuntimeException("Unable to compare");
  }
  
  
  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Orders by hash first, in the same way ConsDimensionPropertyList does, so mixed comparisons
    // stay consistent.
    if(this.hashCode != ao.hashCode()) { 
      return this.hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { 
      return symbCmp; 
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
   * Any empty list is equivalent, which keeps the factory to a single shared instance.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof EmptyDimensionPropertyList) {
      return true;
    }
    return false;
  }
  

  /**
   * Tests if this term is built with the constructor <code>EmptyDimensionPropertyList</code>.
   * @return  always true since this term is built with the constructor <code>EmptyDimensionPropertyList</code>.
   */
  public  boolean isEmptyDimensionPropertyList() {return true;}

 


  /**
   * Creates and returns a ATerm representation of this annotated pattern matching symbol.
   * @return the ATerm representation of this annotated pattern matching symbol.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(
      atermFactory.makeAFun(this.symbolName(), getArity(), false),
      new ATerm[]  {});
  }

  /**
   * Creates and returns a annotated pattern matching symbol from its ATerm representation.
   * The ATerm representation of an <code>EmptyDimensionPropertyList</code> pattern matching symbol is a function
   * application named after the symbol.
   * @param trm the ATerm representation of the pattern matching symbol
   * @return the pattern matching symbol corresponding to <code>trm</code>, or <code>null</code> if
   * <code>trm</code> is not a ATerm representation of an <code>EmptyDimensionPropertyList</code> pattern matching
   * symbol
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList fromTerm(ATerm trm) {
    
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Returns the singleton and ignores any arguments the term carries.
        return make();
      }
    }
    
    return null;
  }

  /**
   * Gets the number of children of this annotated pattern matching symbol.
   * @return the number of children of this term.
   */
  public int getChildCount() {
    return 0;
  }

  /**
   * Gets the child at a specified index.
   * @param index the index of the child to be gotten.
   * @return the child at index <code>index</code>.
   * @exception IndexOutOfBoundsException if there is no child at <code>index</code>.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      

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
      
      
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable setChildren(Visitable[] childs) {
    // Only an empty child array is accepted.
    if (childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  
   public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    
    return children;
  }
  
    protected static int hashFunction() {
    int a, b, c;
    
    // mixes the symbol's seed values
    a = 0x9e3779b9;
    // Seed for this constructor, distinct from the Cons seed so the empty list hashes apart; there
    // are no children to mix in.
    b = 69899776;
    c = getArity();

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
