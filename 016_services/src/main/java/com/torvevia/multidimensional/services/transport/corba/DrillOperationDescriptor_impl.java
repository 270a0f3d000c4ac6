/*
 * Converts a drill operation between its services-layer descriptor and its transport form. The
 * CORBA constructor copies the hierarchy unique name, the tuple index and the
 * return-result-tuple-index flag unchanged. It maps the axis, drill type and drill operator into
 * transport enums. unmarshal reverses each mapping and passes all six values to the services
 * constructor. The four private converters form inverse pairs over two values each, and any other
 * value ends in an IllegalArgumentException with a localized message.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.QueryDrillOperator;
import com.torvevia.multidimensional.services.QueryDrillType;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class DrillOperationDescriptor_impl extends DrillOperationDescriptor {

	private static final long serialVersionUID = 5600703812683096172L;
	/**
	 * Default constructor
	 */
	public DrillOperationDescriptor_impl() {
		super();
	}

	/**
	 * CORBA Constructor
	 * 
	 * @param drillOperationDescriptor
	 *            (MDAS server-side object)
	 */
	public DrillOperationDescriptor_impl(
			com.torvevia.multidimensional.services.DrillOperationDescriptor drillOperationDescriptor) {
		this.drillHierarchyUniqueName = drillOperationDescriptor.getDrillHierarchyUniqueName();
		this.drillTupleIndex = drillOperationDescriptor.getDrillTupleIndex();
		// Axis mapping goes through AxisTypeConverterHelper, and unmarshal applies its inverse,
		// convertCORBAAxisTypeToMDAS.
		this.drillAxis = AxisTypeConverterHelper.convertMDASAxisTypeToCORBA(drillOperationDescriptor.getDrillAxis());
		this.drillType = convertMDASDrillTypeToCORBA(drillOperationDescriptor.getDrillType());
		this.drillOperator = convertMDASDrillOperatorToCORBA(drillOperationDescriptor.getDrillOperator());
		this.returnResultTupleIndex = drillOperationDescriptor.isReturnResultTupleIndex();
	}

	public com.torvevia.multidimensional.services.DrillOperationDescriptor unmarshal() {
		// Arguments go in the services constructor's order: axis, type, operator, hierarchy name,
		// tuple index, flag.
		return new com.torvevia.multidimensional.services.DrillOperationDescriptor(
				AxisTypeConverterHelper.convertCORBAAxisTypeToMDAS(drillAxis), convertCORBADrillTypeToMDAS(drillType),
				convertCORBADrillOperatorToMDAS(drillOperator), drillHierarchyUniqueName, drillTupleIndex,
				returnResultTupleIndex);
	}

	/**
	 * Compares by identity, so a null or unrecognized transport value falls through to the
	 * IllegalArgumentException, not a NullPointerException.
	 */
	private QueryDrillType convertCORBADrillTypeToMDAS(QueryDrillTypeEnum corbaDrillTypeEnum) {
		if (corbaDrillTypeEnum == QueryDrillTypeEnum.QUERY_DRILL_TYPE_NORMAL) {
			return QueryDrillType.NORMAL_DRILL;
		} else if (corbaDrillTypeEnum == QueryDrillTypeEnum.QUERY_DRILL_TYPE_FOCUS) {
			return QueryDrillType.FOCUS_DRILL;
		} else {
			throw new IllegalArgumentException(TransportMessages.getMessage("query.drill.type.error", corbaDrillTypeEnum));
		}
	}

	private QueryDrillTypeEnum convertMDASDrillTypeToCORBA(QueryDrillType mdasDrillType) {
		// A switch on a null enum throws NullPointerException before reaching default; the default
		// branch only catches a QueryDrillType constant that has no mapping here.
		switch (mdasDrillType) {
		case NORMAL_DRILL:
			return QueryDrillTypeEnum.QUERY_DRILL_TYPE_NORMAL;
		case FOCUS_DRILL:
			return QueryDrillTypeEnum.QUERY_DRILL_TYPE_FOCUS;
		default:
			throw new IllegalArgumentException(TransportMessages.getMessage("query.drill.type.error", mdasDrillType));
		}
	}

	private QueryDrillOperator convertCORBADrillOperatorToMDAS(QueryDrillOperatorEnum corbaDrillOperatorEnum) {
		if (corbaDrillOperatorEnum == QueryDrillOperatorEnum.QUERY_DRILL_OPERATOR_DRILLDOWN) {
			return QueryDrillOperator.DRILL_DOWN;
		} else if (corbaDrillOperatorEnum == QueryDrillOperatorEnum.QUERY_DRILL_OPERATOR_DRILLUP) {
			return QueryDrillOperator.DRILL_UP;
		} else {
			throw new IllegalArgumentException (TransportMessages.getMessage("query.drill.operator.error", corbaDrillOperatorEnum));
		}
	}

	private QueryDrillOperatorEnum convertMDASDrillOperatorToCORBA (QueryDrillOperator mdasDrillOperator) {
		switch (mdasDrillOperator) {
		case DRILL_DOWN:
		    return QueryDrillOperatorEnum.QUERY_DRILL_OPERATOR_DRILLDOWN;
		case DRILL_UP:
		    return QueryDrillOperatorEnum.QUERY_DRILL_OPERATOR_DRILLUP;
		default:
		    throw new IllegalArgumentException (TransportMessages.getMessage("query.drill.operator.error", mdasDrillOperator));
		}
	}

	public String toString() {
		// Unmarshals first, so a field holding an unmappable drill type or operator makes toString
		// throw as well.
		return unmarshal().toString(0);
	}
}
