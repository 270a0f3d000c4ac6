/*
 * Removes, from an MDX set expression tree, enumerated-set entries that are one-member tuples
 * whose member name equals a given unique name. The public static entry point wraps a per-call
 * strategy object, which holds that name, in a top-down traversal and runs it over the input set.
 * At each SetExpression the traversal reaches, the strategy tries two patterns in turn: a whole
 * set that is just that one tuple, then the first matching tuple at any position. If neither
 * matches, it hands the node to its single child strategy, then the traversal descends into the
 * children of whatever node was returned. The static helpers below supply the list, tuple, sort
 * and strategy-combinator operations that this matching and rebuilding rely on.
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
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import tom.library.sl.Strategy;

/**
 * Holds no state of its own; each call to the static entry point builds a fresh strategy instance,
 * so concurrent calls with different names do not share anything.
 */
public class RemoveMemberReferencesStrategy
{
	
	/**
	 * Rewriting strategy applied at one node at a time; it matches only SetExpression subjects and
	 * passes every other term to its child strategy unchanged by this class.
	 */
	private static class RemoveMemberReferences extends tom.library.sl.BasicStrategy
	{
		
		/**
		 * Unique member name compared by exact, case-sensitive String.equals against each
		 * candidate member's name; fixed for the life of the instance.
		 */
		private String calcUniqueName;
		
		/**
		 * The name is stored as given; the match code calls equals on the member's name, not on
		 * this field.
		 */
		public RemoveMemberReferences(String calcUniqueName)
		{
			// Identity becomes child 0, the fallback used by the visit methods below, so a node
			// that matches neither pattern comes back as the same term.
			super(tom_make_Identity());
			this.calcUniqueName = calcUniqueName;
		}
		
		public String getcalcUniqueName()
		{
			return calcUniqueName;
		}
		
		
		/**
		 * The array is sized by getChildCount, which is 1, so only slot 0 (the fallback strategy)
		 * is exposed to the strategy library for copying or rebuilding.
		 */
		public tom.library.sl.Visitable[] getChildren()
		{
			tom.library.sl.Visitable[] stratChilds = new tom.library.sl.Visitable[getChildCount()];
			stratChilds[0] = super.getChildAt(0);
			return stratChilds;
		}
		
		/**
		 * Only the first element of the array is read, so callers must pass an array with at least
		 * one element; any extra entries are ignored.
		 */
		public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children)
		{
			super.setChildAt(0,children[0]);
			return this;
		}
		
		@SuppressWarnings("unused")
		public int getChildCount()
		{
			return 1;
		}
		
		/**
		 * Index 0 is the only valid slot; any other index throws rather than reaching the base
		 * class.
		 */
		@Override
		public tom.library.sl.Visitable getChildAt(int index)
		{
			switch(index){
				case 0: return super.getChildAt(0);
				default: throw new IndexOutOfBoundsException();
			}
		}
		
