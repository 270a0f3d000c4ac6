/*
 * Query-plan step that applies RemoveHierarchize to its input query. Unlike the other steps here,
 * its constructors are public, and its only factory method takes a plan and returns the base
 * QueryPlan type.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.RemoveHierarchize;

public class RemoveHierarchizeStrategy extends QueryPlan {

  public RemoveHierarchizeStrategy(MDXQuery query) {
    super(query);
  }

  public RemoveHierarchizeStrategy(QueryPlan plan) {
    super(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();

    try {
      return RemoveHierarchize.removeHierarchize(query);
    } catch (RuntimeException e) {
      // The failure is wrapped with this step and its input.
      throw new QueryPlanningException(this, query, e);
    }
  }

  public static QueryPlan getInstance(QueryPlan plan) {
    return new RemoveHierarchizeStrategy(plan);
  }

}
