package com.torvevia.multidimensional.data.tom.mdx.types.mdxquery;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

	/**
	 * Immutable term for an MDX query with five children: with, axes, from, slicer and cell
	 * properties. Instances are obtained only through make, which passes each new candidate to the
	 * shared factory, so callers must never rely on the private constructor.
	 */
	public final class MDXQuery extends com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery implements Visitable  {
  private MDXQuery() {}
  private int hashCode;
  /**
   * Prototype used only by fromTerm to read the symbol name without building a real term.
   */
  private static MDXQuery proto = new MDXQuery();
  private CalculatedItemList _with;
  private AxisSpecificationList _axes;
  private Cube _from;
  private TupleExpression _slicer;
  private CellPropertyList _cellProperties;

  /**
   * Constructor that builds a term from its children
   * The uniqueness of each construction is ensured
   */
  public static MDXQuery make(CalculatedItemList _with, AxisSpecificationList _axes, Cube _from, TupleExpression _slicer, CellPropertyList _cellProperties) {
      // use a proto as a skeleton and cast it
        MDXQuery newProto = new MDXQuery();
      // The hash must be set before factory.build, because build looks up an existing equal term
      // by hash and equivalent.
      newProto.initHashCode( _with, _axes, _from, _slicer, _cellProperties );
      // The cast holds because build returns either this candidate or a term it judged equivalent,
      // and equivalent only accepts MDXQuery instances.
      return (MDXQuery) factory.build(newProto);
  
  }
  /**
   * Initializer for the children and a precomputed hashcode
   */
  private void init(CalculatedItemList _with, AxisSpecificationList _axes, Cube _from, TupleExpression _slicer, CellPropertyList _cellProperties, int hashCode) {
    this._with = _with;
    this._axes = _axes;
    this._from = _from;
    this._slicer = _slicer;
    this._cellProperties = _cellProperties;
    this.hashCode = hashCode;
  }


  /**
   * Hashcode initializer for the children
   * Stores the hashcode into the hashCode field
   * Does not perform a sharing on each child
   */
  private void initHashCode(CalculatedItemList _with, AxisSpecificationList _axes, Cube _from, TupleExpression _slicer, CellPropertyList _cellProperties) {
    this._with = _with;
    this._axes = _axes;
    this._from = _from;
    this._slicer = _slicer;
    this._cellProperties = _cellProperties;
    // Children are stored first because hashFunction reads the fields, not the parameters.
    this.hashCode = hashFunction();
  }


  /**
   * Gets the name of the symbol
   * @return  the name of the symbol
   */
    @Override
    public String symbolName() {
  return "MDXQuery";
  }


  /**
   * Gets the arity of the symbol named "MDXQuery"
   * @return  the arity of the symbol named "MDXQuery"
   */
  private int getArity() {
  return 5;
  }

  

/**
 * Terms are immutable, so a duplicate can be the same instance.
 */
public  SharedObject duplicate()  { 
    return this;
}


  
   /**
    * Writes the prefix form, for example MDXQuery(w,a,f,s,c), with children in field order and no
    * spaces. Every child must be non-null here.
    */
   @Override
   public void toStringBuilder(StringBuilder buffer)  {
    buffer.append("MDXQuery");
    buffer.append("("); 
    _with.toStringBuilder(buffer);
    buffer.append(","); 
    _axes.toStringBuilder(buffer);
    buffer.append(","); 
    _from.toStringBuilder(buffer);
    buffer.append(","); 
    _slicer.toStringBuilder(buffer);
    buffer.append(","); 
    _cellProperties.toStringBuilder(buffer);
    buffer.append(")"); 
  }

    /**
     * Orders first by symbol name, then by each child in declaration order, stopping at the first
     * difference. It returns 0 only for the same instance and throws if all children compare
     * equal.
     */
    @Override
    public int compareToLPO(Object o) {
    // A non-mdx argument fails here with ClassCastException.
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; } 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
  return symbCmp;
    }
    // Equal symbol names mean the other term is also an MDXQuery, so this cast holds.
    MDXQuery tco = (MDXQuery) ao;
    int  _withCmp= _with.compareToLPO(tco._with); 
    if(_withCmp != 0) {
  return _withCmp;
    } 
    int  _axesCmp= _axes.compareToLPO(tco._axes); 
    if(_axesCmp != 0) {
  return _axesCmp;
    } 
    int  _fromCmp= _from.compareToLPO(tco._from); 
    if(_fromCmp != 0) {
  return _fromCmp;
    } 
    int  _slicerCmp= _slicer.compareToLPO(tco._slicer); 
    if(_slicerCmp != 0) {
  return _slicerCmp;
    } 
    int  _cellPropertiesCmp= _cellProperties.compareToLPO(tco._cellProperties); 
    if(_cellPropertiesCmp != 0) {
  return _cellPropertiesCmp;
    } 
    throw new RuntimeException("Unable to compare");
  }

    /**
     * Cheap ordering that compares stored hash codes first, and falls back to symbol name and
     * children only when the hashes collide. The order is not the LPO order.
     */
    @Override
    public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; } 
    // The ternary is used instead of subtraction, which could overflow for hashes of opposite
    // sign.
    if(this.hashCode() != ao.hashCode()) { 
      return this.hashCode() < ao.hashCode() ? -1 : 1; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
  return symbCmp;
    }
    MDXQuery tco = (MDXQuery) ao;
    int  _withCmp= _with.compareTo(tco._with); 
    if(_withCmp != 0) {
  return _withCmp;
    } 
    int  _axesCmp= _axes.compareTo(tco._axes); 
    if(_axesCmp != 0) {
  return _axesCmp;
    } 
    int  _fromCmp= _from.compareTo(tco._from); 
    if(_fromCmp != 0) {
  return _fromCmp;
    } 
    int  _slicerCmp= _slicer.compareTo(tco._slicer); 
    if(_slicerCmp != 0) {
  return _slicerCmp;
    } 
    int  _cellPropertiesCmp= _cellProperties.compareTo(tco._cellProperties); 
    if(_cellPropertiesCmp != 0) {
  return _cellPropertiesCmp;
    } 
    // Reached only when two distinct instances have equal children, which sharing through the
    // factory is expected to prevent.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Returns the hashcode of the function
   * @return the hashcode
   */
  @Override
  public final int hashCode() {
  return hashCode;
  }


  /**
   * Returns true if 'obj' is equivalent to this
   * @return true if 'obj' is equivalent to this
   */
  public final boolean equivalent(SharedObject obj) {
  // Children are compared by reference. This is enough only because every child is itself a shared
  // term built through a factory.
  if (obj instanceof MDXQuery) {  
    MDXQuery peer = (MDXQuery) obj;
    return  (_with==peer._with) &&   (_axes==peer._axes) &&   (_from==peer._from) &&   (_slicer==peer._slicer) &&   (_cellProperties==peer._cellProperties);}
    return false;
  }

    /**
   * Returns true if this term is built with the symbol named "MDXQuery"
   * @return true if this term is built with the symbol named "MDXQuery"
   */
  @Override
  public boolean isMDXQuery()  {
return true;
  }

    @Override
    public CalculatedItemList getwith()  {
  return _with;
  }
    @Override
    public  com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery setwith(CalculatedItemList set_arg) { 
    // Setters never modify this term. They build, or fetch, a different shared term through make.
    return   make(set_arg, _axes, _from, _slicer, _cellProperties);
  }
    @Override
    public AxisSpecificationList getaxes()  {
  return _axes;
  }
    @Override
    public  com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery setaxes(AxisSpecificationList set_arg) { 
    return   make(_with, set_arg, _from, _slicer, _cellProperties);
  }
    @Override
    public Cube getfrom()  {
  return _from;
  }
    @Override
    public  com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery setfrom(Cube set_arg) { 
    return   make(_with, _axes, set_arg, _slicer, _cellProperties);
  }
    @Override
    public TupleExpression getslicer()  {
  return _slicer;
  }
    @Override
    public  com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery setslicer(TupleExpression set_arg) { 
    return   make(_with, _axes, _from, set_arg, _cellProperties);
  }
    @Override
    public CellPropertyList getcellProperties()  {
  return _cellProperties;
  }
    @Override
    public  com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery setcellProperties(CellPropertyList set_arg) { 
    return   make(_with, _axes, _from, _slicer, set_arg);
  }
  /**
   * Returns a ATerm representation of this term.
   */
  @Override
  public ATerm toATerm() {
    // The AFun is built with arity 5 and not quoted, and the argument order must match the indices
    // read back in fromTerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { 

 getwith().toATerm() ,
 getaxes().toATerm() ,
 getfrom().toATerm() ,
 getslicer().toATerm() ,
 getcellProperties().toATerm() 

});


   }

  /**
   * Returns null for anything that is not an application named MDXQuery. A matching name is
   * assumed to carry five arguments, and a shorter one fails on getArgument.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
        ATermAppl appl = (ATermAppl) trm;
        if (proto.symbolName().equals(appl.getName())) {
              return    make(
     
 CalculatedItemList.fromTerm(appl.getArgument(0))  ,
       
 AxisSpecificationList.fromTerm(appl.getArgument(1))  ,
       
 Cube.fromTerm(appl.getArgument(2))  ,
       
 TupleExpression.fromTerm(appl.getArgument(3))  ,
       
 CellPropertyList.fromTerm(appl.getArgument(4))  );
}}
   return null;
  }
  /**
   * Returns the number of children of this term.
   */
  public int getChildCount()  {
    return 5;
  }

  /**
   * Returns the  child at a given index.
   * @param index the index of the child
   */
  public Visitable getChildAt(int index) {
   // Child indices follow the constructor argument order, and setChildAt and setChildren use the
   // same order.
   switch(index) {
      case 0 : return _with;
      case 1 : return _axes;
      case 2 : return _from;
      case 3 : return _slicer;
      case 4 : return _cellProperties;
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns a copy of this term where the  child at the
   * given index has been replaced by a new child.
   * @param index the index of the modified child
   * @param v the new child to set
   */
  public Visitable setChildAt(int index,Visitable v) {
   switch(index) {
      // The cast fails with ClassCastException if v is not of the child's type.
      case 0 : return make((CalculatedItemList) v, _axes, _from, _slicer, _cellProperties);
      case 1 : return make(_with, (AxisSpecificationList) v, _from, _slicer, _cellProperties);
      case 2 : return make(_with, _axes, (Cube) v, _slicer, _cellProperties);
      case 3 : return make(_with, _axes, _from, (TupleExpression) v, _cellProperties);
      case 4 : return make(_with, _axes, _from, _slicer, (CellPropertyList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a copy of this term with a list of children
   * If the number of children in the list is different from the arity, it raises an exception
   * @param childs the children of the new term
   */
  public Visitable setChildren(Visitable[] childs) {
    // Any length other than exactly 5 is rejected.
    if(childs.length == 5) {
        return make((CalculatedItemList) childs[0], (AxisSpecificationList) childs[1], (Cube) childs[2], (TupleExpression) childs[3], (CellPropertyList) childs[4]);
    } else {
        throw new IndexOutOfBoundsException();
   }
  }

  /**
   * Returns the children of this term.
   */
  public Visitable[] getChildren() {
    return new Visitable[] { _with, _axes, _from, _slicer, _cellProperties };
  }

  /**
   * Compute the hashcode of the term.
   * @return the hashcode
   */
  protected  int hashFunction() { 
    int a, b, c;
    a = 0x9e3779b9;
    b = -1468479488;
    c = getArity();
    // The first child goes into b, and the others are shifted into different byte positions of a,
    // so swapping two children usually changes the hash.
    b += _with.hashCode();
    a += (_axes.hashCode() << 24);
    a += (_from.hashCode() << 16);
    a += (_slicer.hashCode() << 8);
    a += _cellProperties.hashCode();
// Nine mixing rounds with wrapping int arithmetic, where overflow is intended. The signed shift >>
// propagates the sign bit.
a -= b; a -= c; a ^= (c>>13);
b -= c; b -= a; b ^= (a<<8);
c -= a; c -= b; c ^= (b>>13);
a -= b; a -= c; a ^= (c>>12);
b -= c; b -= a; b ^= (a<<16);
c -= a; c -= b; c ^= (b>>5);
a -= b; a -= c; a ^= (c>>3);
b -= c; b -= a; b ^= (a<<10);
c -= a; c -= b; c ^= (b>>15);
	return c;
  }

}
