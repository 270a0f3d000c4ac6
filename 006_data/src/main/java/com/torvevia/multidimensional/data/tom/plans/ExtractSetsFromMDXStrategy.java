/*
 * Rewrites an MDX query so that large set subexpressions that occur more than once within one set
 * are moved into named sets in the WITH clause and replaced by CustomSet references.
 * extractSetsFromMDXQuery runs refactorWithClause, then refactorAxes. Each calls extractSets on
 * one set with a fresh map of used names, then updateWithClause to append NamedSet items.
 * extractSets makes two passes with the tom.library.sl strategies. A top-down CheckSubexpression
 * pass keys every subexpression by its toString and names those seen twice. A bottom-up
 * ReplaceSubexpression pass swaps each named subexpression whose keyword weight reaches the
 * threshold for a CustomSet. Both passes share one String-to-name map, which updateMap rewrites as
 * inner parts are replaced.
 */
package com.torvevia.multidimensional.data.tom.plans;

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
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.CustomSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

import tom.library.sl.All;
import tom.library.sl.BasicStrategy;
import tom.library.sl.Identity;
import tom.library.sl.Introspector;
import tom.library.sl.Mu;
import tom.library.sl.MuVar;
import tom.library.sl.Sequence;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;

/**
 * Holds only static members; the single public entry point is extractSetsFromMDXQuery, and
 * everything else supports the two rewrite passes it drives.
 */
public class ExtractSetsFromMDXStrategy {

  /**
   * Private so the class is never instantiated; all state lives in static fields.
   */
  private ExtractSetsFromMDXStrategy() {}

  /**
   * The equalTerm and is helpers that follow give the matching code one equality test and one type
   * test per sort. Primitive sorts always pass the type test, and chars and ints compare with ==.
   */
  private static boolean equalTermChar(char t1,char t2) {
    return t1==t2;
  }
  
  private static boolean isSortChar(char t) {
    return true;
  }
  /**
   * Strings compare by content with equals, so a null first argument throws NullPointerException.
   */
  private static boolean equalTermString(String t1,String t2) {
    return t1.equals(t2);
  }
  
  /**
   * instanceof makes this false for null and true for every non-null String.
   */
  private static boolean isSortString(String t) {
    return t instanceof String;
  }
  private static boolean equalTermInt(int t1,int t2) {
    return t1==t2;
  }
  
