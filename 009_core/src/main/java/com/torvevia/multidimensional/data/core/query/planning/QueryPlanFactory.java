/*
 * Declares how callers get a QueryPlan for a query, from either a cube view or a member set, or
 * for member set axis extents; calling execute() on the returned plan yields the rewritten query.
 */
package com.torvevia.multidimensional.data.core.query.planning;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public interface QueryPlanFactory
{

    public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery query);

    public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery query);

    public OdaDriver getDriver();

    public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery query, boolean expandHierarchies);

}
