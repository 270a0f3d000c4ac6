/*
 * Query-plan step that rewrites order expressions in its input query with
 * FixEssbaseOrderBug.modifyOrderExpressions. It is built on a raw query or on an earlier plan. The
 * factory places it as the last step of the standard chain.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.FixEssbaseOrderBug;

public class FixEssbaseOrderBugStrategy extends QueryPlan {

  private FixEssbaseOrderBugStrategy(MDXQuery query) {
    super(query);
  }

  private FixEssbaseOrderBugStrategy(QueryPlan plan) {
    super(plan);
  }

  public static FixEssbaseOrderBugStrategy getInstance(MDXQuery query) {
    return new FixEssbaseOrderBugStrategy(query);
  }

  public static FixEssbaseOrderBugStrategy getInstance(QueryPlan plan) {
    return new FixEssbaseOrderBugStrategy(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();
    try {
      return FixEssbaseOrderBug.modifyOrderExpressions(query);
    } catch (RuntimeException e) {
      // Runtime failures become a QueryPlanningException that records this step and the query it
      // was given.
      throw new QueryPlanningException(this, query, e);
    }
  }
}
