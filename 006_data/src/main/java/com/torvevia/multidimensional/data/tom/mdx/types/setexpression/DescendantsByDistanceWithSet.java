/*
 * Represents one immutable set-expression node with three children: an inner set expression, an
 * int distance and a DescFlag. It can be converted to text, to ATerm form and back. Nodes are
 * built only through the static make, which returns EmptySet when the inner set is already empty.
 * Otherwise make fills a fresh candidate, computes its hash once and passes it to the factory.
 * Every setter and the child-replacement methods used by visitors go back through make instead of
 * changing fields, so a node's fields never change after construction; equivalent compares
 * children by identity, compareTo orders by cached hash first and compareToLPO orders
 * structurally.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Levels;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public final class DescendantsByDistanceWithSet extends SetExpression   implements Visitable { 
  /**
   * Cached result of hashFunction, filled in before the node reaches the factory and returned
   * unchanged by hashCode, so the fields feeding it must not change afterwards.
   */
  private int hashCode;
  /**
   * Instance used by fromTerm only to read the symbol name; it has no children and is never passed
   * to the factory.
   */
  private static DescendantsByDistanceWithSet proto = new DescendantsByDistanceWithSet();

/**
 * Child 0; must be non-null because hashFunction, toStringBuilder and toATerm dereference it.
 */
private SetExpression _s1;
/**
 * Child 1, kept as a plain int and wrapped in a VisitableBuiltin only when handed to a visitor.
 */
