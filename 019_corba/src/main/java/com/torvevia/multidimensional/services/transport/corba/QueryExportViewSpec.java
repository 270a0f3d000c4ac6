/*
 * Abstract valuetype holding a view window (column and row start and end), a format type and
 * member aliases, which marshals itself. _write sends the five ints as CORBA longs and then the
 * KeyValueContainer, and _read consumes them in that same order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class QueryExportViewSpec implements StreamableValue, QueryViewSpec {

	protected int columnStart;

	protected int columnEnd;

	protected int rowStart;

	protected int rowEnd;

	protected int formatType;

	protected KeyValueContainer memberAliases;
	

	private static String[] truncatableIds = { QueryExportViewSpecHelper.id() };

	public String[] _truncatable_ids() {
		return truncatableIds;
	}

	/**
	 * Field order is the wire order and must match _write exactly; reading one field out of place
	 * shifts every value that follows.
	 */
	public void _read(InputStream is) 	{   
		
			this.columnStart = is.read_long();
			this.columnEnd = is.read_long();
			this.rowStart = is.read_long();
			this.rowEnd = is.read_long();
			this.formatType = is.read_long();
			this.memberAliases = KeyValueContainerHelper.read(is);
	}

	public void _write(OutputStream os)
    {
			os.write_long(this.columnStart);
			os.write_long(this.columnEnd);
			os.write_long(this.rowStart);
			os.write_long(this.rowEnd);
			os.write_long(this.formatType);
			KeyValueContainerHelper.write(os, this.memberAliases);
	}
    
    public TypeCode _type() 
    {
        return QueryExportViewSpecHelper.type();
    }
} // class QueryExportViewSpec
