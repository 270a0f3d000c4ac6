/*
 * Query-plan step that strips cell properties from its input query through
 * RemoveCellPropertiesStrategy. It is the innermost step the factory builds, applied straight to
 * the raw query.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.RemoveCellPropertiesStrategy;

public class RemoveCellPropertiesQueryPlan extends QueryPlan {

  private RemoveCellPropertiesQueryPlan(MDXQuery query) {
    super(query);
  }

  private RemoveCellPropertiesQueryPlan(QueryPlan plan) {
    super(plan);
  }

  public static RemoveCellPropertiesQueryPlan getInstance(MDXQuery query) {
    return new RemoveCellPropertiesQueryPlan(query);
  }

  public static RemoveCellPropertiesQueryPlan getInstance(QueryPlan plan) {
    return new RemoveCellPropertiesQueryPlan(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();
    try {
      return RemoveCellPropertiesStrategy.removeCellProperties(query);
    } catch (RuntimeException e) {
      // Runtime failures are rethrown as QueryPlanningException holding this plan and its input
      // query.
      throw new QueryPlanningException(this, query, e);
    }
  }

}
