/*
 * Builds BPC query plans by taking the plan from a wrapped provider factory and layering the
 * shared SSAS rewrite steps over it. Both createQueryPlan overloads first check whether the cube
 * view or member set has top-level calculations on a non-measures hierarchy, then pass the
 * provider plan and that flag to generateStandardQueryPlan. Only the cube-view path adds a final
 * wrapper that removes the language cell property. The driver is taken from the wrapped factory.
 */
package com.torvevia.multidimensional.data.bpc.query.planning;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveCalculationsUsedInOwnDefinitionQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveLanguageCellPropertyQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveOrderQueryPlan;
import com.torvevia.multidimensional.data.ssas.query.planning.QueryHasTopLevelCalculations;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public class BpcQueryPlanFactory implements QueryPlanFactory {

	/**
	 * Supplies the base plan that every createQueryPlan call starts from, and the driver that
	 * getDriver returns.
	 */
	private final QueryPlanFactory providerQueryPlan;

	public static BpcQueryPlanFactory getInstance(QueryPlanFactory providerPlanFactory) {
		return new BpcQueryPlanFactory(providerPlanFactory);
	}

	private BpcQueryPlanFactory(QueryPlanFactory providerPlanFactory) {
		providerQueryPlan = providerPlanFactory;
	}

	@Override
	public OdaDriver getDriver() {
		return providerQueryPlan.getDriver();
	}

	@Override
	public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery query) {
		boolean hasTopLevelCalcs = QueryHasTopLevelCalculations.queryHasTopLevelCalculationsOnNonMeasuresHierarchy(cubeView);

		// The language cell property wrapper is outermost, added after all standard steps;
		// member-set plans from the other overload do not get it.
		return RemoveLanguageCellPropertyQueryPlan.getInstance(generateStandardQueryPlan(query, providerQueryPlan.createQueryPlan(cubeView,
				query), hasTopLevelCalcs));
	}


	@Override
	public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery query) {
		
		boolean hasTopLevelCalcs = QueryHasTopLevelCalculations.queryHasTopLevelCalculationsOnNonMeasuresHierarchy(memberSet);
		
		return generateStandardQueryPlan(query, providerQueryPlan.createQueryPlan(memberSet, query), hasTopLevelCalcs);
	}

	public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery query, boolean isCountExtent) {
		// Built from the query alone, without the provider factory: the order-removal plan is
		// wrapped by removal of calculations used in their own definition.
		return RemoveCalculationsUsedInOwnDefinitionQueryPlan.getInstance(RemoveOrderQueryPlan.getInstance(query));
	}

	private QueryPlan generateStandardQueryPlan(MDXQuery query, QueryPlan providerPlan, boolean hasTopLevelCalcs) {
		// Each step wraps the plan returned by the one before, so the top-level calculation plan
		// sits innermost when the flag is set, and set extraction is outermost.
		QueryPlan plan = providerPlan;

		if (hasTopLevelCalcs)
			plan = SsasQueryPlanFactory.applyTopLevelCalculationPlan(plan, query);

		plan = SsasQueryPlanFactory.applyTopLevelDrillBugFix(plan, query);
		plan = SsasQueryPlanFactory.applyExtractRankFromSortPlan(plan, query);
		plan = SsasQueryPlanFactory.applyExtractSetsFromMDXQueryPlan(plan, query);

		return plan;
	}
}
