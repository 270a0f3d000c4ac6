/*
 * Abstract CORBA valuetype carrying one parameter value: its kind, a payload in an Any, an
 * exclusion flag, a comparison operator and an int position. _read and _write marshal these five
 * fields in one fixed order, which must match the member list in CubeParameterValueHelper.type().
 * Concrete subclasses provide the getters.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class CubeParameterValue implements StreamableValue
{
	/**
	 * Protected so subclasses can fill these fields before marshalling and read them after _read
	 * has run.
	 */
	protected	CubeParameterValueTypeEnum	        type;
	protected	Any	                                value;
	protected	boolean	                            isExcluded;
	protected	CubeParameterValueOperatorEnum	    operator;
	protected	int	                                position;

	abstract public CubeParameterValueTypeEnum getType ();
	abstract public Any getValue ();
	abstract public boolean getIsExcluded ();
	abstract public CubeParameterValueOperatorEnum getOperator ();
	abstract public int getPosition ();

	/**
	 * Returned by _truncatable_ids. It holds a single entry, this type's own repository ID.
	 */
	private static String[] truncatableIds = { com.torvevia.multidimensional.services.transport.corba.CubeParameterValueHelper.id () };
	public String[] _truncatable_ids ()
	{
		return truncatableIds;
	}

	public void _read (final InputStream istream)
	{
		// The read order is type, value, isExcluded, operator, position, mirroring _write.
		// Changing the order on one side only misaligns every field that follows.
		type	 	= com.torvevia.multidimensional.services.transport.corba.CubeParameterValueTypeEnumHelper.read (istream);
		value	 	= istream.read_any (	);
		isExcluded	= istream.read_boolean (	);
		operator	= com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnumHelper.read (istream);
		// An IDL long is a signed 32-bit value, so it fits int without conversion.
		position	= istream.read_long (	);
	}

	public void _write (final OutputStream ostream)
	{
		// A null type or operator fails inside the enum helpers, which call value() on the
		// argument.
		com.torvevia.multidimensional.services.transport.corba.CubeParameterValueTypeEnumHelper.write (ostream,type);
		ostream.write_any (value);
		ostream.write_boolean (isExcluded);
		com.torvevia.multidimensional.services.transport.corba.CubeParameterValueOperatorEnumHelper.write (ostream,operator);
		ostream.write_long (position);
	}

	public TypeCode _type ()
	{
		return com.torvevia.multidimensional.services.transport.corba.CubeParameterValueHelper.type ();
	}
}
