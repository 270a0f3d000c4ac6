/*
 * Query-plan step that rewrites its input query with AddSelfToAscendantsStrategy. It can start a
 * chain from a raw query or wrap an earlier plan. execute takes the query from the base class and
 * converts any runtime failure into a QueryPlanningException naming this step and its input.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.AddSelfToAscendantsStrategy;

public class AddSelfToAscendantsQueryPlan
    extends QueryPlan {

  private AddSelfToAscendantsQueryPlan(MDXQuery query) {
    super(query);
  }

  private AddSelfToAscendantsQueryPlan(QueryPlan plan) {
    super(plan);
  }

  public static AddSelfToAscendantsQueryPlan getInstance(MDXQuery query) {
    return new AddSelfToAscendantsQueryPlan(query);
  }

  public static AddSelfToAscendantsQueryPlan getInstance(QueryPlan plan) {
    return new AddSelfToAscendantsQueryPlan(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();
    try {
      // The strategy's return value becomes this step's output.
      return AddSelfToAscendantsStrategy.addSelfToAscendants(query);
    } catch (RuntimeException e) {
      throw new QueryPlanningException(this, query, e);
    }
  }
}
