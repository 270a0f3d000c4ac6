/*
 * Abstract CORBA value type pairing a member unique name with its selection state, marshalled as a
 * wide string followed by a SelectionTriStateEnum.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Class to hold a member and its tri-state selection status.
 */
public abstract class MemberSelectionTriState implements StreamableValue
{

    protected String memberUniqueName;
    protected SelectionTriStateEnum selectionTriState;

    /**
     * The truncatable ID list holds only this type's own repository ID.
     */
    private static String[] truncatableIds = { MemberSelectionTriStateHelper.id() };

    public String[] _truncatable_ids()
    {
        return truncatableIds;
    }

    public void _read( InputStream is )
    {
        // This read order matches _write and the member order in
        // MemberSelectionTriStateHelper.type(), so the three must change together.
        memberUniqueName = is.read_wstring();
        selectionTriState = SelectionTriStateEnumHelper.read(is);
    }

    public void _write( OutputStream os )
    {
        os.write_wstring(memberUniqueName);
        SelectionTriStateEnumHelper.write(os, selectionTriState);
    }

    public TypeCode _type()
    {
        return MemberSelectionTriStateHelper.type();
    }
}
