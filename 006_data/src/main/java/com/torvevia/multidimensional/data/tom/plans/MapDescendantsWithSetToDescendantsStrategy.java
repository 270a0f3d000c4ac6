/*
 * Rewrites an MDX query term so that the DescendantsWithSet and DescendantsByDistanceWithSet nodes
 * the traversal reaches become Generate expressions over a named helper set, and adds those helper
 * sets to the query's WITH list. mapDescendantsWithSetToDescendants runs two top-down passes in
 * order, first ExtractDescendant and then ExtractDescendantByDistance, and both write into one
 * shared HashMap keyed by the bracketed helper name. Each helper name comes from a name-based UUID
 * of the inner set's toString text, so sets with equal text share one helper. The many small
 * equalTerm, isSort, make and getSlot helpers are the matching and building vocabulary used by the
 * visit methods and the WITH rebuild. A VisitFailure from either pass is rethrown as a
 * RuntimeException.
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
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.TupleItem;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Descendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistanceWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Current;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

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
 * Holds only static helpers and two nested strategy classes; the private constructor near the end
 * keeps it from being instantiated.
 */
public class MapDescendantsWithSetToDescendantsStrategy  {

  /*
   * equality and sort functions
   */

  private static  boolean equalTermChar( char t1,  char t2) {
    // Each equalTerm/isSort pair below gives the matching code an equality test and a sort test
    // for one type; for primitive types the sort test is always true because the declared type
    // alone decides it.
    return (t1==t2);
  }
  private static  boolean isSortChar( char t) {
    return true;
  }

  private static  boolean equalTermString( String t1,  String t2) {
    // Uses value equality, so t1 must not be null or equals throws a NullPointerException.
    return t1.equals(t2);
  }
  private static  boolean isSortString( String t) {
    // instanceof is false for null, so a null string does not count as this sort.
    return t instanceof String;
  }

  private static  boolean equalTermInt( int t1,  int t2) {
    return (t1==t2);
  }
  private static  boolean isSortInt( int t) {
    return true;
  }

  private static  boolean equalTermSetExpression( Object t1,  Object t2) {
    // Object sorts are compared by reference, so two structurally equal terms held in distinct
    // objects are not equal under this test.
    return (t1==t2);
  }
  private static  boolean isSortSetExpression( Object t) {
    // As with every instanceof test here, null yields false.
    return t instanceof SetExpression;
  }

