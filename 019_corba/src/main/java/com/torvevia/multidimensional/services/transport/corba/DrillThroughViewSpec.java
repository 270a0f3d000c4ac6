/*
 * Abstract streamable value holding a cell position, a first and last row, a format code and a
 * row-count flag, and it can be used wherever a QueryViewSpec is expected. It is marshalled as
 * five IDL longs followed by one boolean, in the same order that DrillThroughViewSpecHelper lists
 * the members.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class DrillThroughViewSpec implements StreamableValue, QueryViewSpec{
	
	protected int cellRow;
	protected int cellColumn;
	protected int firstRow;
	protected int lastRow;
	protected int formatType;
	protected boolean includeRowCount;

	public String[] _truncatable_ids() { 
		return m_truncatableIds; 
	}
	/**
	 * Holds only this type's own repository id, so no truncatable base is advertised.
	 */
	private static String[] m_truncatableIds = { DrillThroughViewSpecHelper.id() };

	/**
	 * Fields are read in the order _write emits them and the helper type code lists them, so
	 * reordering any one of the three breaks decoding. For example, five 4-byte longs plus a
	 * 1-byte boolean make 21 bytes of member data before any alignment padding.
	 */
	public void _read(InputStream is) {		

		cellRow = is.read_long();
		cellColumn = is.read_long();
		firstRow = is.read_long();
		lastRow = is.read_long();
		formatType = is.read_long();
		includeRowCount = is.read_boolean();
	}

	public void _write(OutputStream os) {

		os.write_long(cellRow);
		os.write_long(cellColumn);
		os.write_long(firstRow);
		os.write_long(lastRow);
		os.write_long(formatType);
		// The boolean comes last, after the five longs.
		os.write_boolean(includeRowCount);
	}

	public TypeCode _type() {

		return DrillThroughViewSpecHelper.type();
	}
}
