/*
 * Builds MDX tuple expressions as singly linked lists of member expressions: ConsTuple cells, each
 * holding a head member and a tail, ending in an EmptyTuple. The public builders start from the
 * empty tuple, wrap one member, or add members or whole tuples at the end. Every append goes
 * through appendListTuple, which rebuilds the first list's cells with ConsTuple.make and uses the
 * second list itself as the final tail. All methods are static and keep no state between calls. Of
 * the many equalTerm and isSort helpers, only isSortTupleExpression is called in this class.
 */
package com.torvevia.multidimensional.data.tom;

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
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import java.util.List;

/**
 * Static helpers for building tuple lists; none of them changes the tuples passed in.
 */
public class TupleExpressionBuilder {
  /**
   * Compares characters by value, so 'a' and 'a' are equal and 'a' and 'A' are not.
   */
  private static boolean equalTermChar(char term1, char term2) {
    return (term1 == term2);
  }
  
  /**
   * Returns true for every char, because a primitive argument always belongs to its sort.
   */
  private static boolean isSortChar(char term) {
    return (true);
  }
  
  /**
   * Unlike the other equalTerm helpers, this compares by content with equals, so two distinct
   * String objects holding the same text are equal; a null term1 throws NullPointerException.
   */
  private static boolean equalTermString(String term1, String term2) {
    return ((term1).equals(term2));
  }
  
  /**
   * Returns false only for null, because any non-null argument is already a String by its static
   * type.
   */
  private static boolean isSortString(String t) {
    return (t instanceof String);
  }
  
