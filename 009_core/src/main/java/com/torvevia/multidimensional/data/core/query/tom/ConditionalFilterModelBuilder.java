/*
 * Builds the MDX set-expression model that applies conditional filters (value comparisons, rank
 * filters and caption searches) to the hierarchies of one query axis. The public entry point
 * stores the axis extent hierarchy in a field and expands transient hierarchies. It then builds,
 * for each hierarchy that has filters, a set with the full tuple shape of the axis, and intersects
 * those sets. For one hierarchy, the filters are turned into member sets and widened into trees.
 * The trees are combined by the hierarchy's AND or OR operator, ordered and sorted, then evaluated
 * per tuple of the hierarchies placed before it on the axis. The tuples that read measure values
 * are built from those outer hierarchies' current members, the extent hierarchy's default member
 * and the filter's measure.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.interactive.AxisTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSort;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.LogicalOperator;
import com.torvevia.multidimensional.data.tom.AddCalculatedMembersBuilder;
import com.torvevia.multidimensional.data.tom.AllFlagBuilder;
import com.torvevia.multidimensional.data.tom.AllMembersBuilder;
import com.torvevia.multidimensional.data.tom.CrossjoinBuilder;
import com.torvevia.multidimensional.data.tom.DistinctBuilder;
import com.torvevia.multidimensional.data.tom.ExceptBuilder;
import com.torvevia.multidimensional.data.tom.FilterBuilder;
import com.torvevia.multidimensional.data.tom.GenerateBuilder;
import com.torvevia.multidimensional.data.tom.HierarchizeBuilder;
import com.torvevia.multidimensional.data.tom.HierarchyBuilder;
import com.torvevia.multidimensional.data.tom.IntersectBuilder;
import com.torvevia.multidimensional.data.tom.LevelBuilder;
import com.torvevia.multidimensional.data.tom.LogicalExpressionBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.UnionBuilder;
import com.torvevia.multidimensional.data.tom.VisualTotalsBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Creates conditional Filter Sets.
 */
public class ConditionalFilterModelBuilder
{
   private static final Logger logger =
            Logger.getLogger(ConditionalFilterModelBuilder.class);

   /**
    * Sentinel level index that marks the leaf pseudo-level; every branch that compares getIndex()
    * against it gathers leaves across the whole hierarchy instead of one level's members.
    */
   private static final int LEAF_LEVEL = -1;

   /**
    * Shared state set on each call to createConditionalFilters and read later by
    * shouldUseVisualTotalsFunction and buildTupleExpression. Because of this, one instance is
    * meant for one build at a time, and buildMembersLeftAfterFilter sees whatever value the last
    * call stored, or null if there was none.
    */
   private OdaHierarchy axisExtentHierarchy;

   private ConditionalFilterModelBuilder()
   {
   }

   /**
    * @return a new ConditionalFilterModelBuilder
    */
   public static ConditionalFilterModelBuilder getInstance()
   {
       // Each call returns a fresh builder, so the axisExtentHierarchy field is never shared
       // between callers who each take their own instance.
       return new ConditionalFilterModelBuilder();
   }

   /**
    * @param canUseVisualTotalsFunction true if the query execution context supports visual totals function
    * @param axisHierarchies a list of OdaAxisHierarchy objects
    * @param axisExtentHierarchy Hierarchy for the limited axis
    * @return expression set for conditional filters
    */
   public SetExpression createConditionalFilters(boolean canUseVisualTotalsFunction, List<OdaAxisHierarchy> axisHierarchies, OdaHierarchy axisExtentHierarchy)
   {
      // Stored before any building starts, because the per-hierarchy helpers read it instead of
      // taking it as a parameter.
      this.axisExtentHierarchy = axisExtentHierarchy;
      // The expanded list replaces the argument, so every index and every outer or inner split
      // below refers to the expanded hierarchies.
      axisHierarchies = TransientHierarchyUtil.expandTransientAxisHierarchies(axisHierarchies);

      SetExpression filterSetExpression = null;

      // One hierarchical order is chosen for the whole axis and passed to every hierarchy's
      // Hierarchize step.
      HierarchicalOrder hierarchicalOrder = getHierarchicalOrder(axisHierarchies);
      // Each index yields either null (no filters) or a set spanning all axis hierarchies; for
      // axis [A, B, C] with filters only on A and C, the result is Intersect(setA, setC), and with
      // no filters anywhere the method returns null.
      for (int i = 0; i < axisHierarchies.size(); i++)
      {
         logger.debug("Building conditional filter set for hierarchy at index " + i);
         SetExpression conditional_hier =
            createConditionalFilters_forHierarchy(canUseVisualTotalsFunction, axisHierarchies, i, hierarchicalOrder);
         logger.debug(conditional_hier);
         if (conditional_hier != null)
         {
            if (filterSetExpression != null)
            {
               // Intersecting works because each per-hierarchy set has the same tuple shape, so a
               // tuple survives only if it passes the filters of every filtered hierarchy.
               filterSetExpression = IntersectBuilder.buildIntersect(filterSetExpression, conditional_hier);
            }
            else
            {
               filterSetExpression = conditional_hier;
            }
         }
      }
      return filterSetExpression;
   }

