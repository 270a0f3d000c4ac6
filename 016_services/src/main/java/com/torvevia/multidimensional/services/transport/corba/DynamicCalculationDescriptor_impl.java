/*
 * Carries a dynamic calculation between the services-layer descriptor and its transport form:
 * caption, member name, calculation type, sibling member unique name and insert-after flag. The
 * CORBA constructor copies the plain fields and maps the calculation type through mdasToTransport.
 * unmarshal maps the type back through transportToMdas and passes everything to the services
 * constructor. The two private converters are inverses over the same twelve calculation types, and
 * each returns null, rather than throwing, for a value it does not list.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class DynamicCalculationDescriptor_impl extends DynamicCalculationDescriptor {

	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor
	 */
	public DynamicCalculationDescriptor_impl() 
	{
		super();
	}

	/**
	 * CORBA Constructor
	 * @param dynamicCalculationDescriptor (MDAS client-side object)
	 */
	public DynamicCalculationDescriptor_impl (com.torvevia.multidimensional.services.DynamicCalculationDescriptor dynamicCalculationDescriptor) {
		this.caption = dynamicCalculationDescriptor.getCaption();
		this.memberName = dynamicCalculationDescriptor.getMemberName();
		// mdasToTransport switches on the value, so a null calculation type throws
		// NullPointerException here, while a non-null type it does not list is stored as null.
		this.dynamicCalcType = mdasToTransport(dynamicCalculationDescriptor.getDynamicCalcType());
		this.siblingMemberUniqueName = dynamicCalculationDescriptor.getSiblingMemberUniqueName();
		this.insertAfter = dynamicCalculationDescriptor.isInsertAfter();
	}
	
	public com.torvevia.multidimensional.services.DynamicCalculationDescriptor unmarshal () {
		// A null or unlisted transport type reaches the services constructor as null, because
		// transportToMdas does not throw.
		return new com.torvevia.multidimensional.services.DynamicCalculationDescriptor(caption, memberName, transportToMdas(dynamicCalcType), siblingMemberUniqueName, insertAfter);
	}
	
	/**
	 * Maps each services calculation type to the transport constant with the matching name, for
	 * example MOVING_AVERAGE to DYNAMIC_CALC_MOVING_AVERAGE. A new type must be added both here
	 * and in transportToMdas, or it becomes null on one leg of the round trip.
	 */
	private DynamicCalculationType mdasToTransport (com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType mdasDynamicCalcType) {
		switch (mdasDynamicCalcType) {
		case COUNTER:
			return DynamicCalculationType.DYNAMIC_CALC_COUNTER;
		case COUNTER_FOR_NORMAL_VALUES:
			return DynamicCalculationType.DYNAMIC_CALC_COUNTER_FOR_NORMAL_VALUES;
		case CUMULATIVE_SUM:
			return DynamicCalculationType.DYNAMIC_CALC_CUMULATIVE_SUM;
		case CUMULATIVE_SUM_OF_ROUNDED_VALUES:
			return DynamicCalculationType.DYNAMIC_CALC_CUMULATIVE_SUM_OF_ROUNDED_VALUES;
		case MOVING_AVERAGE:
			return DynamicCalculationType.DYNAMIC_CALC_MOVING_AVERAGE;
		case MOVING_AVERAGE_FOR_NORMAL_VALUES:
			return DynamicCalculationType.DYNAMIC_CALC_MOVING_AVERAGE_FOR_NORMAL_VALUES;
		case MOVING_MAXIMUM:
			return DynamicCalculationType.DYNAMIC_CALC_MOVING_MAXIMUM;
		case MOVING_MINIMUM:
			return DynamicCalculationType.DYNAMIC_CALC_MOVING_MINIMUM;
		case RANK:
			return DynamicCalculationType.DYNAMIC_CALC_RANK;
		case RANK_OLYMPIC:
			return DynamicCalculationType.DYNAMIC_CALC_RANK_OLYMPIC;
		case NORMALIZE_GROUP_RESULT:
			return DynamicCalculationType.DYNAMIC_CALC_NORMALIZE_GROUP_RESULT;
		case NORMALIZE_OVERALL_RESULT:
			return DynamicCalculationType.DYNAMIC_CALC_NORMALIZE_OVERALL_RESULT;
		// Reached only by a services constant not listed above; the constructor still completes,
		// but the type is stored as null.
		default:
			return null;
		}
	}
	
	/**
	 * Uses an identity chain instead of a switch, so a null argument simply falls through to the
	 * final null.
	 */
	private com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType transportToMdas (DynamicCalculationType transportDynamicCalcType) {
		if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_COUNTER) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.COUNTER;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_COUNTER_FOR_NORMAL_VALUES) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.COUNTER_FOR_NORMAL_VALUES;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_CUMULATIVE_SUM) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.CUMULATIVE_SUM;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_CUMULATIVE_SUM_OF_ROUNDED_VALUES) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.CUMULATIVE_SUM_OF_ROUNDED_VALUES;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_MOVING_AVERAGE) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.MOVING_AVERAGE;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_MOVING_AVERAGE_FOR_NORMAL_VALUES) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.MOVING_AVERAGE_FOR_NORMAL_VALUES;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_MOVING_MAXIMUM) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.MOVING_MAXIMUM;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_MOVING_MINIMUM) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.MOVING_MINIMUM;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_RANK) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.RANK;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_RANK_OLYMPIC) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.RANK_OLYMPIC;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_NORMALIZE_GROUP_RESULT) {
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.NORMALIZE_GROUP_RESULT;
		} else if (transportDynamicCalcType == DynamicCalculationType.DYNAMIC_CALC_NORMALIZE_OVERALL_RESULT) { 
			return com.torvevia.multidimensional.services.DynamicCalculationDescriptor.DynamicCalculationType.NORMALIZE_OVERALL_RESULT;
		} else {
			return null;
		}
	}

	public String toString (){
		// Rebuilds the services descriptor on each call to reuse its toString(0) formatting.
		return unmarshal().toString(0);
	}


}
