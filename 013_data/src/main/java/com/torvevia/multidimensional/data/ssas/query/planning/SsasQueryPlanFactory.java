/*
 * Builds query plans by chaining a fixed sequence of shared rewrite plans onto the plan returned
 * by a wrapped provider-specific factory. Each apply step wraps the current plan, or starts a new
 * chain from the query when there is no plan yet. Cube-view and member-set plans share one
 * sequence, with the intersect step added only when QueryHasTopLevelCalculations reports a
 * top-level calculation. Axis-extent plans use a different sequence, which adds the
 * where-to-crossjoin step only for count extents.
 */
package com.torvevia.multidimensional.data.ssas.query.planning;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.planning.plans.ExtractRankFromSortPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.ExtractSetsFromMDXQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.FixSubCubeSortPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.IntersectMustUseNamedSetArgumentsPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.MoveWhereToCrossjoinQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveOrderQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.TopLevelDrillBugFixPlan;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public class SsasQueryPlanFactory implements QueryPlanFactory {
	
	/**
	 * May be null; the getProvider helpers then return null, so the first apply step builds its
	 * plan from the query.
	 */
	private final QueryPlanFactory providerQueryPlan; 
	
	/**
	 * Creates a new wrapper on every call rather than a singleton, so each caller holds its own
	 * pairing with a provider factory.
	 */
	public static SsasQueryPlanFactory getInstance(QueryPlanFactory providerPlanFactory) {
		return new SsasQueryPlanFactory(providerPlanFactory);
	}
	
	private SsasQueryPlanFactory(QueryPlanFactory providerPlanFactory) {
		providerQueryPlan = providerPlanFactory;
	};
	
	/**
	 * Order is remove-order, extract-rank, extract-sets, then top-level drill fix. For example,
	 * with isCountExtent true and a provider returning null, the chain starts at
	 * RemoveOrderQueryPlan.getInstance(query) and ends wrapped by the move-where-to-crossjoin
	 * plan.
	 */
	public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery query, boolean isCountExtent) {
		QueryPlan providerPlan = getProviderAxisExtentQueryPlan(query, isCountExtent);
		
		QueryPlan queryPlan = applyRemoveOrderQueryPlan(providerPlan, query);
        queryPlan = applyExtractRankFromSortPlan(queryPlan, query);
        queryPlan = applyExtractSetsFromMDXQueryPlan(queryPlan, query);
        queryPlan = applyTopLevelDrillBugFix(queryPlan, query);

        if (isCountExtent) {
            queryPlan = applyMoveWhereToCrossjoinPlan(queryPlan, query);
        }
		return queryPlan;
	}
	
	public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery query) {
		QueryPlan providerPlan = getProviderPlan(cubeView, query);
		// The flag is computed from the cube view's VIEW axes only, independently of whatever the
		// provider plan does.
		boolean applyTopLevelCalcWorkAround = QueryHasTopLevelCalculations.queryHasTopLevelCalculationsOnNonMeasuresHierarchy(cubeView);
		return generateStandardQueryPlan(query, providerPlan, applyTopLevelCalcWorkAround);
	}
	
	public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery query) {
		QueryPlan providerPlan = getProviderPlan(memberSet, query);
		boolean applyTopLevelCalcWorkAround = QueryHasTopLevelCalculations.queryHasTopLevelCalculationsOnNonMeasuresHierarchy(memberSet);
		return generateStandardQueryPlan(query, providerPlan, applyTopLevelCalcWorkAround);
	}

	@Override
	public OdaDriver getDriver() {
		return providerQueryPlan.getDriver();
	}

	private QueryPlan getProviderAxisExtentQueryPlan(MDXQuery query, boolean isCountExtent) {
		if(providerQueryPlan == null) {
			return null;
		} else {
			return providerQueryPlan.createMemberSetAxisExtentQueryPlan(query, isCountExtent);
		}
	}

	private QueryPlan getProviderPlan(OdaCubeView cubeView, MDXQuery query) {
		if(providerQueryPlan == null) {
			return null;
		} else {
			return providerQueryPlan.createQueryPlan(cubeView, query);
		}
	}

	private QueryPlan getProviderPlan(OdaMemberSet memberSet, MDXQuery query) {
		if(providerQueryPlan == null) {
			return null;
		} else {
			return providerQueryPlan.createQueryPlan(memberSet, query);
		}
	}
	
	/**
	 * Order is the optional intersect step, then drill fix, sub-cube sort, extract-rank and
	 * extract-sets. If both the provider plan and the flag are absent, the drill fix is the step
	 * that starts the chain from the query.
	 */
	private QueryPlan generateStandardQueryPlan(MDXQuery query, QueryPlan providerPlan, boolean hasTopLevelCalcs) {
		QueryPlan plan = providerPlan;
		if(hasTopLevelCalcs) {
			plan = applyTopLevelCalculationPlan(plan, query);
		}
        plan = applyTopLevelDrillBugFix(plan, query);
        plan = applyFixSubCubeSortPlan(plan, query);
        plan = applyExtractRankFromSortPlan(plan, query);
        plan = applyExtractSetsFromMDXQueryPlan(plan, query);
        return plan;
	}
	
    /**
     * Public and static, so other factories can reuse the same null-or-wrap rule for this step.
     */
    public static QueryPlan applyTopLevelDrillBugFix(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? TopLevelDrillBugFixPlan.getInstance(query) : TopLevelDrillBugFixPlan.getInstance(currentPlan);
    }

    public static QueryPlan applyTopLevelCalculationPlan(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? IntersectMustUseNamedSetArgumentsPlan.getInstance(query) : IntersectMustUseNamedSetArgumentsPlan.getInstance(currentPlan);
    }

    public static QueryPlan applyExtractSetsFromMDXQueryPlan(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? ExtractSetsFromMDXQueryPlan.getInstance(query) : ExtractSetsFromMDXQueryPlan.getInstance(currentPlan);
    }

    /**
     * Private, unlike the public static helpers, because only this class's axis-extent sequence
     * uses it.
     */
    private QueryPlan applyRemoveOrderQueryPlan(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? RemoveOrderQueryPlan.getInstance(query) : RemoveOrderQueryPlan.getInstance(currentPlan);
    }

    private QueryPlan applyMoveWhereToCrossjoinPlan(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? MoveWhereToCrossjoinQueryPlan.getInstance(query) : MoveWhereToCrossjoinQueryPlan.getInstance(currentPlan);
    }

    public static QueryPlan applyExtractRankFromSortPlan(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? ExtractRankFromSortPlan.getInstance(query) : ExtractRankFromSortPlan.getInstance(currentPlan);
    }

    private QueryPlan applyFixSubCubeSortPlan(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? FixSubCubeSortPlan.getInstance(query) : FixSubCubeSortPlan.getInstance(currentPlan);
    }
    
}
