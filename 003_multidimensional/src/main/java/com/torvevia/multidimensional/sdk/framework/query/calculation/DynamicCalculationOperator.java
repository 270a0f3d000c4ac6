/*
 * Defines the dynamic calculation operators of the query SDK, each constant tying a services-layer
 * DynamicCalculationType to the resource key of its caption. Callers hand getServicesType() to the
 * services layer and look up getCaptionKey() among the caption resources for display.
 */
package com.torvevia.multidimensional.sdk.framework.query.calculation;

import com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType;

/**
 * Groups the different dynamic calculation operator types.
 */
public enum DynamicCalculationOperator 
{
    /**
     * Each constant names a different services type, so the mapping to DynamicCalculationType is
     * one to one within this enum.
     */
    MovingMinimum(DynamicCalculationType.MOVING_MINIMUM, "dyn_calc_type_min"), 
    MovingMaximum(DynamicCalculationType.MOVING_MAXIMUM, "dyn_calc_type_max"), 
    CumulativeSum(DynamicCalculationType.CUMULATIVE_SUM, "dyn_calc_type_sum"), 
    CumulativeSumOfRoundedValues(DynamicCalculationType.CUMULATIVE_SUM_OF_ROUNDED_VALUES, "dyn_calc_type_sum_round"), 
    Counter(DynamicCalculationType.COUNTER, "dyn_calc_type_cnt"),
    CounterForNormalValues(DynamicCalculationType.COUNTER_FOR_NORMAL_VALUES, "dyn_calc_type_cnt_normal"),
    MovingAverage(DynamicCalculationType.MOVING_AVERAGE, "dyn_calc_type_avg"), 
    MovingAverageForNormalValues(DynamicCalculationType.MOVING_AVERAGE_FOR_NORMAL_VALUES, "dyn_calc_type_avg_normal"), 
    Rank(DynamicCalculationType.RANK, "dyn_calc_type_rank"), 
    RankOlympic(DynamicCalculationType.RANK_OLYMPIC, "dyn_calc_type_rank_oly"),
    /**
     * Both normalize keys are looked up exactly as spelled, so renaming one requires the matching
     * resource entry to change too.
     */
    NormalizeGroup(DynamicCalculationType.NORMALIZE_GROUP_RESULT, "dyn_calc_type_precentage_parent"),
    NormalizeOverall(DynamicCalculationType.NORMALIZE_OVERALL_RESULT, "dyn_calc_type_precentage_overall");
    

	/**
	 * Fixed per constant at construction and returned as is, with no conversion.
	 */
	private final DynamicCalculationType servicesType;
	private final String captionKey;
	
	private DynamicCalculationOperator(DynamicCalculationType servicesType, final String captionKey)
	{
		this.servicesType = servicesType;
		this.captionKey = captionKey;
	}

	public DynamicCalculationType getServicesType() {
		return servicesType;
	}

	/**
	 * Return the resource key for caption.
	 * 
	 * @return caption resource key
	 */
	public String getCaptionKey() {
		return captionKey;
	}
}
