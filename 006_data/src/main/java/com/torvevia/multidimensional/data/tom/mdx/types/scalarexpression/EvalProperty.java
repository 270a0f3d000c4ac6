/*
 * Represents an immutable scalar-expression node with two children, a Hierarchy and a
 * DimensionProperty. make is the only way to build one: it fills the fields, computes the hash
 * from them and returns whatever factory.build yields for that candidate. The setters, setChildAt
 * and setChildren all go back through make rather than changing fields, so a node seen by one
 * caller does not change under another. toATerm and fromTerm convert to and from an ATerm
 * application named after symbolName, and the Visitable methods expose the children at indices 0
 * and 1 for traversal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EvalProperty extends ScalarExpression implements Visitable 
{
  private EvalProperty()
  {
  }

  /**
   * Used by fromTerm only to read symbolName; its children stay null and its hash stays 0.
   */
  private static EvalProperty proto = new EvalProperty();
  /**
   * initHashCode runs first so the candidate already carries its children and hash when it is
   * handed to factory.build. Callers get the object build returns, which need not be newProto.
   */
  public static EvalProperty make( Hierarchy _hierarchy, DimensionProperty _property)
  {
    EvalProperty newProto = new EvalProperty();
    newProto.initHashCode( _hierarchy, _property);
    return (EvalProperty) factory.build(newProto);
  }

  private void init( Hierarchy _hierarchy, DimensionProperty _property, int hashCode) 
  {
    this._hierarchy = _hierarchy;
    this._property = _property;
    this.hashCode = hashCode;
  }
  /**
   * The fields must be assigned before hashFunction runs, because it reads them.
   */
  private void initHashCode( Hierarchy _hierarchy, DimensionProperty _property) 
  {
    this._hierarchy = _hierarchy;
    this._property = _property;
    this.hashCode = hashFunction();
  }
  public String symbolName()
  {
    return "EvalProperty";
  }

  private Hierarchy _hierarchy;
  private DimensionProperty _property;
  private int hashCode;
  private int getArity()
  {
    return 2;
  }

  /**
   * Returning this is enough because no method changes a node after make.
   */
  public SharedObject duplicate() 
  {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer)
  {
    buffer.append("EvalProperty(");
    _hierarchy.toStringBuilder(buffer);
    buffer.append(",");
    _property.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  /**
   * Orders by symbol name first, then by hierarchy, then by property, each with its own LPO
   * comparison. The cast to EvalProperty is reached only when the names match. Two distinct
   * instances whose children both compare as 0 end in a RuntimeException, not 0.
   */
  public int compareToLPO(Object o)
  {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    
    EvalProperty tco = (EvalProperty) ao;
    int _hierarchyCmp = this._hierarchy.compareToLPO(tco._hierarchy);
    if(_hierarchyCmp != 0) { return _hierarchyCmp; }

    int _propertyCmp = this._property.compareToLPO(tco._property);
    if(_propertyCmp != 0) { return _propertyCmp; }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Differing hash codes decide on their own: hashes 5 and 9 give -1 without looking at children.
   * Only equal hashes fall through to the symbol name and then the children.
   */
  public int compareTo(Object o)
  {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    
    EvalProperty tco = (EvalProperty) ao;
    int _hierarchyCmp = this._hierarchy.compareTo(tco._hierarchy);
    if(_hierarchyCmp != 0) { return _hierarchyCmp; }

    int _propertyCmp = this._property.compareTo(tco._property);
    if(_propertyCmp != 0) { return _propertyCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() 
  {
    return hashCode;
  }

  /**
   * Children are compared by identity with ==, not equals, so nodes built from equal but distinct
   * child objects are not equivalent here.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if (obj instanceof EvalProperty) {
      EvalProperty peer = (EvalProperty) obj;
      return (  this._hierarchy ==  peer._hierarchy ) && (  this._property ==  peer._property );
    }
    return false;
  }

  public boolean isEvalProperty() {
    return true; 
  }

  public  Hierarchy  gethierarchy() {
    return _hierarchy; 
  }

  /**
   * Returns a new node with the replaced hierarchy; this node keeps its old one.
   */
  public  ScalarExpression  sethierarchy( Hierarchy set_arg) {
    return  make( set_arg,  _property); 
  }

  public  DimensionProperty  getproperty() {
    return _property; 
  }

  public  ScalarExpression  setproperty( DimensionProperty set_arg) {
    return  make( _hierarchy, set_arg); 
  }

  public ATerm toATerm()
  {
    ATermAppl appl = atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
          gethierarchy().toATerm(), 
          getproperty().toATerm()        }
      );
    return appl;
  }

  /**
   * Returns null when the term is not an application or its name differs from symbolName.
   * Arguments 0 and 1 are decoded as hierarchy and property.
   */
  public static ScalarExpression fromTerm(ATerm trm)
  {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(Hierarchy.fromTerm(appl.getArgument(0)), DimensionProperty.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount()
  {
    return 2;
  }
  public Visitable getChildAt(int index)
  {
    switch(index) { 
      case 0:
         return _hierarchy;
      case 1:
         return _property;
      default: throw new IndexOutOfBoundsException();
      }
  }
  /**
   * Casts v to the type of the chosen slot, so a wrong Visitable fails with ClassCastException.
   * Indices other than 0 and 1 throw.
   */
  public Visitable setChildAt(int index, Visitable v)
  {
    switch(index) { 
      case 0:
        return make((Hierarchy) v, _property);
      case 1:
        return make(_hierarchy, (DimensionProperty) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Needs exactly two entries, in hierarchy, property order.
   */
  public Visitable setChildren(Visitable[] childs)
  {
    if(childs.length == 2) { 
      return make((Hierarchy) childs[0], (DimensionProperty) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Builds a fresh array on each call, so writing into it leaves this node's fields untouched.
   */
  public Visitable[] getChildren()
  {
    Visitable[] args = new Visitable[2];
    args[0] = _hierarchy;
    args[1] = _property;
    return args;
  }

  /**
   * Adds the child hashes into a, then mixes a, b and c with a fixed run of subtracts, xors and
   * shifts; int overflow simply wraps. The hierarchy hash is shifted left by 8 before the property
   * hash is added, so swapping the children usually changes the result. Example: child hashes 1
   * and 2 add 256 + 2 = 258 to a.
   */
  protected int hashFunction()
  {
    int a, b, c;
    a = 0x9e3779b9;
    // The seed differs between the node types here, so nodes with equal children but different
    // types tend to hash apart.
    b = -1424947456;
    c = getArity();

    a +=  ( ( ( _hierarchy ) .hashCode() )   << 8   ) ;;
    a +=  ( ( _property ) .hashCode() ) ;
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
