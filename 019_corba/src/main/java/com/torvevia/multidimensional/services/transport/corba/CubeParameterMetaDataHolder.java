package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder for CubeParameterMetaData, so an IDL out or inout parameter can return a new value
 * through a final argument.
 */
public final class CubeParameterMetaDataHolder
    implements Streamable
{
    /**
     * Default constructor
     */
    public CubeParameterMetaDataHolder()
    {
        // empty
    }

    /**
     * Constructor with initial value
     * @param initialValue initial value
     */
    public CubeParameterMetaDataHolder(CubeParameterMetaData initialValue)
    {
        this.value = initialValue;
    }

    /**
     * internal CubeParameterMetaData value
     */
    public CubeParameterMetaData value;

    /**
     * Reads instance value from given stream
     */
    public void _read(InputStream input)
    {
        // Needs a CORBA 2.3 input stream; any other stream makes the helper throw BAD_PARAM.
        value = CubeParameterMetaDataHelper.read(input);
    }

    /**
     * Writes instance value to given stream
     */
    public void _write(OutputStream output)
    {
        // Also needs a CORBA 2.3 output stream. The held value, which may be null, is written as
        // it is.
        CubeParameterMetaDataHelper.write(output, value);
    }

    /**
     * Returns type code for IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameterMetaData:1.0
     */
    public TypeCode _type()
    {
        return CubeParameterMetaDataHelper.type();
    }
}
