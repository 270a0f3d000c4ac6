/*
 * Holds a dimension's state and streams it as a CORBA value. _write emits the three wide strings,
 * then the folder, hierarchy and display-attribute arrays, and _read must consume them in that
 * same sequence to rebuild the fields. _type and _truncatable_ids both point back to
 * DimensionInfoHelper, which handles marshalling of the value as a whole.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/DimensionInfo:1.0
//
/**
 * Value type for a dimension: its names, default hierarchy, folders, hierarchies and display attributes.
 */
public abstract class DimensionInfo implements StreamableValue
{
    protected String caption;
    protected String uniqueName;
    protected String defaultHierarchyUniqueName;
    protected FolderInfo[] folders;
    protected HierarchyInfo[] hierarchies;
    protected DisplayAttributeInfo[] displayAttributes;

    /**
     * Holds only this type's own repository id, which _truncatable_ids returns.
     */
    private static String[] _OB_truncatableIds_ =
    {
        DimensionInfoHelper.id()
    };

    public String[]
    _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    /**
     * Reads the members in declaration order; DimensionInfoHelper.type() lists them in the same order.
     */
    public void
    _read(InputStream in)
    {
        caption = in.read_wstring();
        uniqueName = in.read_wstring();
        defaultHierarchyUniqueName = in.read_wstring();
        folders = FolderInfoArrayHelper.read(in);
        hierarchies = HierarchyInfoArrayHelper.read(in);
        // displayAttributes has no array helper here, so its sequence is decoded inline: an
        // unsigned long count, then each element through DisplayAttributeInfoHelper.
        int len0 = in.read_ulong();
        displayAttributes = new DisplayAttributeInfo[len0];
        for(int i0 = 0; i0 < len0; i0++)
            displayAttributes[i0] = DisplayAttributeInfoHelper.read(in);
    }

    public void
    _write(OutputStream out)
    {
        out.write_wstring(caption);
        out.write_wstring(uniqueName);
        out.write_wstring(defaultHierarchyUniqueName);
        // folders and hierarchies go through their array helpers, which write a count and then
        // each element, so each must be non-null.
        FolderInfoArrayHelper.write(out, folders);
        HierarchyInfoArrayHelper.write(out, hierarchies);
        // A null displayAttributes array throws NullPointerException at this length read, after
        // the earlier fields are already written.
        out.write_ulong(displayAttributes.length);
        for(int i0 = 0; i0 < displayAttributes.length; i0++)
            DisplayAttributeInfoHelper.write(out, displayAttributes[i0]);
    }

    public TypeCode
    _type()
    {
        return DimensionInfoHelper.type();
    }
}
