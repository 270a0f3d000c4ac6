/*
 * Query-plan step that rewrites its input query with
 * AllMembersReplacementStrategy.replaceAllMembers. It can start from a raw query or wrap an
 * earlier plan. The factory's chains never include it.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.AllMembersReplacementStrategy;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public class ReplaceAllMembersQueryPlan extends QueryPlan {

  private ReplaceAllMembersQueryPlan(MDXQuery query) {
    super(query);
  }

  private ReplaceAllMembersQueryPlan(QueryPlan plan) {
    super(plan);
  }

  public static ReplaceAllMembersQueryPlan getInstance(MDXQuery query) {
    return new ReplaceAllMembersQueryPlan(query);
  }

  public static ReplaceAllMembersQueryPlan getInstance(QueryPlan plan) {
    return new ReplaceAllMembersQueryPlan(plan);
  }

  public MDXQuery execute() {
    MDXQuery query = getQuery();
    try {
      return AllMembersReplacementStrategy.replaceAllMembers(query);
    } catch (RuntimeException e) {
      // Runtime errors are rethrown as QueryPlanningException holding this plan and its input
      // query.
      throw new QueryPlanningException(this, query, e);
    }
  } 
}
