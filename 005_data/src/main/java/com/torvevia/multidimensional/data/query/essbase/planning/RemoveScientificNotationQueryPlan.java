/*
 * Query-plan step that rewrites its input query with RemoveScientificNotationStrategy. Like the
 * other steps, it can take a raw query or wrap a previous plan, and execute returns the strategy's
 * result. None of the factory's chains create it, so a caller must add it explicitly.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.RemoveScientificNotationStrategy;

import org.apache.log4j.Logger;

public class RemoveScientificNotationQueryPlan extends QueryPlan {
  
  private static final Logger logger = Logger.getLogger(RemoveScientificNotationQueryPlan.class);

  private RemoveScientificNotationQueryPlan(MDXQuery query) {
    super(query);
  }

  private RemoveScientificNotationQueryPlan(QueryPlan plan) {
    super(plan);
  }

  public static RemoveScientificNotationQueryPlan getInstance(MDXQuery query) {
    return new RemoveScientificNotationQueryPlan(query);
  }

  public static RemoveScientificNotationQueryPlan getInstance(QueryPlan plan) {
    return new RemoveScientificNotationQueryPlan(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();
    try {
      return RemoveScientificNotationStrategy.removeScientificNotation(query);
    } catch (RuntimeException e) {
      // A runtime failure from the strategy is rethrown as QueryPlanningException that names this
      // step and the query it was given.
      throw new QueryPlanningException(this, query, e);
    }
  }
}
