/*
 * Collects the names of every member referenced in an MDX expression tree (logical, set, scalar or
 * tuple) and returns them as a list of strings. Each public overload hands its expression to one
 * private routine, which builds a fresh list, wraps it in a CollectMembers strategy and runs that
 * strategy top-down over the whole tree. CollectMembers appends the name of each Member node it
 * meets to the shared list, then leaves the node unchanged. The static helpers above it build the
 * strategy terms (Mu, MuVar, Sequence, All, Identity) that make up the traversal, and test values
 * for equality and sort.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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

public class MemberCollector {

	/**
	 * Equality and sort tests for the basic sorts; the int and char sort tests return true
	 * unconditionally because a primitive argument can only be of that type.
	 */
	private static  boolean tom_equal_term_Strategy(Object t1,Object t2) {return t1.equals(t2);}
	private static  boolean tom_is_sort_Strategy(Object t) {return t instanceof Strategy;}

	private static  boolean tom_equal_term_int(int t1, int t2) {return t1==t2;}
	private static  boolean tom_is_sort_int(int t) {return true;}

	private static  boolean tom_equal_term_char(char t1, char t2) {return t1==t2;}
	private static  boolean tom_is_sort_char(char t) {return true;}

	private static  boolean tom_equal_term_String(String t1,String t2) {return t1.equals(t2);}
	private static  boolean tom_is_sort_String(String t) {return t instanceof String;}


	/**
	 * Mu binds the variable strategy to a body, so a MuVar with the same name inside the body
	 * refers back to the whole strategy and makes it recursive.
	 */
	private static  Strategy tom_make_mu(Strategy var,Strategy v) { return new Mu(var,v); }
	private static  Strategy tom_make_MuVar( String name) { return new MuVar(name); }

	private static  Strategy tom_make_Identity() { return  new Identity() ; }
	private static  Strategy tom_make_All( Strategy v) { return  new All(v) ; }
	private static  boolean tom_is_fun_sym_Sequence(Strategy t) {return t instanceof Sequence ;}
	/**
	 * Sequence lists use null as the empty list; consing onto a null tail returns the head itself,
	 * so a one-element list is the bare strategy rather than a Sequence node.
	 */
	private static  Strategy tom_empty_list_Sequence() { return null;}
	private static  Strategy tom_cons_list_Sequence( Strategy head, Strategy tail) { return (tail==null)?head:(Strategy)new Sequence(head,tail); }
	private static  Strategy tom_get_head_Sequence_Strategy( Strategy t) { return (Strategy)t.getChildAt(0);}
	private static  Strategy tom_get_tail_Sequence_Strategy( Strategy t) { return (Strategy)t.getChildAt(1);}
	private static  boolean tom_is_empty_Sequence_Strategy( Strategy t) {return t==null;}
	/**
	 * Appends two strategy lists by walking the Sequence spine of l1 and consing each head onto
	 * the appended rest; a non-Sequence l1 counts as one element. Example: append(Sequence(a,b),
	 * c) conses a onto append(b,c), which is Sequence(b,c), giving Sequence(a, Sequence(b,c)).
	 */
	private static  Strategy tom_append_list_Sequence( Strategy l1,  Strategy l2) {
		if(l1==null) {
			return l2;
		} else if(l2==null) {
			return l1;
		} else if( tom_is_fun_sym_Sequence(l1)) {
			// When l1's tail is the empty list, its head is consed directly onto l2 instead of
			// recursing further.
			if( tom_is_empty_Sequence_Strategy ((l1 instanceof Sequence)?(Strategy)l1.getChildAt(1):tom_empty_list_Sequence())) {
				return tom_cons_list_Sequence(((l1 instanceof Sequence)?(Strategy)l1.getChildAt(0):l1),l2);
			} else {
				return tom_cons_list_Sequence(((l1 instanceof Sequence)?(Strategy)l1.getChildAt(0):l1),tom_append_list_Sequence((l1 instanceof Sequence)?(Strategy)l1.getChildAt(1):tom_empty_list_Sequence(),l2));
			}
		} else {
			return tom_cons_list_Sequence(l1,l2);
		}
	}
	/**
	 * Rebuilds the list elements from begin up to, but not including, end and places tail after
	 * them; when begin and end are the same position the slice is empty and only tail is returned.
	 */
	private static  Strategy tom_get_slice_Sequence( Strategy begin,  Strategy end,  Strategy tail) {
		if((begin).equals(end)) {
			return tail;
		} else if (end.equals(tail) && (end==null || end.equals(tom_empty_list_Sequence())) ) {
			return begin;
		} else {
			// Recursive case: keeps begin's head and slices from begin's tail onward.
			return tom_cons_list_Sequence(((begin instanceof Sequence)?(Strategy)begin.getChildAt(0):begin),tom_get_slice_Sequence((begin instanceof Sequence)?(Strategy)begin.getChildAt(1):tom_empty_list_Sequence(),end,tail));
		}
	}

	/**
	 * Top-down traversal built as mu x . Sequence(v, All(x)): v is applied to the current node
	 * first, then the same strategy is applied to each child via All. A parent is therefore
	 * visited before its subterms, and a failure of v at any node makes the whole traversal fail.
	 */
	private static  Strategy tom_make_TopDown( Strategy v) { return  tom_make_mu( tom_make_MuVar("_x") , tom_cons_list_Sequence( v,  tom_cons_list_Sequence( tom_make_All( tom_make_MuVar("_x") ),  tom_empty_list_Sequence() ) ) ) ; }

	/**
	 * Collections compare with equals, while every MDX sort below compares by reference identity;
	 * each sort test is a plain instanceof check.
	 */
	private static  boolean tom_equal_term_Collection(Object l1, Object l2) {  return l1.equals(l2);}
	private static  boolean tom_is_sort_Collection(Object t) {  return t instanceof Collection;}

	private static  boolean tom_equal_term_SetExpression(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_SetExpression(Object t) {  return t instanceof SetExpression;}

	private static  boolean tom_equal_term_CalculatedItemList(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_CalculatedItemList(Object t) {  return t instanceof CalculatedItemList;}

	private static  boolean tom_equal_term_Levels(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_Levels(Object t) {  return t instanceof Levels;}

	private static  boolean tom_equal_term_DescFlag(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_DescFlag(Object t) {  return t instanceof DescFlag;}

	private static  boolean tom_equal_term_DimensionPropertyList(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_DimensionPropertyList(Object t) {  return t instanceof DimensionPropertyList;}

	private static  boolean tom_equal_term_OrderFlag(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_OrderFlag(Object t) {  return t instanceof OrderFlag;}

	private static  boolean tom_equal_term_CellPropertyList(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_CellPropertyList(Object t) {  return t instanceof CellPropertyList;}

	private static  boolean tom_equal_term_ScalarExpression(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_ScalarExpression(Object t) {  return t instanceof ScalarExpression;}

	private static  boolean tom_equal_term_TotalsType(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_TotalsType(Object t) {  return t instanceof TotalsType;}

	private static  boolean tom_equal_term_Literal(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_Literal(Object t) {  return t instanceof Literal;}

	private static  boolean tom_equal_term_ScalarType(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_ScalarType(Object t) {  return t instanceof ScalarType;}

	private static  boolean tom_equal_term_CellProperty(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_CellProperty(Object t) {  return t instanceof CellProperty;}

	private static  boolean tom_equal_term_Level(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_Level(Object t) {  return t instanceof Level;}

	private static  boolean tom_equal_term_CountFlag(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_CountFlag(Object t) {  return t instanceof CountFlag;}

	private static  boolean tom_equal_term_LogicalExpression(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_LogicalExpression(Object t) {  return t instanceof LogicalExpression;}

	private static  boolean tom_equal_term_DimensionList(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_DimensionList(Object t) {  return t instanceof DimensionList;}

	private static  boolean tom_equal_term_RecursiveFlag(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_RecursiveFlag(Object t) {  return t instanceof RecursiveFlag;}

	private static  boolean tom_equal_term_AxisSpecificationList(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_AxisSpecificationList(Object t) {  return t instanceof AxisSpecificationList;}

	private static  boolean tom_equal_term_TypedFlag(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_TypedFlag(Object t) {  return t instanceof TypedFlag;}

	private static  boolean tom_equal_term_DimensionProperty(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_DimensionProperty(Object t) {  return t instanceof DimensionProperty;}

	private static  boolean tom_equal_term_ScalarExpressionList(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_ScalarExpressionList(Object t) {  return t instanceof ScalarExpressionList;}

	private static  boolean tom_equal_term_CalculatedItem(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_CalculatedItem(Object t) {  return t instanceof CalculatedItem;}

	private static  boolean tom_equal_term_MDXQuery(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_MDXQuery(Object t) {  return t instanceof MDXQuery;}

	private static  boolean tom_equal_term_Emptiness(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_Emptiness(Object t) {  return t instanceof Emptiness;}

	private static  boolean tom_equal_term_AxisSpecification(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_AxisSpecification(Object t) {  return t instanceof AxisSpecification;}

	private static  boolean tom_equal_term_Dimension(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_Dimension(Object t) {  return t instanceof Dimension;}

	private static  boolean tom_equal_term_MemberExpression(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_MemberExpression(Object t) {  return t instanceof MemberExpression;}

	private static  boolean tom_equal_term_AllFlag(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_AllFlag(Object t) {  return t instanceof AllFlag;}

	private static  boolean tom_equal_term_Hierarchy(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_Hierarchy(Object t) {  return t instanceof Hierarchy;}

	private static  boolean tom_equal_term_Cube(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_Cube(Object t) {  return t instanceof Cube;}

	private static  boolean tom_equal_term_SolveOrderExpression(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_SolveOrderExpression(Object t) {  return t instanceof SolveOrderExpression;}

	private static  boolean tom_equal_term_FormatStringExpression(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_FormatStringExpression(Object t) {  return t instanceof FormatStringExpression;}

	private static  boolean tom_equal_term_TupleExpression(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_TupleExpression(Object t) {  return t instanceof TupleExpression;}

	private static  boolean tom_equal_term_HierarchicalOrder(Object l1, Object l2) {  return l1 == l2;}
	private static  boolean tom_is_sort_HierarchicalOrder(Object t) {  return t instanceof HierarchicalOrder;}

 

	/**
	 * Only the Member constructor of MemberExpression is matched; its memberName slot is read
	 * through getmemberName.
	 */
	private static  boolean tom_is_fun_sym_Member(MemberExpression t) {  return t instanceof Member;}

	private static  String tom_get_slot_Member_memberName(MemberExpression t) {  return t.getmemberName();}


	/**
	 * Strategy with a single child, the Identity passed to super; on a Member node it records the
	 * name and then delegates, and every node is handed to the child, so subjects come back
	 * unchanged.
	 */
	private static class CollectMembers extends BasicStrategy {
		//~ Instance fields -------------------------------------------------------

		private Collection c;

		//~ Constructors ----------------------------------------------------------

		public CollectMembers(Collection c) {
			// The Identity passed here becomes child 0, the `any` strategy that the visit methods
			// delegate to.
			super( tom_make_Identity() );
			this.c = c;
		}

		//~ Methods ---------------------------------------------------------------

		public Collection getc() {
			return c;
		}

		/**
		 * These accessors expose the wrapped strategy as the one and only child, so code that
		 * walks or rebuilds strategy terms sees exactly one child.
		 */
		public Visitable[] getChildren() {
			Visitable[] stratChilds = new Visitable[getChildCount()];
			stratChilds[0] = super.getChildAt(0);
			return stratChilds;
		}

		public Visitable setChildren(Visitable[] children) {
			super.setChildAt(0, children[0]);
			return this;
		}

		public int getChildCount() {
			return 1;
		}

		public Visitable getChildAt(int index) {
			switch (index) {
				case 0: return super.getChildAt(0);
				// Any index other than 0 is rejected, matching getChildCount.
				default: throw new IndexOutOfBoundsException();
			}
		}

		public Visitable setChildAt(int index, Visitable child) {
			switch (index) {
				// Replaces the wrapped strategy and returns whatever the superclass returns.
				case 0: return super.setChildAt(0, child);
				default: throw new IndexOutOfBoundsException();
			}
		}

		/**
		 * Records a member name before delegating. Example: a Member whose memberName is "A"
		 * appends "A" to c, and visiting it twice appends it twice; other MemberExpression
		 * variants add nothing but are still delegated.
		 */
		public MemberExpression visit_MemberExpression(MemberExpression tom__arg,Introspector introspector) throws VisitFailure {
			{
				{
					 MemberExpression  tomMatch80NameNumber_freshVar_0= tom__arg ;
					// The instanceof test is also false for a null argument, so null adds nothing
					// and goes straight to delegation.
					if( tom_is_sort_MemberExpression(tomMatch80NameNumber_freshVar_0)) {
						 MemberExpression  tomMatch80NameNumberfreshSubject_1=tomMatch80NameNumber_freshVar_0;
						{
							 MemberExpression  tomMatch80NameNumber_freshVar_2= tomMatch80NameNumberfreshSubject_1 ;
							if( tom_is_fun_sym_Member(tomMatch80NameNumber_freshVar_2) ) {
								String  tomMatch80NameNumber_freshVar_1= tom_get_slot_Member_memberName(tomMatch80NameNumber_freshVar_2);
								{
									// Names are appended without any duplicate check, in the order
									// the traversal meets them.
									c.add(tomMatch80NameNumber_freshVar_1);
								}
							}
						}
					}
				}
			}
			// Delegating after the match lets the wrapped Identity decide the returned node, so
			// the traversal never rewrites the tree.
			return _visit_MemberExpression(tom__arg,introspector);
		}

		/**
		 * With an environment attached, the child visits that environment's current subject;
		 * without one, it visits arg directly.
		 */
		public  MemberExpression _visit_MemberExpression(MemberExpression arg, Introspector introspector) throws VisitFailure {
			if(environment!=null) {
				return ( MemberExpression )any.visit(environment,introspector);
			} else {
				return ( MemberExpression )any.visitLight(arg,introspector);
			}
		}

		/**
		 * Dispatches by sort: MemberExpression values go through the name-recording visit, and
		 * anything else goes straight to the wrapped child.
		 */
		public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
			if( tom_is_sort_MemberExpression(v) ) {
				 return (Object) visit_MemberExpression( (MemberExpression)v,introspector);
			}

			if(environment!=null) {
				return any.visit(environment,introspector);
			} else {
				return any.visitLight(v,introspector);
			}
		}

	}

	/**
	 * Returned as a plain Strategy so it can be composed with tom_make_TopDown.
	 */
	private static  Strategy tom_make_CollectMembers(Collection t0) { return new CollectMembers(t0); }
	/**
	 * Collects all the member names in the given expression
	 * @param expr
	 */
	public static List<String> getMemberNamesInExpression(LogicalExpression expr) {
		return getMemberNamesInVisitable(expr);
	}

	/**
	 * Same collection as the LogicalExpression overload; each overload only fixes the static type
	 * of the root before delegating.
	 */
	public static List<String> getMemberNamesInExpression(SetExpression expr) {
		return getMemberNamesInVisitable(expr);
	}

	public static List<String> getMemberNamesInExpression(ScalarExpression expr) {
		return getMemberNamesInVisitable(expr);
	}

	public static List<String> getMemberNamesInExpression(TupleExpression expr) {
		return getMemberNamesInVisitable(expr);
	}

	/**
	 * Builds a new list on each call, so no state is shared between calls; a tree without any
	 * Member node yields an empty list.
	 */
	private static List<String> getMemberNamesInVisitable(Visitable expr) {
		try {
			// la collection ou l'on va ajouter les membres
			List<String> l = new ArrayList<String>();
			// The rewritten tree returned by visit is discarded, since only the filling of l
			// matters. Example: a parent with Member leaves "A" then "B" as children, left to
			// right, yields ["A", "B"].
			tom_make_TopDown(tom_make_CollectMembers(l)).visit(expr);
			return l;

		} catch (VisitFailure e) {
			// VisitFailure is checked, so it is rethrown wrapped in an unchecked exception and the
			// public methods declare none.
			throw new RuntimeException(e);
		}
	}

}
