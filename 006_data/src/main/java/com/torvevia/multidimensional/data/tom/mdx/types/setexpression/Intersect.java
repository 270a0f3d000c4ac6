/*
 * Represents the two-child Intersect node of the MDX set-expression term tree and keeps instances
 * maximally shared, so structurally equal nodes are one object. Callers build nodes through make,
 * which first tries a fixed list of simplification rules and returns the first rewrite that
 * applies. Only when no rule applies does realMake build a candidate with a precomputed hash and
 * hand it to the inherited shared factory, which uses hashCode and equivalent to find an existing
 * equal node. Because nodes are shared, children are compared by reference throughout. Setters,
 * visitor child replacement and fromTerm all go back through make, so every rebuilt node is
 * simplified again.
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

public final class Intersect extends SetExpression implements Visitable  { 
  /**
   * Hash of this node, computed once by hashFunction when the node is initialised; hashCode()
   * returns it and compareTo uses it as its first ordering key.
   */
  private int hashCode;
  /**
   * Instance with null children, used only by fromTerm to read the symbol name without building a
   * real node.
   */
  private static Intersect proto = new Intersect();

  /**
   * First child; together with _s2 it is set once during initialisation, and no method of this
   * class changes it afterwards, which keeps the cached hash valid.
   */
  private SetExpression _s1;
  private SetExpression _s2;
  /**
   * Private so that instances come only from realMake or proto, never bypassing the simplification
   * in make.
   */
  private Intersect() {}
  /**
   * Equality and sort-test helpers come in pairs for each sort; the object variants compare by
   * reference, which is sound only because shared terms that are equal are the same object.
   */
  private static boolean equalTermChar(char t1, char t2) {
    return (t1 == t2);
  }
  private static boolean isSortChar(char t) {
    return true;
  }
  private static boolean equalTermString(String t1, String t2) {
    return (t1.equals(t2));
  }
  private static boolean isSortString(String t) {
    return t instanceof String;
  }
  private static boolean equalTermInt(int t1, int t2) {
    return (t1 == t2);
  }
  private static boolean isSortInt(int t) {
    return true;
  }
  /**
   * Used by make to detect identical children and by the AddCalculatedMembers rule; as an identity
   * test it needs no deep traversal.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  /**
   * Also returns false for null, so a null child skips every rule in make and goes straight to
   * realMake.
   */
  private static boolean isSortSetExpression(Object t) {
    return t instanceof SetExpression;
  }
  private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortCalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }
  private static boolean equalTermLevels(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortLevels(Object t) {
    return t instanceof Levels;
  }
  private static boolean equalTermDescFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortDescFlag(Object t) {
    return t instanceof DescFlag;
  }
  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortDimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }
  private static boolean equalTermOrderFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortOrderFlag(Object t) {
    return t instanceof OrderFlag;
  }
  private static boolean equalTermCellPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortCellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }
  private static boolean equalTermScalarExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }
  private static boolean equalTermTotalsType(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortTotalsType(Object t) {
    return t instanceof TotalsType;
  }
  private static boolean equalTermLiteral(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortLiteral(Object t) {
    return t instanceof Literal;
  }
  private static boolean equalTermScalarType(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortScalarType(Object t) {
    return t instanceof ScalarType;
  }
  private static boolean equalTermCellProperty(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortCellProperty(Object t) {
    return t instanceof CellProperty;
  }
  private static boolean equalTermLevel(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortLevel(Object t) {
    return t instanceof Level;
  }
  private static boolean equalTermCountFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortCountFlag(Object t) {
    return t instanceof CountFlag;
  }
  private static boolean equalTermLogicalExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortLogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }
  private static boolean equalTermDimensionList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortDimensionList(Object t) {
    return t instanceof DimensionList;
  }
  private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortRecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }
  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortAxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }
  private static boolean equalTermTypedFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortTypedFlag(Object t) {
    return t instanceof TypedFlag;
  }
  private static boolean equalTermDimensionProperty(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortDimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }
  private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }
  private static boolean equalTermCalculatedItem(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortCalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }
  private static boolean equalTermMDXQuery(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortMDXQuery(Object t) {
    return t instanceof MDXQuery;
  }
  private static boolean equalTermEmptiness(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortEmptiness(Object t) {
    return t instanceof Emptiness;
  }
  private static boolean equalTermAxisSpecification(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortAxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }
  private static boolean equalTermDimension(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortDimension(Object t) {
    return t instanceof Dimension;
  }
  private static boolean equalTermMemberExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortMemberExpression(Object t) {
    return t instanceof MemberExpression;
  }
  private static boolean equalTermAllFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortAllFlag(Object t) {
    return t instanceof AllFlag;
  }
  private static boolean equalTermHierarchy(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortHierarchy(Object t) {
    return t instanceof Hierarchy;
  }
  private static boolean equalTermCube(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortCube(Object t) {
    return t instanceof Cube;
  }
  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortSolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }
  private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortFormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }
  private static boolean equalTermTupleExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortTupleExpression(Object t) {
    return t instanceof TupleExpression;
  }
  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean isSortHierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }
  /**
   * The isFunSym tests check which constructor built a node; each getSlot helper calls an accessor
   * and is only called after the matching isFunSym test has succeeded.
   */
  private static boolean isFunSymAddCalculatedMembers(SetExpression t) {
      if (t instanceof AddCalculatedMembers) {
        return true;
      }
    return false;
  }
  private static SetExpression getSlotAddCalculatedMembersSet(SetExpression t ) {
      return t.getset() ; 
  }
  private static boolean isFunSymDistinct(SetExpression t) {
      if (t instanceof Distinct) {
        return true;
      }
    return false;
  }
  /**
   * The make helpers call each constructor's own make, so any node produced by a rewrite is
   * simplified by that constructor's rules too.
   */
  private static SetExpression makeDistinct( SetExpression t0) {
    return Distinct.make(  t0) ;
  }
  private static SetExpression getSlotDistinctSet(SetExpression t ) {
      return t.getset() ; 
  }
  private static boolean isFunSymHierarchize(SetExpression t) {
      if (t instanceof Hierarchize) {
        return true;
      }
    return false;
  }
  private static SetExpression makeHierarchize( SetExpression t0,  HierarchicalOrder t1) {
    return Hierarchize.make(  t0,  t1) ;
  }
  private static SetExpression getSlotHierarchizeSet(SetExpression t ) {
      return t.getset() ; 
  }
  private static HierarchicalOrder getSlotHierarchizeHierarchicalOrder(SetExpression t ) {
      return t.gethierarchicalOrder() ; 
  }
  /**
   * Calling make again rather than realMake re-runs all rules on the result, so Distinct wrappers
   * on both sides are removed over successive calls.
   */
  private static SetExpression makeIntersect( SetExpression t0,  SetExpression t1) {
    return make(  t0,  t1) ;
  }
  private static boolean isFunSymEmptySet(SetExpression t) {
      if (t instanceof EmptySet) {
        return true;
      }
    return false;
  }
  private static SetExpression makeEmptySet() {
    return EmptySet.make(   ) ;
  }
  /**
   * Builds an Intersect term from its children, applying the simplification rules first
   */
  public static SetExpression make(SetExpression  _s1, SetExpression  _s2) {
    // Rules are tried in order and the first match returns; the sort checks are true for any
    // non-null child, so they only screen out null.
    if (isSortSetExpression(_s1)) {
      if (isSortSetExpression(_s2)) {
        {
          // An empty set on either side makes the whole intersection empty, e.g.
          // Intersect(EmptySet, x) and Intersect(x, EmptySet) both give EmptySet.
          if (isFunSymEmptySet(_s1)) {
            { return makeEmptySet(); }
          }
        }
        {
          if (isFunSymEmptySet(_s2)) {
            { return makeEmptySet(); }
          }
        }
        {
          // With sharing, equal children are one object, so Intersect(x, x) collapses to x.
          if (equalTermSetExpression(_s1, _s2)) {
            { return _s1; }
          }
        }
        { // Intersect(Distinct(Hierarchize(AddCalculatedMembers(s),t)), Distinct(Hierarchize(s,_))) -> Distinct(Hierarchize(s,t))
          // Matches only when the left side is Distinct(Hierarchize(AddCalculatedMembers(s), t))
          // and the right side is Distinct(Hierarchize(u, _)) with u the same object as s. The
          // result keeps the left side's order t and drops the AddCalculatedMembers wrapper. This
          // rule must run before the Distinct-stripping rule below, which would otherwise unwrap
          // the left side first and the pattern could never match.
          if (isFunSymDistinct(_s1)) {
            if (isFunSymHierarchize(getSlotDistinctSet(_s1))) {
              if (isFunSymAddCalculatedMembers(getSlotHierarchizeSet(getSlotDistinctSet(_s1)))) {
                // Binds s, the set under AddCalculatedMembers, which the right side's Hierarchize
                // argument must be identical to.
                SetExpression tom_s = getSlotAddCalculatedMembersSet(getSlotHierarchizeSet(getSlotDistinctSet(_s1)));
                // Binds t, the left side's hierarchical order; the order stored in the right
                // side's Hierarchize is never read.
                HierarchicalOrder tom_t = getSlotHierarchizeHierarchicalOrder(getSlotDistinctSet(_s1));
                if (isSortSetExpression(_s2)) {
                  if (isFunSymDistinct(_s2)) {
                    if (isFunSymHierarchize(getSlotDistinctSet(_s2))) {
                      if (equalTermSetExpression(getSlotHierarchizeSet(getSlotDistinctSet(_s2)), tom_s)) {
                        return makeDistinct(makeHierarchize(tom_s,tom_t));
                      }
                    }
                  }
                }
              }
            }
          }
        }
        { // Intersect(Distinct(s1),s2) -> Intersect(s1,s2)
          // Strips a Distinct on the left and re-enters make. For example, Intersect(Distinct(a),
          // Distinct(b)) becomes Intersect(a, Distinct(b)), and the next rule then turns that into
          // Intersect(a, b).
          if (isFunSymDistinct(_s1)) {
            SetExpression tom_s1 = getSlotDistinctSet(_s1);
            if (isSortSetExpression(_s2)) {
              SetExpression tom_s2 = (_s2);
              { return makeIntersect(tom_s1,tom_s2); }
            }
          }
        }
        { // Intersect(s1,Distinct(s2)) -> Intersect(s1,s2)
          // This outer check is always true at this point, since make already tested both
          // children; only the Distinct test on the right decides the rule.
          if (isSortSetExpression(_s1)) {
            SetExpression tom_s1 = (_s1);
            if (isSortSetExpression(_s2)) {
              if (isFunSymDistinct(_s2)) {
                SetExpression tom_s2 = getSlotDistinctSet(_s2);
                { return makeIntersect(tom_s1,tom_s2); }
              }
            }
          }
        }
      }
    }
    // No rule applied, so an Intersect node is built, or an existing equal one is reused.
    return realMake(_s1,_s2); 
  }
  /**
   * Basic constructor
   */
  private static Intersect realMake(SetExpression  _s1, SetExpression  _s2) {
    // The hash must be set before factory.build because the factory looks up existing nodes by
    // hash and equivalent; the cast relies on build returning an Intersect.
    Intersect newProto = new Intersect();
    newProto.initHashCode( _s1, _s2);
    return (Intersect) factory.build(newProto);
  }

  /**
   * Sets the fields with a hash supplied by the caller instead of computing it; it is not called
   * within this class.
   */
  private void init(SetExpression  _s1, SetExpression  _s2, int hashCode) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashCode;
  }
  /**
   * Fields must be assigned before hashFunction runs, because the hash is derived from both
   * children.
   */
  private void initHashCode(SetExpression  _s1, SetExpression  _s2) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Intersect";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Nodes are immutable and shared, so a duplicate is the node itself.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Writes the term in prefix form, e.g. Intersect(a,b), by recursing into each child with the
   * same buffer.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Intersect(");
    _s1.toStringBuilder(buffer);
    buffer.append(",");
    _s2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders first by symbol name, then by the first child, then by the second. After the names
   * match, the other object is cast to Intersect. If neither child differs, it throws instead of
   * returning 0.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    // Safe only if no other node type reports the symbol name Intersect.
    Intersect tco = (Intersect) ao;

    int _s1Cmp = _s1.compareToLPO(tco._s1);
    if(_s1Cmp != 0) {
      return _s1Cmp;
    }
    int _s2Cmp = _s2.compareToLPO(tco._s2);
    if(_s2Cmp != 0) {
      return _s2Cmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares hash codes first, so nodes are ordered mainly by hash rather than by structure.
   * Symbol name and children are compared only on a hash tie, and an exception is thrown if those
   * compare equal too.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }

    if(this.hashCode != ((Object) ao).hashCode()) {
      return (this.hashCode<((Object) ao).hashCode())?-1:1;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Intersect tco = (Intersect) ao;

    int _s1Cmp = _s1.compareTo(tco._s1);
    if(_s1Cmp != 0) {
      return _s1Cmp;
    }
    int _s2Cmp = _s2.compareTo(tco._s2);
    if(_s2Cmp != 0) {
      return _s2Cmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  /**
   * Used by the shared factory to match candidates; the children are compared by reference because
   * they are already shared.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Intersect) {
      Intersect peer = (Intersect) obj;
      // Reference comparison of the children is enough here, because each child was itself
      // produced through the shared factory.
      return (this._s1 == peer._s1 && this._s2 == peer._s2);
    }
    return false;
  }

  public  boolean isIntersect() { return true; } 

  public  SetExpression gets1() { return this._s1; } 

  /**
   * Rebuilds through make, so the result may not be an Intersect, e.g. sets1(EmptySet) returns
   * EmptySet.
   */
  public  SetExpression sets1(SetExpression set_arg) { return make( set_arg, _s2); } 

  public  SetExpression gets2() { return this._s2; } 

  /**
   * Same as sets1 for the second child; this node is left unchanged.
   */
  public  SetExpression sets2(SetExpression set_arg) { return make( _s1, set_arg); } 

  /**
   * Builds an application named by symbolName with arity 2, converting each child recursively.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(this.symbolName(), this.getArity(), false),
        new ATerm[] {
          this.gets1().toATerm(),
          this.gets2().toATerm(),
        });
  }

  /**
   * Returns null when the term is not an application or its name is not Intersect. Both arguments
   * are parsed recursively and passed to make, so an input whose first argument is EmptySet yields
   * EmptySet.
   */
  public static SetExpression fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make( SetExpression.fromTerm(appl.getArgument(0)), SetExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  /**
   * Index 0 is the first child and 1 the second; any other index throws.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return this._s1;
      case 1: return this._s2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Replaces one child through make, so the returned visitable can be a different node type after
   * simplification; the cast throws if v is not a SetExpression.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make(((SetExpression) v), this._s2);
      case 1: return make(this._s1, ((SetExpression) v));
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Accepts exactly two children in order, builds through make like setChildAt, and throws for any
   * other length.
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 2) {
      return make(((SetExpression) childs[0]),((SetExpression) childs[1]));
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a new array on each call, so writing to it does not affect this node.
   */
  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[2];
    childs[0] = this._s1;
    childs[1] = this._s2;
    return childs;
  }

  /**
   * Mixes both child hashes with the arity into one int. The first child's hash is shifted left 8
   * bits before both are added, so swapping the children usually changes the result. All
   * arithmetic wraps on overflow.
   */
  protected int hashFunction() {
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = -208717056; // an arbitrary value
    // Seeds c with the arity, 2, so nodes of other arities with the same child hashes are less
    // likely to collide.
    c = this.getArity();         //variable initialization

    // ------------------------------------------- handle the first argument
    a += ((Object) _s1).hashCode()<<8;
    // ------------------------------------------- handle the 2nd argument
    a += ((Object) _s2).hashCode();

    // Nine rounds of subtract, shift and xor spread every input bit across a, b and c; c is the
    // value returned.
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
