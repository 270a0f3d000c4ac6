package com.torvevia.multidimensional.data.provider.queryview.synchronization.conditions;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;

import org.apache.log4j.Logger;

/**
 * A mapping of filter operators between BI and ODA.
 *
 */
public class FilterOperatorMap {

    /** The Logger. */
    private static final Logger logger = Logger.getLogger(FilterOperatorMap.class);

    /** The messages class. */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * Gets the filter operator for a provider condition.
     * @param condition The data cell condition of which to get the operator.
     * @return A {@link FilterOperator} instance representing the filter operator.
     */
    public static FilterOperator getOperator(IProviderQvDataCellCondition condition) {
        return getOperator(condition.getOperator());
    }

    /**
     * Translates the logical and rank filter operators of the provider into {@link FilterOperator} values.
     * 
     * @param numOperator
     *            The number operator that represents the rank filters and logical filters.
     * @return A {@link FilterOperator} instance representing the filter operator.
     */
    public static FilterOperator getOperator(NumberOperator numOperator) {
        FilterOperator odaOperator;
        // The casts through Object let the ranking constants of Condition.ConditionOperator be
        // checked, even though the declared type is NumberOperator.
        if ((Object) numOperator instanceof Condition.ConditionOperator) {
            Condition.ConditionOperator rankingOperator = (Condition.ConditionOperator) (Object) numOperator;
            // The ranking branch is checked first so ranking operators never fall into the logical
            // comparisons below.
            if (rankingOperator == Condition.ConditionOperator.TOP_COUNT) {
                odaOperator = FilterOperator.TOP_COUNT;
            } else if (rankingOperator == Condition.ConditionOperator.BOTTOM_COUNT) {
                odaOperator = FilterOperator.BOTTOM_COUNT;
            } else if (rankingOperator == Condition.ConditionOperator.TOP_PERCENTAGE) {
                odaOperator = FilterOperator.TOP_PERCENT;
            } else if (rankingOperator == Condition.ConditionOperator.BOTTOM_PERCENTAGE) {
                odaOperator = FilterOperator.BOTTOM_PERCENT;
            } else if (rankingOperator == Condition.ConditionOperator.TOP_SUM) {
                odaOperator = FilterOperator.TOP_SUM;
            } else if (rankingOperator == Condition.ConditionOperator.BOTTOM_SUM) {
                odaOperator = FilterOperator.BOTTOM_SUM;
            } else {
                // Ranking operators other than the six count, percentage and sum forms throw here
                // instead of falling back to a logical operator.
                logger.error("The rank filter " + rankingOperator.getName() + " is not supported.");
                throw new UnsupportedOperationException(messages.getStringWithErrorCode(
                        "FilterOperatorMap.unsupportedRankFilter", new Object[] {rankingOperator.getName()}));
            }
        } else if (numOperator == NumberOperator.BETWEEN) {
            odaOperator = FilterOperator.BETWEEN;
        } else if (numOperator == NumberOperator.EQUAL) {
            odaOperator = FilterOperator.EQUAL;
        } else if (numOperator == NumberOperator.GREATER_EQUAL) { 
            odaOperator = FilterOperator.GREATER_THAN_OR_EQUAL;
        } else if (numOperator == NumberOperator.GREATER_THAN) { 
            odaOperator = FilterOperator.GREATER_THAN;
        } else if (numOperator == NumberOperator.NOT_EQUAL) { 
            odaOperator = FilterOperator.NOT_EQUAL;
        } else if (numOperator == NumberOperator.NOT_BETWEEN) {
            // NOT_BETWEEN maps to OUTSIDE, which takes the same low and high operands as BETWEEN.
            odaOperator = FilterOperator.OUTSIDE;
        } else if (numOperator == NumberOperator.LESS_EQUAL) {
            odaOperator = FilterOperator.LESS_THAN_OR_EQUAL;
        } else if (numOperator == NumberOperator.LESS_THAN) {
            odaOperator = FilterOperator.LESS_THAN;
        } else {
            // A null operator would throw NullPointerException here, in getName, rather than the
            // unsupported operation error.
            logger.error("The logical filter " + numOperator.getName() + " is not supported.");
            throw new UnsupportedOperationException(messages.getStringWithErrorCode(
                    "FilterOperatorMap.unsupportedLogicalFilter", new Object[] {numOperator.getName()}));
        }
        return odaOperator;
    }
}
