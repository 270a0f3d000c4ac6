/*
 * Abstract CORBA value type that names a member by its hierarchy unique name and its displayed
 * name, with a flag telling whether a unique name was given. _read and _write move the three
 * fields in one fixed order, which matches the member order in MemberDescriptorHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * A member reference.
 */
public abstract class MemberDescriptor implements StreamableValue
{
    public MemberDescriptor()
    {
    }


/** The hierarchy unique name of the member */
    protected String hierarchyUniqueName;
/** Member name as displayed */
    protected String name;
/** Was a unique name specified */
    protected boolean isUniqueName;


    /**
     * Lists only this type's own id, so the value has no base type it can be truncated to.
     */
    private static String[] _OB_truncatableIds_ = {
        MemberDescriptorHelper.id()
    };


    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }


    public void _read(InputStream in)
    {
        hierarchyUniqueName = in.read_wstring();
        name = in.read_wstring();
        isUniqueName = in.read_boolean();
    }


    public void _write(OutputStream out)
    {
        out.write_wstring(hierarchyUniqueName);
        out.write_wstring(name);
        out.write_boolean(isUniqueName);
    }


    public TypeCode _type()
    {
        return MemberDescriptorHelper.type();
    }

}
