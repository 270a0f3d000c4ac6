/*
 * Carries one member's aggregation setting across the CORBA transport. The copy constructor takes
 * the member unique name and turns the domain aggregation type into the transport constant.
 * unmarshal rebuilds a domain AggregationDescriptor by turning it back. The two private mapping
 * methods must stay in step: twelve named types map one-to-one, and any other value becomes
 * NOTHING_DEFINED on either side. toString goes through unmarshal.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class AggregationDescriptor_impl extends AggregationDescriptor {

	private static final long serialVersionUID = 1L;

	public AggregationDescriptor_impl() {

    }

	/**
	 * Copies the member name and translates the type in one step, so after this constructor the
	 * inherited memberName and aggreType fields hold transport-side values.
	 */
	public AggregationDescriptor_impl(com.torvevia.multidimensional.services.AggregationDescriptor aggregationDescriptor) {
        memberName = aggregationDescriptor.getMemberUniqueName();
        aggreType = mdasToTransport(aggregationDescriptor.getAggregationType());
    }

    /**
     * Builds a new domain descriptor on every call from the current inherited fields. For example,
     * aggreType AGGREGATION_SUM with a member name yields a descriptor for that member with type
     * SUM.
     */
    public com.torvevia.multidimensional.services.AggregationDescriptor unmarshal() {
        return new com.torvevia.multidimensional.services.AggregationDescriptor(memberName, transportToMdas(aggreType));
    }

    /**
     * Maps each domain aggregation type to the transport constant of the same meaning. The switch
     * is over a Java enum, so the cases use the bare constant names.
     */
    private AggregationType mdasToTransport(com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType mdasAggregationType) {
        switch (mdasAggregationType) {
            case AVERAGE:
                return AggregationType.AGGREGATION_AVERAGE;
            case AVERAGE_FOR_NORMAL_VALUES:
                return AggregationType.AGGREGATION_AVERAGE_FOR_NORMAL_VALUES;
            case COUNTER:
                return AggregationType.AGGREGATION_COUNTER;
            case COUNTER_FOR_NORMAL_VALUES:
                return AggregationType.AGGREGATION_COUNTER_FOR_NORMAL_VALUES;
            case MAXIMUM:
                return AggregationType.AGGREGATION_MAXIMUM;
            case MEDIAN:
                return AggregationType.AGGREGATION_MEDIAN;
            case MEDIAN_FOR_NORMAL_VALUES:
                return AggregationType.AGGREGATION_MEDIAN_FOR_NORMAL_VALUES;
            case MINIMUM:
                return AggregationType.AGGREGATION_MINIMUM;
            case STANDARD_DEVIATION:
                return AggregationType.AGGREGATION_STANDARD_DEVIATION;
            case SUM:
                return AggregationType.AGGREGATION_SUM;
            case VARIANCE:
                return AggregationType.AGGREGATION_VARIANCE;
            case HIDE:
                return AggregationType.AGGREGATION_HIDE;
            // Any domain type without its own case here, NOTHING_DEFINED included, is sent as
            // AGGREGATION_NOTHING_DEFINED. A domain type added later needs a case here, or it is
            // flattened to this value.
            default:
            	return AggregationType.AGGREGATION_NOTHING_DEFINED;
        }
    }

    /**
     * Reverse mapping that compares the transport value by reference against each transport
     * constant in turn. Each constant is tested once, so the order of the tests does not change
     * the result.
     */
    private com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType transportToMdas(AggregationType transportAggregationType) {

    	if (transportAggregationType == AggregationType.AGGREGATION_AVERAGE) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.AVERAGE;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_AVERAGE_FOR_NORMAL_VALUES) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.AVERAGE_FOR_NORMAL_VALUES;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_COUNTER) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.COUNTER;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_COUNTER_FOR_NORMAL_VALUES) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.COUNTER_FOR_NORMAL_VALUES;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_MAXIMUM) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.MAXIMUM;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_MEDIAN) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.MEDIAN;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_MEDIAN_FOR_NORMAL_VALUES) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.MEDIAN_FOR_NORMAL_VALUES;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_MINIMUM) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.MINIMUM;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_STANDARD_DEVIATION) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.STANDARD_DEVIATION;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_SUM) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.SUM;
        }
    	else if (transportAggregationType == AggregationType.AGGREGATION_VARIANCE) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.VARIANCE;
        }
        else if (transportAggregationType == AggregationType.AGGREGATION_HIDE) {
            return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.HIDE;
        }
        else {
        	// Reached for AGGREGATION_NOTHING_DEFINED and for any transport value not listed
        	// above, so an unrecognised type comes back as NOTHING_DEFINED instead of raising an
        	// exception.
        	return com.torvevia.multidimensional.services.AggregationDescriptor.AggregationType.NOTHING_DEFINED;
        }
    }

    /**
     * The text comes from the rebuilt domain descriptor with 0 passed to its toString, so it shows
     * domain type names and not transport constants.
     */
    public String toString() {
        return unmarshal().toString(0);
    }

}
