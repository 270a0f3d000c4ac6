/*
 * Removes Hierarchize wrappers from an MDX query tree, keeping each wrapped set and dropping its
 * hierarchical order argument. The public entry builds the strategy Mu(_x, Sequence(rule,
 * All(_x))), where the rule is the nested strategy class, and runs it over the query. The rule
 * replaces a matched node with its inner set. Every other node goes to the rule's default Identity
 * strategy and comes back unchanged. The remaining static helpers supply sort tests, term
 * equality, slot access and a list encoding of Sequence strategies in which null is the empty list
 * and a lone element stands for a one-element list.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Hierarchize;

import tom.library.sl.VisitFailure;

/**
 * Cannot be instantiated; removeHierarchize is the only public member.
 */
public class RemoveHierarchize {

	/**
	 * Rewrite rule with exactly one child, its default strategy, which the library's visiting and
	 * child-access methods reach through index 0.
	 */
	private static class removeHierarchizeBug extends tom.library.sl.BasicStrategy
	{

		/**
		 * With Identity as the default, any node the rule does not match is returned as it is, and
		 * the rule does not fail on such nodes.
		 */
		public removeHierarchizeBug()
		{
			super(RemoveHierarchize.makeIdentity());
		}

		/**
		 * Returns a fresh one-element array holding the default strategy, so a caller editing the
		 * array does not change the rule.
		 */
		public tom.library.sl.Visitable[] getChildren()
		{
			tom.library.sl.Visitable[] stratChilds = new tom.library.sl.Visitable[getChildCount()];
			stratChilds[0] = super.getChildAt(0);
			return stratChilds;
		}

		/**
		 * Replaces the default strategy in place with children[0] and returns this rather than a
		 * copy. Entries past index 0 are ignored, and an empty array throws.
		 */
		public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children)
		{
			super.setChildAt(0, children[0]);
			return this;
		}

		/**
		 * Fixed at one, so traversals over strategy children see only the default strategy.
		 */
		public int getChildCount()
		{
			return 1;
		}

		/**
		 * Only index 0 exists; any other index, negative ones included, throws
		 * IndexOutOfBoundsException.
		 */
		public tom.library.sl.Visitable getChildAt(int index)
		{
			switch (index)
			{
			case 0:
				return super.getChildAt(0);
			default:
				throw new IndexOutOfBoundsException();
			}
		}

