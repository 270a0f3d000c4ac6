/*
 * Wraps an array of TransientHierarchyDescriptor values so it can serve as a CORBA out or inout
 * parameter. Reading, writing and the type code are all delegated to
 * TransientHierarchyDescriptorArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class TransientHierarchyDescriptorArrayHolder implements Streamable
{

    public TransientHierarchyDescriptorArrayHolder()
    {
    }

    public TransientHierarchyDescriptorArrayHolder(TransientHierarchyDescriptor[] descriptors)
    {
        value = descriptors;
    }

    public void _read(InputStream inputstream)
    {
        // Replaces the held array with a newly decoded one rather than filling the existing array
        // in place.
        value = TransientHierarchyDescriptorArrayHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        TransientHierarchyDescriptorArrayHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return TransientHierarchyDescriptorArrayHelper.type();
    }

    /**
     * Public and reassignable, so a caller reads the result straight from this field after the
     * call.
     */
    public TransientHierarchyDescriptor value[];
}
