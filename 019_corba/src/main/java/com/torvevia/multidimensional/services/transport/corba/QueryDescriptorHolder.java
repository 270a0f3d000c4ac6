/*
 * Holds a mutable QueryDescriptor reference so it can travel as a CORBA out or inout parameter.
 * _read, _write and _type all delegate to QueryDescriptorHelper, so they share its CORBA 2.3
 * stream requirement and its BAD_PARAM on other streams.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryDescriptorHolder implements Streamable {
    public QueryDescriptor value;

    public QueryDescriptorHolder() {}

    public QueryDescriptorHolder(final QueryDescriptor initial) 
    {
	this.value = initial;
    }

    public void _read(final InputStream stream) 
    {
	// Replaces the held reference with the descriptor just read; the previous value is not reused.
	this.value = QueryDescriptorHelper.read(stream);
    }

    public void _write(final OutputStream ostream) 
    {
	QueryDescriptorHelper.write(ostream, this.value);
    }

    public TypeCode _type() 
    {
        return QueryDescriptorHelper.type();
    }

}