  private static boolean isSortInt(int t) {
    return true;
  }
  /**
   * Term sorts compare by reference, so two structurally equal instances differ here. The WITH and
   * axis loops rely on this to detect when their end cursor is back at the list head.
   */
  private static boolean equalTermSetExpression(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isSetExpression(Object t) {
    return t instanceof SetExpression;
  }
  private static boolean equalTermCalculatedItemList(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isCalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }
  private static boolean equalTermLevels(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isLevels(Object t) {
    return t instanceof Levels;
  }
  private static boolean equalTermDescFlag(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isDescFlag(Object t) {
    return t instanceof DescFlag;
  }
  private static boolean equalTermDimensionPropertyList(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isDimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }
  private static boolean equalTermOrderFlag(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isOrderFlag(Object t) {
    return t instanceof OrderFlag;
  }
  private static boolean equalTermCellPropertyList(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isCellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }
  private static boolean equalTermScalarExpression(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }
  private static boolean equalTermTotalsType(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isTotalsType(Object t) {
    return t instanceof TotalsType;
  }
  private static boolean equalTermLiteral(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isLiteral(Object t) {
    return t instanceof Literal;
  }
  private static boolean equalTermScalarType(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isScalarType(Object t) {
    return t instanceof ScalarType;
  }
  private static boolean equalTermCellProperty(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isCellProperty(Object t) {
    return t instanceof CellProperty;
  }
  private static boolean equalTermLevel(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isLevel(Object t) {
    return t instanceof Level;
  }
  private static boolean equalTermCountFlag(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isCountFlag(Object t) {
    return t instanceof CountFlag;
  }
  private static boolean equalTermLogicalExpression(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isLogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }
  private static boolean equalTermDimensionList(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isDimensionList(Object t) {
    return t instanceof DimensionList;
  }
  private static boolean equalTermRecursiveFlag(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isRecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }
  private static boolean equalTermAxisSpecificationList(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isAxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }
  private static boolean equalTermTypedFlag(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isTypedFlag(Object t) {
    return t instanceof TypedFlag;
  }
  private static boolean equalTermDimensionProperty(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isDimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }
  private static boolean equalTermScalarExpressionList(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }
  private static boolean equalTermCalculatedItem(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isCalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }
  private static boolean equalTermMDXQuery(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isMDXQuery(Object t) {
    return t instanceof MDXQuery;
  }
  private static boolean equalTermEmptiness(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isEmptiness(Object t) {
    return t instanceof Emptiness;
  }
  private static boolean equalTermAxisSpecification(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isAxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }
  private static boolean equalTermDimension(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isDimension(Object t) {
    return t instanceof Dimension;
  }
  private static boolean equalTermMemberExpression(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isMemberExpression(Object t) {
    return t instanceof MemberExpression;
  }
  private static boolean equalTermAllFlag(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isAllFlag(Object t) {
    return t instanceof AllFlag;
  }
  private static boolean equalTermHierarchy(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isHierarchy(Object t) {
    return t instanceof Hierarchy;
  }
  private static boolean equalTermCube(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isCube(Object t) {
    return t instanceof Cube;
  }
  private static boolean equalTermSolveOrderExpression(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isSolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }
  private static boolean equalTermFormatStringExpression(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isFormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }
  private static boolean equalTermTupleExpression(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isTupleExpression(Object t) {
    return t instanceof TupleExpression;
  }
  private static boolean equalTermHierarchicalOrder(Object t1,Object t2) {
    return t1==t2;
  }
  
  private static boolean isHierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }
  
  /**
   * Builds the set reference that ReplaceSubexpression returns in place of a factored-out
   * subexpression; t0 is the bracketed random name.
   */
  private static SetExpression makeCustomSet( String t0) {
    return CustomSet.make(t0);
  }
  /**
   * Constructor test used by refactorWithClause to pick out Count expressions.
   */
  private static boolean isFunSymCount( ScalarExpression t) {
    return ( (t instanceof Count) );
  }
  
  private static ScalarExpression makeCount( SetExpression t0,  CountFlag t1) {
    return Count.make(t0,t1);
  }
  /**
   * Read only after isFunSymCount has matched, so t is a Count; this is the set whose
   * subexpressions get factored out.
   */
  private static  SetExpression getSlotCountS( ScalarExpression t) {
    return t.gets();
  }
  /**
   * The count flag is carried over unchanged into the rebuilt Count.
   */
  private static  CountFlag getSlotCountCf( ScalarExpression t) {
    return t.getcf();
  }
  /**
   * True only for the CalculatedMember constructor, so NamedSet items in the WITH list are never
   * rewritten.
   */
  private static boolean isFunSymCalculatedMember( CalculatedItem t) {
    return ( (t instanceof CalculatedMember) );
  }
  
  private static CalculatedItem makeCalculatedMember( String t0,  String t1,  ScalarExpression t2,  SolveOrderExpression t3,  FormatStringExpression t4) {
    return CalculatedMember.make(t0,t1,t2,t3,t4);
  }
  /**
   * The five CalculatedMember getters are read together so the member can be rebuilt with only its
   * expression replaced.
   */
  private static  String getSlotCalculatedMemberName( CalculatedItem t) {
    return t.getname();
  }
  private static  String getSlotCalculatedMemberCaption( CalculatedItem t) {
    return t.getcaption();
  }
  private static  ScalarExpression getSlotCalculatedMemberExpr( CalculatedItem t) {
    return t.getexpr();
  }
  private static  SolveOrderExpression getSlotCalculatedMemberSolveOrder( CalculatedItem t) {
    return t.getsolveOrder();
  }
  private static  FormatStringExpression getSlotCalculatedMemberFormatString( CalculatedItem t) {
    return t.getformatString();
  }
  /**
   * Builds the WITH item that updateWithClause appends for each factored-out set.
   */
  private static CalculatedItem makeNamedSet( String t0,  SetExpression t1) {
    return NamedSet.make(t0,t1);
  }
  /**
   * Fully qualified because the imported MDXQuery is the sort type with the same simple name; this
   * checks for the concrete constructor class.
   */
  private static boolean isFunSymMDXQuery( MDXQuery t) {
    return ( (t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery) );
  }
  
  /**
   * Rebuilds a query from its five slots; both refactor methods use it to return a new query
   * rather than change the input.
   */
  private static MDXQuery makeMDXQuery( CalculatedItemList t0,  AxisSpecificationList t1,  Cube t2,  TupleExpression t3,  CellPropertyList t4) {
    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0,t1,t2,t3,t4);
  }
  private static  CalculatedItemList getSlotMDXQueryWith( MDXQuery t) {
    return t.getwith();
  }
  private static  AxisSpecificationList getSlotMDXQueryAxes( MDXQuery t) {
    return t.getaxes();
  }
  private static  Cube getSlotMDXQueryFrom( MDXQuery t) {
    return t.getfrom();
  }
  private static  TupleExpression getSlotMDXQuerySlicer( MDXQuery t) {
    return t.getslicer();
  }
  private static  CellPropertyList getSlotMDXQueryCellProperties( MDXQuery t) {
    return t.getcellProperties();
  }
  /**
   * Same naming clash as MDXQuery: the concrete constructor class shares its simple name with the
   * imported sort.
   */
  private static boolean isFunSymAxisSpecification( AxisSpecification t) {
    return ( (t instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification) );
  }
  
  private static AxisSpecification makeAxisSpecification( int t0,  Emptiness t1,  SetExpression t2,  DimensionPropertyList t3) {
    return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(t0,t1,t2,t3);
  }
  private static  int getSlotAxisSpecificationAxisNumber( AxisSpecification t) {
    return t.getaxisNumber();
  }
  private static  Emptiness getSlotAxisSpecificationEmptiness( AxisSpecification t) {
    return t.getemptiness();
  }
  private static  SetExpression getSlotAxisSpecificationExpr( AxisSpecification t) {
    return t.getexpr();
  }
  private static  DimensionPropertyList getSlotAxisSpecificationProperties( AxisSpecification t) {
    return t.getproperties();
  }
  /**
   * Both the cons and the empty form count as a list, so an empty WITH clause still enters the
   * walking loop.
   */
  private static boolean isFunSymCalculatedItemList( CalculatedItemList t) {
    return ( (t instanceof ConsCalculatedItemList) || (t instanceof EmptyCalculatedItemList) );
  }
  /**
   * The empty list doubles as the terminator passed to getSlice and to cons when building
   * one-element lists.
   */
  private static CalculatedItemList emptyListCalculatedItemList() {
    return EmptyCalculatedItemList.make();
  }
  
  private static CalculatedItemList consListCalculatedItemList( CalculatedItem e,  CalculatedItemList l) {
    return ConsCalculatedItemList.make(e, l);
  }
  private static CalculatedItem getHeadCalculatedItemList( CalculatedItemList l) {
    return l.getHeadCalculatedItemList();
  }
  private static CalculatedItemList getTailCalculatedItemList( CalculatedItemList l) {
    return l.getTailCalculatedItemList();
  }
  private static boolean isEmptyCalculatedItemList( CalculatedItemList l) {
    return l.isEmptyCalculatedItemList() ;
  }

  /**
   * Copies the cells of l1 and shares l2 unchanged, recursing once per element of l1. Example:
   * [a,b] ++ [c] gives cons(a, [b] ++ [c]); [b] has an empty tail, so that is cons(b,[c]), and the
   * result is [a,b,c].
   */
  private static CalculatedItemList appendListCalculatedItemList( CalculatedItemList l1,  CalculatedItemList l2) {
      if(l1.isEmptyCalculatedItemList()) {
        return l2;
      } else if(l2.isEmptyCalculatedItemList()) {
        return l1;
      } else if(l1.getTailCalculatedItemList().isEmptyCalculatedItemList()) {
         return ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),l2);
      } else {
         return ConsCalculatedItemList.make(l1.getHeadCalculatedItemList(),
                                            appendListCalculatedItemList(l1.getTailCalculatedItemList(),l2));
      }
    }

    /**
     * Returns the elements from begin up to but not including the cell end, followed by tail; end
     * must be a suffix reached from begin. Example: for list [x,y,z] with end at the z cell and an
     * empty tail, this gives cons(x, cons(y, tail)) = [x,y]. When end is the empty list and equals
     * tail, begin is returned whole without copying.
     */
    private static CalculatedItemList getSliceCalculatedItemList( CalculatedItemList begin,  CalculatedItemList end,  CalculatedItemList tail) {
      if (begin==end) {
        return tail;
      } else if (end==tail && (end.isEmptyCalculatedItemList() || end==emptyListCalculatedItemList())) {
        return begin;
      } else {
        return  ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(),
                                  getSliceCalculatedItemList(begin.getTailCalculatedItemList(),end,tail));
      }
    }
  
  /**
   * The axis-list helpers mirror the WITH-list helpers above, with the same reference comparisons
   * and copying rules.
   */
  private static boolean isFunSymAxisSpecificationList( AxisSpecificationList t) {
    return ( (t instanceof ConsAxisSpecificationList) || (t instanceof EmptyAxisSpecificationList) );
  }
  private static AxisSpecificationList emptyListAxisSpecificationList() {
    return EmptyAxisSpecificationList.make();
  }
  
  private static AxisSpecificationList consListAxisSpecificationList( AxisSpecification e,  AxisSpecificationList l) {
    return ConsAxisSpecificationList.make(e, l);
  }
  private static AxisSpecification getHeadAxisSpecificationList( AxisSpecificationList l) {
    return l.getHeadAxisSpecificationList();
  }
  private static AxisSpecificationList getTailAxisSpecificationList( AxisSpecificationList l) {
    return l.getTailAxisSpecificationList();
  }
  private static boolean isEmptyAxisSpecificationList( AxisSpecificationList l) {
    return l.isEmptyAxisSpecificationList() ;
  }

  /**
   * Copies l1 and shares l2; refactorAxes calls it once per axis to add a single-element list at
   * the end.
   */
  private static AxisSpecificationList appendListAxisSpecificationList( AxisSpecificationList l1,  AxisSpecificationList l2) {
      if(l1.isEmptyAxisSpecificationList()) {
        return l2;
      } else if(l2.isEmptyAxisSpecificationList()) {
        return l1;
      } else if(l1.getTailAxisSpecificationList().isEmptyAxisSpecificationList()) {
         return ConsAxisSpecificationList.make(l1.getHeadAxisSpecificationList(),l2);
      } else {
         return ConsAxisSpecificationList.make(l1.getHeadAxisSpecificationList(),
                                               appendListAxisSpecificationList(l1.getTailAxisSpecificationList(),l2));
      }
    }

    /**
     * Same slicing rule as getSliceCalculatedItemList; the cursor end must lie on the list that
     * starts at begin.
     */
    private static AxisSpecificationList getSliceAxisSpecificationList( AxisSpecificationList begin,  AxisSpecificationList end,  AxisSpecificationList tail) {
      if (begin==end) {
        return tail;
      } else if (end==tail && (end.isEmptyAxisSpecificationList() || end==emptyListAxisSpecificationList())) {
        return begin;
      } else {
        return  ConsAxisSpecificationList.make(begin.getHeadAxisSpecificationList(),
                                  getSliceAxisSpecificationList(begin.getTailAxisSpecificationList(),end,tail));
      }
    }
  /**
   * Strategies compare with equals, unlike the term sorts, which use reference comparison.
   */
  private static boolean equalTermStrategy(Object t1,Object t2) {
    return t1.equals(t2);
  }
  
  private static boolean isStrategy(Object t) {
    return t instanceof Strategy;
  }
  
  /**
   * Binds var inside v so a MuVar with the same name refers back to the whole Mu, which is how the
   * traversals below recurse.
   */
  private static Strategy makeMu( Strategy var,  Strategy v) {
    return new Mu(var,v);
  }
  /**
   * The name must match the variable bound by the enclosing Mu; both traversal builders use "_x".
   */
  private static Strategy makeMuVar( String name) {
    return new MuVar(name);
  }
  private static Strategy makeIdentity() {
    return new Identity();
  }
  private static Strategy makeAll( Strategy v) {
    return new All(v);
  }
  private static boolean isFunSymSequence( Strategy t) {
    return ( (t instanceof Sequence) );
  }
  
  /**
   * The empty strategy sequence is represented by null, and every sequence helper tests for it
   * with ==.
   */
  private static Strategy emptyListSequence() {
    return (Strategy) null;
  }
  
  /**
   * A null tail collapses the cons to its head, so a one-element sequence is the strategy itself.
   * Example: cons(v, cons(All(x), null)) gives Sequence(v, All(x)).
   */
  private static Strategy consListSequence( Strategy head,  Strategy tail) {
    return tail==null?head:(Strategy)new Sequence(head,tail);
  }
  /**
   * Only meaningful for a Sequence: child 0 is the first strategy and child 1 the rest.
   */
  private static  Strategy getHeadSequenceStrategy( Strategy t) {
    return (Strategy) t.getChildAt(0);
  }
  private static  Strategy getTailSequenceStrategy( Strategy t) {
    return (Strategy) t.getChildAt(1);
  }
  private static boolean isEmptySequenceStrategy( Strategy t) {
    return (t==(Strategy)null) ;
  }

  /**
   * A strategy that is not a Sequence is treated as a one-element list, so appending to it builds
   * Sequence(l1, l2).
   */
  private static Strategy appendListSequence( Strategy l1,  Strategy l2) {
      if(l1==emptyListSequence()) {
        return l2;
      } else if(l2==emptyListSequence()) {
        return l1;
      } else if(((l1 instanceof Sequence)?(Strategy)l1.getChildAt(1):emptyListSequence())==emptyListSequence()) {
         return consListSequence(((l1 instanceof Sequence)?(Strategy)l1.getChildAt(0):l1),l2);
      } else {
         return consListSequence(((l1 instanceof Sequence)?(Strategy)l1.getChildAt(0):l1),
                                 appendListSequence(((l1 instanceof Sequence)?(Strategy)l1.getChildAt(1):emptyListSequence()),l2));
      }
    }

    /**
     * Walks the sequence like the list slice helpers, but matches its cursors with equals instead
     * of reference comparison.
     */
    private static Strategy getSliceSequence( Strategy begin,  Strategy end,  Strategy tail) {
      if (((Object) begin).equals(end)) {
        return tail;
      } else if (((Object) end).equals(tail) && (end==null || ((Object) end).equals(emptyListSequence()))) {
        return begin;
      } else {
        return  consListSequence(((begin instanceof Sequence)?(Strategy)begin.getChildAt(0):begin),
                                  getSliceSequence(((begin instanceof Sequence)?(Strategy)begin.getChildAt(1):emptyListSequence()),end,tail));
      }
    }

  // mu x . (v ; All(x))
  private static Strategy makeTopDown( Strategy v) {
    return makeMu(makeMuVar("_x"),
        consListSequence(v, consListSequence(makeAll(makeMuVar("_x")), emptyListSequence())));
  }

  // mu x . (All(x) ; v)
  private static Strategy makeBottomUp( Strategy v) {
    return makeMu(makeMuVar("_x"),
        consListSequence(makeAll(makeMuVar("_x")), consListSequence(v, emptyListSequence())));
  }
  
  /**
   * Maps compare by content with equals; a null first argument throws NullPointerException.
   */
  private static boolean equalTermHashMap(Object l1,Object l2) {
        return l1.equals(l2);
  }
  
  private static boolean isHashMap(Object t) {
    return ( (t instanceof HashMap) );
  }

  private static Logger logger = Logger.getLogger(ExtractSetsFromMDXStrategy.class);

  /**
   * Keyword to weight. It is filled once in the static block and read only by shouldFactorOutSet,
   * so the weighted total there is simply the number of keyword occurrences.
   */
  private static Map<String,Integer> keywordWeightMap = new HashMap<String,Integer>();

  /**
   * A subexpression string is factored out only when its keyword total is at least this value.
   */
  private static final int MINIMUM_TOTAL_WEIGHT_TO_FACTOR_OUT_SET = 6;

  static {
    // Each weight is 1 and keywords are matched as plain substrings, so every occurrence of any
    // listed word in a set string adds one point.
    keywordWeightMap.put("Intersect", 1);
    keywordWeightMap.put("Hierarchize", 1);
    keywordWeightMap.put("Distinct", 1);
    keywordWeightMap.put("Union", 1);
    keywordWeightMap.put("Generate", 1);
    keywordWeightMap.put("Descendants", 1);
    keywordWeightMap.put("Ascendants", 1);
    keywordWeightMap.put("Ancestors", 1);
    keywordWeightMap.put("AddCalculatedMembers", 1);
    keywordWeightMap.put("Filter", 1);
    keywordWeightMap.put("TopCount", 1);
    keywordWeightMap.put("BottomCount", 1);
    keywordWeightMap.put("TopSum", 1);
    keywordWeightMap.put("BottomSum", 1);
    keywordWeightMap.put("TopPercent", 1);
    keywordWeightMap.put("BottomPercent", 1);
  }

  /**
   * Uses the same 8-4-4-4-12 grouping as a UUID string, with every hex digit shown as an asterisk.
   */
  public static final String UUID_PLACE_HOLDER
                        = "********-****-****-****-************";

  /**
   * Matches five hyphen-separated groups of 8, 4, 4, 4 and 12 hex digits in either case, the
   * layout of UUID.randomUUID().toString().
   */
  public static final String uuidRegularExpression
                        = 
                  "([0-9a-fA-F]){8}-([0-9a-fA-F]){4}-([0-9a-fA-F]){4}-([0-9a-fA-F]){4}-([0-9a-fA-F]){12}";

  /**
   * Rewrites the WITH clause first, so the axis pass appends its named sets after any that the
   * WITH pass added. A null or non-MDXQuery input gives null, and refactorAxes passes that null
   * through.
   */
  public static MDXQuery extractSetsFromMDXQuery(MDXQuery query) {
    MDXQuery newQuery = refactorWithClause(query);
    return refactorAxes(newQuery);
  }

  /**
   * Factors out repeated sets inside the Count expression of the last WITH item, if that item is a
   * CalculatedMember. The other slots are copied unchanged into the result.
   */
  private static MDXQuery refactorWithClause(MDXQuery query) {
    Object queryObject = query;
    if (isMDXQuery(queryObject)) {
      MDXQuery querySubject = (MDXQuery) queryObject;
      MDXQuery queryNode = querySubject;
      if (isFunSymMDXQuery(queryNode)) {
        CalculatedItemList withClause = getSlotMDXQueryWith(queryNode);
        AxisSpecificationList axes = getSlotMDXQueryAxes(queryNode);
        Cube from = getSlotMDXQueryFrom(queryNode);
        TupleExpression slicer = getSlotMDXQuerySlicer(queryNode);
        CellPropertyList cellProperties = getSlotMDXQueryCellProperties(queryNode);

        // Starts as the unchanged list, so a query whose last WITH item is not a Count-based
        // member comes back with the same WITH list.
        CalculatedItemList newWith = withClause;

        CalculatedItemList tom_with = withClause;
        if (isCalculatedItemList(tom_with)) {
          CalculatedItemList withSubject = tom_with;
          CalculatedItemList withNode = withSubject;
          if (isFunSymCalculatedItemList(withNode)) {
            // walk every split point; only a Count member in last position is rewritten
            CalculatedItemList begin = withNode;
            CalculatedItemList end = withNode;

            // Visits every split point, with end moving from the head to the empty list. Example:
            // for a list [m1,m2] the cursor takes the values [m1,m2], [m2] and the empty list.
            do {
              // The items in front of the cursor; once the cursor reaches the last item, these are
              // the members kept ahead of the rewritten one.
              CalculatedItemList tom_before = getSliceCalculatedItemList(begin,end,emptyListCalculatedItemList());
              CalculatedItemList current = end;
              if (!isEmptyCalculatedItemList(current)) {
                CalculatedItem tom_calculatedItem = getHeadCalculatedItemList(current);
                CalculatedItemList tail = getTailCalculatedItemList(current);
                // An empty tail means the cursor is on the last item, so members in earlier
                // positions are never rewritten.
                if (isEmptyCalculatedItemList(tail)) {
                  if (isCalculatedItem(tom_calculatedItem)) {
                    CalculatedItem itemSubject = tom_calculatedItem;
                    CalculatedItem itemNode = itemSubject;
                    if (isFunSymCalculatedMember(itemNode)) {
                      String name = getSlotCalculatedMemberName(itemNode);
                      String caption = getSlotCalculatedMemberCaption(itemNode);
                      ScalarExpression expr = getSlotCalculatedMemberExpr(itemNode);
                      SolveOrderExpression solveOrder = getSlotCalculatedMemberSolveOrder(itemNode);
                      FormatStringExpression formatString = getSlotCalculatedMemberFormatString(itemNode);

                      CalculatedItem calc;
                      ScalarExpression tom_expr = expr;
                      if (isScalarExpression(tom_expr)) {
                        ScalarExpression exprSubject = tom_expr;
                        ScalarExpression exprNode = exprSubject;
                        if (isFunSymCount(exprNode)) {
                          SetExpression s = getSlotCountS(exprNode);
                          CountFlag cf = getSlotCountCf(exprNode);

                          // A fresh map per rewrite, filled by ReplaceSubexpression with name to
                          // set for every subexpression actually replaced.
                          HashMap<String,SetExpression> subexpressionsUsedMap = 
                          new HashMap<String,SetExpression>();

                          SetExpression newSet =
                          extractSets(s,subexpressionsUsedMap);

                          ScalarExpression newExpr = makeCount(newSet,cf);

                          calc = makeCalculatedMember(name, caption, newExpr, solveOrder, formatString);

                          // Replaces the last item with the rebuilt member while keeping every
                          // earlier item in order.
                          newWith = appendListCalculatedItemList(tom_before,consListCalculatedItemList(calc,emptyListCalculatedItemList()));

                          // The named sets go after the member that refers to them; with an empty
                          // map, newWith stays as built above.
                          newWith = updateWithClause(newWith,subexpressionsUsedMap);
                        }
                      }
                    }
                  }
                }
              }

              // Once the cursor passes the last cell it is reset to begin, which makes the
              // reference test below end the loop; an empty list ends after one pass.
              if(isEmptyCalculatedItemList(end)) {
                end = begin;
              } else {
                end = getTailCalculatedItemList(end);
              }
            } while(!equalTermCalculatedItemList(end,begin));
          }
        }

        // Axes, cube, slicer and cell properties pass through unchanged; only the WITH list can
        // differ.
        return makeMDXQuery(newWith,axes,from,slicer,cellProperties);
      }
    }

    // Reached only when the argument is not an MDXQuery of the constructor form, which includes
    // null.
    return null;
  }

  /**
   * Runs extractSets on each axis set in turn, rebuilds every axis with its rewritten set, and
   * appends the named sets each axis produced to the WITH clause.
   */
  private static MDXQuery refactorAxes(MDXQuery query) {
    Object queryObject = query;
    if (isMDXQuery(queryObject)) {
      MDXQuery querySubject = (MDXQuery) queryObject;
      MDXQuery queryNode = querySubject;
      if (isFunSymMDXQuery(queryNode)) {
        CalculatedItemList withClause = getSlotMDXQueryWith(queryNode);
        AxisSpecificationList axes = getSlotMDXQueryAxes(queryNode);
        Cube from = getSlotMDXQueryFrom(queryNode);
        TupleExpression slicer = getSlotMDXQuerySlicer(queryNode);
        CellPropertyList cellProperties = getSlotMDXQueryCellProperties(queryNode);

        CalculatedItemList newWith;
        AxisSpecificationList newAxisSpecs;

        newWith = withClause;

        // The new axis list is built from empty by appending each rebuilt axis, so axes keep their
        // order.
        newAxisSpecs = emptyListAxisSpecificationList();

        AxisSpecificationList tom_axes = axes;
        if (isAxisSpecificationList(tom_axes)) {
          AxisSpecificationList axesSubject = tom_axes;
          AxisSpecificationList axesNode = axesSubject;
          if (isFunSymAxisSpecificationList(axesNode)) {
            AxisSpecificationList begin = axesNode;
            AxisSpecificationList end = axesNode;

            do {
              AxisSpecificationList current = end;
              if(!isEmptyAxisSpecificationList(current)) {
                AxisSpecification tom_axis = getHeadAxisSpecificationList(current);
                getTailAxisSpecificationList(current);

                if (isAxisSpecification(tom_axis)) {
                  AxisSpecification axisSubject = tom_axis;
                  AxisSpecification axisNode = axisSubject;
                  if (isFunSymAxisSpecification(axisNode)) {
                    int axisNumber = getSlotAxisSpecificationAxisNumber(axisNode);
                    Emptiness emptiness = getSlotAxisSpecificationEmptiness(axisNode);
                    SetExpression axisExpr = getSlotAxisSpecificationExpr(axisNode);
                    DimensionPropertyList properties = getSlotAxisSpecificationProperties(axisNode);

                    // A fresh map per axis, so each axis gets its own random names and a set
                    // repeated across two axes is not merged.
                    HashMap<String,SetExpression> subexpressionsUsedMap = 
                    new HashMap<String,SetExpression>();

                    SetExpression newAxisSet = 
                    extractSets(axisExpr,subexpressionsUsedMap);

                    // Each axis appends its named sets after everything already in the WITH
                    // clause, including sets from earlier axes.
                    newWith = updateWithClause(newWith, subexpressionsUsedMap);

                    // Only the set changes; axis number, emptiness and dimension properties are
                    // copied into the new specification.
                    newAxisSpecs = appendListAxisSpecificationList(newAxisSpecs,consListAxisSpecificationList(makeAxisSpecification(axisNumber, emptiness, newAxisSet, properties),emptyListAxisSpecificationList()));
                  }
                }
              }

              // Same cursor reset as in refactorWithClause: passing the last cell puts end back on
              // begin, which ends the loop.
              if(isEmptyAxisSpecificationList(end)) {
                end = begin;
              } else {
                end = getTailAxisSpecificationList(end);
              }
            } while(!equalTermAxisSpecificationList(end,begin));
          }
        }

        // The result carries the rebuilt axes and the extended WITH clause; cube, slicer and cell
        // properties are unchanged.
        return makeMDXQuery(newWith,newAxisSpecs,from,slicer,cellProperties);
      }
    }

    return null;
  }

  /**
   * Counting pass used top-down: it records every set subexpression it meets and leaves the tree
   * unchanged.
   */
  private static class CheckSubexpression extends BasicStrategy {
    /**
     * Shared with ReplaceSubexpression and updateMap. It maps the toString of a subexpression to
     * null after one sighting and to a bracketed random name after two or more.
     */
    private HashMap subexpressionsMap;

    /**
     * The identity strategy becomes the single child, used for anything that is not a set
     * expression.
     */
    public CheckSubexpression(HashMap subexpressionsMap) {
      super(makeIdentity());
      this.subexpressionsMap = subexpressionsMap;
    }

    public HashMap getsubexpressionsMap() {
      return subexpressionsMap;
    }
    /**
     * The child lists expose one slot, the identity strategy held by the base class; any other
     * index throws IndexOutOfBoundsException.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }
    
    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0,children[0]);
      return this;
    }
    
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public Visitable getChildAt(int index) {
      switch(index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }
    
    @Override
    public Visitable setChildAt(int index, Visitable child) {
      switch(index) {
        case 0: return super.setChildAt(0,child);
        default: throw new IndexOutOfBoundsException();
      }
    }

    // Records each subexpression; one seen a second time gets a generated set name.
    public SetExpression visit_SetExpression(SetExpression arg0, Introspector introspector) throws VisitFailure {
      Object setObject = arg0;
      if (isSetExpression(setObject)) {
        SetExpression setSubject = (SetExpression) setObject;
        SetExpression tom_subexp = setSubject;

        // Keying by toString makes structurally equal subtrees share one entry even when they are
        // different instances.
        String subexpStr = tom_subexp.toString();

        if (!subexpressionsMap.containsKey(subexpStr)) {
          subexpressionsMap.put(subexpStr,null);
        } else {
          String setName = (String)subexpressionsMap.get(subexpStr);

          // Only the second sighting assigns a name, and later sightings keep it. Example: three
          // copies of S give the entries null, then "[uuid]", then unchanged. Every subtree inside
          // a repeated S is seen twice as well, so it is named too.
          if (setName == null) {
            subexpressionsMap.put(subexpStr, "[" + UUID.randomUUID() + 
            "]");
          } 
        }

        // Returning the node unchanged lets the top-down traversal go on into its children.
        return tom_subexp;
      }
      // Reached only for a null argument, which fails the instanceof test and is handed to the
      // identity child.
      return _visit_SetExpression(arg0,introspector);
    }
  
    /**
     * Delegates to the child, through the environment when the strategy runs with one, or directly
     * in light mode.
     */
    public SetExpression _visit_SetExpression(SetExpression arg,Introspector introspector) throws VisitFailure {
      if(environment != null) {
        return (SetExpression)any.visit(environment,introspector);
      } else {
        return (SetExpression)any.visitLight(arg,introspector);
      }
    }
    
    /**
     * Routes every set expression to the recording visit and everything else to the identity
     * child, so other nodes pass through unchanged.
     */
    @Override
    public Object visitLight(Object v, Introspector introspector)
      throws VisitFailure {
      if(isSetExpression(v)) {
        return visit_SetExpression((SetExpression)v, introspector);
      }
      if(environment != null) {
        return any.visit(environment, introspector);
      } else {
        return any.visitLight(v, introspector);
      }
    }
  }
  private static Strategy makeCheckSubexpression( HashMap t0) {
    return new CheckSubexpression(t0);
  }


  /**
   * Replacing pass used bottom-up. Children are rewritten before their parent, so a parent's
   * string already contains CustomSet references for any inner sets that were factored out.
   */
  private static class ReplaceSubexpression extends BasicStrategy {
    private HashMap subexpressionsMap;

    /**
     * Filled with name to rewritten subexpression for each replacement; updateWithClause later
     * turns these entries into NamedSet items.
     */
    private HashMap subexpressionsUsedMap;

    public ReplaceSubexpression(HashMap subexpressionsMap, 
                                HashMap subexpressionsUsedMap) {
      super(makeIdentity());
      this.subexpressionsMap = subexpressionsMap;
      this.subexpressionsUsedMap = subexpressionsUsedMap;
    }

    public HashMap getsubexpressionsMap() {
      return subexpressionsMap;
    }
    public HashMap getsubexpressionsUsedMap() {
      return subexpressionsUsedMap;
    }
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }
    
    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0,children[0]);
      return this;
    }
    
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public Visitable getChildAt(int index) {
      switch(index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }
    
    @Override
    public Visitable setChildAt(int index, Visitable child) {
      switch(index) {
        case 0: return super.setChildAt(0,child);
        default: throw new IndexOutOfBoundsException();
      }
    }

    // Replaces a heavy, repeated subexpression by a reference to its named set.
    public SetExpression visit_SetExpression(SetExpression arg0, Introspector introspector) throws VisitFailure {
      Object setObject = arg0;
      if (isSetExpression(setObject)) {
        SetExpression setSubject = (SetExpression) setObject;
        SetExpression tom_subexp = setSubject;

        // This is computed after the children have been rewritten, so it matches a key only
        // because updateMap applied the same replacements to the keys.
        String subexpStr = tom_subexp.toString();

        // The weight test comes first: a repeated subexpression with fewer than 6 keyword
        // occurrences stays inline. Inner sets already replaced no longer add their keywords to
        // this total.
        if (shouldFactorOutSet(subexpStr)) {
          String setName = (String)subexpressionsMap.get(subexpStr);
        
          // A null name means the subexpression was seen only once, or its key was never brought
          // in line with the rewritten text.
          if (setName != null) {

            // Later copies of the same subexpression put the same name again, so each name ends up
            // with one entry.
            subexpressionsUsedMap.put(setName,tom_subexp);

            // Rewrites the keys that contain this subexpression, so that enclosing subexpressions
            // still find their names when visited later.
            updateMap(subexpressionsMap,subexpStr);

            return makeCustomSet(setName);

          }
        }

        // Light or unnamed subexpressions are returned as they are.
        return tom_subexp;
      }
      return _visit_SetExpression(arg0,introspector);
    }
  
    public SetExpression _visit_SetExpression(SetExpression arg,Introspector introspector) throws VisitFailure {
      if(environment != null) {
        return (SetExpression)any.visit(environment,introspector);
      } else {
        return (SetExpression)any.visitLight(arg,introspector);
      }
    }
    
    @Override
    public Object visitLight(Object v, Introspector introspector)
      throws VisitFailure {
      if(isSetExpression(v)) {
        return visit_SetExpression((SetExpression)v, introspector);
      }
      if(environment != null) {
        return any.visit(environment, introspector);
      } else {
        return any.visitLight(v, introspector);
      }
    }
  }
  private static Strategy makeReplaceSubexpression( HashMap t0,  HashMap t1) {
    return new ReplaceSubexpression(t0,t1);
  }


  /**
   * Replaces every occurrence of the replaced subexpression text inside other keys with the text
   * of its CustomSet reference. The replaced key itself is kept, so later copies of it still
   * match.
   */
  private static void updateMap(HashMap<String,String> subexpressionsMap,
                                String subexpStrBeingReplaced) {

    // The form the keys must share with the toString of the CustomSet node returned in place of
    // the subexpression, so that later lookups match.
    String replacingSetName = "CustomSet(\"" 
    + subexpressionsMap.get(subexpStrBeingReplaced)
    + "\")";

    boolean mapWasUpdated;

    do {

    mapWasUpdated = false;
    for (Map.Entry<String,String> entry : subexpressionsMap.entrySet()){

      String subexpStr = entry.getKey();

      // The equals test skips the key being replaced, so that key keeps its name for later copies.
      if (subexpStr.contains(subexpStrBeingReplaced) &&
          !subexpStr.equals(subexpStrBeingReplaced)) {

          // Example: with X named [n], a key F(X) becomes F(CustomSet("[n]")), and the name stays
          // attached to the new key.
          final String newSubexpStr =
          subexpStr.replace(subexpStrBeingReplaced,replacingSetName);

          String setName = entry.getValue();

          // If the rewritten key already exists, the put below overwrites its value with this
          // entry's name.
          subexpressionsMap.remove(subexpStr);

          subexpressionsMap.put(newSubexpStr,setName);

          mapWasUpdated = true;

          // Changing the map while iterating its entry set would throw
          // ConcurrentModificationException, so the scan stops after one rewrite and starts again
          // until a full pass changes nothing.
          break;
      }
    } 

    } while(mapWasUpdated);
  }

  /**
   * Sums keyword occurrences found by indexOf. Example: a string containing Filter twice, Union
   * twice, Hierarchize once and TopCount once scores 6 and is factored out; dropping one Filter
   * gives 5 and it stays inline.
   */
  private static boolean shouldFactorOutSet (String subexpStr) {

    int currentWeight = 0;

    for (Map.Entry<String,Integer> entry : keywordWeightMap.entrySet()){

      // add the keyword's weight once per occurrence

      String keyword = entry.getKey();

      Integer weight = entry.getValue();

      // Starting at -1 makes the first search begin at index 0; each later search starts one past
      // the previous match.
      int fromIndex = -1;

      fromIndex = subexpStr.indexOf(keyword,fromIndex + 1);

      while (fromIndex != -1) {

        currentWeight += weight;

        fromIndex = subexpStr.indexOf(keyword,fromIndex + 1);
      }
    }

    return currentWeight >= MINIMUM_TOTAL_WEIGHT_TO_FACTOR_OUT_SET;
  }

  /**
   * Appends one NamedSet per entry of the used map to the end of the WITH list and returns the new
   * list; an empty map returns with unchanged.
   */
  private static CalculatedItemList updateWithClause(CalculatedItemList with,
     HashMap<String,SetExpression> subexpressionsUsedMap) {

    List<Map.Entry<String, SetExpression>> entries =
                              new ArrayList<Map.Entry<String, SetExpression>>
                              (subexpressionsUsedMap.entrySet());

    // Entries are sorted by SetExpressionComparator, so each named set is appended after the sets
    // it uses, rather than in HashMap iteration order.
    Collections.sort(entries, new SetExpressionComparator(subexpressionsUsedMap));

    // now insert each new set

    for (Map.Entry<String, SetExpression> entry : entries) {

      // The key is the bracketed random name, which becomes the NamedSet name.
      String setName = entry.getKey();

      // The body may itself contain CustomSet references to other names in the same map.
      SetExpression exp = subexpressionsUsedMap.get(setName);

      Object withObject = with;
      if (isCalculatedItemList(withObject)) {
        CalculatedItemList withSubject = (CalculatedItemList) withObject;
        CalculatedItemList withNode = withSubject;
        if (isFunSymCalculatedItemList(withNode)) {

          CalculatedItem item =  makeNamedSet(setName,exp);

          // Each append copies the list built so far, so the named sets end up in the sorted
          // order.
          with = appendListCalculatedItemList(withNode,consListCalculatedItemList(item,emptyListCalculatedItemList()));
        }
      }
    }

    return with;
  }

  /**
   * Runs the counting pass and then the replacing pass over one set. It returns the rewritten set
   * and leaves the name-to-set pairs it used in subexpressionsUsedMap.
   */
  private static SetExpression extractSets(SetExpression set,
      HashMap<String,SetExpression> subexpressionsUsedMap) {

    try {

  /*
   * This map will contain the subexpressions and the set name that will
   * be used to call each subexpression
   */

  HashMap<String,String> subexpressionsMap = new HashMap<String,String>();

         // This pass only fills subexpressionsMap; the tree it returns is the same as its input.
         SetExpression newSet =
         (SetExpression)makeTopDown(makeCheckSubexpression(subexpressionsMap)).visit(set);

         // Runs on the input set, which the first pass left unchanged, and its result is the one
         // returned.
         newSet = (SetExpression)makeBottomUp(makeReplaceSubexpression(subexpressionsMap,
                    
          subexpressionsUsedMap)).visit(set);

  return newSet;

     } catch(VisitFailure f) {
      // Neither custom visit throws VisitFailure itself; any failure from the traversal is
      // rethrown unchecked.
      throw new RuntimeException(f);
     }
  }

}