   /**
    * Splits the axis around the hierarchy at index: the hierarchies before it give context to its
    * filters, and the ones after it are appended unchanged. For axis [A, B, C] and index 1, outer
    * is [A] and inner is [C], so the filtered B set is built per A tuple and then crossjoined with
    * C's view member set.
    */
   private SetExpression createConditionalFilters_forHierarchy(boolean canUseVisualTotalsFunction, List<OdaAxisHierarchy> axisHierarchies, int index,
            HierarchicalOrder hierarchicalOrder)
   {
      // subList returns a view that shares the backing list, so the list must not be changed
      // structurally while these views are in use.
      List<OdaAxisHierarchy> outerHierarchies = axisHierarchies.subList(0, index);

      OdaAxisHierarchy axisHierarchy = axisHierarchies.get(index);
      List<OdaAxisHierarchy> innerHierarchies;
      if (axisHierarchies.size() > index)
      {
         // For the last index, index + 1 equals the size and subList returns an empty list, so
         // nothing is crossjoined afterwards.
         innerHierarchies = axisHierarchies.subList(index + 1, axisHierarchies.size());
      }
      else
      {
         innerHierarchies = new ArrayList<OdaAxisHierarchy>();
      }

      SetExpression joinedFilters = null;
      // A null or empty filter list leaves joinedFilters null, which the caller skips.
      if (axisHierarchy.getFilters() != null && axisHierarchy.getFilters().size() > 0)
      {
         joinedFilters = createConditionalFilters(canUseVisualTotalsFunction, outerHierarchies, axisHierarchy, hierarchicalOrder);
         for (OdaAxisHierarchy innerHierarchy : innerHierarchies)
         {
            // Crossjoining each inner hierarchy's view set pads the filtered tuples to the full
            // axis width, so the caller can intersect them with the sets of the other hierarchies.
            joinedFilters = CrossjoinBuilder.buildCrossjoin(joinedFilters, innerHierarchy.getViewMemberSet().getExpression());
         }
      }
      return joinedFilters;
   }

   /**
    * Returns true only when no axis extent hierarchy is set, the hierarchy and its dimension are
    * non-null, the dimension is not a measure dimension, and the axis hierarchy is not a transient
    * one; any null along the way gives false.
    */
   private boolean shouldUseVisualTotalsFunction(OdaAxisHierarchy axisHierarchy)
   {
      boolean useVisualTotalsFunction = false;

      if (axisExtentHierarchy == null && axisHierarchy != null)
      {
         OdaHierarchy hierarchy = axisHierarchy.getHierarchy();
         if (hierarchy != null)
         {
            OdaDimension dimension = hierarchy.getDimension();
            if (dimension != null && dimension.getDimensionType() != DimensionType.MEASURE && !(axisHierarchy instanceof AxisTransientHierarchy))
            {
               useVisualTotalsFunction = true;
            }
         }
      }
      return useVisualTotalsFunction;
   }

   /**
    * Runs the pipeline for one filtered hierarchy in a fixed order: filtered trees, then Distinct
    * and Hierarchize for OR-joined filters, then the view's sort, then optional visual totals.
    * After that, it prefixes the outer current members and wraps the result in a Generate over the
    * outer selections. Sorting comes after Hierarchize so that the view's sort decides the final
    * order.
    */
   private SetExpression createConditionalFilters(boolean canUseVisualTotalsFunction, List<OdaAxisHierarchy> outerHierarchies, OdaAxisHierarchy axisHier,
            HierarchicalOrder hierarchicalOrder)
   {
      SetExpression membersLeftAfterFilters = getMembersLeftAfterFilters(outerHierarchies, axisHier, true);
      membersLeftAfterFilters = addDistinctToMembersLeftAfterFilters(membersLeftAfterFilters, axisHier);
      membersLeftAfterFilters = addHierarchizeToMembersLeftAfterFilters(membersLeftAfterFilters, hierarchicalOrder, axisHier);
      membersLeftAfterFilters = addMemberSortToMembersLeftAfterFilters(membersLeftAfterFilters, axisHier);

      // Both the caller's capability flag and the per-hierarchy check must hold; a query with an
      // extent hierarchy never gets visual totals here.
      if (canUseVisualTotalsFunction && shouldUseVisualTotalsFunction(axisHier))
      {
         membersLeftAfterFilters = VisualTotalsBuilder.buildVisualTotals(membersLeftAfterFilters);
      }
      // The inner set is built as (outer current members) x (filtered tree), so each tuple the
      // Generate yields carries the outer members it was evaluated under.
      SetExpression innerFilterComponent = addOuterCurrentMembers(membersLeftAfterFilters, outerHierarchies);
      SetExpression outerSelected = buildOuterSelected(outerHierarchies);
      SetExpression filteredSet;
      if (outerSelected != null)
      {
         // Generate evaluates the inner set once for each tuple of the outer selection, which
         // binds the CurrentMember references in the filters and in the prefix; the all flag is
         // false.
         filteredSet = GenerateBuilder.buildGenerate(outerSelected, innerFilterComponent, AllFlagBuilder.buildAllFlag(false));
      }
      else
      {
         // For the first hierarchy on the axis there are no outer hierarchies, so the filtered set
         // is used as is.
         filteredSet = innerFilterComponent;
      }
      return filteredSet;
   }