		/**
		 * Follows the same index rule as getChildAt, and returns whatever the superclass returns
		 * after the replacement.
		 */
		public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v)
		{
			switch (index)
			{
			case 0:
				return super.setChildAt(0, v);
			default:
				throw new IndexOutOfBoundsException();
			}
		}

		// Rewrites Hierarchize(set, order) to the inner set; any other set expression is left to the default visit.
		public SetExpression visit_SetExpression(SetExpression arg, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure {
			// Held as Object so that the sort test can run before any cast.
			Object subject = arg;
			if (isSortSetExpression(subject))
			{
				SetExpression setSubject = (SetExpression) subject;
				SetExpression setExpression = setSubject;
				boolean isHierarchize;
				// A Hierarchize node is recognised by its runtime class alone, so it is rewritten
				// whatever its order argument holds.
				isHierarchize = isFunSymHierarchize(setExpression);
				if (isHierarchize)
				{
					SetExpression innerSet;
					// The replacement is the inner set. Under the top-down strategy the returned
					// node is not passed to this rule again; only its children are. So
					// Hierarchize(Hierarchize(S)) becomes Hierarchize(S), while the subtree of S
					// is still searched.
					innerSet = getSlotHierarchizeSet(setExpression);
          RemoveHierarchize.getSlotHierarchizeHierarchicalOrder(setExpression);
					return innerSet;
				}
			}
			// Reached for every set expression that is not a Hierarchize.
			return _visit_SetExpression(arg, introspector);
		}
		/**
		 * When an environment is set, the default strategy runs on the environment's current
		 * subject; otherwise it is applied directly to arg. The cast holds because the default
		 * here is Identity, which hands back its subject.
		 */
		public SetExpression _visit_SetExpression(SetExpression arg, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure {
			if (environment != null)
			{
				return (SetExpression) any.visit(environment, introspector);
			}
			else
			{
				return (SetExpression) any.visitLight(arg, introspector);
			}
		}

		/**
		 * Dispatch point used when the strategy visits a subject. Set expressions go to the
		 * rewrite, and every other sort goes to the default strategy under the same environment
		 * rule as _visit_SetExpression.
		 */
		public Object visitLight(Object v, tom.library.sl.Introspector introspector) throws tom.library.sl.VisitFailure {
			if (isSortSetExpression(v))
			{
				return visit_SetExpression((SetExpression) v, introspector);
			}
			else
			{
				if (environment != null)
				{
					return any.visit(environment, introspector);
				}
				else
				{
					return any.visitLight(v, introspector);
				}
			}
		}

	}

  /**
   * Blocks instantiation, since every member is static.
   */
  private RemoveHierarchize()
  {
  }

  /**
   * Returns the rewritten query. The cast holds because the root MDXQuery is not a set expression,
   * so the rule leaves it as it is and All only rebuilds it with rewritten children. A
   * VisitFailure from the traversal is rethrown wrapped in a RuntimeException, so callers handle
   * no checked exception.
   */
  public static MDXQuery removeHierarchize(MDXQuery term)
  {
    try
    {
      // A new strategy tree is built on each call, so separate calls share no strategy objects.
      return (MDXQuery) makeTopDown(makeRemoveHierarchizeBug()).visit(term);
    }
    catch (VisitFailure e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * Characters compare by value. isSortChar and isSortInt return true because a primitive argument
   * always belongs to its sort.
   */
  private static boolean equalTermChar(char o1, char o2)
  {
    return (o1 == o2);
  }

  private static boolean isSortChar(char t)
  {
    return true;
  }

  /**
   * Strings compare by content with equals, which throws on a null first argument, unlike the
   * reference comparisons used for the tree sorts below.
   */
  private static boolean equalTermString(String o1, String o2)
  {
    return (o1.equals(o2));
  }

  private static boolean isSortString(String t)
  {
    return (t instanceof String);
  }

  private static boolean equalTermInt(int o1, int o2)
  {
    return (o1 == o2);
  }

  private static boolean isSortInt(int t)
  {
    return true;
  }

  /**
   * Tree sorts compare by reference identity, so two structurally equal terms built separately
   * count as different.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  /**
   * Used by both visit methods to choose the rewrite path; instanceof also makes null count as not
   * a set expression.
   */
  private static boolean isSortSetExpression(Object t)
  {
    return (t instanceof SetExpression);
  }

  private static boolean equalTermCalculatedItemList(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortCalculatedItemList(Object t)
  {
    return (t instanceof CalculatedItemList);
  }

  private static boolean equalTermLevels(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortLevels(Object t)
  {
    return (t instanceof Levels);
  }

  private static boolean equalTermDescFlag(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortDescFlag(Object t)
  {
    return (t instanceof DescFlag);
  }

  private static boolean equalTermDimensionPropertyList(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortDimensionPropertyList(Object t)
  {
    return (t instanceof DimensionPropertyList);
  }

  private static boolean equalTermOrderFlag(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortOrderFlag(Object t)
  {
    return (t instanceof OrderFlag);
  }

  private static boolean equalTermCellPropertyList(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortCellPropertyList(Object t)
  {
    return (t instanceof CellPropertyList);
  }

  private static boolean equalTermScalarExpression(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortScalarExpression(Object t)
  {
    return (t instanceof ScalarExpression);
  }

  private static boolean equalTermTotalsType(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortTotalsType(Object t)
  {
    return (t instanceof TotalsType);
  }

  private static boolean equalTermLiteral(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortLiteral(Object t)
  {
    return (t instanceof Literal);
  }

  private static boolean equalTermScalarType(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortScalarType(Object t)
  {
    return (t instanceof ScalarType);
  }

  private static boolean equalTermCellProperty(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortCellProperty(Object t)
  {
    return (t instanceof CellProperty);
  }

  private static boolean equalTermLevel(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortLevel(Object t)
  {
    return (t instanceof Level);
  }

  private static boolean equalTermCountFlag(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortCountFlag(Object t)
  {
    return (t instanceof CountFlag);
  }

  private static boolean equalTermLogicalExpression(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortLogicalExpression(Object t)
  {
    return (t instanceof LogicalExpression);
  }

  private static boolean equalTermDimensionList(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortDimensionList(Object t)
  {
    return (t instanceof DimensionList);
  }

  private static boolean equalTermRecursiveFlag(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortRecursiveFlag(Object t)
  {
    return (t instanceof RecursiveFlag);
  }

  private static boolean equalTermAxisSpecificationList(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortAxisSpecificationList(Object t)
  {
    return (t instanceof AxisSpecificationList);
  }

  private static boolean equalTermTypedFlag(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortTypedFlag(Object t)
  {
    return (t instanceof TypedFlag);
  }

  private static boolean equalTermDimensionProperty(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortDimensionProperty(Object t)
  {
    return (t instanceof DimensionProperty);
  }

  private static boolean equalTermScalarExpressionList(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortScalarExpressionList(Object t)
  {
    return (t instanceof ScalarExpressionList);
  }

  private static boolean equalTermCalculatedItem(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortCalculatedItem(Object t)
  {
    return (t instanceof CalculatedItem);
  }

  private static boolean equalTermMDXQuery(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortMDXQuery(Object t)
  {
    return (t instanceof MDXQuery);
  }

  private static boolean equalTermEmptiness(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortEmptiness(Object t)
  {
    return (t instanceof Emptiness);
  }

  private static boolean equalTermAxisSpecification(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortAxisSpecification(Object t)
  {
    return (t instanceof AxisSpecification);
  }

  private static boolean equalTermDimension(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortDimension(Object t)
  {
    return (t instanceof Dimension);
  }

  private static boolean equalTermMemberExpression(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortMemberExpression(Object t)
  {
    return (t instanceof MemberExpression);
  }

  private static boolean equalTermAllFlag(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortAllFlag(Object t)
  {
    return (t instanceof AllFlag);
  }

  private static boolean equalTermHierarchy(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortHierarchy(Object t)
  {
    return (t instanceof Hierarchy);
  }

  private static boolean equalTermCube(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortCube(Object t)
  {
    return (t instanceof Cube);
  }

  private static boolean equalTermSolveOrderExpression(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortSolveOrderExpression(Object t)
  {
    return (t instanceof SolveOrderExpression);
  }

  private static boolean equalTermFormatStringExpression(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortFormatStringExpression(Object t)
  {
    return (t instanceof FormatStringExpression);
  }

  private static boolean equalTermTupleExpression(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortTupleExpression(Object t)
  {
    return (t instanceof TupleExpression);
  }

  private static boolean equalTermHierarchicalOrder(Object t1, Object t2)
  {
    return (t1 == t2);
  }

  private static boolean isSortHierarchicalOrder(Object t)
  {
    return (t instanceof HierarchicalOrder);
  }

  /**
   * Matches only the Hierarchize constructor class; every other set expression constructor gives
   * false.
   */
  private static boolean isFunSymHierarchize(SetExpression t)
  {
    return (t instanceof Hierarchize);
  }

  /**
   * Call only after isFunSymHierarchize has matched; the slot read is the wrapped set.
   */
  private static SetExpression getSlotHierarchizeSet(SetExpression t)
  {
    return (t).getset();
  }

  private static HierarchicalOrder getSlotHierarchizeHierarchicalOrder(SetExpression t)
  {
    return (t).gethierarchicalOrder();
  }

  /**
   * Strategies compare with equals rather than by identity, unlike the tree sorts.
   */
  private static boolean equalTermStrategy(Object t1, Object t2)
  {
    return (t1.equals(t2));
  }

  private static boolean isSortStrategy(Object t)
  {
    return (t instanceof tom.library.sl.Strategy);
  }

  /**
   * Mu binds the variable v inside s, so a MuVar with the same name refers back to the whole Mu
   * strategy, which is how recursion is expressed.
   */
  private static tom.library.sl.Strategy makeMu(tom.library.sl.Strategy v, tom.library.sl.Strategy s)
  {
    return (tom.library.sl.Strategy) new tom.library.sl.Mu(v, s);
  }

  /**
   * Placeholder resolved by an enclosing Mu. makeTopDown uses the name _x for both the binder and
   * the reference, and the two names must match.
   */
  private static tom.library.sl.Strategy makeMuVar(String name)
  {
    return (tom.library.sl.Strategy) new tom.library.sl.MuVar(name);
  }

  private static tom.library.sl.Strategy makeIdentity()
  {
    return (tom.library.sl.Strategy) new tom.library.sl.Identity();
  }

  /**
   * All applies s to each immediate child of the subject and fails if any child fails.
   */
  private static tom.library.sl.Strategy makeAll(tom.library.sl.Strategy s)
  {
    return (tom.library.sl.Strategy) new tom.library.sl.All(s);
  }

  private static boolean isFunSymSequence(tom.library.sl.Strategy t)
  {
    return (t instanceof tom.library.sl.Sequence);
  }

  /**
   * The empty Sequence list is encoded as null, and consListSequence, appendListSequence and
   * isEmptySequenceStrategy all rely on this.
   */
  private static tom.library.sl.Strategy emptyListSequence()
  {
    return null;
  }

  /**
   * A single element with an empty tail is the element itself, not a Sequence. Example:
   * consListSequence(a, consListSequence(b, null)) becomes consListSequence(a, b), which gives
   * Sequence(a, b).
   */
  private static tom.library.sl.Strategy consListSequence(tom.library.sl.Strategy e, tom.library.sl.Strategy l)
  {
    return ((l == null) ? e : new tom.library.sl.Sequence(e, l));
  }

  /**
   * In the list encoding, child 0 of a Sequence is the head and child 1 is the tail; l must be
   * non-null.
   */
  private static tom.library.sl.Strategy getHeadSequenceStrategy(tom.library.sl.Strategy l)
  {
    return (tom.library.sl.Strategy) (l).getChildAt(0);
  }

  private static tom.library.sl.Strategy getTailSequenceStrategy(tom.library.sl.Strategy l)
  {
    return (tom.library.sl.Strategy) (l).getChildAt(1);
  }

  private static boolean isEmptySequenceStrategy(tom.library.sl.Strategy l)
  {
    return (l == null);
  }

  /**
   * Concatenates two encoded lists, returning the other list when either side is null. A
   * non-Sequence l1 is one element, so it becomes Sequence(l1, l2). For a Sequence l1 the head is
   * kept and the tail is appended recursively. Example: appendListSequence(Sequence(a, b), c)
   * first joins b and c into Sequence(b, c), then returns Sequence(a, Sequence(b, c)).
   */
  private static tom.library.sl.Strategy appendListSequence(tom.library.sl.Strategy l1, tom.library.sl.Strategy l2)
  {
    if (l1 == null)
    {
      return l2;
    }
    else if (l2 == null)
    {
      return l1;
    }
    else if (l1 instanceof tom.library.sl.Sequence)
    {
      tom.library.sl.Strategy tail = (l1 instanceof tom.library.sl.Sequence) ? (tom.library.sl.Strategy) (l1).getChildAt(1) : emptyListSequence();
      if (tail == null)
      {
        return (l2 == null? (l1 instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (l1).getChildAt(0):l1 :(tom.library.sl.Strategy) new tom.library.sl.Sequence( (l1 instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (l1).getChildAt(0):l1, l2));
      }
      else
      {
        return  (appendListSequence((l1 instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (l1).getChildAt(1):emptyListSequence(),l2) == null? (l1 instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (l1).getChildAt(0):l1 :(tom.library.sl.Strategy) new tom.library.sl.Sequence( (l1 instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (l1).getChildAt(0):l1,appendListSequence((l1 instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (l1).getChildAt(1):emptyListSequence(),l2)));
      }
    }
    else
    {
      return (l2 == null? l1 :(tom.library.sl.Strategy) new tom.library.sl.Sequence( l1,l2));
    }
  }

  /**
   * Rebuilds the elements from begin up to but not including end, then attaches tail. Matching
   * uses equals, so begin must be non-null. Example with a non-null t:
   * getSliceSequence(Sequence(a, Sequence(b, c)), Sequence(b, c), t) keeps a, finds that the rest
   * equals end and returns t, which gives Sequence(a, t).
   */
  private static tom.library.sl.Strategy getSliceSequence(tom.library.sl.Strategy begin, tom.library.sl.Strategy end, tom.library.sl.Strategy tail)
  {
    if (begin.equals(end))
    {
      return tail;
    }
    else if (end.equals(tail)
        && (end == null || end.equals(emptyListSequence())))
    {
      return begin;
    }
    else
    {
      return  (getSliceSequence((begin instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (begin).getChildAt(1):emptyListSequence(),end, tail) == null? (begin instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (begin).getChildAt(0):begin :(tom.library.sl.Strategy) new tom.library.sl.Sequence( (begin instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (begin).getChildAt(0):begin,getSliceSequence((begin instanceof tom.library.sl.Sequence)?(tom.library.sl.Strategy) (begin).getChildAt(1):emptyListSequence(),end, tail)));
    }
  }

  // TopDown(s) = mu x. Sequence(s, All(x))
  private static tom.library.sl.Strategy makeTopDown(tom.library.sl.Strategy s)
  {
    // s runs on a node before All descends into the children of its result. The rule therefore
    // sees parents before children, and a rewritten node's subtree is searched from the
    // replacement's children down.
    return makeMu(makeMuVar("_x"), consListSequence(s, consListSequence(makeAll(makeMuVar("_x")), emptyListSequence())));
  }

  /**
   * Each call returns a new rule object with its own Identity default.
   */
  private static tom.library.sl.Strategy makeRemoveHierarchizeBug()
  {
    return new removeHierarchizeBug();
  }
}
