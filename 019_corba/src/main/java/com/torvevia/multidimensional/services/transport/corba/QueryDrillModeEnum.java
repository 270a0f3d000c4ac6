/*
 * CORBA enum for drill mode with two fixed instances: symmetric (0) and asymmetric (1). Each
 * constructor call registers its instance in values_ at its integer, and from_int maps a wire
 * integer back to that shared instance.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class QueryDrillModeEnum implements IDLEntity
{
	/**
	 * Declared before the constants so the array exists when their initializers run; placed below
	 * them, the constructor would hit a null array.
	 */
	private static QueryDrillModeEnum[] values_ = new QueryDrillModeEnum[2];

	private int value_;

	protected QueryDrillModeEnum(int value)
	{
		values_[value] = this;
		this.value_ = value;
	}

	public int value()
	{
		return this.value_;
	}

	public static QueryDrillModeEnum from_int(int value)
	{
		return values_[value];
	}

	public static final int _QUERY_DRILL_MODE_SYMMETRIC = 0;

	public static final QueryDrillModeEnum QUERY_DRILL_MODE_SYMMETRIC = new QueryDrillModeEnum(
			_QUERY_DRILL_MODE_SYMMETRIC);

	public static final int _QUERY_DRILL_MODE_ASYMMETRIC = 1;

	public static final QueryDrillModeEnum QUERY_DRILL_MODE_ASYMMETRIC = new QueryDrillModeEnum(
			_QUERY_DRILL_MODE_ASYMMETRIC);
}
