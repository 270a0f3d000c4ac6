/*
 * Wraps a single TransientHierarchyDescriptor so it can serve as a CORBA out or inout parameter.
 * The stream methods and the type code are delegated to TransientHierarchyDescriptorHelper, so
 * they use its value type marshalling.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class TransientHierarchyDescriptorHolder implements Streamable
{

    public TransientHierarchyDescriptorHolder()
    {
    }

    public TransientHierarchyDescriptorHolder(TransientHierarchyDescriptor transienthierarchydescriptor)
    {
        value = transienthierarchydescriptor;
    }

    public void _read(InputStream inputstream)
    {
        // The helper refuses streams that are not CORBA 2.3 streams with BAD_PARAM, so this holder
        // works only with such streams.
        value = TransientHierarchyDescriptorHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        TransientHierarchyDescriptorHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return TransientHierarchyDescriptorHelper.type();
    }

    public TransientHierarchyDescriptor value;
}
