/*
 * Defines a closed set of eleven cube parameter kinds, each a shared instance paired with an int
 * ordinal. Every constructor call records its instance in a static table at its ordinal. value()
 * maps an instance to the ordinal used on the wire, and from_int maps an ordinal back to the
 * recorded instance. CubeParameterTypeEnumHelper uses both directions to marshal the type as an
 * IDL enum.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class CubeParameterTypeEnum implements IDLEntity
{
	/**
	 * Ordinal carried by this instance. The constructor sets it once, and value() returns it
	 * unchanged.
	 */
	private        int    __value;
	/**
	 * Table size. It must exceed the highest ordinal (10 here), or the constructor that writes
	 * that slot throws ArrayIndexOutOfBoundsException during class initialisation.
	 */
	private static int    __size = 11;
	/**
	 * Declared above the constants so static initialisation creates the array before any
	 * constructor stores into it. Placed below them, it would still be null when the first
	 * constructor runs.
	 */
	private static CubeParameterTypeEnum[] __array = new CubeParameterTypeEnum [__size];

	/**
	 * Each int constant below is paired with the instance built from it. Their order must match
	 * the names array in CubeParameterTypeEnumHelper.type(), because the ordinal is all that
	 * travels.
	 */
	public static final int _CUBE_PARAMETER_TYPE_HIERARCHY = 0;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_HIERARCHY = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_HIERARCHY);
	public static final int _CUBE_PARAMETER_TYPE_HIERARCHY_NODE = 1;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_HIERARCHY_NODE = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_HIERARCHY_NODE);
	public static final int _CUBE_PARAMETER_TYPE_HIERARCHY_NODES = 2;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_HIERARCHY_NODES = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_HIERARCHY_NODES);
	public static final int _CUBE_PARAMETER_TYPE_MEMBER = 3;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_MEMBER = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_MEMBER);
	public static final int _CUBE_PARAMETER_TYPE_MEMBERSET = 4;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_MEMBERSET = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_MEMBERSET);
	public static final int _CUBE_PARAMETER_TYPE_RANGE = 5;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_RANGE = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_RANGE);
	public static final int _CUBE_PARAMETER_TYPE_COMPLEX = 6;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_COMPLEX = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_COMPLEX);
	public static final int _CUBE_PARAMETER_TYPE_NUMERIC = 7;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_NUMERIC = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_NUMERIC);
	public static final int _CUBE_PARAMETER_TYPE_STRING = 8;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_STRING = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_STRING);
	public static final int _CUBE_PARAMETER_TYPE_MULTI_RANGE = 9;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_MULTI_RANGE = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_MULTI_RANGE);
	public static final int _CUBE_PARAMETER_TYPE_SINGLE_COMPLEX = 10;
	public static final CubeParameterTypeEnum CUBE_PARAMETER_TYPE_SINGLE_COMPLEX = new CubeParameterTypeEnum(_CUBE_PARAMETER_TYPE_SINGLE_COMPLEX);

	public int value ()
	{
		return this.__value;
	}
	/**
	 * Returns the instance recorded at ordinal i without any range check. For example, from_int(5)
	 * gives CUBE_PARAMETER_TYPE_RANGE, while a negative i or one above 10 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static CubeParameterTypeEnum from_int (int i)
	{
		return __array[i];
	}
	/**
	 * Registers this instance under its ordinal. A later instance built with the same ordinal
	 * overwrites that slot, and from_int then returns the newer one.
	 */
	protected CubeParameterTypeEnum (int i)
	{
		this.__array[i] = this;
		this.__value = i;
	}
} // class CubeParameterTypeEnum
