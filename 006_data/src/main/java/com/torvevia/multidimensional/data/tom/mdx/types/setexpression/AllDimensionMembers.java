/*
 * Represents an immutable set-expression node holding one Dimension, built with no rewriting, so
 * make returns an AllDimensionMembers. make computes the hash from the dimension and passes the
 * instance to the inherited factory, and the setter and Visitable methods rebuild through make.
 * Text, ATerm conversion, ordering and equivalence all work through the single dimension child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class AllDimensionMembers extends SetExpression implements Visitable
{
  
  private int hashCode;
  private AllDimensionMembers() {}
  /**
   * proto is read only by fromTerm, for the symbol name; _dimension is the single child and is
   * fixed once initialised.
   */
  private static  AllDimensionMembers proto = new  AllDimensionMembers();private  Dimension _dimension;
  
/** Constructor */

  public static  AllDimensionMembers make( Dimension _dimension) {    
    // No rule inspects the argument, so the declared result is AllDimensionMembers; a null
    // dimension throws NullPointerException when the hash is computed.
    AllDimensionMembers proto = new AllDimensionMembers();
    // Initialise fields of prototype

    proto.initHashCode( _dimension);
    return ( AllDimensionMembers) factory.build(proto);

  }
  private void init( Dimension _dimension, int hashCode) {
    this._dimension=_dimension;
  
    this.hashCode = hashCode;
  }
  private void initHashCode( Dimension _dimension) {
    this._dimension=_dimension;

    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "AllDimensionMembers";
  }

  private int getArity() {
    return 1;
  }

  public  SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
  
    buffer.append("AllDimensionMembers");
    buffer.append("(");
    _dimension.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      AllDimensionMembers tco = ( AllDimensionMembers) o;
    

      int _dimensionCmp = _dimension.compareToLPO(tco._dimension);
      if(_dimensionCmp != 0) { 
        return _dimensionCmp;
      }
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Hash values decide the order first; the symbol name and dimension only break ties, and a tie
    // on the dimension throws RuntimeException.
    if( this.hashCode() != ao.hashCode()) {
      return this.hashCode()<ao.hashCode()?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      AllDimensionMembers tco = ( AllDimensionMembers) o;
    

      int _dimensionCmp = _dimension.compareTo(tco._dimension);
      if(_dimensionCmp != 0) { 
        return _dimensionCmp;
      }
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof  AllDimensionMembers) {
       AllDimensionMembers peer = ( AllDimensionMembers) obj;
      // Reference comparison: only the identical Dimension object makes two nodes equivalent.
      return _dimension == peer._dimension;
    } else {
      return false;
    }
  }

  // Symbol Methods

  public boolean isAllDimensionMembers() {
    return true;
  }

  // Accessors

  public  Dimension getdimension() {
    return _dimension;
  }
  // Constant Setters

  public  SetExpression setdimension( Dimension set_arg) {
     // Returns a new node from make and leaves this one unchanged.
     return  make(set_arg);
  }
                                
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                                    new ATerm[] { getdimension().toATerm() });
  }

  public static SetExpression fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // A term that is not an application, or has a different name, yields null; a match decodes
      // argument 0 as a Dimension and builds the node through make.
      if(proto.symbolName().equals(appl.getName())) 
        return  make(
                   Dimension.fromTerm(appl.getArgument(0)));
    }

    return null;
  }

// ---------- Visitable implementation
  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return (Visitable) _dimension;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A Visitable that is not a Dimension fails the cast with ClassCastException.
      case 0: return  make((Dimension) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 1) {
      return  make((Dimension) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] res = new Visitable[1];
    res[0] = (Visitable) _dimension;
    return res;
  }
  protected int hashFunction() { 
    int a, b, c;
    a = 0x9e3779b9; //golden ratio
    // Uses the same mixing as AddCalculatedMembers with a different starting constant for b; the
    // dimension's hash is the only per-instance input.
    b = 0xcc3dd400;
    c = getArity();
    a+=_dimension.hashCode();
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
