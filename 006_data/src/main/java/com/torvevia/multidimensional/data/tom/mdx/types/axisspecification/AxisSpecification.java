package com.torvevia.multidimensional.data.tom.mdx.types.axisspecification;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * Immutable, hash-consed term with four slots; instances come only from make, so structurally
 * equal terms share one object and subterms may be compared by reference.
 */
public final class AxisSpecification extends com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification implements Visitable {

  private int hashCode;

  /**
   * Instance used only to read symbolName in fromTerm without building a real term.
   */
  private static AxisSpecification proto = new AxisSpecification();

  /**
  * Normally hidden constructor
  */
  private AxisSpecification() {}

  /**
  * Apply the "make" operator
  * @param set_axisNumber the slot _axisNumber
  * @param set_emptiness the slot _emptiness
  * @param set_expr the slot _expr
  * @param set_properties the slot _properties
  * @return the normalised term
  */
  public static AxisSpecification make(int set_axisNumber, Emptiness set_emptiness, SetExpression set_expr, DimensionPropertyList set_properties) {
    // A fresh object is filled and hashed, then handed to the factory, which may return an
    // existing equal instance instead, so callers must use the returned value.
    AxisSpecification newProto = new AxisSpecification();
    // The hash must be set before build, since the factory looks up existing terms by hashCode and
    // equivalent.
    newProto.initHashCode(set_axisNumber, set_emptiness, set_expr, set_properties);
    return (AxisSpecification) factory.build(newProto);
  }

  /**
   * Sets slots with a hash already known, skipping hashFunction.
   */
  private void init(int set_axisNumber, Emptiness set_emptiness, SetExpression set_expr, DimensionPropertyList set_properties, int hashCode) {
    this._axisNumber = set_axisNumber;
    this._emptiness = set_emptiness;
    this._expr = set_expr;
    this._properties = set_properties;
    this.hashCode = hashCode;
  }
  private void initHashCode(int set_axisNumber, Emptiness set_emptiness, SetExpression set_expr, DimensionPropertyList set_properties) {
    this._axisNumber = set_axisNumber;
    this._emptiness = set_emptiness;
    this._expr = set_expr;
    this._properties = set_properties;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "AxisSpecification";
  }

  private int getArity() {
    return 4;
  }

  /**
   * Terms are immutable and shared, so a duplicate is the object itself.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
  * Writes the term in a buffer
  *
  * @param buffer normally a <code>StringBuilder</code> in order to
  *               get a <code>String</code> value of the term.
  */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("AxisSpecification(");
    buffer.append(_axisNumber);
    buffer.append(",");
    _emptiness.toStringBuilder(buffer);
    buffer.append(",");
    _expr.toStringBuilder(buffer);
    buffer.append(",");
    _properties.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
  * compare two terms wrt. the LPO ordering
  * @param o the term to compare with
  * @return -1 if the term is less than o,
  *          0 if the term is equal to o,
  *         +1 if the term is greater than o
  */
  public int compareToLPO(Object o) {
    // Throws ClassCastException when o is not an mdxAbstractType.
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Terms of different kinds are ordered by their symbol names first.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    AxisSpecification tco = (AxisSpecification) ao;
    if(_axisNumber != tco._axisNumber) {
      // Compared with less-than rather than subtraction so large opposite-sign numbers cannot
      // overflow.
      return _axisNumber < tco._axisNumber ? -1 : 1; 
    }
    int _emptinessCmp = _emptiness.compareToLPO(tco._emptiness);
    if(_emptinessCmp != 0) { return _emptinessCmp; }
    int _exprCmp = _expr.compareToLPO(tco._expr);
    if(_exprCmp != 0) { return _exprCmp; }
    int _propertiesCmp = _properties.compareToLPO(tco._properties);
    if(_propertiesCmp != 0) { return _propertiesCmp; }
    // Reached only when every slot compares equal on distinct objects, which sharing should rule
    // out.
    throw new RuntimeException("Unable to compare");
  }
  