   /**
    * Turns each filter into a member set and combines them. INSTR filters are checked first, then
    * rank operators, and every other operator becomes a logical comparison. With
    * addAscendantsAndDescendants, each set is widened into a tree before combining. With filters
    * f1, f2, f3 and OR, the result is Union(Union(t1, t2), t3). An empty filter list returns null.
    */
   private SetExpression getMembersLeftAfterFilters(List<OdaAxisHierarchy> outerHierarchies, OdaAxisHierarchy axisHier, boolean addAscendantsAndDescendants)
   {
      SetExpression membersLeftAfterFilters = null;
      List<OdaFilter> filters = axisHier.getFilters();
      for (OdaFilter odaFilter : filters)
      {
         SetExpression membersLeftAfterFilter;
         if (odaFilter.getFilterOperator() == FilterOperator.INSTR)
         {
            membersLeftAfterFilter = buildInStrFilter(odaFilter);
         }
         else
         {
            if (isRankFilter(odaFilter.getFilterOperator()))
            {
               membersLeftAfterFilter = buildRankFilter(odaFilter, outerHierarchies, axisHier);
            }
            else
            {
               membersLeftAfterFilter = buildLogicalFilter(odaFilter, outerHierarchies);
            }
         }
         SetExpression filteredTree = membersLeftAfterFilter;
         if (addAscendantsAndDescendants)
         {
            // Widening happens per filter, before combining, so an AND intersect compares whole
            // trees rather than bare filtered members.
            filteredTree = rebuildTree(membersLeftAfterFilter, odaFilter.getLevel());
         }
         if (membersLeftAfterFilters != null)
         {
            // Only AND intersects; OR, null or any other operator falls through to union.
            if (axisHier.getOperator() == LogicalOperator.AND)
            {
               membersLeftAfterFilters = IntersectBuilder.buildIntersect(membersLeftAfterFilters, filteredTree);
            }
            else
            {
               membersLeftAfterFilters = UnionBuilder.buildUnion(membersLeftAfterFilters, filteredTree);
            }
         }
         else
         {
            membersLeftAfterFilters = filteredTree;
         }
      }
      return membersLeftAfterFilters;
   }

   /**
    * @param axisHier OdaAxisHierarchy object.
    * @return set expression model for members left after filter without
    * adding ascendants and descendants
    */
   public SetExpression buildMembersLeftAfterFilter(OdaAxisHierarchy axisHier) {
       // With no outer hierarchies, the tuples hold only the extent default member (if the field
       // is set) and the filter's measure, and the rank filters rank without outer context.
       List<OdaAxisHierarchy> outerHierarchies = Collections.emptyList();
       return getMembersLeftAfterFilters(outerHierarchies, axisHier, false);
   }

   /**
    * Distinct is added only when more than one filter was joined by Union, which is the one case
    * where several filtered trees are merged into one set.
    */
   private static SetExpression addDistinctToMembersLeftAfterFilters(SetExpression membersLeftAfterFilters, OdaAxisHierarchy axisHier)
   {
      if (hasMoreThanOneFilterAndHasLocicalOperatorOR(axisHier))
      {
         return DistinctBuilder.buildDistinct(membersLeftAfterFilters);
      }
      else
      {
         return membersLeftAfterFilters;
      }
   }

   /**
    * Hierarchize is added under the same condition as Distinct, so that the merged union is put
    * back into hierarchy order before sorting.
    */
   private static SetExpression addHierarchizeToMembersLeftAfterFilters(SetExpression membersLeftAfterFilters, HierarchicalOrder hierarchicalOrder,
            OdaAxisHierarchy axisHier)
   {
      if (hasMoreThanOneFilterAndHasLocicalOperatorOR(axisHier))
      {
         // CHILDREN_FOLLOW_PARENT maps to the children-after-parent order; any other value,
         // including PARENT_FOLLOWS_CHILDREN, maps to the parent-after-children order.
         return HierarchizeBuilder.buildHierarchize(membersLeftAfterFilters, hierarchicalOrder == HierarchicalOrder.CHILDREN_FOLLOW_PARENT ? HierarchizeBuilder
                  .buildChildrenFollowParentHierarchicalOrder() : HierarchizeBuilder.buildParentFollowsChildrenHierarchicalOrder());
      }
      else
      {
         return membersLeftAfterFilters;
      }
   }

   private static boolean hasMoreThanOneFilterAndHasLocicalOperatorOR(OdaAxisHierarchy axisHier)
   {
      List<OdaFilter> filters = axisHier.getFilters();
      LogicalOperator logicalOperator = axisHier.getOperator();

      // A null filter list, a single filter or a null operator all give false.
      return filters != null && filters.size() > 1 && logicalOperator != null && logicalOperator == LogicalOperator.OR;
   }

   /**
    * Applies the sort and hierarchical order of the hierarchy's own view member set, so the
    * filtered members keep the ordering the view asked for; the view member set and its hierarchy
    * must be non-null.
    */
   private static SetExpression addMemberSortToMembersLeftAfterFilters(SetExpression membersLeftAfterFilters, OdaAxisHierarchy axisHier)
   {
      OdaMemberSet memberSet = axisHier.getViewMemberSet();
      OdaMemberSort memberSort = memberSet.getMemberSort();
      HierarchicalOrder order = memberSet.getHierarchicalOrder();

      return OrderedSetSorter.getOrderedAndSortedSetExpression(membersLeftAfterFilters, memberSort, order, memberSet.getHierarchy().getUniqueName());
   }

