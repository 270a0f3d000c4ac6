/*
 * Defines the nine comparison operators a parameter value can use, each a shared instance paired
 * with an int ordinal. The constructor records each instance in a static table at its ordinal.
 * value() yields the wire ordinal, and from_int turns a received ordinal back into the recorded
 * instance. CubeParameterValueOperatorEnumHelper relies on both to marshal the operator as an IDL
 * enum.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class CubeParameterValueOperatorEnum implements IDLEntity
{
	/**
	 * Ordinal of this instance. It is set once in the constructor and returned by value().
	 */
	private        int    __value;
	/**
	 * Must exceed the highest ordinal (8 here). Adding a tenth constant without raising it makes
	 * that constant's constructor throw ArrayIndexOutOfBoundsException at class initialisation.
	 */
	private static int    __size = 9;
	/**
	 * Placed above the constants so the array exists before their constructors store into it. If
	 * it were declared after them, it would be null at that point.
	 */
	private static CubeParameterValueOperatorEnum[] __array = new CubeParameterValueOperatorEnum [__size];

	/**
	 * Each int and instance pair shares one ordinal. The order must match the names array in
	 * CubeParameterValueOperatorEnumHelper.type().
	 */
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_EQUAL = 0;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_EQUAL = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_EQUAL);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_NOT_EQUAL = 1;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_NOT_EQUAL = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_NOT_EQUAL);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN = 2;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN_OR_EQUAL = 3;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN_OR_EQUAL = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN_OR_EQUAL);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN = 4;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN_OR_EQUAL = 5;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN_OR_EQUAL = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN_OR_EQUAL);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_BETWEEN = 6;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_BETWEEN = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_BETWEEN);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_NOT_BETWEEN = 7;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_NOT_BETWEEN = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_NOT_BETWEEN);
	public static final int _CUBE_PARAMETER_VALUE_OPERATOR_CONTAINS_PATTERN = 8;
	public static final CubeParameterValueOperatorEnum CUBE_PARAMETER_VALUE_OPERATOR_CONTAINS_PATTERN = new CubeParameterValueOperatorEnum(_CUBE_PARAMETER_VALUE_OPERATOR_CONTAINS_PATTERN);

	public int value ()
	{
		return this.__value;
	}
	/**
	 * Indexes the table directly. For example, from_int(6) returns
	 * CUBE_PARAMETER_VALUE_OPERATOR_BETWEEN, and an index outside 0..8 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static CubeParameterValueOperatorEnum from_int (int i)
	{
		return __array[i];
	}
	/**
	 * Records this instance at its ordinal. Building another instance with the same ordinal
	 * replaces the recorded one.
	 */
	protected CubeParameterValueOperatorEnum (int i)
	{
		this.__array[i] = this;
		this.__value = i;
	}
} // class CubeParameterValueOperatorEnum