  /**
  * compare two terms wrt. their usual ordering
  * @param o the term to compare with
  * @return -1 if the term is less than o,
  *          0 if the term is equal to o,
  *         +1 if the term is greater than o
  */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Hash order comes first, so this ordering is cheap but unrelated to slot contents; terms with
    // different hashes never reach the slot checks.
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode()) ? -1:1; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    AxisSpecification tco = (AxisSpecification) ao;
    if(_axisNumber != tco._axisNumber) {
      return _axisNumber < tco._axisNumber ? -1 : 1; 
    }
    int _emptinessCmp = _emptiness.compareTo(tco._emptiness);
    if(_emptinessCmp != 0) { return _emptinessCmp; }
    int _exprCmp = _expr.compareTo(tco._expr);
    if(_exprCmp != 0) { return _exprCmp; }
    int _propertiesCmp = _properties.compareTo(tco._properties);
    if(_propertiesCmp != 0) { return _propertiesCmp; }
    throw new RuntimeException("Unable to compare");
  }
  
  /**
   * Returns a hash code value for the object.
   */
  public final int hashCode() { return hashCode; }

  /**
   * Compares the slots of 2 objects, using reference equality for subterms
   */
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof AxisSpecification) {
      AxisSpecification peer = (AxisSpecification) obj;
      // Reference equality on subterms is enough because subterms are themselves shared; used by
      // the factory to find an existing instance.
      return _axisNumber == peer._axisNumber && _emptiness == peer._emptiness && _expr == peer._expr && _properties == peer._properties;
    }
    return false;
  }

  public boolean isAxisSpecification() {
    return true;
  }
  
  private int _axisNumber;
  /**
   * Returns the value of _axisNumber slot
   * @return the value of the slot _axisNumber
   */
  public int getaxisNumber() {
    return _axisNumber;
  }
  /**
   * Sets the value of the slot _axisNumber
   * @param set_arg argument for the setter function
   * @return the modified term
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification setaxisNumber(int set_arg) {
    // Setters never mutate; each builds, through make, a new or shared term.
    return make(set_arg, _emptiness, _expr, _properties);
  }

  private Emptiness _emptiness;
  /**
   * Returns the value of _emptiness slot
   * @return the value of the slot _emptiness
   */
  public Emptiness getemptiness() {
    return _emptiness;
  }
  /**
   * Sets the value of the slot _emptiness
   * @param set_arg argument for the setter function
   * @return the modified term
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification setemptiness(Emptiness set_arg) {
    return make(_axisNumber, set_arg, _expr, _properties);
  }

  private SetExpression _expr;
  /**
   * Returns the value of _expr slot
   * @return the value of the slot _expr
   */
  public SetExpression getexpr() {
    return _expr;
  }
  /**
   * Sets the value of the slot _expr
   * @param set_arg argument for the setter function
   * @return the modified term
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification setexpr(SetExpression set_arg) {
    return make(_axisNumber, _emptiness, set_arg, _properties);
  }

  private DimensionPropertyList _properties;
  /**
   * Returns the value of _properties slot
   * @return the value of the slot _properties
   */
  public DimensionPropertyList getproperties() {
    return _properties;
  }
  /**
   * Sets the value of the slot _properties
   * @param set_arg argument for the setter function
   * @return the modified term
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification setproperties(DimensionPropertyList set_arg) {
    return make(_axisNumber, _emptiness, _expr, set_arg);
  }

  public ATerm toATerm() {
    // Output has the form AxisSpecification(int, emptiness, expr, properties), the shape fromTerm
    // reads back.
    return (ATerm) atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), 
    new ATerm[] {
      atermFactory.makeInt(getaxisNumber()),
      (ATerm) (getemptiness().toATerm()),
      (ATerm) (getexpr().toATerm()),
      (ATerm) (getproperties().toATerm())
    });
  }

  public static com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Returns null for any other symbol or non-application term; a wrong argument type throws
      // ClassCastException instead.
      if(proto.symbolName().equals(appl.getName())) {
        return make(
          ((ATermInt) appl.getArgument(0)).getInt(), 
          Emptiness.fromTerm(appl.getArgument(1)), 
          SetExpression.fromTerm(appl.getArgument(2)), 
          DimensionPropertyList.fromTerm(appl.getArgument(3)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 4;
  }



  public Visitable getChildAt(int index) {
    switch(index) {
      // The int slot is wrapped so it can be visited like the other children.
      case 0: return new VisitableBuiltin(_axisNumber);
      case 1: return _emptiness;
      case 2: return _expr;
      case 3: return _properties;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((Integer) ((VisitableBuiltin) v).getBuiltin(), _emptiness, _expr, _properties);
      case 1: return make(getaxisNumber(), (Emptiness) v, _expr, _properties);
      case 2: return make(getaxisNumber(), _emptiness, (SetExpression) v, _properties);
      case 3: return make(getaxisNumber(), _emptiness, _expr, (DimensionPropertyList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 4) {
    // Index 0 must be a VisitableBuiltin holding an Integer, or the casts fail.
    return make((Integer) ((VisitableBuiltin)childs[0]).getBuiltin(), (Emptiness) childs[1], (SetExpression) childs[2], (DimensionPropertyList) childs[3]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[4];
    childs[0] = (Visitable) new VisitableBuiltin(_axisNumber);
    childs[1] = (Visitable) _emptiness;
    childs[2] = (Visitable) _expr;
    childs[3] = (Visitable) _properties;
    return childs;
  }

  /*
   * Mixes the arity and the slot hashes into a single hash value
   */
  protected int hashFunction() {
    // Mixes the four slot hashes into a with shifts of 24, 16, 8 and 0, then scrambles a, b and c
    // in nine rounds of subtract, subtract, xor-shift; the result depends on all slots and the
    // arity.
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = -1160477440;
    c = getArity();

    // Shifts drop high bits, so for example axis numbers differing only above bit 7 add the same
    // to a.
    a += (_axisNumber << 24);
    a += (_emptiness.hashCode()<<16);
    a += (_expr.hashCode()<<8);
    a += _properties.hashCode();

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