   /**
    * Exactly six operators count as rank filters. Switching on a null enum throws
    * NullPointerException, so every filter needs an operator.
    */
   private static boolean isRankFilter(FilterOperator operator)
   {
      switch (operator)
      {
         case TOP_COUNT:
         case BOTTOM_COUNT:
         case TOP_PERCENT:
         case BOTTOM_PERCENT:
         case TOP_SUM:
         case BOTTOM_SUM:
            return true;
         default:
            return false;
      }
   }

   /**
    * Builds the prefix set from each outer hierarchy's CurrentMember, in axis order, then
    * crossjoins the tree on the right. For outer [A, B], each resulting tuple is (A.CurrentMember,
    * B.CurrentMember, tree member).
    */
   private static SetExpression addOuterCurrentMembers(SetExpression rebuiltTree, List<OdaAxisHierarchy> outerHierarchies)
   {
      SetExpression outerContextPlusTree = null;
      for (OdaAxisHierarchy outerHierarchy : outerHierarchies)
      {
         MemberExpression currentMember =
               MemberExpressionBuilder.buildCurrentMemberExpression(HierarchyBuilder.buildHierarchy(outerHierarchy.getHierarchy().getUniqueName()));
         SetExpression currentMemberSet = SetExpressionBuilder.buildEnumeratedSet(TupleExpressionBuilder.buildTupleExpression(currentMember));
         outerContextPlusTree = CrossjoinBuilder.buildCrossjoin(outerContextPlusTree, currentMemberSet);
      }
      return CrossjoinBuilder.buildCrossjoin(outerContextPlusTree, rebuiltTree);
   }


   /**
    * Widens the filtered members into a tree in their hierarchy; the boolean flag passed to
    * treeMemberSet is true for any level other than the leaf pseudo-level. It then adds back the
    * members the filtered level cannot reach, and finally adds calculated members.
    */
   private static SetExpression rebuildTree(SetExpression membersLeftAfterFilter, OdaLevel level)
   {
      String hierarchyUniqueName = level.getHierarchy().getUniqueName();
      SetExpression tree = MemberSetQueryModelBuilder.treeMemberSet(membersLeftAfterFilter, hierarchyUniqueName, level.getIndex() != LEAF_LEVEL);
      if (level.getIndex() != LEAF_LEVEL)
      {
         // Without this union, a filter on one level would drop every member that lies outside
         // that level's tree, although the filter never tested them.
         SetExpression theUntouchables = buildTheUntouchables(level);
         tree = UnionBuilder.buildUnion(tree, theUntouchables);
      }
      tree = AddCalculatedMembersBuilder.buildAddCalculatedMembers(tree);
      return tree;
   }

