package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder for a Cube reference, so an IDL out or inout parameter can hand a new value back through
 * a final argument.
 */
public final class CubeHolder
    implements Streamable
{
    /**
     * Default constructor
     */
    public CubeHolder()
    {
        // empty
    }

    /**
     * Constructor with initial value
     * @param initialValue initial value
     */
    public CubeHolder(Cube initialValue)
    {
        this.value = initialValue;
    }

    /**
     * internal Cube value
     */
    public Cube value;

    /**
     * Reads instance value from given stream
     */
    public void _read(InputStream input)
    {
        // Replaces the held reference with whatever the stream yields, which may be null.
        value = CubeHelper.read(input);
    }

    /**
     * Writes instance value to given stream
     */
    public void _write(OutputStream output)
    {
        // Writes the current value as is; a null value is passed straight to the helper.
        CubeHelper.write(output, value);
    }

    /**
     * Returns type code for IDL:com/torvevia/multidimensional/services/transport/corba/Cube:1.0
     */
    public TypeCode _type()
    {
        return CubeHelper.type();
    }
}
