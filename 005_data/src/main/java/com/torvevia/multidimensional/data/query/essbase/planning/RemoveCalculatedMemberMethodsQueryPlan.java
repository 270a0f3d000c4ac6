/*
 * Query-plan step that applies RemoveCalculatedMemberMethodsStrategy to its input query. It can
 * wrap a previous plan or take a raw query. In the factory chain it runs after the
 * self-referencing-calculation removal and before the ascendants rewrite.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.RemoveCalculatedMemberMethodsStrategy;

public class RemoveCalculatedMemberMethodsQueryPlan extends QueryPlan {

  private RemoveCalculatedMemberMethodsQueryPlan(MDXQuery query) {
    super(query);
  }

  private RemoveCalculatedMemberMethodsQueryPlan(QueryPlan plan) {
    super(plan);
  }

  public static RemoveCalculatedMemberMethodsQueryPlan getInstance(MDXQuery query) {
    return new RemoveCalculatedMemberMethodsQueryPlan(query);
  }

  public static RemoveCalculatedMemberMethodsQueryPlan getInstance(QueryPlan plan) {
    return new RemoveCalculatedMemberMethodsQueryPlan(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();
    try {
      return RemoveCalculatedMemberMethodsStrategy.removeCalculatedMemberMethods(query);
    } catch (RuntimeException e) {
      // Wrapping the failure ties it to this step and the query it received.
      throw new QueryPlanningException(this, query, e);
    }
  }

}