   /**
    * Computes all hierarchy members except those in the tree built around every member of the
    * given level, which are the members a filter on that level leaves untouched.
    */
   private static SetExpression buildTheUntouchables(OdaLevel level)
   {
      SetExpression levelSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildLevel(level.getUniqueName(), level.getIndex()));
      String hierarchyUniqueName = level.getHierarchy().getUniqueName();
      SetExpression reachables = MemberSetQueryModelBuilder.treeMemberSet(levelSet, hierarchyUniqueName, true);
      return ExceptBuilder.buildExcept(AllMembersBuilder.buildAllMembers(HierarchyBuilder.buildHierarchy(hierarchyUniqueName)), reachables);
   }


   private static SetExpression buildOuterSelected(List<OdaAxisHierarchy> outerHierarchies)
   {
      SetExpression outerSelected = null;
      for (OdaAxisHierarchy outerHierarchy : outerHierarchies)
      {
         outerSelected = CrossjoinBuilder.buildCrossjoin(outerSelected, outerHierarchy.getViewMemberSet().getExpression());
      }
      return outerSelected;
   }

   /**
    * Ranks members at the filter level. Level 0 members have no parent, so they are ranked as one
    * group. Other levels are ranked per parent. In a hierarchy not marked fully balanced, members
    * at a non-leaf level whose parent is outside the parent set are ranked as an extra group and
    * added by union.
    */
   private SetExpression buildRankFilter(OdaFilter filter, List<OdaAxisHierarchy> outerHierarchies, OdaAxisHierarchy axisHier)
   {
      int levelIndex = filter.getLevel().getIndex();
      if (levelIndex == 0)
      {
         return buildRankFilterForMembersWithNoParent(filter, outerHierarchies, axisHier);
      }
      else
      {
         SetExpression rankFilterSet = buildRankFilterForChildrenAtLevel(filter, outerHierarchies, axisHier);
         if (levelIndex != LEAF_LEVEL && !isHierarchyFullyBalanced(filter.getLevel().getHierarchy()))
         {
            SetExpression filterOnMembersWithNoParent = buildRankFilterForMembersWithNoParent(filter, outerHierarchies, axisHier);
            rankFilterSet = UnionBuilder.buildUnion(rankFilterSet, filterOnMembersWithNoParent);
         }
         return rankFilterSet;
      }
   }

   /**
    * Ranks the group of level members that have no parent in the parent set, narrowed to the
    * statically filtered members when the hierarchy has a static filter, so a rank never picks a
    * member the static filter removed.
    */
   private SetExpression buildRankFilterForMembersWithNoParent(OdaFilter filter, List<OdaAxisHierarchy> outerHierarchies, OdaAxisHierarchy axisHier)
   {
      SetExpression membersWithNoParentAtLevel = buildSetOfMembersWithNoParentAtLevel(filter);

      SetExpression finalSet;
      if (StaticFilterModelBuilder.isAxisHierarchyStaticFiltered(axisHier))
      {
         //  Wrap membersWithNoParentSet with a static filter...
         SetExpression staticHier = StaticFilterModelBuilder.createStaticFilter(null, axisHier, null);
         finalSet = IntersectBuilder.buildIntersect(membersWithNoParentAtLevel, staticHier);
      }
      else
      {
         finalSet = membersWithNoParentAtLevel;
      }
      return buildRankFilterInnerSet(filter, finalSet, outerHierarchies);
   }

   /**
    * Builds the level members with a non-empty value for the filter's measure, minus every
    * descendant at that level of the parent set. At level 0 the parent set is empty, so all
    * non-empty level members remain.
    */
   private static SetExpression buildSetOfMembersWithNoParentAtLevel (OdaFilter filter)
   {
      SetExpression parents = buildParentSet(filter);

      String hierarchyUniqueName = filter.getLevel().getHierarchy().getUniqueName();
      String levelUniqueName = filter.getLevel().getUniqueName();

      SetExpression currentMembersChildrenAtLevel =
               MemberSetQueryModelBuilder.descendantsOfCurrentMemberAtLevel(hierarchyUniqueName, levelUniqueName);
      SetExpression childrenAtLevel =
               GenerateBuilder.buildGenerate(parents, currentMembersChildrenAtLevel, AllFlagBuilder.buildAllFlag(false));

      SetExpression allLevelMembers = buildNonEmptySet(
               AllMembersBuilder.buildAllMembers(LevelBuilder.buildLevel(levelUniqueName, filter.getLevel().getIndex())),
               filter.getMeasureUniqueName());

      return ExceptBuilder.buildExcept(allLevelMembers, childrenAtLevel);
   }

   /**
    * Ranks children per parent. The inner set names the hierarchy's CurrentMember, and the
    * Generate over the parent set binds it to each parent in turn. TopCount 3 over 4 parents can
    * therefore return up to 12 members. At the leaf level, the children of the current member are
    * kept only when they are leaves; otherwise the level's descendants of the current member are
    * used.
    */
   private SetExpression buildRankFilterForChildrenAtLevel(OdaFilter filter, List<OdaAxisHierarchy> outerHierarchies, OdaAxisHierarchy axisHier)
   {
      SetExpression parents = buildParentSet(filter);

      OdaLevel level = filter.getLevel();
      OdaHierarchy hierarchy = level.getHierarchy();
      String hierarchyUniqueName = hierarchy.getUniqueName();
      String levelUniqueName = level.getUniqueName();

      SetExpression children;
      if (filter.getLevel().getIndex() == LEAF_LEVEL)
      {
         Hierarchy hierarchyExpr =
            HierarchyBuilder.buildHierarchy(hierarchy.getUniqueName());
         MemberExpression hierCurrMember =
            MemberExpressionBuilder.buildCurrentMemberExpression(hierarchyExpr);
         SetExpression parentSet = SetExpressionBuilder.buildChildren(hierCurrMember);
         LogicalExpression condition = LogicalExpressionBuilder.buildIsLeaf(hierCurrMember);
         children = FilterBuilder.buildFilter(parentSet, condition);

      }
      else
      {
         children = MemberSetQueryModelBuilder.descendantsOfCurrentMemberAtLevel(hierarchyUniqueName, levelUniqueName);
      }

      SetExpression finalSet;

      // The static filter is intersected before ranking, so the top or bottom members are chosen
      // only among those the static filter keeps.
      if (StaticFilterModelBuilder.isAxisHierarchyStaticFiltered(axisHier))
      {
         // Wrap children with static filter
         SetExpression staticHier = StaticFilterModelBuilder.createStaticFilter(null, axisHier, null);
         finalSet = IntersectBuilder.buildIntersect(children, staticHier);
      }
      else
      {
         finalSet = children;
      }

      SetExpression filterInnerSet = buildRankFilterInnerSet(filter, finalSet, outerHierarchies);

      SetExpression rankedSetExpression = GenerateBuilder.buildGenerate(parents, filterInnerSet, AllFlagBuilder.buildAllFlag(false));
      return rankedSetExpression;
   }

   /**
    * The ranking value for each member is the evaluated tuple from buildTupleExpression; an
    * operator outside the six rank operators yields null.
    */
   private SetExpression buildRankFilterInnerSet(OdaFilter filter, SetExpression  currentMembers, List<OdaAxisHierarchy> outerHierarchies)
   {
      ScalarExpression tuple = ScalarExpressionBuilder.evaluate(buildTupleExpression(filter, outerHierarchies));
      SetExpression returnValue;
      switch (filter.getFilterOperator())
      {
         case TOP_COUNT:
            returnValue = buildTopCount(filter, currentMembers, tuple);
            break;
         case BOTTOM_COUNT:
            returnValue = buildBottomCount(filter, currentMembers, tuple);
            break;
         case TOP_PERCENT:
            returnValue = buildTopPercent(filter, currentMembers, tuple);
            break;
         case BOTTOM_PERCENT:
            returnValue = buildBottomPercent(filter, currentMembers, tuple);
            break;
         case TOP_SUM :
            returnValue = buildTopSum(filter, currentMembers, tuple);
            break;
         case BOTTOM_SUM:
            returnValue = buildBottomSum(filter, currentMembers, tuple);
            break;
         default :
            returnValue = null;
      }
      return returnValue;
   }

   private static SetExpression buildTopCount(OdaFilter filter, SetExpression currentMembers, ScalarExpression tuple)
   {
      // The first operand is parsed as a double and truncated to an int, so "3.9" gives a count of
      // 3. Text that is not numeric throws NumberFormatException, and an empty operand list throws
      // IndexOutOfBoundsException.
      double n = Double.parseDouble(filter.getOperands().get(0).toString());
      return FilterBuilder.buildTopCount(currentMembers, (int) n, tuple);
   }

   private static SetExpression buildBottomCount(OdaFilter filter, SetExpression currentMembers, ScalarExpression tuple)
   {
      double n = Double.parseDouble(filter.getOperands().get(0).toString());
      return FilterBuilder.buildBottomCount(currentMembers, (int) n, tuple);
   }

   private static SetExpression buildTopPercent(OdaFilter filter, SetExpression currentMembers, ScalarExpression tuple)
   {
      double n = Double.parseDouble(filter.getOperands().get(0).toString());
      // Percent and sum thresholds keep the full double value, unlike the count variants.
      return FilterBuilder.buildTopPercent(currentMembers, n, tuple);
   }

   private static SetExpression buildBottomPercent(OdaFilter filter, SetExpression currentMembers, ScalarExpression tuple)
   {
      double n = Double.parseDouble(filter.getOperands().get(0).toString());
      return FilterBuilder.buildBottomPercent(currentMembers, n, tuple);
   }

   private static SetExpression buildTopSum(OdaFilter filter, SetExpression currentMembers, ScalarExpression tuple)
   {
      double n = Double.parseDouble(filter.getOperands().get(0).toString());
      return FilterBuilder.buildTopSum(currentMembers, n, tuple);
   }

   private static SetExpression buildBottomSum(OdaFilter filter, SetExpression currentMembers, ScalarExpression tuple)
   {
      double n = Double.parseDouble(filter.getOperands().get(0).toString());
      return FilterBuilder.buildBottomSum(currentMembers, n, tuple);
   }

   /**
    * Builds the parents that rank filters group by. Level 0 gives an empty set. The leaf level
    * gives every non-leaf member with a non-empty measure value. A fully balanced hierarchy gives
    * all members of the level above. Any other hierarchy gives the direct ancestors (distance 1)
    * of the level's non-empty members.
    */
   private static SetExpression buildParentSet(OdaFilter filter)
   {
      OdaLevel level = filter.getLevel();
      int index = level.getIndex();
      OdaHierarchy hierarchy = level.getHierarchy();
      if (index == 0)
      {
         return SetExpressionBuilder.buildEmptySet();
      }

      SetExpression parentSet;
      if (index == LEAF_LEVEL)
      {
         Hierarchy mdxHierarchy = HierarchyBuilder.buildHierarchy(filter.getLevel().getHierarchy().getUniqueName());
         SetExpression allMember = buildNonEmptySet(AllMembersBuilder.buildAllMembers(mdxHierarchy), filter.getMeasureUniqueName());
         LogicalExpression isLeaf = LogicalExpressionBuilder.buildIsLeaf(MemberExpressionBuilder.buildCurrentMemberExpression(mdxHierarchy));
         LogicalExpression notLeaf = LogicalExpressionBuilder.buildNot(isLeaf);
         parentSet = FilterBuilder.buildFilter(allMember, notLeaf);
      }
      else
      {
         if (isHierarchyFullyBalanced(hierarchy))
         {
            // The parent level is looked up by position in getLevels(), so index 2 reads the level
            // at index 1; this relies on the list order matching the level indexes.
            OdaLevel parentLevel = hierarchy.getLevels().get(index - 1);
            parentSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildLevel(parentLevel.getUniqueName(), index - 1));
         }
         else
         {
            //  only keep the ancestors of nonempty elements
            SetExpression levelSet = buildNonEmptySet(AllMembersBuilder.buildAllMembers(LevelBuilder.buildLevel(level.getUniqueName(), index)),
                     filter.getMeasureUniqueName());
            parentSet = MemberSetQueryModelBuilder.ancestorsMemberSet(levelSet, hierarchy.getUniqueName(), 1, false);
         }
      }
      return parentSet;
   }

   /**
    * filters the specified set to include only nonempty values.
    * @param set
    * @param measureUniqueName
    * @return nonempty specified set
    */
   private static SetExpression buildNonEmptySet(SetExpression set,
                                                String measureUniqueName)
   {
      //  only keep the members of the nonEmptySet
      MemberExpression measure = MemberExpressionBuilder.buildMemberExpression(measureUniqueName);
      // The measure is evaluated as the NonEmpty condition, so members whose measure value is
      // empty are dropped.
      ScalarExpression value = ScalarExpressionBuilder.evaluateMember(measure);
      return SetExpressionBuilder.buildNonEmpty(set, value);
   }
   /**
    * Keeps the members of the filter level, or all leaves at the leaf pseudo-level, whose tuple
    * value satisfies the comparison built from the filter's operator and operands.
    */
   private SetExpression buildLogicalFilter(OdaFilter filter, List<OdaAxisHierarchy> outerHierarchies)
   {
      TupleExpression targetTuple = buildTupleExpression(filter, outerHierarchies);

      LogicalExpression expression = buildLogicalExpression(filter, targetTuple);

      SetExpression levelSet = null;
      // At LEAF_LEVEL the leaves are gathered across the whole hierarchy instead of from a single
      // level.
      if (filter.getLevel().getIndex() == LEAF_LEVEL) {
          levelSet = buildLeavesSet(filter);
      } else {
          levelSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildLevel(filter.getLevel().getUniqueName(), filter.getLevel().getIndex()));
      }
      return FilterBuilder.buildFilter(levelSet, expression);
   }

   private static SetExpression buildLeavesSet(OdaFilter filter)
   {
      Hierarchy hierarchy = HierarchyBuilder.buildHierarchy(filter.getLevel().getHierarchy().getUniqueName());
      SetExpression allMember = AllMembersBuilder.buildAllMembers(hierarchy);
      LogicalExpression isLeaf = LogicalExpressionBuilder.buildIsLeaf(MemberExpressionBuilder.buildCurrentMemberExpression(hierarchy));
      return FilterBuilder.buildFilter(allMember, isLeaf);
   }

   /**
    * The tuple order is: current members of non-measure outer hierarchies, then the extent
    * hierarchy's default member, then the filter's measure last. For outer [Time, Measures,
    * Product], extent Region and measure Sales, it is (Time.CurrentMember, Product.CurrentMember,
    * Region.DefaultMember, Sales).
    */
   private TupleExpression buildTupleExpression(OdaFilter filter, List<OdaAxisHierarchy> outerHierarchies)
   {
      TupleExpression tuple = TupleExpressionBuilder.buildEmptyTupleExpression();

      for (OdaAxisHierarchy outerHierarchy : outerHierarchies)
      {
         //  skip measures
         if (outerHierarchy.getHierarchy().getDimension().getDimensionType() != DimensionType.MEASURE)
         {
            String hierarchyUniqueName = outerHierarchy.getHierarchy().getUniqueName();
            Hierarchy hierarchy = HierarchyBuilder.buildHierarchy(hierarchyUniqueName);
            MemberExpression memberExpr = MemberExpressionBuilder.buildCurrentMemberExpression(hierarchy);
            tuple = TupleExpressionBuilder.append(tuple, memberExpr);
         }
      }
      // The default member fixes the extent hierarchy to its default position, instead of letting
      // the value follow that hierarchy's current member.
      if (axisExtentHierarchy != null)
      {
         Hierarchy hierarchy = HierarchyBuilder.buildHierarchy(axisExtentHierarchy.getUniqueName());
         MemberExpression memberExpr = MemberExpressionBuilder.buildDefaultMemberExpression(hierarchy);
         tuple = TupleExpressionBuilder.append(tuple, memberExpr);
      }
      MemberExpression measureExpr = MemberExpressionBuilder.buildMemberExpression(filter.getMeasureUniqueName());
      tuple = TupleExpressionBuilder.append(tuple, measureExpr);
      return tuple;
   }

   /**
    * Only the eight comparison operators produce an expression; any other operator leaves it null.
    */
   private static LogicalExpression buildLogicalExpression(OdaFilter filter, TupleExpression targetTuple)
   {
      ScalarExpression tupleAsScalar = ScalarExpressionBuilder.evaluate(targetTuple);
      LogicalExpression expression = null;
      switch (filter.getFilterOperator())
      {
         case EQUAL:
            expression = buildEqual(filter, tupleAsScalar);
            break;
         case NOT_EQUAL:
            expression = buildNotEqual(filter, tupleAsScalar);
            break;
         case GREATER_THAN:
            expression = buildGreaterThan(filter, tupleAsScalar);
            break;
         case LESS_THAN:
            expression = buildLessThan(filter, tupleAsScalar);
            break;
         case GREATER_THAN_OR_EQUAL:
            expression = buildGreaterThanOrEqual(filter, tupleAsScalar);
            break;
         case LESS_THAN_OR_EQUAL:
            expression = buildLessThanOrEqual(filter, tupleAsScalar);
            break;
         case BETWEEN:
            expression = buildBetween(filter, tupleAsScalar);
            break;
         case OUTSIDE:
            expression = buildOutside(filter, tupleAsScalar);
            break;
         default:
            break;
      }
      return expression;
   }

   private static LogicalExpression buildEqual(OdaFilter filter, ScalarExpression tupleAsScalar)
   {
      ScalarExpression operandAsScalar = getOperandAsScalar(filter);
      return LogicalExpressionBuilder.buildEqual(tupleAsScalar, operandAsScalar);
   }

   private static LogicalExpression buildNotEqual(OdaFilter filter, ScalarExpression tupleAsScalar)
   {
      ScalarExpression operandAsScalar = getOperandAsScalar(filter);
      return LogicalExpressionBuilder.buildNotEqual(tupleAsScalar, operandAsScalar);
   }

   private static LogicalExpression buildGreaterThan(OdaFilter filter, ScalarExpression tupleAsScalar) {
      ScalarExpression operandAsScalar = getOperandAsScalar(filter);
      return LogicalExpressionBuilder.buildGreaterThan(tupleAsScalar, operandAsScalar);
   }

   private static LogicalExpression buildLessThan(OdaFilter filter, ScalarExpression tupleAsScalar)
   {
      ScalarExpression operandAsScalar = getOperandAsScalar(filter);
      return LogicalExpressionBuilder.buildLessThan(tupleAsScalar, operandAsScalar);
   }

   private static LogicalExpression buildGreaterThanOrEqual(OdaFilter filter, ScalarExpression tupleAsScalar)
   {
      ScalarExpression operandAsScalar = getOperandAsScalar(filter);
      return LogicalExpressionBuilder.buildGreaterThanOrEqual(tupleAsScalar, operandAsScalar);
   }

   private static LogicalExpression buildLessThanOrEqual(OdaFilter filter, ScalarExpression tupleAsScalar)
   {
      ScalarExpression operandAsScalar = getOperandAsScalar(filter);
      return LogicalExpressionBuilder.buildLessThanOrEqual(tupleAsScalar, operandAsScalar);
   }

   /**
    * Excludes both bounds: with operands 10 and 20, the values 5 and 25 pass, while 10, 15 and 20
    * fail.
    */
   private static LogicalExpression buildOutside(OdaFilter filter, ScalarExpression tupleAsScalar)
   {
      Object operand1 = filter.getOperands().get(0);
      Object operand2 = filter.getOperands().get(1);
      ScalarExpression lowVal = ScalarExpressionBuilder.buildLiteral(operand1.toString());
      ScalarExpression highVal = ScalarExpressionBuilder.buildLiteral(operand2.toString());
      LogicalExpression lessThan = LogicalExpressionBuilder.buildLessThan(tupleAsScalar, lowVal);
      LogicalExpression greaterThan = LogicalExpressionBuilder.buildGreaterThan(tupleAsScalar, highVal);
      return LogicalExpressionBuilder.buildOr(lessThan, greaterThan);
   }

   /**
    * Includes both bounds: with operands 10 and 20, the values 10, 15 and 20 pass, while 5 and 25
    * fail.
    */
   private static LogicalExpression buildBetween(OdaFilter filter, ScalarExpression tupleAsScalar)
   {
      Object operand1 = filter.getOperands().get(0);
      Object operand2 = filter.getOperands().get(1);
      ScalarExpression lowVal = ScalarExpressionBuilder.buildLiteral(operand1.toString());
      ScalarExpression highVal = ScalarExpressionBuilder.buildLiteral(operand2.toString());
      LogicalExpression lessThanOrEqual = LogicalExpressionBuilder.buildLessThanOrEqual(tupleAsScalar, highVal);
      LogicalExpression greaterThanOrEqual = LogicalExpressionBuilder.buildGreaterThanOrEqual(tupleAsScalar, lowVal);
      return LogicalExpressionBuilder.buildAnd(greaterThanOrEqual, lessThanOrEqual);
   }

   /**
    * Keeps every member of the filter's hierarchy, not only the filter level's members, whose
    * caption contains the operand text; the check is that InStr returns a position greater than 0.
    */
   private static SetExpression buildInStrFilter(OdaFilter filter)
   {
      // The operand is wrapped in double quotes to form a string literal; any quote inside the
      // operand is doubled.
      final String term = "\"" + filter.getOperands().get(0).toString().replace("\"", "\"\"") + "\"";
      // For example, the operand ab"c becomes the literal "ab""c".
      ScalarExpression operandAsScalar = ScalarExpressionBuilder.buildLiteral(term);
      Hierarchy hierarchy = HierarchyBuilder.buildHierarchy(filter.getLevel().getHierarchy().getUniqueName());
      MemberExpression currentMember = MemberExpressionBuilder.buildCurrentMemberExpression(hierarchy);
      ScalarExpression currentMemberCaption = ScalarExpressionBuilder.buildMemberCaption(currentMember);
      ScalarExpression instr = ScalarExpressionBuilder.buildInStr(currentMemberCaption, operandAsScalar);
      ScalarExpression zero = ScalarExpressionBuilder.buildLiteral(0);
      LogicalExpression expr = LogicalExpressionBuilder.buildGreaterThan(instr, zero);
      return FilterBuilder.buildFilter(AllMembersBuilder.buildAllMembers(hierarchy), expr);
   }

   /**
    * Only the first operand is used, and it is passed as its toString text without added quotes,
    * unlike the INSTR term.
    */
   private static ScalarExpression getOperandAsScalar(OdaFilter filter)
   {
      Object operand = filter.getOperands().get(0);
      return ScalarExpressionBuilder.buildLiteral(operand.toString());
   }

   /**
    * Returns true only when the STRUCTURE property exists, is typed SHORT and equals 0. A missing
    * property, another type or any other value returns false, which sends rank filters down the
    * ancestor-based and unbalanced paths.
    */
   private static boolean isHierarchyFullyBalanced(OdaHierarchy hierarchy)
   {
      Property structure = hierarchy.getProperty("STRUCTURE");
      return structure != null && structure.getDataType() == DataType.SHORT && structure.getShortValue().shortValue() == 0;
   }

   /**
    * Starts from PARENT_FOLLOWS_CHILDREN and switches to CHILDREN_FOLLOW_PARENT as soon as any
    * view member set uses a different order. One such hierarchy decides the order for the whole
    * axis, and an empty list keeps the default.
    */
   private static HierarchicalOrder getHierarchicalOrder(List<OdaAxisHierarchy> axisHierarchies)
   {
      HierarchicalOrder hierarchicalOrder = HierarchicalOrder.PARENT_FOLLOWS_CHILDREN;
      for (OdaAxisHierarchy axisHierarchy : axisHierarchies)
      {
         if (axisHierarchy.getViewMemberSet().getHierarchicalOrder() != HierarchicalOrder.PARENT_FOLLOWS_CHILDREN)
         {
            hierarchicalOrder = HierarchicalOrder.CHILDREN_FOLLOW_PARENT;
            break;
         }
      }
      return hierarchicalOrder;
   }
}
