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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Children;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmptyWithScalar;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmptyWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.PeriodsToDate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Subset;

import java.util.List;

public class SetExpressionBuilder
{
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_char(char t1, char t2) {return (t1 == t2);}
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_char(char t) {return true;}
	
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2);}
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_String(String t) {return t instanceof String;}
	
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_int(int t1, int t2) {return (t1 == t2);}
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_int(int t) {return true;}
	
	/**
	 * Terms are compared by identity. Two structurally equal expressions built separately are not
	 * equal here.
	 */
	private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return (t1 == t2);}
	/**
	 * instanceof is false for null, so a null term never matches this or any other sort test
	 * below.
	 */
	private static boolean tom_is_sort_SetExpression(Object t) {return t instanceof SetExpression;}
	
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_CalculatedItemList(Object t) {return t instanceof CalculatedItemList;}
  
  private static boolean tom_equal_term_Levels(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_Levels(Object t) {return t instanceof Levels;}
  
  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_DescFlag(Object t) {return t instanceof DescFlag;}
  
  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_DimensionPropertyList(Object t) {return t instanceof DimensionPropertyList;}
  
  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_OrderFlag(Object t) {return t instanceof OrderFlag;}
  
  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_CellPropertyList(Object t) {return t instanceof CellPropertyList;}
  
  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_ScalarExpression(Object t) {return t instanceof ScalarExpression;}
  
  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_TotalsType(Object t) {return t instanceof TotalsType;}
  
  private static boolean tom_equal_term_Literal(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_Literal(Object t) {return t instanceof Literal;}
  
  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_ScalarType(Object t) {return t instanceof ScalarType;}
  
  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_CellProperty(Object t) {return t instanceof CellProperty;}
  
  private static boolean tom_equal_term_Level(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_Level(Object t) {return t instanceof Level;}
  
  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_CountFlag(Object t) {return t instanceof CountFlag;}
  
  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_LogicalExpression(Object t) {return t instanceof LogicalExpression;}
  
  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_DimensionList(Object t) {return t instanceof DimensionList;}
  
  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_RecursiveFlag(Object t) {return t instanceof RecursiveFlag;}
  
  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_AxisSpecificationList(Object t) {return t instanceof AxisSpecificationList;}
  
  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_TypedFlag(Object t) {return t instanceof TypedFlag;}
  
  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_DimensionProperty(Object t) {return t instanceof DimensionProperty;}
  
  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_ScalarExpressionList(Object t) {return t instanceof ScalarExpressionList;}
  
  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_CalculatedItem(Object t) {return t instanceof CalculatedItem;}
  
  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_MDXQuery(Object t) {return t instanceof MDXQuery;}
  
  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_Emptiness(Object t) {return t instanceof Emptiness;}
  
	private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return (t1 == t2);}
	private static boolean tom_is_sort_AxisSpecification(Object t) {return t instanceof AxisSpecification;}
	
  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_Dimension(Object t) {return t instanceof Dimension;}
  
	private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return (t1 == t2);}
	private static boolean tom_is_sort_MemberExpression(Object t) {return t instanceof MemberExpression;}
	
  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_AllFlag(Object t) {return t instanceof AllFlag;}
  
  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_Hierarchy(Object t) {return t instanceof Hierarchy;}
  
  private static boolean tom_equal_term_Cube(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_Cube(Object t) {return t instanceof Cube;}
  
  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_SolveOrderExpression(Object t) {return t instanceof SolveOrderExpression;}
  
  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_FormatStringExpression(Object t) {return t instanceof FormatStringExpression;}
  
  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_TupleExpression(Object t) {return t instanceof TupleExpression;}

  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return (t1 == t2);}
  private static boolean tom_is_sort_HierarchicalOrder(Object t) {return t instanceof HierarchicalOrder;}
  
	private static SetExpression tom_make_Set(String t0) { return Set.make(t0);}
	private static SetExpression tom_make_Children(MemberExpression t0) { return Children.make(t0);}
	private static SetExpression tom_make_NonEmptyWithSet(SetExpression t0, SetExpression t1) { return NonEmptyWithSet.make(t0,t1);}
	private static SetExpression tom_make_NonEmptyWithScalar(SetExpression t0, ScalarExpression t1) { return NonEmptyWithScalar.make(t0,t1);}
	private static SetExpression tom_make_PeriodsToDate(Level t0, MemberExpression t1) { return PeriodsToDate.make(t0,t1);}
     
	private static SetExpression tom_make_Subset(SetExpression t0, ScalarExpression t1, ScalarExpression t2) { return Subset.make(t0,t1,t2);}
	
	/**
	 * Matches only the standalone EmptySet. EmptyEnumeratedSet is a different class and does not
	 * match here.
	 */
	private static boolean tom_is_fun_sym_EmptySet(SetExpression t) { return t instanceof EmptySet;}
	private static SetExpression tom_make_EmptySet() { return EmptySet.make();}
	
	/**
	 * An enumerated set is a cons list: ConsEnumeratedSet cells ending in EmptyEnumeratedSet.
	 */
	private static boolean tom_is_fun_sym_EnumeratedSet(SetExpression t) {
		return t instanceof ConsEnumeratedSet || t instanceof EmptyEnumeratedSet;
	}
	
	private static SetExpression tom_empty_list_EnumeratedSet() {
		return EmptyEnumeratedSet.make();
	}
	
	private static SetExpression tom_cons_list_EnumeratedSet(TupleExpression e, SetExpression l) {
		return ConsEnumeratedSet.make(e,l);
	}
	
	/**
	 * The list accessors below are called on any SetExpression. Callers check the kind first, as
	 * appendTupleToEnumeratedSet does before appending.
	 */
	private static TupleExpression tom_get_head_EnumeratedSet_SetExpression(SetExpression l) {
		return l.getHeadEnumeratedSet();
	}
	
	private static SetExpression tom_get_tail_EnumeratedSet_SetExpression(SetExpression l) {
		return l.getTailEnumeratedSet();
	}
	
	private static boolean tom_is_empty_EnumeratedSet_SetExpression(SetExpression l) {
		return l.isEmptyEnumeratedSet();
	}
	
	@SuppressWarnings("unused")
	private static SetExpression tom_append_list_EnumeratedSet(SetExpression l1, SetExpression  l2) {
	  if( l1.isEmptyEnumeratedSet() ) {
	    return l2;
	  } else if( l2.isEmptyEnumeratedSet() ) {
	    return l1;
	  } else if( l1.getTailEnumeratedSet().isEmptyEnumeratedSet() ) {
	    return ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),l2);
	  } else {
	    return ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),tom_append_list_EnumeratedSet(l1.getTailEnumeratedSet(),l2));
	  }
	}
	
	@SuppressWarnings("unused")
	private static SetExpression tom_get_slice_EnumeratedSet(SetExpression begin, SetExpression end, SetExpression tail) {
	  if( begin==end ) {
	    return tail;
	  } else if( end==tail && (end.isEmptyEnumeratedSet()   || end==tom_empty_list_EnumeratedSet()) ) {
	    return begin;
	  } else {
	    return ConsEnumeratedSet.make(begin.getHeadEnumeratedSet(),tom_get_slice_EnumeratedSet(begin.getTailEnumeratedSet(),end,tail));
	  }
	} 
     
	/**
	 * All members are static, so the class is never instantiated.
	 */
	private SetExpressionBuilder() {}
	
    /**
     * Builds an empty set.
     * 
     * @return The empty set.
     */
	public static SetExpression buildEmptySet() {
		return tom_make_EmptySet();
	}
    
	/**
	 * Builds an enumerated set with just one tuple.
	 * 
	 * @param tupleExpression The tuple present in the new enumerated set.
	 * @return The new enumerated set.
	 */
	public static SetExpression buildEnumeratedSet(TupleExpression tupleExpression) {
		// Builds the cons list directly, so the result is a one-cell enumerated set ending in
		// EmptyEnumeratedSet.
		return tom_cons_list_EnumeratedSet(tupleExpression, tom_empty_list_EnumeratedSet() );
	}
	
    /**
     * Builds a new enumerated set with only one tuple with only one member specified with a unique name.
     * 
     * @param memberUniqueName The unique name of the member.
     * @return The new enumerated set.
     */
	public static SetExpression buildOneDimensionalEnumeratedSet(String memberUniqueName) {
		// Starts from EmptySet, not EmptyEnumeratedSet. The first append turns it into a
		// one-element enumerated set.
		SetExpression enumeratedSet = buildEmptySet();
		
		return appendMemberToOneDimensionalEnumeratedSet(enumeratedSet, memberUniqueName);
	}
	
    /**
     * Builds a new enumerated set with only one tuple for each member specified as a
     * unique name.
     * 
     * @param memberUniqueNames The unique name of the members to appear in the enumerated set.
     * @return The new enumerated set.
     */
	public static SetExpression buildOneDimensionalEnumeratedSet(List<String> memberUniqueNames) {
		// An empty list leaves this as EmptySet, not an empty enumerated set. Members keep the
		// list's order, and duplicates are kept as separate tuples.
		SetExpression enumeratedSet = buildEmptySet();
		for (String member : memberUniqueNames) {
			// Each iteration copies the whole set built so far, so total work grows with the
			// square of the list length.
			enumeratedSet = appendMemberToOneDimensionalEnumeratedSet(enumeratedSet, member);	
		}
		return enumeratedSet;
	}

    /**
     * Returns a subset of elements in a set expression, starting at a specified position in the 
     * set.
     * 
     * @param set The set from which to get a subset.
     * @param start The ordinal value of the starting tuple. 
     * @param count The number of tuples.
     * @return A subset of elements in a set expression, starting at a specified position in the 
     * set.
     */
	public static SetExpression buildSubset(SetExpression set, ScalarExpression start, ScalarExpression count) {
		// start and count are passed through unevaluated. Their range is not checked here.
		return tom_make_Subset(set, start, count);
	}
	
    /**
     * Returns a subset of elements in a set expression, starting at a specified position in the 
     * set.
     * 
     * @param name The set's name.
     * @param start The ordinal value of the starting tuple. 
     * @param count The number of tuples.
     * @return A subset of elements in a set expression, starting at a specified position in the 
     * set.
     * @see #buildSubset(SetExpression, ScalarExpression, ScalarExpression)
     */
	public static SetExpression buildSubset(String name, ScalarExpression start, ScalarExpression count) {
		// The name is wrapped as a named set reference before the subset is built. No check is
		// made that such a set exists.
		return buildSubset(buildSet(name), start, count);
	}
	
    /**
     * Returns the set with a specified name.
     * 
     * @param name The set's name.
     * @return A set expression corresponding to the set with the specified name.
     */
	public static SetExpression buildSet(String name) {
		return tom_make_Set(name);
	}

	/**
	 * Appends an enumerated set with a tuple. If the first argument is an enumerated set, the
	 * tuple becomes its last element. If the first argument is an empty set, the tuple becomes the
	 * only element of an enumerated set. If the first argument is any other kind of set expression,
	 * the tuple is simply ignored and the same set expression is returned.
	 * 
	 * @param set The set to append the tuple to. 
	 * @param tuple The tuple to append.
	 * @return A new set expression with the new element (or set, if there is something wrong).
	 */
	public static SetExpression appendTupleToEnumeratedSet(SetExpression set, TupleExpression tuple) {
	  SetExpression newSet = set;

	  // The two checks are independent rather than else-if. This holds only because EmptySet is
	  // neither ConsEnumeratedSet nor EmptyEnumeratedSet, so at most one branch can fire. A null
	  // set fails both instanceof tests and is returned as null.
	  if (tom_is_sort_SetExpression(set)) {
	    // EmptyEnumeratedSet also counts as an enumerated set. Appending to it takes the first
	    // branch, and tom_append_list_EnumeratedSet then returns the new one-element list as it
	    // is.
	    if (tom_is_fun_sym_EnumeratedSet(set)) {
	      // Each append rebuilds every cons cell of the existing set and shares only the new
	      // one-element tail, so the input set is left as it was. Building an n-member set one
	      // append at a time costs about n*n/2 cell copies: 10 members means 45 copies.
	      newSet = tom_append_list_EnumeratedSet(set, tom_cons_list_EnumeratedSet(tuple, tom_empty_list_EnumeratedSet()));
	    }
	  }

	  if (tom_is_sort_SetExpression(set)) {
	    // A plain EmptySet is not an enumerated list, so it is replaced by a fresh one-element
	    // enumerated set rather than appended to. Any other kind of set expression reaches neither
	    // branch and is returned unchanged, and the tuple is dropped.
	    if (tom_is_fun_sym_EmptySet(set)) {
	      newSet = tom_cons_list_EnumeratedSet(tuple, tom_empty_list_EnumeratedSet());
	    }
	  }

	  return newSet;
	}
	
	/**
	 * Appends a member to the end of an enumerated set. If the set parameter specified is actually an
	 * enumerated set, a new tuple holding only the member becomes its last element. If the first argument
	 * is an empty set, the member becomes the only member of an enumerated set. If the first argument is
	 * any other kind of set expression, the member is simply ignored and the same set expression is returned.
	 * 
	 * @param set An enumerated set or empty set to which we want to append a member.
	 * @param member The member expression
	 * 
	 * @return A new enumerated set, with the same elements as the set parameter plus the new member,
	 * or, if the original set is not enumerated or empty, the same set expression as the first
	 * argument.
	 */
	public static SetExpression appendMemberToOneDimensionalEnumeratedSet(SetExpression set, MemberExpression member) {
		// The member is wrapped in a one-member tuple, so every element of the resulting set is a
		// one-dimensional tuple.
		return appendTupleToEnumeratedSet(set, TupleExpressionBuilder.buildTupleExpression(member));
	}
	
	
	/**
	 * Same as the MemberExpression overload, after the unique name has been turned into a member
	 * expression. The name is used as given.
	 */
	public static SetExpression appendMemberToOneDimensionalEnumeratedSet(SetExpression set, 
			String member) {
		return appendMemberToOneDimensionalEnumeratedSet(set, MemberExpressionBuilder.buildMemberExpression(member));
	}
	
	/**
	 * Builds a PeriodsToDate node from the level and the member exactly as supplied. Neither
	 * argument is checked here.
	 */
	public static SetExpression buildPeriodsToDate(Level level, 
			MemberExpression member) {
		return tom_make_PeriodsToDate(level, member);
	}
	
	public static SetExpression buildChildren(MemberExpression member) {
		return tom_make_Children(member);
	}
	
	/**
	 * The first set is filtered according to the second set. The order of the arguments matters.
	 */
	public static SetExpression buildNonEmpty(SetExpression s1, 
			SetExpression s2) {
		return tom_make_NonEmptyWithSet(s1, s2);
	}
	
	/**
	 * The set is filtered according to the scalar expression, which is passed through unevaluated.
	 */
	public static SetExpression buildNonEmpty(SetExpression set, ScalarExpression expr) {
		return tom_make_NonEmptyWithScalar(set, expr);
	}
}
