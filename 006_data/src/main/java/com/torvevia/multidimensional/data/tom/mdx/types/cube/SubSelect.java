package com.torvevia.multidimensional.data.tom.mdx.types.cube;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Immutable four-child Cube term; instances come only from make(), which hash-conses through the
 * factory so equal children give the same object.
 */
public final class SubSelect extends com.torvevia.multidimensional.data.tom.mdx.types.Cube implements Visitable {
/**
   * Constructor that builds a term rooted by SubSelect
   *
   */
  private  SubSelect() {}
  

  /**
   * Cached hash code of this term
   */
  private int hashCode;

  /**
   * The proto is an instance used to look up the symbol name of SubSelect
  */
  private static SubSelect proto = new SubSelect();

  /**
   * Gives a "normalized" instance of SubSelect.
   * @return a normalized SubSelect
   */
  public static SubSelect make( AxisSpecificationList  _axes,  com.torvevia.multidimensional.data.tom.mdx.types.Cube  _from,  TupleExpression  _slicer,  TotalsType  _totalsType) {
    // A fresh candidate holds the fields and hash; factory.build returns an existing equal
    // instance if there is one, so this object may be thrown away.
    SubSelect newProto = new SubSelect();
    newProto.initHashCode(  _axes,   _from,   _slicer,   _totalsType);

    return (SubSelect) factory.build(newProto);

  }

  /**
   * Sets fields with a hash already known, skipping hashFunction; nothing shown here calls it.
   */
  private void init(  AxisSpecificationList  _axes,  com.torvevia.multidimensional.data.tom.mdx.types.Cube  _from,  TupleExpression  _slicer,  TotalsType  _totalsType, int hashCode) {
    this._axes = _axes;
    this._from = _from;
    this._slicer = _slicer;
    this._totalsType = _totalsType;
    this.hashCode = hashCode;
  }

  private void initHashCode(  AxisSpecificationList  _axes,  com.torvevia.multidimensional.data.tom.mdx.types.Cube  _from,  TupleExpression  _slicer,  TotalsType  _totalsType) {
    this._axes = _axes;
    this._from = _from;
    this._slicer = _slicer;
    this._totalsType = _totalsType;
    // Fields must be set before this call because hashFunction reads all four children.
    this.hashCode = hashFunction();
  }

  @Override
  public String symbolName() {
    return "SubSelect";
  }

	/**
	 * get the arity of SubSelect
	 * @return arity
	 */
	private int getArity() {
		return 4;
	}