		/**
		 * Mirrors getChildAt: replacing slot 0 swaps the fallback strategy used when no pattern
		 * matches.
		 */
		@Override
		public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child)
		{
			switch(index){
				case 0: return super.setChildAt(0, child);
				default: throw new IndexOutOfBoundsException();
			}
		}
		
		/**
		 * Tries the single-element pattern first, then the positional scan, and returns on the
		 * first successful match; if both fail it delegates to _visit_SetExpression, so the result
		 * is either a shortened set, an EmptySet, or whatever the child strategy returns.
		 */
		@SuppressWarnings("unchecked")
		public SetExpression visit_SetExpression(SetExpression arg, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure
		{
			
			{
				{
					
					// First pattern: the whole set is an enumerated set holding exactly one tuple,
					// and that tuple holds exactly one Member.
					Object firstVar = (Object)(arg);
					if(tom_is_sort_SetExpression(firstVar))
					{
						SetExpression firstSubject = ((SetExpression)firstVar);
						
						SetExpression firstSet = firstSubject;
						// An empty enumerated set fails here and falls through to the positional
						// scan.
						if(tom_is_fun_sym_EnumeratedSet(firstSet) && !(tom_is_empty_EnumeratedSet_SetExpression(firstSet)))
						{
							TupleExpression firstTuple = tom_get_head_EnumeratedSet_SetExpression(firstSet);
							// A tuple that is not a Tuple list, or is an empty one, is not a
							// candidate.
							if(tom_is_fun_sym_Tuple(firstTuple) && !(tom_is_empty_Tuple_TupleExpression(firstTuple)))
							{
								MemberExpression firstMember = tom_get_head_Tuple_TupleExpression(firstTuple);
								// Only Member expressions carry a memberName slot; any other kind
								// of member expression skips the match.
								if(tom_is_fun_sym_Member(firstMember))
								{
									String firstName = tom_get_slot_Member_memberName(firstMember);
									TupleExpression firstRest = tom_get_tail_Tuple_TupleExpression(firstTuple);
									// A tuple with two or more members never matches, even if its
									// first member has the target name.
									if(tom_is_empty_Tuple_TupleExpression(firstRest))
									{
										SetExpression firstTail = tom_get_tail_EnumeratedSet_SetExpression(firstSet);
										// Requiring an empty tail restricts this pattern to
										// single-element sets; longer sets are left to the scan
										// below.
										if(tom_is_empty_EnumeratedSet_SetExpression(firstTail))
										{
											
											if (firstName.equals (calcUniqueName))
											{
												// Returns the EmptySet constructor, not an empty
												// enumerated list, so a set like {[M]} with
												// calcUniqueName "M" becomes EmptySet rather than
												// EmptyEnumeratedSet.
												return tom_make_EmptySet();
											}
											
											
										}
										
									}
									
								}
								
							}
							
						}
						
					}
					
				}
				
			}
			
			{
				{
					
					// Second pattern, reached only when the first did not return: any enumerated
					// set, including one of length one whose member does not match.
					Object secondVar = (Object)(arg);
					if(tom_is_sort_SetExpression(secondVar))
					{
						SetExpression secondSubject = ((SetExpression)secondVar);
						
						SetExpression secondSet = secondSubject;
						if(tom_is_fun_sym_EnumeratedSet(secondSet))
						{
							
							{
								{
									// begin stays fixed at the set's head; end is a cursor that
									// moves one element per iteration, so the slice begin..end is
									// everything before the element being tested.
									SetExpression begin = secondSet;
									SetExpression end; 
									end = secondSet;
									// Walk every position of the set, looking for a singleton tuple of the member
									do
									{
										// For {[A],[M],[B]}, the first pass has end==begin and
										// prefix is empty; the second pass has end at ([M],[B])
										// and the slice copies [A] into a fresh one-element list.
										SetExpression prefix = tom_get_slice_EnumeratedSet(begin,end,tom_empty_list_EnumeratedSet());
										// Once end reaches the empty list there is no element to
										// test, and only the cursor update below runs.
										if(!(tom_is_empty_EnumeratedSet_SetExpression(end)))
										{
											TupleExpression secondTuple = tom_get_head_EnumeratedSet_SetExpression(end);
											if(tom_is_fun_sym_Tuple(secondTuple) && !(tom_is_empty_Tuple_TupleExpression(secondTuple)))
											{
												MemberExpression secondMember = tom_get_head_Tuple_TupleExpression(secondTuple);
												if(tom_is_fun_sym_Member(secondMember))
												{
													String secondName = tom_get_slot_Member_memberName(secondMember);
													TupleExpression secondRest = tom_get_tail_Tuple_TupleExpression(secondTuple);
													// As in the first pattern, only tuples of exactly
													// one Member can match.
													if(tom_is_empty_Tuple_TupleExpression(secondRest))
													{
														// suffix is the original tail object after the
														// matched tuple, so the elements after the match are
														// reused, not copied.
														SetExpression suffix = tom_get_tail_EnumeratedSet_SetExpression(end);
														
														// Continuing the trace: with end at ([M],[B]) and
														// name "M", prefix is ([A]) and suffix is ([B]), and
														// the returned list is {[A],[B]}; only the first
														// matching position found by this scan is removed
														// here.
														if (secondName.equals (calcUniqueName))
														{
															// Rebuild the set from the elements before and after the matching tuple
															return tom_append_list_EnumeratedSet(prefix,tom_append_list_EnumeratedSet(suffix,tom_empty_list_EnumeratedSet()));
														}
														
														
													}
													
												}
												
											}
											
										}
										
										// Resetting end to begin when the list is exhausted makes
										// the reference comparison in the loop test succeed, which
										// ends the scan; for an empty enumerated set this happens
										// on the first pass.
										if(tom_is_empty_EnumeratedSet_SetExpression(end))
										{end = begin;}
										else {
											// Advancing by tail keeps end a suffix of begin, which
											// the slice helper needs to stop at the right element.
											end = tom_get_tail_EnumeratedSet_SetExpression(end);
										}
										
									} while (!tom_equal_term_SetExpression(end, begin));
									
								}
								
							}
							
						}
						
					}
					
				}
				
			}
			
			
			// Neither pattern matched, so the node goes to the child strategy.
			return _visit_SetExpression(arg,introspector);
		}
		
		/**
		 * With the Identity child set by the constructor, both branches hand back the subject
		 * unchanged.
		 */
		public SetExpression _visit_SetExpression(SetExpression arg, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure
		{
			// environment is the traversal state kept by the strategy library; when a traversal
			// supplies one, the child visits through it instead of the bare term.
			if(environment != null)
			{return (SetExpression)any.visit(environment,introspector);}
			else
			{return (SetExpression)any.visitLight(arg,introspector);}
		}
		
		/**
		 * Entry point used for light visits: SetExpression subjects go through the pattern
		 * matching, while every other term is passed straight to the child, following the same
		 * environment rule as _visit_SetExpression.
		 */
		@Override
		public Object visitLight(Object v, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure
		{
			if(tom_is_sort_SetExpression(v)) {return visit_SetExpression((SetExpression)v,introspector); }
			else if(environment != null)
			{return any.visit(environment,introspector);}
			else
			{ return any.visitLight(v,introspector);}
		}
		
	}
	
	
	/**
	 * Per-sort equality and sort tests for the primitive and String sorts: the primitive ones
	 * compare with == and accept every value, while String uses equals.
	 */
	private static boolean tom_equal_term_char(char t1, char t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_char(char t1) {return true;}
	private static boolean tom_equal_term_String(String t1, String t2) { return t1.equals(t2); }
	private static boolean tom_is_sort_String(String t1) {return  t1 instanceof String; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_int(int t1, int t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_int(int t1) {return true;}
	/**
	 * Term equality for SetExpression is reference identity; the scan loop relies on this to
	 * detect when end has come back to begin.
	 */
	private static boolean tom_equal_term_SetExpression(Object t1, Object t2) { return t1==t2; }
	/**
	 * Every other sort check below has the same shape: an instanceof test against that sort's
	 * interface, with term equality by reference.
	 */
	private static boolean tom_is_sort_SetExpression(Object t1) {return  t1 instanceof SetExpression; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_CalculatedItemList(Object t1) {return  t1 instanceof CalculatedItemList; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_Levels(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_Levels(Object t1) {return  t1 instanceof Levels; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_DescFlag(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_DescFlag(Object t1) {return  t1 instanceof DescFlag; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_DimensionPropertyList(Object t1) {return  t1 instanceof DimensionPropertyList; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_OrderFlag(Object t1) {return  t1 instanceof OrderFlag; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_CellPropertyList(Object t1) {return  t1 instanceof CellPropertyList; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_ScalarExpression(Object t1) {return  t1 instanceof ScalarExpression; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_TotalsType(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_TotalsType(Object t1) {return  t1 instanceof TotalsType; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_Literal(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_Literal(Object t1) {return  t1 instanceof Literal; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_ScalarType(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_ScalarType(Object t1) {return  t1 instanceof ScalarType; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_CellProperty(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_CellProperty(Object t1) {return  t1 instanceof CellProperty; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_Level(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_Level(Object t1) {return  t1 instanceof Level; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_CountFlag(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_CountFlag(Object t1) {return  t1 instanceof CountFlag; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_LogicalExpression(Object t1) {return  t1 instanceof LogicalExpression; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_DimensionList(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_DimensionList(Object t1) {return  t1 instanceof DimensionList; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_RecursiveFlag(Object t1) {return  t1 instanceof RecursiveFlag; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_AxisSpecificationList(Object t1) {return  t1 instanceof AxisSpecificationList; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_TypedFlag(Object t1) {return  t1 instanceof TypedFlag; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_DimensionProperty(Object t1) {return  t1 instanceof DimensionProperty; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_ScalarExpressionList(Object t1) {return  t1 instanceof ScalarExpressionList; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_CalculatedItem(Object t1) {return  t1 instanceof CalculatedItem; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_MDXQuery(Object t1) {return  t1 instanceof MDXQuery; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_Emptiness(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_Emptiness(Object t1) {return  t1 instanceof Emptiness; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_AxisSpecification(Object t1) {return  t1 instanceof AxisSpecification; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_Dimension(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_Dimension(Object t1) {return  t1 instanceof Dimension; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_MemberExpression(Object t1) {return  t1 instanceof MemberExpression; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_AllFlag(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_AllFlag(Object t1) {return  t1 instanceof AllFlag; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_Hierarchy(Object t1) {return  t1 instanceof Hierarchy; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_Cube(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_Cube(Object t1) {return  t1 instanceof Cube; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_SolveOrderExpression(Object t1) {return  t1 instanceof SolveOrderExpression; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_FormatStringExpression(Object t1) {return  t1 instanceof FormatStringExpression; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_TupleExpression(Object t1) {return  t1 instanceof TupleExpression; }
	@SuppressWarnings("unused")
	private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) { return t1==t2; }
	@SuppressWarnings("unused")
	private static boolean tom_is_sort_HierarchicalOrder(Object t1) {return  t1 instanceof HierarchicalOrder; }
	
	/**
	 * Builds the EmptySet returned by the single-element pattern.
	 */
	private static SetExpression tom_make_EmptySet() {
		return EmptySet.make(); }
	private static boolean tom_is_fun_sym_Member( MemberExpression  t) {
		return t instanceof Member;
	}
	private static String  tom_get_slot_Member_memberName( MemberExpression  t) {
		return  t.getmemberName() ;
	}
	/**
	 * An enumerated set is either a cons cell or the empty list; both count, so empty sets pass
	 * this test.
	 */
	private static boolean tom_is_fun_sym_EnumeratedSet( SetExpression  t) {
		return t instanceof ConsEnumeratedSet || t instanceof EmptyEnumeratedSet;
	}
	private static SetExpression tom_empty_list_EnumeratedSet() {
		return  EmptyEnumeratedSet.make() ;
	}
	private static SetExpression tom_cons_list_EnumeratedSet( TupleExpression  e,  SetExpression  l) {
		return ConsEnumeratedSet.make(e,l) ;
	}
	private static TupleExpression tom_get_head_EnumeratedSet_SetExpression( SetExpression  l) {
		return  l.getHeadEnumeratedSet() ;
	}
	private static SetExpression tom_get_tail_EnumeratedSet_SetExpression( SetExpression  l) {
		return  l.getTailEnumeratedSet() ;
	}
	private static boolean tom_is_empty_EnumeratedSet_SetExpression( SetExpression  l) {
		return  l.isEmptyEnumeratedSet() ;
	}
	/**
	 * Concatenates two enumerated lists by rebuilding l1's cells in front of l2; l2 is shared, not
	 * copied. If either side is empty the other is returned as is, and recursion depth grows with
	 * the length of l1.
	 */
	private static SetExpression tom_append_list_EnumeratedSet( SetExpression  l1,  SetExpression  l2) {
		if ( l1.isEmptyEnumeratedSet() )
			return  l2 ;
		else if ( l2.isEmptyEnumeratedSet() )
			return  l1 ;
		else if( l1.getTailEnumeratedSet().isEmptyEnumeratedSet()  )
			return tom_cons_list_EnumeratedSet( l1.getHeadEnumeratedSet() , l2) ;
		else 
			return tom_cons_list_EnumeratedSet( l1.getHeadEnumeratedSet() ,tom_append_list_EnumeratedSet( l1.getTailEnumeratedSet() , l2)) ;
	}
	/**
	 * Copies the elements from begin up to, but not including, end, then attaches tail. end must
	 * be reached from begin by following tails and is compared by reference; begin==end yields
	 * just tail, which is how an empty prefix arises.
	 */
	private static SetExpression tom_get_slice_EnumeratedSet( SetExpression  begin,  SetExpression  end,  SetExpression  tail) {
		if (begin==end) {
			return tail;
		} else if ( end==tail && (  end.isEmptyEnumeratedSet()  ||  end==tom_empty_list_EnumeratedSet() ) ) {
			return begin;
		} else {
			return tom_cons_list_EnumeratedSet( begin.getHeadEnumeratedSet() ,tom_get_slice_EnumeratedSet( begin.getTailEnumeratedSet() , end,tail));
		}
	}
	
	/**
	 * Tuple test accepting both a cons cell and the empty tuple, so callers check emptiness
	 * separately.
	 */
	private static boolean tom_is_fun_sym_Tuple( TupleExpression  t) {
		return t instanceof ConsTuple || t instanceof EmptyTuple;
	}
	private static TupleExpression tom_empty_list_Tuple() {
		return  EmptyTuple.make() ;
	}
	private static TupleExpression tom_cons_list_Tuple( MemberExpression  e,  TupleExpression  l) {
		return ConsTuple.make(e,l) ;
	}
	private static MemberExpression tom_get_head_Tuple_TupleExpression( TupleExpression  l) {
		return  l.getHeadTuple() ;
	}
	private static TupleExpression tom_get_tail_Tuple_TupleExpression( TupleExpression  l) {
		return  l.getTailTuple() ;
	}
	private static boolean tom_is_empty_Tuple_TupleExpression( TupleExpression  l) {
		return  l.isEmptyTuple() ;
	}
	/**
	 * Same concatenation rule as for enumerated sets: l1's cells are rebuilt and l2 is shared.
	 */
	private static TupleExpression tom_append_list_Tuple( TupleExpression  l1,  TupleExpression  l2) {
		if ( l1.isEmptyTuple() )
			return  l2 ;
		else if ( l2.isEmptyTuple() )
			return  l1 ;
		else if( l1.getTailTuple().isEmptyTuple()  )
			return tom_cons_list_Tuple( l1.getHeadTuple() , l2) ;
		else 
			return tom_cons_list_Tuple( l1.getHeadTuple() ,tom_append_list_Tuple( l1.getTailTuple() , l2)) ;
	}
	/**
	 * Same slice rule as for enumerated sets, applied to member lists inside tuples.
	 */
	private static TupleExpression tom_get_slice_Tuple( TupleExpression  begin,  TupleExpression  end,  TupleExpression  tail) {
		if (begin==end) {
			return tail;
		} else if ( end==tail && (  end.isEmptyTuple()  ||  end==tom_empty_list_Tuple() ) ) {
			return begin;
		} else {
			return tom_cons_list_Tuple( begin.getHeadTuple() ,tom_get_slice_Tuple( begin.getTailTuple() , end,tail));
		}
	}
	
	
	/**
	 * Strategies, unlike terms, are compared with equals.
	 */
	private static boolean tom_equal_term_Strategy(Object t1, Object t2) { return t1.equals(t2); }
	private static boolean tom_is_sort_Strategy(Object t1) {return  t1 instanceof Strategy; }
	/**
	 * A Mu node binds the MuVar v to the whole strategy s, which lets s refer back to itself for
	 * recursion.
	 */
	private static tom.library.sl.Strategy tom_make_mu(tom.library.sl.Strategy  v,  tom.library.sl.Strategy  s) {
		return new tom.library.sl.Mu(v,s)		;
	}
	private static tom.library.sl.Strategy tom_make_MuVar(String  name) {
		return new tom.library.sl.MuVar(name)		;
	}
	private static tom.library.sl.Strategy tom_make_Identity() {
		return new tom.library.sl.Identity()		;
	}
	private static tom.library.sl.Strategy tom_make_All( tom.library.sl.Strategy  v) {
		return new tom.library.sl.All(v)		;
	}
	private static boolean tom_is_fun_sym_Sequence(tom.library.sl.Strategy t) {
		return t instanceof tom.library.sl.Sequence	;
	}
	/**
	 * null stands for the empty Sequence, so every Sequence helper below treats a null argument as
	 * an empty list.
	 */
	private static tom.library.sl.Strategy tom_empty_list_Sequence() {
		return  null ;
	}
	/**
	 * Consing onto the empty sequence returns the element alone, so a one-strategy sequence is
	 * just that strategy and never a Sequence wrapping null.
	 */
	private static tom.library.sl.Strategy tom_cons_list_Sequence(tom.library.sl.Strategy e, tom.library.sl.Strategy l) {
		return  (l == null) ?e:((tom.library.sl.Strategy)(new tom.library.sl.Sequence(e,l)));
	}
	private static tom.library.sl.Strategy tom_get_head_Sequence_Strategy(tom.library.sl.Strategy l) {
		return (tom.library.sl.Strategy)l.getChildAt(0);
	}
	private static tom.library.sl.Strategy tom_get_tail_Sequence_Strategy(tom.library.sl.Strategy l) {
		return (tom.library.sl.Strategy)l.getChildAt(1);
	}
	private static boolean tom_is_empty_Sequence_Strategy(tom.library.sl.Strategy l) {
		return  (l == null)  ;
	}
	/**
	 * Appends two sequences: an empty side returns the other; a Sequence l1 is rebuilt head by
	 * head onto l2; any other strategy l1 is joined to l2 in one new Sequence.
	 */
	private static tom.library.sl.Strategy tom_append_list_Sequence(tom.library.sl.Strategy l1, tom.library.sl.Strategy l2) {
		if (  (l1 == null)  )
			return  l2 ;
		else if ( (  (l2 == null)  )  )
			return  l1 ;
		else if( tom_is_fun_sym_Sequence(l1)  ) {
			if (  tom_get_tail_Sequence_Strategy(l1)  == null )
				if (l2==null) {
					return tom_get_head_Sequence_Strategy(l1);
				} else {
					return ((tom.library.sl.Strategy)(new tom.library.sl.Sequence(tom_get_head_Sequence_Strategy(l1),l2)));
				}
			else if(  tom_append_list_Sequence(tom_get_tail_Sequence_Strategy(l1),l2)  == null )
				return  tom_get_head_Sequence_Strategy(l1) ;
			else 
				return ((tom.library.sl.Strategy)(new tom.library.sl.Sequence( tom_get_head_Sequence_Strategy(l1) ,tom_append_list_Sequence( tom_get_tail_Sequence_Strategy(l1) , l2))));
		}
		return ((tom.library.sl.Strategy)(new tom.library.sl.Sequence(l1,l2)));
	}
	/**
	 * Slice for strategy sequences using equals; a begin that is not a Sequence is treated as one
	 * element followed by the empty sequence.
	 */
	private static tom.library.sl.Strategy tom_get_slice_Sequence(tom.library.sl.Strategy begin, tom.library.sl.Strategy end, tom.library.sl.Strategy tail) {
		if (begin.equals(end)) {
			return tail;
		} else if ( end.equals(tail) && (  end == null  ||  end.equals(tom_empty_list_Sequence()) ) ) {
			return begin;
		} else {
			return tom_cons_list_Sequence( tom_is_fun_sym_Sequence(begin) ? tom_get_head_Sequence_Strategy(begin) : begin ,tom_get_slice_Sequence(tom_is_fun_sym_Sequence(begin) ? tom_get_tail_Sequence_Strategy(begin) : tom_empty_list_Sequence(), end,tail));
		}
	}
	/**
	 * For a strategy s, builds mu _x . Sequence(s, All(_x)): s runs at a node first, then the same
	 * recursive strategy runs on every child of the node s returned, so a rewritten node's own
	 * children, such as a reused suffix, are visited next.
	 */
	private static tom.library.sl.Strategy tom_make_TopDown( tom.library.sl.Strategy  s) {
		// The inner cons onto null yields All(_x) alone, so the body is a single two-part
		// Sequence.
		return tom_make_mu(tom_make_MuVar("_x"), tom_cons_list_Sequence(s,tom_cons_list_Sequence(tom_make_All(tom_make_MuVar("_x")),tom_empty_list_Sequence()))) ;
	}
	
	/**
	 * Each call creates a new strategy bound to the given name.
	 */
	private static tom.library.sl.Strategy tom_make_RemoveMemberReferences(String  calcUniqueName) {
		return new RemoveMemberReferences(calcUniqueName);
	}
	
	/**
	 * Returns the rewritten set; a set with no matching one-member tuple comes back from the
	 * Identity fallback at every node.
	 */
	@SuppressWarnings("unchecked")
	static public SetExpression removeMemberReferences(SetExpression set, String calcUniqueName)
	{
		try
		{
			// visit runs the full traversal from the root; the cast holds because the root subject
			// is a SetExpression and the patterns only ever return SetExpression values for it.
			set = (SetExpression)tom_make_TopDown(tom_make_RemoveMemberReferences(calcUniqueName)).visit(set);
			return set;
		}
		catch(tom.library.sl.VisitFailure e)
		{
			// The only failure source is the strategy library's VisitFailure, which is rethrown
			// unchecked so callers need no checked-exception handling.
			throw new RuntimeException(e);
		}
		
		
	}
}