  private static boolean equalTermInt(int term1, int term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortInt(int term) {
    return (true);
  }
  
  /**
   * Compares by reference, so two distinct but identically built set expressions count as unequal;
   * every equalTerm helper for an object type below works the same way.
   */
  private static boolean equalTermSetExpression(SetExpression term1, SetExpression term2) {
    return (term1 == term2);
  }
  
  /**
   * Returns false only for null, because the parameter type already guarantees the class; each
   * isSort helper for an object type below behaves the same.
   */
  private static boolean isSortSetExpression(SetExpression t) {
    return (t instanceof SetExpression);
  }
  
  private static boolean equalTermCalculatedItemList(CalculatedItemList term1, CalculatedItemList term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortCalculatedItemList(CalculatedItemList t) {
    return (t instanceof CalculatedItemList);
  }
  
  private static boolean equalTermLevels(Levels term1, Levels term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortLevels(Levels t) {
    return (t instanceof Levels);
  }
  
  private static boolean equalTermDescFlag(DescFlag term1, DescFlag term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortDescFlag(DescFlag t) {
    return (t instanceof DescFlag);
  }
  
  private static boolean equalTermDimensionPropertyList(DimensionPropertyList term1, DimensionPropertyList term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortDimensionPropertyList(DimensionPropertyList t) {
    return (t instanceof DimensionPropertyList);
  }
  
  private static boolean equalTermOrderFlag(OrderFlag term1, OrderFlag term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortOrderFlag(OrderFlag t) {
    return (t instanceof OrderFlag);
  }
  
  private static boolean equalTermCellPropertyList(CellPropertyList term1, CellPropertyList term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortCellPropertyList(CellPropertyList t) {
    return (t instanceof CellPropertyList);
  }
  
  private static boolean equalTermScalarExpression(ScalarExpression term1, ScalarExpression term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortScalarExpression(ScalarExpression t) {
    return (t instanceof ScalarExpression);
  }
  
  private static boolean equalTermTotalsType(TotalsType term1, TotalsType term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortTotalsType(TotalsType t) {
    return (t instanceof TotalsType);
  }
  
  private static boolean equalTermLiteral(Literal term1, Literal term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortLiteral(Literal t) {
    return (t instanceof Literal);
  }
  
  private static boolean equalTermScalarType(ScalarType term1, ScalarType term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortScalarType(ScalarType t) {
    return (t instanceof ScalarType);
  }
  
  private static boolean equalTermCellProperty(CellProperty term1, CellProperty term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortCellProperty(CellProperty t) {
    return (t instanceof CellProperty);
  }
  
  private static boolean equalTermLevel(Level term1, Level term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortLevel(Level t) {
    return (t instanceof Level);
  }
  
  private static boolean equalTermCountFlag(CountFlag term1, CountFlag term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortCountFlag(CountFlag t) {
    return (t instanceof CountFlag);
  }
  
  private static boolean equalTermLogicalExpression(LogicalExpression term1, LogicalExpression term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortLogicalExpression(LogicalExpression t) {
    return (t instanceof LogicalExpression);
  }
  
  private static boolean equalTermDimensionList(DimensionList term1, DimensionList term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortDimensionList(DimensionList t) {
    return (t instanceof DimensionList);
  }
  
  private static boolean equalTermRecursiveFlag(RecursiveFlag term1, RecursiveFlag term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortRecursiveFlag(RecursiveFlag t) {
    return (t instanceof RecursiveFlag);
  }
  
  private static boolean equalTermAxisSpecificationList(AxisSpecificationList term1, AxisSpecificationList term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortAxisSpecificationList(AxisSpecificationList t) {
    return (t instanceof AxisSpecificationList);
  }
  
  private static boolean equalTermTypedFlag(TypedFlag term1, TypedFlag term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortTypedFlag(TypedFlag t) {
    return (t instanceof TypedFlag);
  }
  
  private static boolean equalTermDimensionProperty(DimensionProperty term1, DimensionProperty term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortDimensionProperty(DimensionProperty t) {
    return (t instanceof DimensionProperty);
  }
  
  private static boolean equalTermScalarExpressionList(ScalarExpressionList term1, ScalarExpressionList term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortScalarExpressionList(ScalarExpressionList t) {
    return (t instanceof ScalarExpressionList);
  }
  
  private static boolean equalTermCalculatedItem(CalculatedItem term1, CalculatedItem term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortCalculatedItem(CalculatedItem t) {
    return (t instanceof CalculatedItem);
  }
  
  private static boolean equalTermMDXQuery(MDXQuery term1, MDXQuery term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortMDXQuery(MDXQuery t) {
    return (t instanceof MDXQuery);
  }
  
  private static boolean equalTermEmptiness(Emptiness term1, Emptiness term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortEmptiness(Emptiness t) {
    return (t instanceof Emptiness);
  }
  
  private static boolean equalTermAxisSpecification(AxisSpecification term1, AxisSpecification term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortAxisSpecification(AxisSpecification t) {
    return (t instanceof AxisSpecification);
  }
  
  private static boolean equalTermDimension(Dimension term1, Dimension term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortDimension(Dimension t) {
    return (t instanceof Dimension);
  }
  
  private static boolean equalTermMemberExpression(MemberExpression term1, MemberExpression term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortMemberExpression(MemberExpression t) {
    return (t instanceof MemberExpression);
  }
  
  private static boolean equalTermAllFlag(AllFlag term1, AllFlag term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortAllFlag(AllFlag t) {
    return (t instanceof AllFlag);
  }
  
  private static boolean equalTermHierarchy(Hierarchy term1, Hierarchy term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortHierarchy(Hierarchy t) {
    return (t instanceof Hierarchy);
  }
  
  private static boolean equalTermCube(Cube term1, Cube term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortCube(Cube t) {
    return (t instanceof Cube);
  }
  
  private static boolean equalTermSolveOrderExpression(SolveOrderExpression term1, SolveOrderExpression term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortSolveOrderExpression(SolveOrderExpression t) {
    return (t instanceof SolveOrderExpression);
  }
  
  private static boolean equalTermFormatStringExpression(FormatStringExpression term1, FormatStringExpression term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortFormatStringExpression(FormatStringExpression t) {
    return (t instanceof FormatStringExpression);
  }
  
  private static boolean equalTermTupleExpression(TupleExpression term1, TupleExpression term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortTupleExpression(TupleExpression t) {
    return (t instanceof TupleExpression);
  }
  
  private static boolean equalTermHierarchicalOrder(HierarchicalOrder term1, HierarchicalOrder term2) {
    return (term1 == term2);
  }
  
  private static boolean isSortHierarchicalOrder(HierarchicalOrder t) {
    return (t instanceof HierarchicalOrder);
  }
  
  /**
   * Wraps a plain name as a member expression by delegating to Member.make.
   */
  private static MemberExpression makeMember(String name) {
    return Member.make(name);
  }
  
  /**
   * True only when the tuple is one of the two list constructors; null, or any other
   * TupleExpression subtype, gives false, and the public appends then skip the list work.
   */
  private static boolean isFunSymTuple(TupleExpression funSymTuple) {
    return ((funSymTuple instanceof ConsTuple)||(funSymTuple instanceof EmptyTuple));
  }
  
  private static TupleExpression emptyListTuple() {
    return EmptyTuple.make();
  }
  
  private static TupleExpression consListTuple(MemberExpression head, TupleExpression tail) {
    return ConsTuple.make(head, tail);
  }
  
  /**
   * Reads the first member of a non-empty tuple; the result for an EmptyTuple depends on that
   * class.
   */
  private static MemberExpression getHeadTuple(TupleExpression l) {
    return l.getHeadTuple();
  }
  
  private static TupleExpression getTailTuple(TupleExpression l) {
    return l.getTailTuple();
  }
  
  private static boolean isEmptyTupleExpression(TupleExpression l) {
    return l.isEmptyTuple();
  }
  
  /**
   * Joins two lists by recursing down l1, so recursion depth equals l1's length. For example,
   * l1=[a,b] and l2=[c] give cons(a, append([b],[c])); the one-cell shortcut then gives
   * cons(b,[c]), so the result is [a,b,c] with l2 reused as the tail.
   */
  private static TupleExpression appendListTuple(TupleExpression l1, TupleExpression l2) {
    // If l1 is empty, l2 is returned as is, so the caller gets back the very object it passed in.
    if (l1.isEmptyTuple()) {
      return l2;
    }
    // If l2 is empty, l1 is returned without rebuilding any of its cells.
    if (l2.isEmptyTuple()) {
      return l1;
    }
    // When l1 has a single cell, this builds the last cell directly and saves one recursive call.
    if (l1.getTailTuple().isEmptyTuple()) {
      return ConsTuple.make(l1.getHeadTuple(), l2);
    }
    return ConsTuple.make(l1.getHeadTuple(), appendListTuple(l1.getTailTuple(), l2));
  }
  
  /**
   * Builds the cells from begin up to, but not including, end, then ends the result with tail. end
   * is expected to be a suffix of begin reached by following tails, compared by reference. For
   * example, begin=[a,b], end=[b] (begin's own tail) and tail=X give cons(a, slice([b],[b],X)),
   * which is cons(a,X).
   */
  private static TupleExpression getSliceTuple(TupleExpression begin, TupleExpression end, TupleExpression tail) {
    // Reference equality: when the walk reaches end, nothing more is copied and tail finishes the
    // list.
    if (begin == end) {
      return tail;
    }
    // When end and tail are the same empty tuple, copying up to end and then adding tail would
    // rebuild begin unchanged, so begin itself is returned.
    if (end == tail && (end.isEmptyTuple() || end == emptyListTuple())) {
      return begin;
    }
    return ConsTuple.make(begin.getHeadTuple(), getSliceTuple(begin.getTailTuple(), end, tail));
  }
  
  /**
   * Gives the starting point for building tuples step by step.
   */
  public static TupleExpression buildEmptyTupleExpression() {
  	return emptyListTuple();
  }
  
  /**
   * Makes a one-member tuple from a name, for example "m" becomes [m] followed by the empty tuple.
   */
  public static TupleExpression buildTupleExpressionFromMemberName(String memberName) {
  	return consListTuple(makeMember(memberName), emptyListTuple());
  }
  
  /**
   * Same as the name-based builder, but the caller supplies a ready-made member expression.
   */
  public static TupleExpression buildTupleExpression(MemberExpression memberExpression) {
  	return consListTuple(memberExpression, emptyListTuple());
  }
  
  /**
   * Adds one member per name, in list order; for example ["x","y"] goes from [] to [x] to [x,y].
   * An empty list gives the empty tuple, and a null list throws NullPointerException from the
   * for-each loop. Each step rebuilds all earlier cells through appendListTuple, so the work grows
   * with the square of the number of names.
   */
  public static TupleExpression buildTupleExpressionFromMemberNames(List<String> memberNames) {
  	TupleExpression tuple = emptyListTuple();
  	for(String name : memberNames) {
  		// The member is added only while the tuple still passes the sort and list-constructor
  		// checks; if a check fails, that name is skipped and the loop goes on.
  		if (isSortTupleExpression(tuple)) {
  		  if (isFunSymTuple(tuple)) {
  		  	tuple = appendListTuple(tuple, consListTuple(makeMember(name), emptyListTuple()));
  		  }
  		}
  	}
  	return tuple;
  }
  
  /**
   * Returns a new tuple with the member added at the end; for example [a] plus b gives
   * cons(a,[b]). If the tuple is null or not a list constructor, the empty tuple is returned
   * rather than the input, so the original members are dropped.
   */
  public static TupleExpression append(TupleExpression tuple, MemberExpression memberExpression) {
  	// Starts from the empty tuple, which is what callers get when the checks below fail.
  	TupleExpression t = buildEmptyTupleExpression();
  	if (isSortTupleExpression(tuple)) {
		  if (isFunSymTuple(tuple)) {
		  	t = appendListTuple(tuple, consListTuple(memberExpression, emptyListTuple()));
		  }
		}
		return t;
  }
  
  /**
   * Joins two tuples, keeping tuple1's members first; for example [a] and [b,c] give [a,b,c]. If
   * either argument fails the sort or list-constructor check, tuple1 is returned unchanged.
   */
  public static TupleExpression append(TupleExpression tuple1, TupleExpression tuple2) {
  	// Starts from tuple1, so a failed check returns the first argument itself, which may be null.
  	TupleExpression t = tuple1;
  	if (isSortTupleExpression(tuple1)) {
		  if (isFunSymTuple(tuple1)) {
			  if (isSortTupleExpression(tuple2)) {
	  		  if (isFunSymTuple(tuple2)) {
	  		  	// The inner appendListTuple with an empty second list returns tuple2 itself, so
	  		  	// tuple2 becomes the shared tail of the result; if tuple1 is empty, tuple2 itself
	  		  	// is returned.
	  		  	t = appendListTuple(tuple1, appendListTuple(tuple2, emptyListTuple()));
	  		  }
	  		}
		  }
		}
		return t;
  }
}
