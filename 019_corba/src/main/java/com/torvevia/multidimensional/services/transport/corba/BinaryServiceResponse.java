package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/BinaryServiceResponse:1.0
//
/**
 * Service response whose only state is a byte array.
 */
public abstract class BinaryServiceResponse implements StreamableValue, ServiceResponse
{
    /**
     * Whatever binaryData holds is sent as it is; the value type adds nothing around it.
     */
    protected byte[] binaryData;

    /**
     * Lists only this type's own repository id, so no base type is named that a receiver could
     * truncate to.
     */
    private static String[] _OB_truncatableIds_ =
    {
        BinaryServiceResponseHelper.id()
    };

    public String[]
    _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    /**
     * Reads the members in declaration order; BinaryServiceResponseHelper.type() lists them in the same order.
     */
    public void
    _read(InputStream in)
    {
        binaryData = ByteArrayHelper.read(in);
    }

    public void
    _write(OutputStream out)
    {
        // The wire form is a ulong length followed by that many octets, as ByteArrayHelper.read
        // expects.
        ByteArrayHelper.write(out, binaryData);
    }

    public TypeCode
    _type()
    {
        return BinaryServiceResponseHelper.type();
    }
}
