/*
 * Abstract CORBA value type for the custom group part of a metadata spec. It carries a
 * MemberSetBrowser object reference and a missing-members wide string.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * CORBA Member Set Browser for a custom group part of the metadata spec.
 */
public abstract class MemberSetBrowserForCustomGroup implements StreamableValue
{

    protected MemberSetBrowser browser;
    protected String missingMembers;

    /**
     * The truncatable ID list holds only this type's own repository ID.
     */
    private static String[] truncatableIds = {
        MemberSetBrowserForCustomGroupHelper.id()
    };

    public String[] _truncatable_ids()
    {
        return truncatableIds;
    }

    public void _read( InputStream is )
    {
        // The browser reference is read before the string, mirroring _write. Both methods must
        // keep this order to stay in step with the peer.
        browser = MemberSetBrowserHelper.read( is );
        missingMembers = is.read_wstring();
    }

    public void _write(
        OutputStream os )
    {
        MemberSetBrowserHelper.write( os, browser );
        os.write_wstring( missingMembers );
    }

    public TypeCode _type()
    {
        return MemberSetBrowserForCustomGroupHelper.type();
    }
}
