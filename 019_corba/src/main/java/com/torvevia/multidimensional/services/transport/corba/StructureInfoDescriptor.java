/*
 * Abstract CORBA value type holding one member descriptor, two structure descriptors and an
 * integer count, and marshalling them itself. Its _read and _write stream the four fields in one
 * fixed order, which must match the member order built in StructureInfoDescriptorHelper.type().
 * Nested values go through their own helpers.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class StructureInfoDescriptor
  implements StreamableValue
{
      //  instance variables 
      protected StructureMemberDescriptor defaultKeyFigure;
      protected StructureDescriptor firstStructure;
      protected StructureDescriptor secondStructure;
      protected int structureCount;

    /**
    * These methods redefine StreamableValue methods
     */
    private static String[] truncatableIds = {StructureInfoDescriptorHelper.id() };

    /**
     * Lists only this type's own repository id, taken from the helper.
     */
    public String[] _truncatable_ids () {
        return truncatableIds;
    }

    /**
     * Reads the fields in the order _write emits them; changing either order alone corrupts every
     * later field.
     */
    public void _read (InputStream is) {
        defaultKeyFigure = StructureMemberDescriptorHelper.read(is);
        firstStructure = StructureDescriptorHelper.read(is);
        secondStructure = StructureDescriptorHelper.read(is);
        structureCount = is.read_long();
    }

    public void _write (OutputStream os) {
        StructureMemberDescriptorHelper.write(os, defaultKeyFigure);
        StructureDescriptorHelper.write(os, firstStructure);
        StructureDescriptorHelper.write(os, secondStructure);
        os.write_long(structureCount);
    }

    public TypeCode _type () {
        return StructureInfoDescriptorHelper.type();
    }
}
