/*
 * Defines six kinds of parameter value as shared instances with int ordinals. Each constructor
 * records its instance in a static table, so from_int maps a wire ordinal back to that instance
 * and value() maps it forward. CubeParameterValue marshals its type field through these ordinals.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class CubeParameterValueTypeEnum implements IDLEntity
{
	/**
	 * Ordinal of this instance, fixed by the constructor.
	 */
	private        int    __value;
	/**
	 * Must stay above the highest ordinal (5 here), or class initialisation fails with
	 * ArrayIndexOutOfBoundsException.
	 */
	private static int    __size = 6;
	/**
	 * Must be declared before the constants so the array exists when their constructors write into
	 * it.
	 */
	private static CubeParameterValueTypeEnum[] __array = new CubeParameterValueTypeEnum [__size];

	public static final int _CUBE_PARAMETER_VALUE_TYPE_MEMBER = 0;
	public static final CubeParameterValueTypeEnum CUBE_PARAMETER_VALUE_TYPE_MEMBER = new CubeParameterValueTypeEnum(_CUBE_PARAMETER_VALUE_TYPE_MEMBER);
	public static final int _CUBE_PARAMETER_VALUE_TYPE_MEMBER_SET = 1;
	public static final CubeParameterValueTypeEnum CUBE_PARAMETER_VALUE_TYPE_MEMBER_SET = new CubeParameterValueTypeEnum(_CUBE_PARAMETER_VALUE_TYPE_MEMBER_SET);
	public static final int _CUBE_PARAMETER_VALUE_TYPE_MEMBER_RANGE = 2;
	public static final CubeParameterValueTypeEnum CUBE_PARAMETER_VALUE_TYPE_MEMBER_RANGE = new CubeParameterValueTypeEnum(_CUBE_PARAMETER_VALUE_TYPE_MEMBER_RANGE);
	public static final int _CUBE_PARAMETER_VALUE_TYPE_NUMERIC = 3;
	public static final CubeParameterValueTypeEnum CUBE_PARAMETER_VALUE_TYPE_NUMERIC = new CubeParameterValueTypeEnum(_CUBE_PARAMETER_VALUE_TYPE_NUMERIC);
	public static final int _CUBE_PARAMETER_VALUE_TYPE_STRING = 4;
	public static final CubeParameterValueTypeEnum CUBE_PARAMETER_VALUE_TYPE_STRING = new CubeParameterValueTypeEnum(_CUBE_PARAMETER_VALUE_TYPE_STRING);
	/**
	 * Highest ordinal, and so the last valid index of the table.
	 */
	public static final int _CUBE_PARAMETER_VALUE_TYPE_VOID = 5;
	public static final CubeParameterValueTypeEnum CUBE_PARAMETER_VALUE_TYPE_VOID = new CubeParameterValueTypeEnum(_CUBE_PARAMETER_VALUE_TYPE_VOID);

	public int value ()
	{
		return this.__value;
	}
	/**
	 * Returns the recorded instance with no range check. For example, from_int(3) gives
	 * CUBE_PARAMETER_VALUE_TYPE_NUMERIC, and an index outside 0..5 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static CubeParameterValueTypeEnum from_int (int i)
	{
		return __array[i];
	}
	/**
	 * Stores this instance at its ordinal, replacing any instance stored there earlier.
	 */
	protected CubeParameterValueTypeEnum (int i)
	{
		this.__array[i] = this;
		this.__value = i;
	}
} // class CubeParameterValueTypeEnum
