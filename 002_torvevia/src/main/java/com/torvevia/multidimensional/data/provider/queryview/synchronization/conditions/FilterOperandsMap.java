package com.torvevia.multidimensional.data.provider.queryview.synchronization.conditions;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;

import org.apache.log4j.Logger;

/**
 * A mapping of filter operands between BI and ODA.
 *
 */
public class FilterOperandsMap {

    /** The Logger. */
    private static final Logger logger = Logger.getLogger(FilterOperandsMap.class);
    
    /** The messages class. */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * Returns an array of operands suitable to be used with the provider.
     * 
     * @param condition
     *            The data cell condition of which to get the operands.
     * @param operator
     *            The operator that defines how many operands.
     * @return An array of Doubles containing the operands.
     */
    public static Object[] getOperands(IProviderQvDataCellCondition condition, FilterOperator operator) {
        // All three values are read from the condition; the operator decides which ones are used.
        return getOperands(condition.getValue(), condition.getLowValue(), condition.getHighValue(),
                operator);
    }

    /**
     * Returns an array of operands suitable to be used with the provider.
     * 
     * @param value
     *            The value of the condition.
     * @param lowValue
     *            The low value of the condition.
     * @param highValue
     *            The high value of the condition.
     * @param operator
     *            The operator that defines how many operands.
     * @return An array of Doubles containing the operands.
     */
    public static Object[] getOperands(double value, double lowValue, double highValue, FilterOperator operator) {
        Object[] operands;

        // Comparison and ranking operators take a single operand, range operators take two,
        // ordered low then high.
        switch (operator) {
            case NOT_EQUAL:
            case EQUAL:
            case LESS_THAN:
            case LESS_THAN_OR_EQUAL:
            case GREATER_THAN:
            case GREATER_THAN_OR_EQUAL:
                operands = new Object[1];
                // The double is autoboxed into a Double, so the array always holds Double values.
                operands[0] = value;
                break;
            case OUTSIDE:
            case BETWEEN:
                operands = new Object[2];
                // Order matters: the filter expects the low bound first, e.g. BETWEEN 10 and 50
                // gives {10.0, 50.0}.
                operands[0] = lowValue;
                operands[1] = highValue;
                break;
            case BOTTOM_COUNT:
            case BOTTOM_PERCENT:
            case BOTTOM_SUM:
            case TOP_COUNT:
            case TOP_PERCENT:
            case TOP_SUM:
                operands = new Object[1];
                // For ranking operators the single value is the count, percentage or sum
                // threshold, e.g. TOP_COUNT 5 gives {5.0}.
                operands[0] = value;
                break;
            default:
                // Any operator added to FilterOperator must be given a case here, or it fails at
                // run time.
                logger.error("Unknown filter operator type " + operator.toString() + ".");
                throw new IllegalStateException(messages.getStringWithErrorCode(
                        "FilterOperandsMap.unknownFilterOperatorType", new Object[] {operator}));
        }
        
        return operands;
    }

}
