/*
 * Defines the immutable set-difference node of the MDX term tree, whose left operand is the set to
 * subtract from and whose right operand holds what is removed. All construction goes through make,
 * which first tries three simplification rules and only otherwise calls realMake. realMake fills a
 * fresh instance, computes its hash from the two children and returns what factory.build gives
 * back. The setters and the Visitable child methods never mutate a node; they rebuild through
 * make, so the same rules apply on every change. toATerm and fromTerm convert to and from ATerm
 * applications named by symbolName.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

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

/**
 * Both operand fields are assigned only through initHashCode or init, and no method here changes
 * them afterwards, so a built node keeps its children for life.
 */
public final class Except extends SetExpression implements Visitable {
  
  /**
   * Cached once at construction from the children's hash codes, so hashCode() and the fast path of
   * compareTo never recompute it.
   */
  private int hashCode; /* Hash code */
  
  /**
   * Only read by fromTerm to get the symbol name without building a real node; its children stay
   * null.
   */
  private static Except proto = new Except();
  
  /**
   * Left operand: make returns it unchanged when the right operand is EmptySet.
   */
  private SetExpression _s1;
  
  /**
   * Right operand: when the left operand is EmptySet, make returns EmptySet whatever this is.
   */
  private SetExpression _s2;
  
  /**
   * Private, so callers outside the class must use make or fromTerm.
   */
  private Except() {}  
  /**
   * The equal and isSort helpers below compare by reference or by an instanceof check; the char
   * and int sort checks always return true.
   */
  private static boolean equalChar(char t1, char t2) {
    return t1 == t2;
  }
  private static boolean isSortChar(char t) {
    return true;
  }
  private static boolean equalString(String t1, String t2) {
    return  t1.equals(t2);
  }
  private static boolean isSortString(String t) {
    return  t instanceof String;
  }
  private static boolean equalInt(int t1, int t2) {
    return t1 == t2;
  }
  private static boolean isSortInt(int t) {
    return true;
  }
  /**
   * Reference identity, not structure: make's third rule only fires when both arguments are the
   * very same instance.
   */
  private static boolean equalSetExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  /**
   * instanceof is false for null, so a null argument fails every rule in make and reaches
   * realMake.
   */
  private static boolean isSortSetExpression(Object t) {
    return  t instanceof SetExpression;
  }
  private static boolean equalCalculatedItemList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortCalculatedItemList(Object t) {
    return  t instanceof CalculatedItemList;
  }
  private static boolean equalLevels(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortLevels(Object t) {
    return  t instanceof Levels;
  }
  private static boolean equalDescFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortDescFlag(Object t) {
    return  t instanceof DescFlag;
  }
  private static boolean equalDimensionPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortDimensionPropertyList(Object t) {
    return  t instanceof DimensionPropertyList;
  }
  private static boolean equalOrderFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortOrderFlag(Object t) {
    return  t instanceof OrderFlag;
  }
  private static boolean equalCellPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortCellPropertyList(Object t) {
    return  t instanceof CellPropertyList;
  }
  private static boolean equalScalarExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortScalarExpression(Object t) {
    return  t instanceof ScalarExpression;
  }
  private static boolean equalTotalsType(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortTotalsType(Object t) {
    return  t instanceof TotalsType;
  }
  private static boolean equalLiteral(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortLiteral(Object t) {
    return  t instanceof Literal;
  }
  private static boolean equalScalarType(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortScalarType(Object t) {
    return  t instanceof ScalarType;
  }
  private static boolean equalCellProperty(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortCellProperty(Object t) {
    return  t instanceof CellProperty;
  }
  private static boolean equalLevel(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortLevel(Object t) {
    return  t instanceof Level;
  }
  private static boolean equalCountFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortCountFlag(Object t) {
    return  t instanceof CountFlag;
  }
  private static boolean equalLogicalExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortLogicalExpression(Object t) {
    return  t instanceof LogicalExpression;
  }
  private static boolean equalDimensionList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortDimensionList(Object t) {
    return  t instanceof DimensionList;
  }
  private static boolean equalRecursiveFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortRecursiveFlag(Object t) {
    return  t instanceof RecursiveFlag;
  }
  private static boolean equalAxisSpecificationList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortAxisSpecificationList(Object t) {
    return  t instanceof AxisSpecificationList;
  }
  private static boolean equalTypedFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortTypedFlag(Object t) {
    return  t instanceof TypedFlag;
  }
  private static boolean equalDimensionProperty(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortDimensionProperty(Object t) {
    return  t instanceof DimensionProperty;
  }
  private static boolean equalScalarExpressionList(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortScalarExpressionList(Object t) {
    return  t instanceof ScalarExpressionList;
  }
  private static boolean equalCalculatedItem(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortCalculatedItem(Object t) {
    return  t instanceof CalculatedItem;
  }
  private static boolean equalMDXQuery(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortMDXQuery(Object t) {
    return  t instanceof MDXQuery;
  }
  private static boolean equalEmptiness(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortEmptiness(Object t) {
    return  t instanceof Emptiness;
  }
  private static boolean equalAxisSpecification(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortAxisSpecification(Object t) {
    return  t instanceof AxisSpecification;
  }
  private static boolean equalDimension(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortDimension(Object t) {
    return  t instanceof Dimension;
  }
  private static boolean equalMemberExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortMemberExpression(Object t) {
    return  t instanceof MemberExpression;
  }
  private static boolean equalAllFlag(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortAllFlag(Object t) {
    return  t instanceof AllFlag;
  }
  private static boolean equalHierarchy(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortHierarchy(Object t) {
    return  t instanceof Hierarchy;
  }
  private static boolean equalCube(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortCube(Object t) {
    return  t instanceof Cube;
  }
  private static boolean equalSolveOrderExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortSolveOrderExpression(Object t) {
    return  t instanceof SolveOrderExpression;
  }
  private static boolean equalFormatStringExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortFormatStringExpression(Object t) {
    return  t instanceof FormatStringExpression;
  }
  private static boolean equalTupleExpression(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortTupleExpression(Object t) {
    return  t instanceof TupleExpression;
  }
  private static boolean equalHierarchicalOrder(Object t1, Object t2) {
    return t1 == t2;
  }
  private static boolean isSortHierarchicalOrder(Object t) {
    return  t instanceof HierarchicalOrder;
  }
  /**
   * Matches by class, so any EmptySet instance counts as the empty set.
   */
  private static boolean isEmptySetTerm(SetExpression  t) {
    return t instanceof EmptySet;
  }
  private static SetExpression makeEmptySet() {
    
    return EmptySet.make();
  }
  
  /** Builds an Except term, applying the simplification rules first */
  public static SetExpression make(SetExpression set1, SetExpression set2) {
    // The three rules are tried in order and the first match wins. The s1 == s2 test runs after
    // both Empty checks, so Except(Empty,Empty) already yields Empty from the first rule.
    Object t;
    // Rule one: Except(EmptySet, X) becomes EmptySet, provided X is a non-null SetExpression.
    if(isSortSetExpression(t=set1)) { // ensures sort soundness
      SetExpression s=(SetExpression)t;
      if(isEmptySetTerm((SetExpression)s)) {
        if(isSortSetExpression(t=set2)) { // ensures sort soundness
          SetExpression s_2=(SetExpression)t;
          return makeEmptySet();
        }
      }
    }//end matching term Except(Empty,_)
    
    // Rule two: Except(X, EmptySet) returns X itself, and no new node is created.
    if(isSortSetExpression(t=set1)) { // ensures sort soundness
      SetExpression s=(SetExpression)t;
      if(isSortSetExpression(t=set2)) { // ensures sort soundness
        SetExpression s2=(SetExpression)t;
        if(isEmptySetTerm((SetExpression)s2)) {
          return s;
        }
      }
    }//end matching term Except(s,Empty)
    
    // Rule three: Except(X, X) becomes EmptySet, but only when both arguments are one shared
    // instance.
    if(isSortSetExpression(t=set1)) { // ensures sort soundness
      SetExpression s=(SetExpression)t;
      if(isSortSetExpression(t=set2)) { // ensures sort soundness
        SetExpression s2=(SetExpression)t;
        if(equalSetExpression(s2,s)) {
          return makeEmptySet();
        }
      }
    }//end matching term Except(s,s)
    // No rule matched, so a real Except node is built. This is the only path that creates one.
    // Except(s1,Except(s1,s2)) denotes the intersection of s1 and s2, so it too is kept as a real
    // Except node.
    return realMake(set1, set2);
    
  }
  /**
   * initHashCode must run before factory.build, since the factory is handed a node whose hash is
   * already set; a null child throws a NullPointerException inside hashFunction.
   */
  private static Except realMake(SetExpression _s1, SetExpression _s2) {
    Except newProto  = new Except();
    newProto.initHashCode(_s1,_s2);
    return (Except) factory.build(newProto);
  }
  
  /**
   * Stores the fields with a hash supplied by the caller, skipping hashFunction.
   */
  private void init(SetExpression _s1, SetExpression _s2, int hashCode) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashCode;
  }
  /**
   * Fields are set first because hashFunction reads _s1 and _s2.
   */
  private void initHashCode(SetExpression _s1, SetExpression _s2) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashFunction() ;
  }
  /**
   * The same name labels the printed form, the ATerm function symbol, the matching test in
   * fromTerm and the first key of both orderings.
   */
  public String symbolName() {
    return "Except";
  }
  
  private int getArity() {
    return 2;
  }
  /** returns a shared object */
  public SharedObject duplicate() {
    return this;
  }
  /**
   * Appends recursively; for children printing as A and B the text is Except(A,B).
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Except" + "(");
    _s1.toStringBuilder(buffer);
    buffer.append(",");
    _s2.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  /**
   * Orders by symbol name first, then the left child, then the right. The cast assumes that an
   * equal name means an Except. If both children compare as 0 but the nodes are different
   * instances, it throws.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {return 0;}
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {return symbCmp;}
    Except tco = (Except) ao;
    int _s1Cmp=_s1.compareToLPO(tco._s1);
    if(_s1Cmp != 0) {return _s1Cmp;}
    int _s2Cmp=_s2.compareToLPO(tco._s2);
    if(_s2Cmp != 0) {return _s2Cmp;}
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Compares cached hashes first, so nodes with hashes 5 and 9 give -1 whatever their children
   * are. Only on equal hashes does it fall back to name and children, and it throws if all of
   * those tie.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {return 0;}
    if(this.hashCode != ao.hashCode()) {
      return this.hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {return symbCmp;}
    Except tco = (Except) ao;
    int _s1Cmp=_s1.compareTo(tco._s1);
    if(_s1Cmp != 0) {return _s1Cmp;}
    int _s2Cmp=_s2.compareTo(tco._s2);
    if(_s2Cmp != 0) {return _s2Cmp;}
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  
  /**
   * Children are compared by reference, so two nodes count as equivalent only when they hold the
   * same child instances.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof  Except ) {
      Except peer = (Except) obj;
      return  _s1 == peer._s1  && _s2 == peer._s2 ;
    } else {
      return false;
    }
  }
  
  public boolean isExcept() {
    return true ;
  }
  
  public SetExpression gets1() {
    return _s1;
  }
  
  /**
   * Rebuilds through make, so the result may not be an Except: sets1 with EmptySet yields
   * EmptySet, and the receiver stays unchanged.
   */
  public SetExpression sets1(SetExpression set_arg) {
    return make(set_arg,_s2);
  }
  
  public SetExpression gets2() {
    return _s2;
  }
  
  /**
   * Also goes through make: sets2 with EmptySet returns the current left operand, and passing the
   * left operand itself yields EmptySet.
   */
  public SetExpression sets2(SetExpression set_arg) {
    return make(_s1,set_arg);
  }
  
  /**
   * Children are converted recursively, so the result mirrors the whole subtree under a
   * two-argument function named Except.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {gets1().toATerm(),gets2().toATerm()});
  }
  
  
  /**
   * Returns null for anything that is not an application named Except. Children are decoded first
   * and then passed to make, so a stored Except(EmptySet, X) is read back as EmptySet.
   */
  public static SetExpression fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(SetExpression.fromTerm(appl.getArgument(0)),SetExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  
  public int getChildCount() {
    return 2;
  }
  
  /**
   * Index 0 is the left operand and 1 the right; any other index throws.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _s1;
      case 1: return _s2;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  /**
   * The cast throws ClassCastException for a Visitable that is not a SetExpression. The result
   * comes from make, so it may be a simplified term rather than an Except.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((SetExpression)v,_s2);
      case 1: return make(_s1,(SetExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  /**
   * Requires exactly two children, in the order left then right.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2) {
      return make((SetExpression)childs[0],(SetExpression)childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  /** Collect all slots */
  public Visitable[] getChildren() {
    Visitable[] tmp_res = {_s1 , _s2 };
    return tmp_res;
  }
  /** Mixes the slot hash codes with the arity */
  protected int hashFunction() {int a, b, c;
  a = 0x9e3779b9;
  b = -977070080;
  c = getArity();
  {
    // The left hash is shifted by 8 before it is added, so swapped operands usually hash
    // differently. For child hashes 1 and 2, a gains 258, while for 2 and 1 it gains 513.
    a+=(_s1.hashCode()<<8);
    a+=_s2.hashCode();
    
    
    {a -=b;a -=c;a ^=(c>>13);b -=c;b -=a;b ^=(a<<8);c -=a;c -=b;c ^=(b>>13);
    // Three rounds of subtract, xor and shift spread the child bits across all three words; c is
    // the result.
    a -=b;a -=c;a ^=(c>>12);b -=c;b -=a;b ^=(a<<16);c -=a;c -=b;c ^=(b>>5);
    a -=b;a -=c;a ^=(c>>3);b -=c;b -=a;b ^=(a<<10);c -=a;c -=b;c ^=(b>>15);};
  }
  return c;
  }
  
}