private int _distance;
private DescFlag _descFlag;

  /**
   * Private so that outside code can obtain nodes only from make or fromTerm.
   */
  private DescendantsByDistanceWithSet() {}


    /**
     * The equalTerm and isSort helpers below each test one sort: object sorts compare by reference
     * and check the type with instanceof, so a null argument fails every object isSort test, while
     * the char and int checks always succeed. Of these, make relies on isSortSetExpression,
     * isSortInt and isSortDescFlag.
     */
    private static boolean equalTermChar (char t1,char t2) {   
        return t1==t2;
    }
    private static boolean isSortChar(char t) {
        return true;
    }

    /**
     * Unlike the object sorts, strings compare by content with equals, which throws
     * NullPointerException if t1 is null.
     */
    private static boolean equalTermString (String t1,String t2) {   
        return t1.equals(t2);
    }
    private static boolean isSortString(String t) {
        return (t instanceof String);
    }

    private static boolean equalTermInt (int t1,int t2) {   
        return t1==t2;
    }
    private static boolean isSortInt(int t) {
        return true;
    }

    private static boolean equalTermSetExpression (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortSetExpression(Object t) {
        return (t instanceof SetExpression);
    }

    private static boolean equalTermCalculatedItemList (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortCalculatedItemList(Object t) {
        return (t instanceof CalculatedItemList);
    }

    private static boolean equalTermLevels (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortLevels(Object t) {
        return (t instanceof Levels);
    }

    private static boolean equalTermDescFlag (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortDescFlag(Object t) {
        return (t instanceof DescFlag);
    }

    private static boolean equalTermDimensionPropertyList (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortDimensionPropertyList(Object t) {
        return (t instanceof DimensionPropertyList);
    }

    private static boolean equalTermOrderFlag (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortOrderFlag(Object t) {
        return (t instanceof OrderFlag);
    }

    private static boolean equalTermCellPropertyList (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortCellPropertyList(Object t) {
        return (t instanceof CellPropertyList);
    }

    private static boolean equalTermScalarExpression (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortScalarExpression(Object t) {
        return (t instanceof ScalarExpression);
    }

    private static boolean equalTermTotalsType (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortTotalsType(Object t) {
        return (t instanceof TotalsType);
    }

    private static boolean equalTermLiteral (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortLiteral(Object t) {
        return (t instanceof Literal);
    }

    private static boolean equalTermScalarType (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortScalarType(Object t) {
        return (t instanceof ScalarType);
    }

    private static boolean equalTermCellProperty (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortCellProperty(Object t) {
        return (t instanceof CellProperty);
    }

    private static boolean equalTermLevel (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortLevel(Object t) {
        return (t instanceof Level);
    }

    private static boolean equalTermCountFlag (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortCountFlag(Object t) {
        return (t instanceof CountFlag);
    }

    private static boolean equalTermLogicalExpression (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortLogicalExpression(Object t) {
        return (t instanceof LogicalExpression);
    }

    private static boolean equalTermDimensionList (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortDimensionList(Object t) {
        return (t instanceof DimensionList);
    }

    private static boolean equalTermRecursiveFlag (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortRecursiveFlag(Object t) {
        return (t instanceof RecursiveFlag);
    }

    private static boolean equalTermAxisSpecificationList (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortAxisSpecificationList(Object t) {
        return (t instanceof AxisSpecificationList);
    }

    private static boolean equalTermTypedFlag (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortTypedFlag(Object t) {
        return (t instanceof TypedFlag);
    }

    private static boolean equalTermDimensionProperty (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortDimensionProperty(Object t) {
        return (t instanceof DimensionProperty);
    }

    private static boolean equalTermScalarExpressionList (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortScalarExpressionList(Object t) {
        return (t instanceof ScalarExpressionList);
    }

    private static boolean equalTermCalculatedItem (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortCalculatedItem(Object t) {
        return (t instanceof CalculatedItem);
    }

    private static boolean equalTermMDXQuery (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortMDXQuery(Object t) {
        return (t instanceof MDXQuery);
    }

    private static boolean equalTermEmptiness (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortEmptiness(Object t) {
        return (t instanceof Emptiness);
    }

    private static boolean equalTermAxisSpecification (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortAxisSpecification(Object t) {
        return (t instanceof AxisSpecification);
    }

    private static boolean equalTermDimension (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortDimension(Object t) {
        return (t instanceof Dimension);
    }

    private static boolean equalTermMemberExpression (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortMemberExpression(Object t) {
        return (t instanceof MemberExpression);
    }

    private static boolean equalTermAllFlag (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortAllFlag(Object t) {
        return (t instanceof AllFlag);
    }

    private static boolean equalTermHierarchy (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortHierarchy(Object t) {
        return (t instanceof Hierarchy);
    }

    private static boolean equalTermCube (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortCube(Object t) {
        return (t instanceof Cube);
    }

    private static boolean equalTermSolveOrderExpression (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortSolveOrderExpression(Object t) {
        return (t instanceof SolveOrderExpression);
    }

    private static boolean equalTermFormatStringExpression (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortFormatStringExpression(Object t) {
        return (t instanceof FormatStringExpression);
    }

    private static boolean equalTermTupleExpression (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortTupleExpression(Object t) {
        return (t instanceof TupleExpression);
    }

    private static boolean equalTermHierarchicalOrder (Object t1,Object t2) {   
        return t1==t2;
    }
    private static boolean isSortHierarchicalOrder(Object t) {
        return (t instanceof HierarchicalOrder);
    }

  /**
   * True only for the EmptySet variant; a null argument gives false.
   */
  private static boolean isFunSymEmptySet(SetExpression  t) {
    return t instanceof EmptySet;
  }

  private static SetExpression  makeEmptySet() {
    return EmptySet.make();
  }


  // Descendants of an empty set is the empty set
  public static SetExpression  make(SetExpression  t0, int t1, DescFlag  t2) {
    // The guards pass only when t0 is an EmptySet instance and t2 is a non-null DescFlag; then
    // distance and flag are ignored, so make(EmptySet, 5, f) returns the EmptySet instead of a
    // node of this class, which is why the return type is SetExpression.
    if(isSortSetExpression(t0)) { SetExpression _t0= t0;
      if(isFunSymEmptySet(_t0)) {
        if(isSortInt(t1)) { int _t1= t1;
          if(isSortDescFlag(t2)) { DescFlag  _t2= t2;
            return makeEmptySet();
          }
        }
      }
    }
// Any other input, including a null t0 or t2, reaches realMake, where hashFunction dereferences
// both objects and so throws NullPointerException on null.
return realMake( t0,  t1,  t2);
  }

  private static DescendantsByDistanceWithSet realMake(SetExpression  _s1, int _distance, DescFlag  _descFlag) {
    // A new candidate is filled each time; the hash has to be set before build because hashCode
    // returns the stored field and never recomputes it. The result of build is cast back, so it
    // must be an instance of this class or a ClassCastException follows.
    DescendantsByDistanceWithSet newProto = new DescendantsByDistanceWithSet();
    newProto.initHashCode( _s1,  _distance,  _descFlag);
    return (DescendantsByDistanceWithSet) factory.build(newProto);
  }

  /**
   * Sets the fields with a hash supplied by the caller instead of recomputing it, so the caller
   * must pass the value hashFunction would give for these fields.
   */
  private void init(SetExpression  _s1, int _distance, DescFlag  _descFlag, int hashCode) {
    this._s1 = _s1;
    this._distance = _distance;
    this._descFlag = _descFlag;
    this.hashCode = hashCode;
  }
  /**
   * Fields are assigned first because hashFunction reads _s1, _distance and _descFlag from this
   * instance.
   */
  private void initHashCode(SetExpression  _s1, int _distance, DescFlag  _descFlag) {
    this._s1 = _s1;
    this._distance = _distance;
    this._descFlag = _descFlag;
    this.hashCode = hashFunction();
  }
  public  String symbolName() {
    return "DescendantsByDistanceWithSet";
  }
  /**
   * Three children; the value also seeds c in hashFunction and sets the ATerm function arity.
   */
  private  int getArity() {
    return 3;
  }

  /**
   * Returns the same instance rather than a copy, which relies on the node never changing after
   * construction.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Writes the name, then the children in order separated by commas; for distance 2 this gives the
   * name, an opening parenthesis, the inner set's text, then ,2, then the flag's text and a
   * closing parenthesis.
   */
  public  void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DescendantsByDistanceWithSet");
    buffer.append("(");
    _s1.toStringBuilder(buffer);
    buffer.append(",");
    buffer.append(_distance);
    buffer.append(",");
    _descFlag.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders nodes structurally: by symbol name, then the inner set through its own compareToLPO,
   * then the distance numerically, then the flag.
   */
  public int compareToLPO(Object o) {
    // The cast throws ClassCastException when o is not an mdxAbstractType.
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    {
      // Equal symbol names imply the other node is of this class, so this cast is expected to
      // hold.
      DescendantsByDistanceWithSet tco = (DescendantsByDistanceWithSet) ao;
      int _s1Cmp = this._s1.compareToLPO(tco._s1);
      if(_s1Cmp != 0) {
        return _s1Cmp;
      }
      if(this._distance != tco._distance) {
        return (this._distance<tco._distance)?-1:1;
      }
      int _descFlagCmp = this._descFlag.compareToLPO(tco._descFlag);
      if(_descFlagCmp != 0) {
        return _descFlagCmp;
      }
    }
    // Reached only when two different instances have equal symbol names and all three children
    // compare equal.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Unlike compareToLPO, this orders first by cached hash, so the order is consistent but not
   * structural: a node with hash 10 sorts before one with hash 20 whatever their children.
   * Children are compared only on a hash tie.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }
    if(this.hashCode != ao.hashCode()) {
      // Compares with < rather than subtracting, so hashes of opposite sign cannot overflow into a
      // result of the wrong sign.
      return (this.hashCode<ao.hashCode())? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    {
      DescendantsByDistanceWithSet tco = (DescendantsByDistanceWithSet) ao;
      int _s1Cmp = this._s1.compareTo(tco._s1);
      if(_s1Cmp != 0) {
        return _s1Cmp;
      }
      if(this._distance != tco._distance) {
        return (this._distance<tco._distance)?-1:1;
      }
      int _descFlagCmp = this._descFlag.compareTo(tco._descFlag);
      if(_descFlagCmp != 0) {
        return _descFlagCmp;
      }
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Compares the object children by reference and the distance by value, so two nodes are
   * equivalent only when they hold the very same child objects, matching the identity-based
   * equalTerm helpers.
   */
  public final boolean equivalent(SharedObject peer) {
    if (peer instanceof DescendantsByDistanceWithSet) {
      DescendantsByDistanceWithSet  tco = (DescendantsByDistanceWithSet ) peer;
      return ((_s1 == tco._s1) && (_distance == tco._distance) && (_descFlag == tco._descFlag));
    }
    return false;
  }
  
  public boolean isDescendantsByDistanceWithSet() {
    return true;
  }
  public SetExpression  gets1() {
    return _s1;
  }

  /**
   * Rebuilds through make, so passing an EmptySet returns the EmptySet rather than a node of this
   * class; the receiver itself is left unchanged.
   */
  public SetExpression  sets1(SetExpression  set1) {
    return  make(set1,  _distance,  _descFlag);
  }
  public int getdistance() {
    return _distance;
  }

  /**
   * The new distance goes through make as is, with no range check, so negative values are
   * accepted.
   */
  public SetExpression  setdistance(int set1) {
    return  make(_s1, set1,  _descFlag);
  }
  public DescFlag  getdescFlag() {
    return _descFlag;
  }

  public SetExpression  setdescFlag(DescFlag  set1) {
    return  make(_s1,  _distance, set1);
  }


   /**
    * Builds an application named by symbolName with arity 3 and the quoted flag false; the
    * distance becomes an ATerm integer placed between the two converted object children.
    */
   public aterm.ATerm toATerm()  {
     return atermFactory.makeAppl(
           atermFactory.makeAFun(symbolName(), getArity(), false),
           new aterm.ATerm[] { gets1().toATerm(), atermFactory.makeInt(getdistance()),  getdescFlag().toATerm() });
   }

  /**
   * Inverse of toATerm: only an application whose name matches symbolName is converted, each
   * argument recursively, and since make is used an empty inner set yields EmptySet. A second
   * argument that is not an ATermInt throws ClassCastException.
   */
  public static SetExpression  fromTerm(aterm.ATerm trm) {
     if (trm instanceof aterm.ATermAppl) {
        aterm.ATermAppl appl = (aterm.ATermAppl) trm;
        if (proto.symbolName().equals(appl.getName())) {
              return make( SetExpression.fromTerm(appl.getArgument(0)),
                           ((aterm.ATermInt)appl.getArgument(1)).getInt(),
                            DescFlag.fromTerm(appl.getArgument(2)));
        }
     }

     // Null means the term does not have this node's name.
     return null;
   }

  public int getChildCount() {
    return 3;
  }
  /**
   * The int child is wrapped in a fresh VisitableBuiltin on each call; indexes outside 0 to 2
   * throw IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _s1;
      case 1: return new VisitableBuiltin(_distance);
      case 2: return _descFlag;
      default: throw new  IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a new node through make with one child replaced. For index 1, v must be a
   * VisitableBuiltin holding an Integer, else a ClassCastException follows, and a null Integer
   * fails on unboxing.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make( (SetExpression ) v, getdistance(), _descFlag);
      case 1: return make(_s1, (Integer) ((VisitableBuiltin)v).getBuiltin(), _descFlag);
      case 2: return make(_s1,  getdistance(), (DescFlag ) v);
      default: throw new  IndexOutOfBoundsException();
    }
  }

  /**
   * Requires exactly three children in the getChildren order; any other length throws
   * IndexOutOfBoundsException, and wrong child types fail on the casts as in setChildAt.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length ==  3) {
      return make( (SetExpression ) childs[0], (Integer) ((VisitableBuiltin)childs[1]).getBuiltin(),  (DescFlag ) childs[2]);
    }
    else {
      throw new  IndexOutOfBoundsException();
    }
  }
  /**
   * Builds a fresh array on each call, so changing the array does not affect the node.
   */
  public Visitable[] getChildren() {
               Visitable[] args = new Visitable[3];
    args[0] = _s1;
    args[1] = new VisitableBuiltin(_distance);
    args[2] = _descFlag;
    return args;
  }
  /**
   * Seeds a and b with constants and c with the arity 3, folds the children into a, then mixes the
   * three words; all arithmetic wraps on int overflow without error.
   */
  protected int hashFunction() {
                                        int a, b, c;
                                        { a=-1640531527; b=1940488448; c=getArity();
                                        }
                                        a += _s1.hashCode() << 16;
                                        // Distance 3 adds 3 << 8 = 768 to a; bits shifted past bit
                                        // 31 are lost, as with the inner set's hash shifted by 16.
                                        a += _distance << 8;
                                        a += _descFlag.hashCode();

                                        // mix the three words
                                        a -= b; a -= c; a ^= (c >> 13);
                                        // The rounds subtract and xor shifted words in a fixed
                                        // sequence, and >> keeps the sign bit. Changing any order
                                        // or shift amount changes every stored hash and with it
                                        // the order compareTo produces.
                                        b -= c; b -= a; b ^= (a << 8);
                                        c -= a; c -= b; c ^= (b >> 13);
                                        a -= b; a -= c; a ^= (c >> 12);
                                        b -= c; b -= a; b ^= (a << 16);
                                        c -= a; c -= b; c ^= (b >> 5);
                                        a -= b; a -= c; a ^= (c >> 3);
                                        b -= c; b -= a; b ^= (a << 10);
                                        c -= a; c -= b; c ^= (b >> 15);
                                        // Only c is returned; a and b serve just as mixing state.
                                        return c;
                

  }


}