  /**
    * @see shared.SharedObject#duplicate()
    */
  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("SubSelect(");
      // Assumes all four children are non-null; a null child throws NullPointerException here, in
      // hashFunction and in toATerm.
      getaxes().toStringBuilder(buffer);
    buffer.append(",");
      getfrom().toStringBuilder(buffer);
    buffer.append(",");
      getslicer().toStringBuilder(buffer);
    buffer.append(",");
      gettotalsType().toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compare an object with this <b>using</b> lexical ordering. 
   * @param o the object to compare with.
   * @return the result of the comparison (&lt;0: smaller, 0: equal, &gt;0: greater than).
   */
  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    int c = 1;
    // early detection for the most frequent case
    if (ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) { return symbCmp; }
    // now we can cast safely
    SubSelect tco = (SubSelect) ao;
        // Children are compared left to right, so the first differing child decides the order.
        c = _axes.compareToLPO(tco._axes);
    if (c!=0) { return c; }    
    c = _from.compareToLPO(tco._from);
    if (c!=0) { return c; }    
    c = _slicer.compareToLPO(tco._slicer);
    if (c!=0) { return c; }    
    c = _totalsType.compareToLPO(tco._totalsType);
    if (c!=0) { return c; }    
		// Reached only when all children compare equal for two distinct objects, which
		// hash-consing should prevent.
		throw new RuntimeException("Unable to compare");
   
  }

 /**
   * Compares 2 objects according to real lexical ordering.
   * @param o the object to compare with.
   * @return 0 if both objects are equals, a negative integer if this object
      * sorts lower than <code>o</code>, and a positive integer if this object
      * sorts higher than <code>o</code>.
   */
  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    int c = 1;
    // early detection for the most frequent case
    if (ao == this) { return 0; }
		// Hash is compared before children, so this order differs from compareToLPO and is not
		// lexical.
		if (hashCode != ao.hashCode()) {
			return ((hashCode < ao.hashCode()) ? -1 : 1);
		}
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}

    // now we can cast safely
    SubSelect tco = (SubSelect) ao;
        c = _axes.compareTo(tco._axes);
    if (c!=0) { return c; }    
    c = _from.compareTo(tco._from);
    if (c!=0) { return c; }    
    c = _slicer.compareTo(tco._slicer);
    if (c!=0) { return c; }    
    c = _totalsType.compareTo(tco._totalsType);
    if (c!=0) { return c; }    
		throw new RuntimeException("Unable to compare");
  }

  /**
   * Calculates a number corresponding to this term.
   * @return the hascode of this term.
   */
  @Override
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Tests if two ATerm terms have the same structure.
   * @param obj the other object to compare with.
   * @return true if the term are structurally equivalent, false otherwise.
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof  SubSelect) {
      SubSelect peer = (SubSelect) obj;
      // Reference equality of children is enough because shared children are unique per structure.
      return (_axes==peer._axes) && (_from==peer._from) && (_slicer==peer._slicer) && (_totalsType==peer._totalsType); 
    }
    return false;
  }  

  @Override
  public boolean isSubSelect() {
    return true; 
  }

  @Override
  public  AxisSpecificationList getaxes() { 
    return _axes;
  }
@Override
  public  com.torvevia.multidimensional.data.tom.mdx.types.Cube setaxes( AxisSpecificationList  set_arg) { 
     // Setters never mutate; each builds a new term through make(), which may return an existing
     // shared instance.
     return make( set_arg,  _from,  _slicer,  _totalsType);
   }
 private  AxisSpecificationList _axes;
  @Override
  public  com.torvevia.multidimensional.data.tom.mdx.types.Cube getfrom() { 
    return _from;
  }
@Override
  public  com.torvevia.multidimensional.data.tom.mdx.types.Cube setfrom( com.torvevia.multidimensional.data.tom.mdx.types.Cube  set_arg) { 
     return make( _axes,  set_arg,  _slicer,  _totalsType);
   }
 private  com.torvevia.multidimensional.data.tom.mdx.types.Cube _from;
  @Override
  public  TupleExpression getslicer() { 
    return _slicer;
  }
@Override
  public  com.torvevia.multidimensional.data.tom.mdx.types.Cube setslicer( TupleExpression  set_arg) { 
     return make( _axes,  _from,  set_arg,  _totalsType);
   }
 private  TupleExpression _slicer;
  @Override
  public  TotalsType gettotalsType() { 
    return _totalsType;
  }