  private static  boolean equalTermCalculatedItemList( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortCalculatedItemList( Object t) {
    return t instanceof CalculatedItemList;
  }


  private static  boolean equalTermLevels( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortLevels( Object t) {
    return t instanceof Levels;
  }

  private static  boolean equalTermDescFlag( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortDescFlag( Object t) {
    return t instanceof DescFlag;
  }

  private static  boolean equalTermDimensionPropertyList( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortDimensionPropertyList( Object t) {
    return t instanceof DimensionPropertyList;
  }

  private static  boolean equalTermOrderFlag( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortOrderFlag( Object t) {
    return t instanceof OrderFlag;
  }

  private static  boolean equalTermCellPropertyList( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortCellPropertyList( Object t) {
    return t instanceof CellPropertyList;
  }

  private static  boolean equalTermScalarExpression( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortScalarExpression( Object t) {
    return t instanceof ScalarExpression;
  }

  private static  boolean equalTermTotalsType( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortTotalsType( Object t) {
    return t instanceof TotalsType;
  }

  private static  boolean equalTermLiteral( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortLiteral( Object t) {
    return t instanceof Literal;
  }

  private static  boolean equalTermScalarType( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortScalarType( Object t) {
    return t instanceof ScalarType;
  }

  private static  boolean equalTermCellProperty( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortCellProperty( Object t) {
    return t instanceof CellProperty;
  }

  private static  boolean equalTermLevel( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortLevel( Object t) {
    return t instanceof Level;
  }

  private static  boolean equalTermCountFlag( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortCountFlag( Object t) {
    return t instanceof CountFlag;
  }

  private static  boolean equalTermLogicalExpression( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortLogicalExpression( Object t) {
    return t instanceof LogicalExpression;
  }

  private static  boolean equalTermDimensionList( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortDimensionList( Object t) {
    return t instanceof DimensionList;
  }

  private static  boolean equalTermRecursiveFlag( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortRecursiveFlag( Object t) {
    return t instanceof RecursiveFlag;
  }

  private static  boolean equalTermAxisSpecificationList( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortAxisSpecificationList( Object t) {
    return t instanceof AxisSpecificationList;
  }

  private static  boolean equalTermTypedFlag( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortTypedFlag( Object t) {
    return t instanceof TypedFlag;
  }

  private static  boolean equalTermDimensionProperty( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortDimensionProperty( Object t) {
    return t instanceof DimensionProperty;
  }

  private static  boolean equalTermScalarExpressionList( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortScalarExpressionList( Object t) {
    return t instanceof ScalarExpressionList;
  }

  private static  boolean equalTermCalculatedItem( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortCalculatedItem( Object t) {
    return t instanceof CalculatedItem;
  }

  private static  boolean equalTermMDXQuery( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortMDXQuery( Object t) {
    return t instanceof MDXQuery;
  }

  private static  boolean equalTermEmptiness( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortEmptiness( Object t) {
    return t instanceof Emptiness;
  }

  private static  boolean equalTermAxisSpecification( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortAxisSpecification( Object t) {
    return t instanceof AxisSpecification;
  }

  private static  boolean equalTermDimension( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortDimension( Object t) {
    return t instanceof Dimension;
  }

  private static  boolean equalTermMemberExpression( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortMemberExpression( Object t) {
    return t instanceof MemberExpression;
  }

  private static  boolean equalTermAllFlag( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortAllFlag( Object t) {
    return t instanceof AllFlag;
  }

  private static  boolean equalTermHierarchy( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortHierarchy( Object t) {
    return t instanceof Hierarchy;
  }

  private static  boolean equalTermCube( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortCube( Object t) {
    return t instanceof Cube;
  }

  private static  boolean equalTermSolveOrderExpression( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortSolveOrderExpression( Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static  boolean equalTermFormatStringExpression( Object t1,  Object t2) {
    return (t1==t2);
  }
  private static  boolean isSortFormatStringExpression( Object t) {
    return t instanceof FormatStringExpression;
  }

  private static  boolean equalTermTupleExpression( Object t1,  Object t2) {
    return (t1==t2);
  }

  private static  boolean isSortTupleExpression( Object t) {
    return t instanceof TupleExpression;
  }

  private static  boolean equalTermHierarchicalOrder( Object t1,  Object t2) {
    return (t1==t2);
  }

  private static  boolean isSortHierarchicalOrder( Object t) {
    return t instanceof HierarchicalOrder;
  }

  /* symbol SetExpression.Set*/
  private static SetExpression makeSet( String t0) {
    // The built Set term refers to a helper set only by its bracketed name, which the WITH clause
    // later defines.
    return Set.make(t0);
  }
  

  /* symbol SetExpression.Descendants */
  private static SetExpression makeDescendants( MemberExpression t0,  Level t1,  DescFlag t2) {
    // Argument order is the member whose descendants are taken, then the target level, then the
    // flag.
    return Descendants.make(t0,t1,t2);
  }

  /* symbol SetExpression.DescendantsWithSet */
  private static boolean isFunSymDescendantsWithSet( SetExpression t) {
    // The getSlot accessors below read the node's fields and are called only after this
    // constructor test succeeds.
    return t instanceof DescendantsWithSet;
  }
  
  private static SetExpression getSlotDescendantsWithSetS( SetExpression t) {
    return t.gets();
  }
  
  private static Level getSlotDescendantsWithSetLevel( SetExpression t) {
    return t.getlevel();
  }
  
  private static DescFlag getSlotDescendantsWithSetDescFlag( SetExpression t) {
    return t.getdescFlag();
  }
  
  /* symbol SetExpression.DescendantsByDistance */
  private static SetExpression makeDescendantsByDistance( MemberExpression t0,  int t1,  DescFlag t2) {
    // The distance is passed through unchanged from the matched node.
    return DescendantsByDistance.make(t0,t1,t2);
  }

  /* symbol SetExpression.DescendantsByDistanceWithSet */
  private static boolean isFunSymDescendantsByDistanceWithSet( SetExpression t) {
    return t instanceof DescendantsByDistanceWithSet;
  }
  
  private static SetExpression getSlotDescendantsByDistanceWithSetS1( SetExpression t) {
    return t.gets1();
  }
  
  private static int getSlotDescendantsByDistanceWithSetDistance( SetExpression t) {
    return t.getdistance();
  }
  
  private static DescFlag getSlotDescendantsByDistanceWithSetDescFlag( SetExpression t) {
    return t.getdescFlag();
  }
  
  /* symbol SetExpression.Generate */
  private static SetExpression makeGenerate( SetExpression t0,  SetExpression t1,  AllFlag t2) {
    // Arguments are the set iterated over, the set expression evaluated per tuple, and the flag;
    // in MDX the ALL flag keeps duplicate results instead of removing them.
    return Generate.make(t0,t1,t2);
  }
  

  /* symbol CalculatedItem.NamedSet */
  private static CalculatedItem makeNamedSet( String t0,  SetExpression t1) {
    // Pairs a helper name with the set it defines; these items end up in the WITH list.
    return NamedSet.make(t0,t1);
  }
  

    /* symbol MDXQuery.MDXQuery */
  private static  boolean isFunSymMDXQuery( MDXQuery t) {
    // Tests the concrete constructor class, which shares its simple name with the abstract sort
    // and so is written fully qualified.
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery;
  }

  private static MDXQuery makeMDXQuery( CalculatedItemList t0,  AxisSpecificationList t1,  Cube t2,  TupleExpression t3,  CellPropertyList t4) {
    // The rebuild in mapDescendantsWithSetToDescendants passes through every field it read,
    // changing only the WITH list.
    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0,t1,t2,t3,t4);
  }
  
    private static CalculatedItemList getSlotMDXQueryWith( MDXQuery t) {
    return t.getwith();
  }
  
    private static AxisSpecificationList getSlotMDXQueryAxes( MDXQuery t) {
    return t.getaxes();
  }
  
    private static Cube getSlotMDXQueryFrom( MDXQuery t) {
    return t.getfrom();
  }
  
    private static TupleExpression getSlotMDXQuerySlicer( MDXQuery t) {
    return t.getslicer();
  }
  
    private static CellPropertyList getSlotMDXQueryCellProperties( MDXQuery t) {
    return t.getcellProperties();
  }
  
  
  /* symbol MemberExpression.TupleItem */
  private static MemberExpression makeTupleItem( TupleExpression t0,  int t1) {
    // Picks the member at the given position of a tuple; the rewrites always pass 0, the first
    // member.
    return TupleItem.make(t0,t1);
  }
  

  /* symbol AllFlag.ALL */
  private static AllFlag makeALL() {
    return ALL.make();
  }
  

  /* symbol TupleExpression.Current */
  private static TupleExpression makeCurrent( SetExpression t0) {
    // Refers to the tuple currently being iterated in the given set, as used inside a Generate.
    return Current.make(t0);
  }
  
  /** constructors */
  
  /* AbstractType CalculatedItemList */
  private static  boolean isFunSymCalculatedItemList( CalculatedItemList t) {
    // A list value is either a cons cell or the empty list, so this holds for both list
    // constructors.
    return t instanceof ConsCalculatedItemList ||
    t instanceof EmptyCalculatedItemList;
  }
  private static CalculatedItemList emptyListCalculatedItemList() {
    return EmptyCalculatedItemList.make();
  }

  private static CalculatedItemList consListCalculatedItemList( CalculatedItem e,  CalculatedItemList l) {
    return ConsCalculatedItemList.make(e,l);
  }

  private static CalculatedItem getHeadCalculatedItemListCalculatedItemList( CalculatedItemList l) {
    return l.getHeadCalculatedItemList();
  }

  private static CalculatedItemList getTailCalculatedItemListCalculatedItemList( CalculatedItemList l) {
    return l.getTailCalculatedItemList();
  }

  private static boolean isEmptyCalculatedItemListCalculatedItemList( CalculatedItemList l) {
    return l.isEmptyCalculatedItemList();
  }

  /**
   * Rebuilds the cells of l1 and shares l2; recursion depth equals the length of l1. Example:
   * l1=[a,b], l2=[c]: the tail [b] is not empty, so the result is cons(a, append([b],[c])), and
   * [b] has an empty tail, giving cons(b,[c]), so [a,b,c].
   */
  private static CalculatedItemList appendListCalculatedItemList( CalculatedItemList l1,  CalculatedItemList l2) {

    // (nil,?) -> l2
    {
      if (l1.isEmptyCalculatedItemList()) {
        // An empty l1 returns l2 itself, so appending to an empty list copies nothing.
        return l2;
      }
    }
    // (?,nil) -> l1
    {
      if (l2.isEmptyCalculatedItemList()) {
        // An empty l2 returns l1 itself; the WITH rebuild relies on this, since it appends the
        // empty list and gets the original list back.
        return l1;
      }
    }
    // single element in l1: prepend it to l2
    {
      if (l1.getTailCalculatedItemList().isEmptyCalculatedItemList()) {
        return ConsCalculatedItemList.make( l1.getHeadCalculatedItemList(), l2) ;
      }
    }

    return ConsCalculatedItemList.make( l1.getHeadCalculatedItemList(),
      appendListCalculatedItemList( l1.getTailCalculatedItemList(),
        l2)) ;
  }
  /**
   * Copies the cells from begin up to, not including, end and then attaches tail; end must be
   * reachable from begin along tails. Example: begin=[a,b,c], end is its suffix [c], tail=T gives
   * [a,b] followed by T.
   */
  private static CalculatedItemList getSliceCalculatedItemList( CalculatedItemList begin,  CalculatedItemList end,  CalculatedItemList tail) {
    // Reference comparison: reaching the exact end cell stops the copy.
    if (begin == end) {
      return tail;
    }
    // When end is the empty list and tail is that same list, the whole of begin is the slice and
    // is returned without copying.
    if (end == tail && (end.isEmptyCalculatedItemList() || end == emptyListCalculatedItemList())) {
      return begin;
    }
    return ConsCalculatedItemList.make(begin.getHeadCalculatedItemList(),
      getSliceCalculatedItemList(begin.getTailCalculatedItemList(), end, tail));
  }


  /* ATerm Strategy */
  private static  boolean equalTermStrategy( Object t1,  Object t2) {
    // Strategies are compared with equals, unlike the reference tests used for the MDX sorts.
    return t1.equals(t2);
  }
  private static  boolean isSortStrategy( Object t) {
    return t instanceof Strategy;
  }

  /** constructors */
  /* constructor Strategy.Mu */
  private static Strategy makeMu( Strategy var,  Strategy v) {
    // Binds the recursion variable var inside body v; a MuVar with the same name inside v refers
    // back to the whole Mu.
    return new  Mu( var,  v);
  }

  
  /* constructor Strategy.MuVar */
  private static Strategy makeMuVar( String name) {
    return new  MuVar( name);
  }

  
  /* constructor Strategy.Identity */
  private static Strategy makeIdentity() {
    return new  Identity();
  }

  
  /* constructor Strategy.All */
  private static Strategy makeAll( Strategy v) {
    return new  All( v);
  }

  

  /* list Strategy.Sequence */

  private static boolean isFunSymSequence( Strategy t) {
    return t instanceof Sequence;
  }

  private static Strategy emptyListSequence() {
    // null is the empty Sequence list throughout this group of helpers.
    return null;
  }

  private static Strategy consListSequence(  Strategy head,  Strategy tail) {
    // A one-element list is the head strategy itself, not a Sequence wrapping it with an empty
    // tail.
    return (tail == null ? head : new  Sequence( head,  tail));
  }

  private static Strategy getHeadSequenceStrategy(  Strategy t) {
    // A Sequence holds its head as child 0 and its tail as child 1; these casts are valid only
    // when t is a Sequence.
    return (Strategy)t.getChildAt(0);
  }

  private static Strategy getTailSequenceStrategy(  Strategy t) {
    return (Strategy)t.getChildAt(1);
  }

  private static  boolean isEmptySequenceStrategy(  Strategy t) {
    return (t == null);
  }


  /**
   * Only l1 is unfolded along its Sequence tails; a non-Sequence l1 counts as a single element.
   * Example: l1=Sequence(a,b), l2=c: the tail b is not empty, so the result is cons(a,
   * append(b,c)), and b is not a Sequence, giving Sequence(a, Sequence(b,c)).
   */
  private static Strategy appendListSequence( Strategy l1,  Strategy l2) {

    // (nil,?) -> l2
    {
      if (isEmptySequenceStrategy(l1)) {
        return l2;
      }
    }
    // (?,nil) -> l1
    {
      if (isEmptySequenceStrategy(l2)) {
        return l1;
      }
    }
    // l1 is a sequence: keep its head and append l2 to its tail
    {
      if (isFunSymSequence(l1)) {
        Strategy tail = getTailSequenceStrategy(l1);
        if (isEmptySequenceStrategy(tail)) {
          return consListSequence(getHeadSequenceStrategy(l1),l2);
        }
        return consListSequence(getHeadSequenceStrategy(l1),appendListSequence(tail,l2));
      }
    }

    return consListSequence(l1,l2);
  }
  private static Strategy getSliceSequence( Strategy begin,  Strategy end,  Strategy tail) {
    // begin must be non-null, since equals is called on it.
    if (begin.equals(end)) {
      return tail;
    }
    else
  {
      if (end.equals(tail) && (end == null || end.equals(emptyListSequence()))) {
        return begin;
      }
    }
    // A non-Sequence begin is treated as a one-element list: its head is begin itself and its tail
    // is the empty list.
    return consListSequence((isFunSymSequence(begin)?getHeadSequenceStrategy(begin):begin),getSliceSequence(((isEmptySequenceStrategy(begin) || !isFunSymSequence(begin))?emptyListSequence():getTailSequenceStrategy(begin)),end,tail));
  }


  private static Strategy makeTopDown( Strategy v) {
    // Builds mu _x.(v ; All(_x)): v is applied to a node first and then the whole construction is
    // applied to every child of v's result. Because the children are taken after the rewrite, a
    // node replaced by v is walked through its new children, not its old ones.
    return makeMu(makeMuVar("_x"),consListSequence(v,consListSequence(makeAll(makeMuVar("_x")),emptyListSequence())));
  }

  /* ATerm HashMap */
  private static  boolean equalTermHashMap( Object l1,  Object l2) {
    // Uses equals, so two distinct maps with the same entries count as equal.
    return l1.equals(l2);
  }

  private static  boolean isSortHashMap( Object t) {
    return t instanceof HashMap;
  }

  
  /**
   * Strategy that turns a DescendantsWithSet node into a Generate over a helper named set and
   * records that helper in the shared map; all other nodes go to the default strategy unchanged.
   */
  private static class ExtractDescendant extends BasicStrategy {
    
    /**
     * The caller's map, mutated in place; entries map a bracketed helper name to its NamedSet and
     * are read back after the traversal finishes.
     */
    private HashMap tempCalcs;
    
          
    public ExtractDescendant(HashMap tempCalcs) {
      // Identity becomes the single default child, so nodes that do not match are returned as they
      // are.
      super(makeIdentity());
      this.tempCalcs= tempCalcs;
    }
    /** getter slots */
        
    public HashMap gettempCalcs() {
      return tempCalcs;
    }
    
        
    /** getter for no terminal kids */
    public Visitable[] getChildren() {
      // The strategy exposes exactly one child, the default strategy, so the traversal library can
      // read and replace it.
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }
    
        
    /** setter for no terminal kids */
    public Visitable setChildren(Visitable[] children) {
      // Only children[0] is read; the array must hold at least one element.
      super.setChildAt(0, children[0]);
      return this;
    }
    
        
    /** number of kids */
    public int getChildCount() {
      return 1;
    }
    
        
    /** getter for i th kid */
    @Override
    public Visitable getChildAt(int index) {
      // Index 0 is the default strategy; any other index throws.
      switch (index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }
    
        
    /** setter for i th kid */
    @Override
    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0: return super.setChildAt(0, child);
        default: throw new IndexOutOfBoundsException();
      }
    }
   
    /** replaces DescendantsWithSet by a Generate over a named helper set */
    public SetExpression visit_SetExpression( SetExpression input,  Introspector introspector) throws VisitFailure{
      // The pattern match binds the inner set, level and flag, builds a helper name, registers the
      // helper once, and returns the rewritten Generate term.
      Object subject = input;
      if (isSortSetExpression(subject)) {
        SetExpression setSubject = (SetExpression) subject;
        {
          {
            
            SetExpression descendantsWithSet = setSubject;
            if (isFunSymDescendantsWithSet(descendantsWithSet)) {
              SetExpression s = getSlotDescendantsWithSetS(descendantsWithSet);
              Level level = getSlotDescendantsWithSetLevel(descendantsWithSet);
              DescFlag descFlag = getSlotDescendantsWithSetDescFlag(descendantsWithSet);
              SetExpression set = s;
              // The name is "[" + "__DWS_HELPER_" + 32 hex digits + "]", derived only from the
              // inner set's text, so two DescendantsWithSet nodes over textually equal sets get
              // the same name.
              String setName = "["+generateUniqueName(set.toString())+"]";
              
              // The first node to produce a name registers it, and later nodes with the same name
              // reuse that entry, so a helper is declared once even if used many times.
              if (!tempCalcs.containsKey(setName)) {
                CalculatedItem namedSet = makeNamedSet(setName,set);
                tempCalcs.put(setName,namedSet);
              }
              
              // Builds Generate(Set(name), Descendants(TupleItem(Current(Set(name)),0), level,
              // descFlag), ALL): for each tuple of the helper set, the descendants of its first
              // member at the given level. The original inner set lives only in the helper entry,
              // so the rest of this traversal does not walk into it.
              return makeGenerate(makeSet(setName),makeDescendants(makeTupleItem(makeCurrent(makeSet(setName)),0),level,descFlag),makeALL());
            }
          }
        }
        
      }
      
      // Nodes that do not match fall through to the default strategy.
      return this._visit_SetExpression(input, introspector);
    }
    
    /** default visit method */
    public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      // With an environment set, the default strategy visits the environment's current subject;
      // otherwise visitLight works directly on the given term.
      if(environment != null) { return (SetExpression) any.visit(environment, introspector); }
      return (SetExpression) any.visitLight(arg, introspector);
    }

    
    /** light traversal method */
    @Override
    public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
      // Only SetExpression values reach the rewrite; every other sort goes straight to the default
      // strategy.
      if (isSortSetExpression(v)) {
        return visit_SetExpression((SetExpression)v, introspector);
      }
      if(environment != null) { return any.visit(environment, introspector); }
      return any.visitLight(v, introspector);
    }
    
  }

  
  private static Strategy makeExtractDescendant( HashMap tempCalcs) {
    // Wraps the shared map in a fresh strategy instance; the caller keeps the map to read the
    // collected helpers.
    return new ExtractDescendant( tempCalcs);
  }
  /**
   * Same shape as ExtractDescendant, but it matches DescendantsByDistanceWithSet and rebuilds the
   * body with DescendantsByDistance, copying the distance and flag.
   */
  private static class ExtractDescendantByDistance extends BasicStrategy {
    
    /**
     * Receives the same map as ExtractDescendant when called from
     * mapDescendantsWithSetToDescendants, so the two passes register into one table.
     */
    private HashMap tempCalcs;
    
          
    public ExtractDescendantByDistance(HashMap tempCalcs) {
      // Identity as the default child leaves non-matching nodes unchanged.
      super(makeIdentity());
      this.tempCalcs= tempCalcs;
    }
    /** getter slots */
        
    public HashMap gettempCalcs() {
      return tempCalcs;
    }
    
        
    /** getter for no terminal kids */
    public Visitable[] getChildren() {
      // One child, the default strategy, as in ExtractDescendant.
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }
    
        
    /** setter for no terminal kids */
    public Visitable setChildren(Visitable[] children) {
      // Only children[0] is read.
      super.setChildAt(0, children[0]);
      return this;
    }
    
        
    /** number of kids */
    public int getChildCount() {
      return 1;
    }
    
        
    /** getter for i th kid */
    @Override
    public Visitable getChildAt(int index) {
      // Index 0 is the default strategy; any other index throws.
      switch (index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }
    
        
    /** setter for i th kid */
    @Override
    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0: return super.setChildAt(0, child);
        default: throw new IndexOutOfBoundsException();
      }
    }
   
    /** replaces DescendantsByDistanceWithSet by a Generate over a named helper set */
    public SetExpression visit_SetExpression( SetExpression input,  Introspector introspector) throws VisitFailure{
      // Binds the inner set, distance and flag from the matched node, then registers a helper and
      // builds the rewritten term.
      Object subject = input;
      if (isSortSetExpression(subject)) {
        SetExpression setSubject = (SetExpression) subject;
        {
          {
            
            SetExpression descendantsByDistanceWithSet = setSubject;
            if (isFunSymDescendantsByDistanceWithSet(descendantsByDistanceWithSet)) {
              SetExpression s1 = getSlotDescendantsByDistanceWithSetS1(descendantsByDistanceWithSet);
              int distance = getSlotDescendantsByDistanceWithSetDistance(descendantsByDistanceWithSet);
              DescFlag descFlag = getSlotDescendantsByDistanceWithSetDescFlag(descendantsByDistanceWithSet);
              SetExpression set = s1;
              // Uses the same naming as the first pass, so an inner set already registered by
              // ExtractDescendant, with equal text, reuses that helper.
              String setName = "["+generateUniqueName(set.toString())+"]";
              
              // Registers only names not already present, whichever pass added them.
              if (!tempCalcs.containsKey(setName)) {
                CalculatedItem namedSet = makeNamedSet(setName,set);
                tempCalcs.put(setName,namedSet);
              }
              
              // Same Generate shape as the first pass, but the per-tuple body takes descendants of
              // the first member at the given distance instead of at a level.
              return makeGenerate(makeSet(setName),makeDescendantsByDistance(makeTupleItem(makeCurrent(makeSet(setName)),0),distance,descFlag),makeALL());
            }
          }
        }
        
      }
      
      // Non-matching nodes go to the default strategy.
      return this._visit_SetExpression(input, introspector);
    }
    
    /** default visit method */
    public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      // Environment-based visit when one is set, otherwise a light visit of arg.
      if(environment != null) { return (SetExpression) any.visit(environment, introspector); }
      return (SetExpression) any.visitLight(arg, introspector);
    }

    
    /** light traversal method */
    @Override
    public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
      // Non-SetExpression values bypass the rewrite.
      if (isSortSetExpression(v)) {
        return visit_SetExpression((SetExpression)v, introspector);
      }
      if(environment != null) { return any.visit(environment, introspector); }
      return any.visitLight(v, introspector);
    }
    
  }

  private static Strategy makeExtractDescendantByDistance( HashMap tempCalcs) {
    // Takes the same map that the first pass filled.
    return new ExtractDescendantByDistance( tempCalcs);
  }

  /**
   * No instances: every entry point is static.
   */
  private MapDescendantsWithSetToDescendantsStrategy() {
  }

  /**
   * Returns a new query term; the input term is not changed in place by this method. The second
   * pass runs on the first pass's result, and the WITH list is extended only after both passes
   * have finished.
   */
  public static MDXQuery mapDescendantsWithSetToDescendants(MDXQuery query) {
    try {
      // Collects helper sets from both passes; keyed by name so duplicates collapse to one entry.
      HashMap<String, CalculatedItem> tempCalcs = new HashMap<>();
      // The first pass rewrites the DescendantsWithSet nodes it reaches.
      MDXQuery newQuery = (MDXQuery) makeTopDown(makeExtractDescendant(tempCalcs)).visit(query);
      // The second pass handles the distance form on the already rewritten tree.
      MDXQuery newQuery2 = (MDXQuery) makeTopDown(makeExtractDescendantByDistance(tempCalcs)).visit(newQuery);

      // prepend every collected helper set to the WITH clause
      for (CalculatedItem calc : tempCalcs.values()) {

        // Each loop iteration matches the query built by the previous one, so helpers accumulate:
        // WITH [A] with helpers H1 and H2 becomes [H2,H1,A] or [H1,H2,A], following HashMap
        // iteration order, not insertion order.
        Object queryValue = newQuery2;
        if (isSortMDXQuery(queryValue)) {
          MDXQuery matchedQuery = (MDXQuery) queryValue;
          MDXQuery queryNode = matchedQuery;
          // When the root is not the MDXQuery constructor, the loop leaves the query as it is.
          if (isFunSymMDXQuery(queryNode)) {
            CalculatedItemList withList= getSlotMDXQueryWith(queryNode);
            AxisSpecificationList axes= getSlotMDXQueryAxes(queryNode);
            Cube from= getSlotMDXQueryFrom(queryNode);
            TupleExpression slicer= getSlotMDXQuerySlicer(queryNode);
            CellPropertyList cellProperties= getSlotMDXQueryCellProperties(queryNode);
            CalculatedItemList withItems = withList;
            if (isFunSymCalculatedItemList(withItems)) {
              // Appending the empty list returns withItems itself, so this conses the helper in
              // front of the existing WITH list and passes the other four fields through.
              newQuery2 = makeMDXQuery(consListCalculatedItemList(calc, appendListCalculatedItemList(withItems, emptyListCalculatedItemList())),axes,from,slicer,cellProperties);
            }
          }
        }
      }

      // With an empty map, this is the result of the two passes with an unchanged WITH list.
      return newQuery2;
    } catch (VisitFailure e) {
      // Turns the checked traversal failure into an unchecked exception for callers.
      throw new RuntimeException(e);
    }
  }

  /**
   * Maps equal text to an equal name, and a different text to a different name except on a hash
   * collision.
   */
  private static String generateUniqueName(String setExpr) {
    try {
      // nameUUIDFromBytes builds a deterministic name-based UUID from the bytes, so repeated calls
      // on the same text agree.
      UUID name = UUID.nameUUIDFromBytes(setExpr.getBytes("UTF-8"));
      // Removing the dashes leaves 32 hex digits after the prefix, keeping the name to letters,
      // digits and underscores.
      return "__DWS_HELPER_" + name.toString().replace("-", "");
    } catch (UnsupportedEncodingException e) {
      // Required by getBytes(String); the Java platform always supports UTF-8, so this branch is
      // not expected to run.
      throw new RuntimeException(e);
    }
  }
}
