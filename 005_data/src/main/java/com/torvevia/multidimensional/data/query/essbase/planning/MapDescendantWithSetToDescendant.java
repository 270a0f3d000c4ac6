/*
 * Query-plan step that passes its input query through MapDescendantsWithSetToDescendantsStrategy.
 * It can wrap an earlier plan or start from a raw query. In the factory it sits between the
 * ascendants rewrite and the order fix.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.MapDescendantsWithSetToDescendantsStrategy;

public class MapDescendantWithSetToDescendant extends QueryPlan {
  
  private MapDescendantWithSetToDescendant(MDXQuery query) {
    super(query);
  }

  private MapDescendantWithSetToDescendant(QueryPlan plan) {
    super(plan);
  }

  public static MapDescendantWithSetToDescendant getInstance(MDXQuery query) {
    return new MapDescendantWithSetToDescendant(query);
  }

  public static MapDescendantWithSetToDescendant getInstance(QueryPlan plan) {
    return new MapDescendantWithSetToDescendant(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();
    try {
      return MapDescendantsWithSetToDescendantsStrategy.mapDescendantsWithSetToDescendants(query);
    } catch (RuntimeException e) {
      // A runtime failure in the strategy is rethrown as QueryPlanningException carrying this step
      // and the input query.
      throw new QueryPlanningException(this, query, e);
    }
  }
}
