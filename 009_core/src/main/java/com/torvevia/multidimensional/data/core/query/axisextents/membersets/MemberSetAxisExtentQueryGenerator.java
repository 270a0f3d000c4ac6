package com.torvevia.multidimensional.data.core.query.axisextents.membersets;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.tom.MemberSetCountQueryBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import org.apache.log4j.Logger;

/**
 * Uses a MemberSetCountQueryBuilder to generate a query for counting the number
 * of Members in the supplied MemberSet
 */
public class MemberSetAxisExtentQueryGenerator {

  // Logger
  private static final Logger logger = Logger.getLogger(MemberSetAxisExtentQueryGenerator.class);

  /**
   * Encodes a Query that will count the number of Members in the MemberSet.
   * 
   * @param query
   * a Query that contains the MemberSet that we wish to count in its WHERE
   * clause (e.g. via Filter or Slice expressions).
   * 
   * @param memberSet
   * the MemberSet who's number of Members we wish to count
   * 
   * @param queryPlanFactory
   * the factory for calling the correct driver
   * 
   * @return a Query that will execute the count
   */
  public static MDXQuery buildAxesExtentQuery(MDXQuery query, OdaMemberSet memberSet, QueryPlanFactory queryPlanFactory){

    // Get the calculation Hierarchy for this MemberSet
    OdaDriver driver = queryPlanFactory.getDriver();
    // The selector comes from the driver, so each driver decides which hierarchy the count member
    // is built on.
    AxisExtentHierarchySelector hierarchySelector = driver.getAxisExtentHierarchySelector();
    OdaHierarchy hierarchy = hierarchySelector.getCalculationHierarchy(memberSet);

    // Use the MemberSetCountQueryBuilder to add a Count Calculated Member
    // (as created from the Calculation Hierarchy)
    // into the supplied Query
    MDXQuery axisExtentQuery = MemberSetCountQueryBuilder.generateAxisExtentQuery(query, hierarchy.getUniqueName());

    // Now plan the encoded query
    axisExtentQuery = queryPlanFactory.createMemberSetAxisExtentQueryPlan(axisExtentQuery, true).execute();

    // The check avoids printing the whole MDX query when debug output is off.
    if(logger.isDebugEnabled()){
      logger.debug("Planned MemberSet Axis Extent Query: "
          + driver.getMdxPrinter().print(axisExtentQuery));
    }
    return axisExtentQuery;
  }

}
