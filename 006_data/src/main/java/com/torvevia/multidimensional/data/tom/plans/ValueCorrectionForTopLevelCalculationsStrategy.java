/*
 * Rewrites an MDX query tree so that every set expression that lists all members of a dimension or
 * hierarchy, or all members of a level with depth or number 0 or -1, is united with a reference to
 * a named set, and then declares that named set, holding an empty set, in the query's WITH clause.
 * The public entry wraps the rewrite rules in a bottom-up traversal and runs it over the query. If
 * any node was replaced, it rebuilds the root query with the extra named set appended. The many
 * small static helpers are thin wrappers over the term classes that the rules and the rebuild
 * call.
 */
package com.torvevia.multidimensional.data.tom.plans;

import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllDimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;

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
 * Holds only static members: the public rewrite entry point, its helpers and the nested rule
 * strategy.
 */
public class ValueCorrectionForTopLevelCalculationsStrategy {

	/**
	 * Name of the empty named set that is added to the WITH clause of a corrected
	 * query and united with its top-level member sets.
	 */
	public final static String	NAMED_SET_ALIAS	= "[Named Set for 2005 root calculations]";
	/**
	 * Built once when the class loads and appended to each rewritten query, so every inserted
	 * reference to NAMED_SET_ALIAS has a matching declaration.
	 */
	private final static CalculatedItem NAMED_SET = makeNamedSet(NAMED_SET_ALIAS,
			makeEmptySet());
	
	/**
	 * Private so the class cannot be instantiated.
	 */
	private ValueCorrectionForTopLevelCalculationsStrategy() {}

	/**
	 * Returns the same object it was given when no rule fired; otherwise returns a new query whose
	 * set expressions are rewritten and whose WITH list also declares NAMED_SET.
	 */
	public static MDXQuery valueCorrectionForTopLevelCalculationsStrategy(MDXQuery query) {
		MDXQuery newQuery = null;
		try {
			// Runs the rules on every node after that node's children have been rewritten, so a
			// node's children are already in their rewritten form when the rules see it.
			newQuery = (MDXQuery) makeBottomUp(makeUnionBasicCalculationSetsWithEmptySet()).visit(query);
		} catch (VisitFailure e) {
			// VisitFailure is checked, so it is wrapped in an unchecked exception and callers need
			// not declare it.
			throw new RuntimeException(e);
		}
		// Reference comparison: a rewrite is detected only if the traversal hands back the very
		// same root object when nothing matched. The named set is therefore added only to queries
		// that actually gained a reference to it.
		if(query != newQuery) {
			Object candidate = newQuery;
			// If the rewritten root is not the concrete MDXQuery term, these checks fail and the
			// rewritten query is returned without the named-set declaration.
			if(isSortMDXQuery(candidate)) {
				MDXQuery typedQuery = (MDXQuery) candidate;
				MDXQuery name = typedQuery;
				if(isFunSymMDXQuery(name)) {
					// All five slots are read so that the query can be rebuilt with only the WITH
					// list changed.
					CalculatedItemList with = getSlotMDXQueryWith(name);
					AxisSpecificationList axes = getSlotMDXQueryAxes(name);
					Cube from = getSlotMDXQueryFrom(name);
					TupleExpression slicer = getSlotMDXQuerySlicer(name);
					CellPropertyList cellProperties = getSlotMDXQueryCellProperties(name);
					
					{
						
						CalculatedItemList _with = with;
						
						// Adds the single shared NAMED_SET item to the existing calculated items
						// through CalculatedItemListBuilder.
						_with = CalculatedItemListBuilder.append(_with, NAMED_SET);
						with = _with;
					}
					// Builds a new root from the old axes, cube, slicer and cell properties plus
					// the extended WITH list, rather than changing the traversal result in place.
					newQuery = makeMDXQuery(with, axes, from, slicer, cellProperties);
				}
			}
		}
		return newQuery;
	}
	  
	/**
	 * Equality and sort tests for the primitive and String sorts: char and int compare by value,
	 * String by equals, and the char and int sort tests accept every value.
	 */
	private static boolean equalTermChar(char t1, char t2) { return t1 == t2; }

	  private static boolean isSortChar(char t) { return true; }

