/*
 * Base state of a CORBA value type carrying a dimension's unique name and two string arrays of
 * transient hierarchy unique names and captions. _write sends the name as a wide string and then
 * both arrays through StringArrayHelper. _read takes them back in that same order, which must also
 * match the member order in TransientHierarchyDescriptorHelper.type(). Changing one of the three
 * without the others breaks decoding.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class TransientHierarchyDescriptor implements StreamableValue
{

    public TransientHierarchyDescriptor()
    {
    }

    public String[] _truncatable_ids()
    {
        // Lists only this type's own repository id, and every instance shares the one static
        // array.
        return TransientHierarchyDescriptor.truncatableIds;
    }

    public void _read(InputStream inputstream)
    {
        dimensionUniqueName = inputstream.read_wstring();
        transientHierarchyUniqueNames = StringArrayHelper.read(inputstream);
        transientHierarchyCaptions = StringArrayHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        outputstream.write_wstring(dimensionUniqueName);
        StringArrayHelper.write(outputstream, transientHierarchyUniqueNames);
        StringArrayHelper.write(outputstream, transientHierarchyCaptions);
    }

    public TypeCode _type()
    {
        return TransientHierarchyDescriptorHelper.type();
    }

    /**
     * The order of these declarations does not set the wire layout; _read and _write do.
     */
    protected String transientHierarchyUniqueNames[];
    protected String dimensionUniqueName;
    protected String transientHierarchyCaptions[];
    private static String truncatableIds[] = {
        TransientHierarchyDescriptorHelper.id()
    };

}
