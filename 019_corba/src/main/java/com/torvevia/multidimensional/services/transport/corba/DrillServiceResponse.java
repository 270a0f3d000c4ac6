/*
 * Abstract streamable value that carries a single result tuple index, which is written and read as
 * one IDL long.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class DrillServiceResponse implements StreamableValue{

/**
 * Travels as a 32-bit IDL long and matches the only member in the DrillServiceResponseHelper type
 * code.
 */
protected int resultTupleIndex;

	public String[] _truncatable_ids() { 
		return m_truncatableIds; 
	}
	/**
	 * Lists only this type's own repository id, so no base type is offered for truncation.
	 */
	private static String[] m_truncatableIds = { DrillServiceResponseHelper.id() };

	public void _read(InputStream is) {	
		resultTupleIndex = is.read_long();
	}

	public void _write(OutputStream os) {
		os.write_long(resultTupleIndex);
	}

	public TypeCode _type() {
		return DrillServiceResponseHelper.type();
	}
}