	  private static boolean equalTermString(String t1, String t2) { return t1.equals(t2); }

	  private static boolean isSortString(String t) { return t instanceof String; }

	  private static boolean equalTermInt(int t1, int t2) { return t1 == t2; }

	  private static boolean isSortInt(int t) { return true; }

	  /**
	   * Equality for every object sort from here on is reference identity (==), not equals, so two
	   * structurally equal but distinct terms count as different.
	   */
	  private static boolean equalTermSetExpression(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortSetExpression(Object t) { return t instanceof SetExpression; }

	  private static boolean equalTermCalculatedItemList(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortCalculatedItemList(Object t) { return t instanceof CalculatedItemList; }

	  private static boolean equalTermLevels(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortLevels(Object t) { return t instanceof Levels; }

	  private static boolean equalTermDescFlag(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortDescFlag(Object t) { return t instanceof DescFlag; }

	  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortDimensionPropertyList(Object t) { return t instanceof DimensionPropertyList; }

	  private static boolean equalTermOrderFlag(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortOrderFlag(Object t) { return t instanceof OrderFlag; }

	  private static boolean equalTermCellPropertyList(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortCellPropertyList(Object t) { return t instanceof CellPropertyList; }

	  private static boolean equalTermScalarExpression(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortScalarExpression(Object t) { return t instanceof ScalarExpression; }

	  private static boolean equalTermTotalsType(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortTotalsType(Object t) { return t instanceof TotalsType; }

	  private static boolean equalTermLiteral(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortLiteral(Object t) { return t instanceof Literal; }

	  private static boolean equalTermScalarType(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortScalarType(Object t) { return t instanceof ScalarType; }

	  private static boolean equalTermCellProperty(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortCellProperty(Object t) { return t instanceof CellProperty; }

	  private static boolean equalTermLevel(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortLevel(Object t) { return t instanceof Level; }

	  private static boolean equalTermCountFlag(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortCountFlag(Object t) { return t instanceof CountFlag; }

	  private static boolean equalTermLogicalExpression(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortLogicalExpression(Object t) { return t instanceof LogicalExpression; }

	  private static boolean equalTermDimensionList(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortDimensionList(Object t) { return t instanceof DimensionList; }

	  private static boolean equalTermRecursiveFlag(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortRecursiveFlag(Object t) { return t instanceof RecursiveFlag; }

	  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortAxisSpecificationList(Object t) { return t instanceof AxisSpecificationList; }

	  private static boolean equalTermTypedFlag(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortTypedFlag(Object t) { return t instanceof TypedFlag; }

	  private static boolean equalTermDimensionProperty(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortDimensionProperty(Object t) { return t instanceof DimensionProperty; }

	  private static boolean equalTermScalarExpressionList(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortScalarExpressionList(Object t) { return t instanceof ScalarExpressionList; }

	  private static boolean equalTermCalculatedItem(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortCalculatedItem(Object t) { return t instanceof CalculatedItem; }

	  private static boolean equalTermMDXQuery(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortMDXQuery(Object t) { return t instanceof MDXQuery; }

	  private static boolean equalTermEmptiness(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortEmptiness(Object t) { return t instanceof Emptiness; }

	  private static boolean equalTermAxisSpecification(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortAxisSpecification(Object t) { return t instanceof AxisSpecification; }

	  private static boolean equalTermDimension(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortDimension(Object t) { return t instanceof Dimension; }

	  private static boolean equalTermMemberExpression(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortMemberExpression(Object t) { return t instanceof MemberExpression; }

	  private static boolean equalTermAllFlag(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortAllFlag(Object t) { return t instanceof AllFlag; }

	  private static boolean equalTermHierarchy(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortHierarchy(Object t) { return t instanceof Hierarchy; }

	  private static boolean equalTermCube(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortCube(Object t) { return t instanceof Cube; }

	  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortSolveOrderExpression(Object t) { return t instanceof SolveOrderExpression; }

	  private static boolean equalTermFormatStringExpression(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortFormatStringExpression(Object t) { return t instanceof FormatStringExpression; }

	  private static boolean equalTermTupleExpression(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortTupleExpression(Object t) { return t instanceof TupleExpression; }

	  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) { return t1 == t2; }

	  private static boolean isSortHierarchicalOrder(Object t) { return t instanceof HierarchicalOrder; }

	  /**
	   * Constructors and slot accessors for the set-expression term classes; each forwards to the
	   * class's make method or getter.
	   */
	  private static SetExpression makeSet(String t0) {
		    return Set.make(t0);
		  }

		  private static boolean isFunSymAddCalculatedMembers(SetExpression t) {
		    return t instanceof AddCalculatedMembers;
		  }

		  private static SetExpression makeAddCalculatedMembers(SetExpression t0) {
		    return AddCalculatedMembers.make(t0);
		  }

		  private static SetExpression getSlotAddCalculatedMembersSet(SetExpression t) {
		    return t.getset();
		  }

		  private static boolean isFunSymAllMembers(SetExpression t) {
		    return t instanceof AllMembers;
		  }

		  private static Level getSlotAllMembersLevel(SetExpression t) {
		    return t.getlevel();
		  }

		  private static boolean isFunSymAllDimensionMembers(SetExpression t) {
		    return t instanceof AllDimensionMembers;
		  }

		  private static Dimension getSlotAllDimensionMembersDimension(SetExpression t) {
		    return t.getdimension();
		  }

		  private static boolean isFunSymAllHierarchyMembers(SetExpression t) {
		    return t instanceof AllHierarchyMembers;
		  }

		  private static Hierarchy getSlotAllHierarchyMembersHierarchy(SetExpression t) {
		    return t.gethierarchy();
		  }

		  private static SetExpression makeUnion(SetExpression t0, SetExpression t1) {
		    return Union.make(t0,t1);
		  }

		  private static SetExpression makeEmptySet() {
		    return EmptySet.make();
		  }

		  /**
		   * Tests against the concrete level.Level term class, not the imported Level sort, so
		   * HierarchyLevel values fail this test and are handled by isFunSymHierarchyLevel
		   * instead.
		   */
		  private static boolean isFunSymLevel(Level t) {
		    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.level.Level;
		  }

		  private static String getSlotLevelName(Level t) {
		    return t.getname();
		  }

		  private static int getSlotLevelDepth(Level t) {
		    return t.getdepth();
		  }

		  private static boolean isFunSymHierarchyLevel(Level t) {
		    return t instanceof HierarchyLevel;
		  }

		  private static Hierarchy getSlotHierarchyLevelHier(Level t) {
		    return t.gethier();
		  }

		  private static int getSlotHierarchyLevelNum(Level t) {
		    return t.getnum();
		  }

		  private static CalculatedItem makeNamedSet(String t0, SetExpression t1) {
		    return NamedSet.make(t0,t1);
		  }

		  /**
		   * Like isFunSymLevel, tests for the concrete mdxquery.MDXQuery term class rather than
		   * the MDXQuery sort.
		   */
		  private static boolean isFunSymMDXQuery(MDXQuery t) {
		    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery;
		  }

		  private static MDXQuery makeMDXQuery(CalculatedItemList t0, AxisSpecificationList t1, Cube t2, TupleExpression t3, CellPropertyList t4) {
		    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0,t1,t2,t3,t4);
		  }

		  private static CalculatedItemList getSlotMDXQueryWith(MDXQuery t) {
		    return t.getwith();
		  }

		  private static AxisSpecificationList getSlotMDXQueryAxes(MDXQuery t) {
		    return t.getaxes();
		  }

		  private static Cube getSlotMDXQueryFrom(MDXQuery t) {
		    return t.getfrom();
		  }

		  private static TupleExpression getSlotMDXQuerySlicer(MDXQuery t) {
		    return t.getslicer();
		  }

		  private static CellPropertyList getSlotMDXQueryCellProperties(MDXQuery t) {
		    return t.getcellProperties();
		  }

		  /**
		   * Unlike the term sorts above, strategies are compared with equals.
		   */
		  private static boolean equalTermStrategy(Object t1, Object t2) {
		    return t1.equals(t2);
		  }

		  private static boolean isSortStrategy(Object t) {
		    return t instanceof Strategy;
		  }

		  /**
		   * Builders for the strategy combinators that makeBottomUp puts together.
		   */
		  private static Strategy makeMu(Strategy var, Strategy v) { return new Mu(var, v); }

		  private static Strategy makeMuVar(String name) { return new MuVar(name); }

		  private static Strategy makeIdentity() { return new Identity(); }

		  private static Strategy makeAll(Strategy v) { return new All(v); }

		  private static boolean isFunSymSequence(Strategy t) {
		    return t instanceof Sequence;
		  }

		  /**
		   * A sequence list is encoded with null as the empty list and a lone non-Sequence
		   * strategy as a one-element list.
		   */
		  private static Strategy emptyListSequence() {
		    return null;
		  }

		  /**
		   * Consing onto an empty tail yields the head by itself, not a Sequence with a null
		   * child, so a one-element list is just that strategy.
		   */
		  private static Strategy consListSequence(Strategy head, Strategy tail) {
		    return tail == null ? head : new Sequence(head, tail);
		  }

		  /**
		   * Head and tail of a Sequence are its children 0 and 1; both accessors assume t is a
		   * Sequence.
		   */
		  private static Strategy getHeadSequenceStrategy(Strategy t) {
		    return (Strategy) t.getChildAt(0);
		  }

		  private static Strategy getTailSequenceStrategy(Strategy t) {
		    return (Strategy) t.getChildAt(1);
		  }

		  private static boolean isEmptySequenceStrategy(Strategy t) {
		    return (t == null);
		  }

		  /**
		   * Concatenates two sequence lists by recursing down the tail of l1 and rebuilding each
		   * Sequence node around the appended rest. For example, l1 = Sequence(a, b) and l2 = c:
		   * the tail b is not null, append(b, c) gives Sequence(b, c), and the result is
		   * Sequence(a, Sequence(b, c)).
		   */
		  private static Strategy appendListSequence(Strategy l1, Strategy l2) {
		    if (l1 == null) {
		      return l2;
		    } else if (l2 == null) {
		      return l1;
		    } else if (l1 instanceof Sequence) {
		      return (
		        ((l1 instanceof Sequence) ? (Strategy)l1.getChildAt(1) : emptyListSequence()) == null ?
		          (
		            (l2 == null) ?
		              (l1 instanceof Sequence) ? (Strategy)l1.getChildAt(0) : l1
		              : new Sequence((l1 instanceof Sequence) ? (Strategy)l1.getChildAt(0) : l1, l2)
		          )
		          :
		          (
		            appendListSequence(
		              ((l1 instanceof Sequence) ? (Strategy)l1.getChildAt(1) : emptyListSequence()),
		              l2
		            )
		           ==
		           null ?
		            (
		              (l1 instanceof Sequence) ? (Strategy)l1.getChildAt(0) : l1
		            )
		            :
		            new Sequence(
		              (l1 instanceof Sequence) ? (Strategy)l1.getChildAt(0) : l1,
		              appendListSequence(
		                ((l1 instanceof Sequence) ? (Strategy)l1.getChildAt(1) : emptyListSequence()),
		                l2
		              )
		            )
		          )
		      );
		    } else {
		      // Here l1 is a single non-Sequence strategy and l2 is non-empty, so the two become a
		      // two-element list.
		      return (l2 == null ? l1 : new Sequence(l1, l2));
		    }
		  }

		  /**
		   * Returns the list elements from begin up to, but not including, the position end,
		   * followed by tail. It walks begin's tail recursively until it reaches end, and then
		   * uses tail as the remainder.
		   */
		  private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
		    if (begin.equals(end)) {
		      return tail;
		    } else if (end.equals(tail) && ((end == null) || end.equals(emptyListSequence()))) {
		      return begin;
		    } else {
		      return (
		        getSliceSequence(
		          ((begin instanceof Sequence) ? (Strategy)begin.getChildAt(1) : emptyListSequence()),
		          end,
		          tail
		        )
		         ==
		         null
		          ?
		          (
		            (begin instanceof Sequence) ? (Strategy)begin.getChildAt(0) : begin
		          )
		          :
		          new Sequence(
		            (begin instanceof Sequence) ? (Strategy)begin.getChildAt(0) : begin,
		            getSliceSequence(
		              ((begin instanceof Sequence) ? (Strategy)begin.getChildAt(1) : emptyListSequence()),
		              end,
		              tail
		            )
		          )
		      );
		    }
		  }

		/**
		 * Builds Mu(_x, Sequence(All(_x), v)): the two MuVar objects are tied by their shared
		 * name, so All applies the whole strategy to every child before v runs on the node. For
		 * example, in Union(AllMembers(level of depth 0), Set s), the AllMembers child becomes
		 * Union(Set(alias), AllMembers), s stays as it is, and the outer Union then matches no
		 * rule.
		 */
		private static Strategy makeBottomUp(Strategy v) {
			return makeMu(makeMuVar("_x"), consListSequence(
			                                              makeAll(makeMuVar("_x")),
			                                              consListSequence(
			                                                             v,
			                                                             emptyListSequence())));
		}
		


		/**
		 * The rule strategy: tries each rewrite in turn on SetExpression nodes and passes every
		 * other node to its default strategy.
		 */
		@SuppressWarnings("serial")
		private static class UnionBasicCalculationSetsWithEmptySet extends BasicStrategy { 
		  /**
		   * Identity is the default strategy, so nodes that no rule matches come back as the same
		   * object, which the reference check in the entry method relies on.
		   */
		  public UnionBasicCalculationSetsWithEmptySet() {
		    super(makeIdentity());
		  }
		 
		  /**
		   * Exposes exactly one child, the default strategy, so the strategy library can traverse
		   * and replace it like any other term child.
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

		  /**
		   * Always 1, which matches the single slot handled by getChildAt and setChildAt.
		   */
		  public int getChildCount() {
		    return 1;
		  }

		  /**
		   * Index 0 is the only valid child; any other index throws IndexOutOfBoundsException.
		   */
		  public Visitable getChildAt(int index) {
		    switch (index) {
		      case 0: return super.getChildAt(0);
		      default: throw new IndexOutOfBoundsException();
		    }
		  }

		  public Visitable setChildAt(int index, Visitable child) {
		    switch (index) {
		      case 0: return super.setChildAt(0, child);
		      default: throw new IndexOutOfBoundsException();
		    }
		  }

		  /**
		   * The rules are tried in order and the first match returns. Each matching rule returns a
		   * new Union with Set(NAMED_SET_ALIAS) on the left and the matched expression on the
		   * right. The rewritten node is not visited again, so the new Union is not matched here.
		   */
		  public SetExpression visit_SetExpression(SetExpression set, Introspector introspector) throws VisitFailure {
		    {
		      Object candidate = set;
		      if (isSortSetExpression(candidate)) {
		        SetExpression subject = (SetExpression) candidate;
		        SetExpression matched = subject;
		        // First rule: AllMembers over a plain level whose depth is 0.
		        if (isFunSymAllMembers(matched)) {
		           Level levelValue = getSlotAllMembersLevel(matched);
		           Level level = levelValue;
		          if (isFunSymLevel(level)) {
		            getSlotLevelName(level);
		            int depth = getSlotLevelDepth(level);
		            int depthValue = depth;
		            if (equalTermInt(0, depthValue)) {
		              return makeUnion(makeSet(NAMED_SET_ALIAS),matched);
		            }
		          }
		        }
		      }
		    }
 
		    {
		      Object candidate = set;
		      if (isSortSetExpression(candidate)) {
		        SetExpression subject = (SetExpression) candidate;
		        SetExpression matched = subject;
		        if (isFunSymAllMembers(matched)) {
		           Level levelValue = getSlotAllMembersLevel(matched);
		           Level level = levelValue;
		          if (isFunSymLevel(level)) {
		            getSlotLevelName(level);
		            int depth = getSlotLevelDepth(level);
		            int depthValue = depth;
		            // Second rule: the same plain-level case, but with depth -1.
		            if (equalTermInt(-1, depthValue)) {
		              return makeUnion(makeSet(NAMED_SET_ALIAS),matched);
		            }
		          }
		        }
		      }
		    }
 
		    {
		      Object candidate = set;
		      if (isSortSetExpression(candidate)) {
		        SetExpression subject = (SetExpression) candidate;
		        SetExpression matched = subject;
		        if (isFunSymAllMembers(matched)) {
		           Level levelValue = getSlotAllMembersLevel(matched);
		           Level level = levelValue;
		          // Third and fourth rules: AllMembers over a HierarchyLevel, matched on its
		          // number instead of a depth, for the values 0 and -1.
		          if (isFunSymHierarchyLevel(level)) {
		            getSlotHierarchyLevelHier(level);
		            int num = getSlotHierarchyLevelNum(level);
		            int numValue = num;
		            if (equalTermInt(0, numValue)) {
		              return makeUnion(makeSet(NAMED_SET_ALIAS),matched);
		            }
		          }
		        }
		      }
		    }
 
		    {
		      Object candidate = set;
		      if (isSortSetExpression(candidate)) {
		        SetExpression subject = (SetExpression) candidate;
		        SetExpression matched = subject;
		        if (isFunSymAllMembers(matched)) {
		           Level levelValue = getSlotAllMembersLevel(matched);
		           Level level = levelValue;
		          if (isFunSymHierarchyLevel(level)) {
		            getSlotHierarchyLevelHier(level);
		            int num = getSlotHierarchyLevelNum(level);
		            int numValue = num;
		            if (equalTermInt(-1, numValue)) {
		              return makeUnion(makeSet(NAMED_SET_ALIAS),matched);
		            }
		          }
		        }
		      }
		    }
 
		    {
		      Object candidate = set;
		      if (isSortSetExpression(candidate)) {
		        SetExpression subject = (SetExpression) candidate;
		        SetExpression matched = subject;
		        // AllMembers of any hierarchy is rewritten whatever the hierarchy is.
		        if (isFunSymAllHierarchyMembers(matched)) {
		          getSlotAllHierarchyMembersHierarchy(matched);
		          return makeUnion(makeSet(NAMED_SET_ALIAS),matched);
		        }
		      }
		    }
 
		    {
		      Object candidate = set;
		      if (isSortSetExpression(candidate)) {
		        SetExpression subject = (SetExpression) candidate;
		        SetExpression matched = subject;
		        // AllMembers of any dimension is rewritten whatever the dimension is.
		        if (isFunSymAllDimensionMembers(matched)) {
		          getSlotAllDimensionMembersDimension(matched);
		          return makeUnion(makeSet(NAMED_SET_ALIAS),matched);
		        }
		      }
		    }
 
		    {
		      Object candidate = set;
		      if (isSortSetExpression(candidate)) {
		        SetExpression subject = (SetExpression) candidate;
		        SetExpression matched = subject;
		        // The union is placed inside AddCalculatedMembers rather than around it, so
		        // calculated members are added to the united set. Because the traversal is
		        // bottom-up, inner has already passed through these rules.
		        if (isFunSymAddCalculatedMembers(matched)) {
		           SetExpression inner = getSlotAddCalculatedMembersSet(matched);
		          return makeAddCalculatedMembers(makeUnion(makeSet(NAMED_SET_ALIAS),inner));
		        }
		      }
		    }
 
		    // No rule matched, so the node goes to the default strategy unchanged.
		    return _visit_SetExpression(set,introspector);
		  }

		  /**
		   * When the strategy runs with an environment, the default strategy visits that
		   * environment; otherwise it visits the argument directly through visitLight.
		   */
		  public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
		    if(environment != null) {
		       return (SetExpression)any.visit(environment,introspector);
		    } else {
		         return (SetExpression)any.visitLight(arg,introspector);
		    }
		  }

		  /**
		   * Dispatches by sort: SetExpression nodes go to the rules, and every other node goes
		   * straight to the default strategy, using the environment when one is set.
		   */
		  public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
		    if (isSortSetExpression(v)) { return this.visit_SetExpression((SetExpression) v,introspector); } else {
		        if(environment != null) {
		          return any.visit(environment,introspector);
		        } else {
		         return any.visitLight(v,introspector);
		        }
		      }
		  }
		  }


	/**
	 * Creates a new rule strategy on each call, so every query rewrite gets its own strategy
	 * object.
	 */
	private static Strategy makeUnionBasicCalculationSetsWithEmptySet() {
		return new UnionBasicCalculationSetsWithEmptySet();
	}

}
