/*
 * CORBA enum for the drill type, where normal is 0 and focus is 1. The constructor records each
 * instance in values_ under its integer, which is how from_int returns the shared constant for a
 * decoded number.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class QueryDrillTypeEnum implements IDLEntity
{
	/**
	 * Placed before the constants so the array exists when their constructors store into it.
	 */
	private static QueryDrillTypeEnum[] values_ = new QueryDrillTypeEnum[2];

	private int value_;

	protected QueryDrillTypeEnum(int value)
	{
		values_[value] = this;
		this.value_ = value;
	}

	public int value()
	{
		return this.value_;
	}

	public static QueryDrillTypeEnum from_int(int value)
	{
		return values_[value];
	}

	public static final int _QUERY_DRILL_TYPE_NORMAL = (int) 0;

	public static final QueryDrillTypeEnum QUERY_DRILL_TYPE_NORMAL = new QueryDrillTypeEnum(
			_QUERY_DRILL_TYPE_NORMAL);

	public static final int _QUERY_DRILL_TYPE_FOCUS = (int) 1;

	public static final QueryDrillTypeEnum QUERY_DRILL_TYPE_FOCUS = new QueryDrillTypeEnum(
			_QUERY_DRILL_TYPE_FOCUS);
}
