/*
 * Singleton that assembles Essbase query-rewrite plans by wrapping each step around the previous
 * one. Both public createQueryPlan overloads ignore their first argument and build the same
 * six-step chain. The axis-extent plan adds order removal and hierarchize removal on top of that
 * chain.
 */
package com.torvevia.multidimensional.data.query.essbase.planning;

import com.torvevia.multidimensional.data.admin.essbase.EssbaseDriverImpl;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveCalculationsUsedInOwnDefinitionQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveOrderQueryPlan;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public class EssbaseQueryPlanFactory implements
    QueryPlanFactory {
  
  private EssbaseQueryPlanFactory() {
    // private ctor for private singleton
  }

  /**
   * Holder class: the JVM creates the instance on first access to getInstance, and class
   * initialisation makes that creation happen once.
   */
  private static class Singleton {
    private static final EssbaseQueryPlanFactory instance =
      new EssbaseQueryPlanFactory();
  }
  
  public static EssbaseQueryPlanFactory getInstance() {
    return Singleton.instance;
  }

  public OdaDriver getDriver() {
    return EssbaseDriverImpl.getInstance();
  }
  
  /**
   * The cube view plays no part in the chain; only the query matters.
   */
  public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery query) {
    return createQueryPlan(query);
  }
  
  public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery query) {
    return createQueryPlan(query);
  }
  
  /**
   * The wrapping order fixes the step order: cell-property removal wraps the raw query and the
   * order fix is the outermost wrapper. Moving a line changes which rewrite sees which other
   * rewrite's result.
   */
  private QueryPlan createQueryPlan(MDXQuery query) {
    QueryPlan plan = RemoveCellPropertiesQueryPlan.getInstance(query);
    plan = RemoveCalculationsUsedInOwnDefinitionQueryPlan.getInstance(plan);
    plan = RemoveCalculatedMemberMethodsQueryPlan.getInstance(plan);
    plan = AddSelfToAscendantsQueryPlan.getInstance(plan);
    plan = MapDescendantWithSetToDescendant.getInstance(plan);
    plan = FixEssbaseOrderBugStrategy.getInstance(plan);
    return plan;
  }

  /**
   * isCountExtent is not read, so count and non-count extents get the same plan; the two extra
   * steps wrap the full standard chain.
   */
  public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery query, boolean isCountExtent) {
    QueryPlan plan = createQueryPlan(query);
    plan = RemoveOrderQueryPlan.getInstance(plan);
    plan = RemoveHierarchizeStrategy.getInstance(plan);
    return plan;
  }
}
