/*
 * CORBA enum for the drill operator, with drill down as 0 and drill up as 1. Each constructor call
 * stores its instance in values_ at its integer, so from_int turns a wire integer back into the
 * same shared constant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class QueryDrillOperatorEnum implements IDLEntity
{
	/**
	 * Must stay above the constants; static fields initialize in textual order, and the
	 * constructors write into this array.
	 */
	private static QueryDrillOperatorEnum[] values_ = new QueryDrillOperatorEnum[2];

	private int value_;

	protected QueryDrillOperatorEnum(int value)
	{
		values_[value] = this;
		this.value_ = value;
	}

	public int value()
	{
		return this.value_;
	}

	public static QueryDrillOperatorEnum from_int(int value)
	{
		return values_[value];
	}

	public static final int _QUERY_DRILL_OPERATOR_DRILLDOWN = 0;

	public static final QueryDrillOperatorEnum QUERY_DRILL_OPERATOR_DRILLDOWN = new QueryDrillOperatorEnum(
			_QUERY_DRILL_OPERATOR_DRILLDOWN);

	public static final int _QUERY_DRILL_OPERATOR_DRILLUP = 1;

	public static final QueryDrillOperatorEnum QUERY_DRILL_OPERATOR_DRILLUP = new QueryDrillOperatorEnum(
			_QUERY_DRILL_OPERATOR_DRILLUP);
}