@Override
  public  com.torvevia.multidimensional.data.tom.mdx.types.Cube settotalsType( TotalsType  set_arg) { 
     return make( _axes,  _from,  _slicer,  set_arg);
   }
 private  TotalsType _totalsType;
  
  @Override
  public ATerm toATerm() {
    return atermFactory.makeAppl(
                               atermFactory.makeAFun(symbolName(),
                                                     getArity(), false),
                               new ATerm[]{ getaxes().toATerm(), getfrom().toATerm(), getslicer().toATerm(), gettotalsType().toATerm()});
  }

  /**
    * Convert this term to a SubSelect if possible.
    * @param trm the term to convert
    * @return an instance of SubSelect if the term corresponds to a SubSelect
    * @return <code>null</code> if the conversion is not possible.
    */
  public static com.torvevia.multidimensional.data.tom.mdx.types.Cube fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        // Children are parsed by position 0 to 3; a child that fails to parse is passed to make()
        // as null.
        return make(  AxisSpecificationList.fromTerm(appl.getArgument(0)),  com.torvevia.multidimensional.data.tom.mdx.types.Cube.fromTerm(appl.getArgument(1)),  TupleExpression.fromTerm(appl.getArgument(2)),  TotalsType.fromTerm(appl.getArgument(3)));
      }
    }
    return null;
  }

  /**
   * Returns the number of children of this term.
    * @return an integer corresponding to the number of children of this term.
   */
  public int getChildCount() {
    return 4;
  }

  /**
   * Gives a representation of a child of this term.
   * @param index the index of the requested child.
   * @return the child corresponding the given index. Index is zero-based,
   * so the first child is number 0. This function throws an <code>IndexOutOfBoundsException</code>
   * if the <code>index</code> does not correspond to an existing of this term.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return (Visitable) _axes;
      case 1: return (Visitable) _from;
      case 2: return (Visitable) _slicer;
      case 3: return (Visitable) _totalsType;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Builds a new term where the <code>index</code>-th child is set to <code>v</code>.
   * The original term is not affected.
   * @param index the index of the modified child.
   * @param v the new child to set.
   * @return a modified term with the modified child.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A v of the wrong type for the index throws ClassCastException.
      case 0: return (Visitable) make( ( AxisSpecificationList ) v,_from,_slicer,_totalsType);
      case 1: return (Visitable) make(_axes, ( com.torvevia.multidimensional.data.tom.mdx.types.Cube ) v,_slicer,_totalsType);
      case 2: return (Visitable) make(_axes,_from, ( TupleExpression ) v,_totalsType);
      case 3: return (Visitable) make(_axes,_from,_slicer, ( TotalsType ) v);
      default: throw new IndexOutOfBoundsException();
    }
  }


  /**
   * Initializes all the children of the receiver term from left to right
   * with the specified array of terms.
   *
   * @param childs array of children to set.
   *
   * @return result a modified term whose children are initialized.
   */
  public Visitable setChildren(Visitable[] childs) {
    // Exactly four children in the order axes, from, slicer, totalsType; any other length throws.
    if(childs.length == 4) { 
      return make((AxisSpecificationList) childs[0], (com.torvevia.multidimensional.data.tom.mdx.types.Cube) childs[1], (TupleExpression) childs[2], (TotalsType) childs[3]);
    } else {
     throw new IndexOutOfBoundsException();
   }
  }

  /**
   * Return the children of this node.
   * @return the array of children.
   */
  public Visitable[] getChildren() {
    Visitable[] childs=new Visitable[4];
    childs[0]= (Visitable) _axes;
    childs[1]= (Visitable) _from;
    childs[2]= (Visitable) _slicer;
    childs[3]= (Visitable) _totalsType;
    return childs;
  }
  
  /**
   * Calculates a number corresponding to this term.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xd1497d00;
    c = getArity();
    // Children are shifted by 24, 16, 8 and 0 bits before mixing so the same hashes in different
    // positions usually give different results; high bits shifted out are lost.
    a +=  _axes.hashCode() << 24;
    a +=  _from.hashCode() << 16;
    a +=  _slicer.hashCode() << 8;
    a +=  _totalsType.hashCode();
  // Standard three-word mix with 32-bit int arithmetic; overflow wraps silently.
  a -= b;  a -= c;  a ^= (c >> 13);
    b -= c;  b -= a;  b ^= (a << 8);
    c -= a;  c -= b;  c ^= (b >> 13);
    a -= b;  a -= c;  a ^= (c >> 12);
    b -= c;  b -= a;  b ^= (a << 16);
    c -= a;  c -= b;  c ^= (b >> 5);
    a -= b;  a -= c;  a ^= (c >> 3);
    b -= c;  b -= a;  b ^= (a << 10);
    c -= a;  c -= b;  c ^= (b >> 15);
    return c;
  }
   
}
