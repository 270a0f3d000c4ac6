/*
 * Abstract base for the StructureDescriptor value type. It keeps the five fields and marshals them
 * itself. _write and _read handle the fields in the same fixed order, which also matches the
 * member order in StructureDescriptorHelper.type(), and _type returns that helper's TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class StructureDescriptor implements StreamableValue
{
    protected String uniquename;
    protected String caption;
    protected boolean hasKeyFigure;
    protected StructureMemberDescriptor[] structureMembers;
    protected StructureMemberDescriptor[] selectedStructureMembers;

    /**
     * Lists only this type's own repository id, so a receiver has no base type to truncate it to.
     */
    private static String[] _OB_truncatableIds_ = {StructureDescriptorHelper.id()};

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream is)
    {
        // This order must mirror _write exactly: two wide strings, the flag, then both member
        // arrays. Reordering either side shifts every later field.
        uniquename = is.read_wstring();
        caption = is.read_wstring();
        hasKeyFigure = is.read_boolean();
        structureMembers = StructureMemberDescriptorArrayHelper.read(is);
        selectedStructureMembers = StructureMemberDescriptorArrayHelper.read(is);
    }

    public void _write(OutputStream os)
    {
        // Written in the same order that _read consumes the fields.
        os.write_wstring(uniquename);
        os.write_wstring(caption);
        os.write_boolean(hasKeyFigure);
        StructureMemberDescriptorArrayHelper.write(os, structureMembers);
        StructureMemberDescriptorArrayHelper.write(os, selectedStructureMembers);
    }

    public TypeCode _type()
    {
        return StructureDescriptorHelper.type();
    }
}
