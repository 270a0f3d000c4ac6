/*
 * Abstract CORBA value type carrying a hierarchy unique name and a member instance name.
 * Subclasses supply the getters, while _read and _write marshal the two protected fields as wide
 * strings.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/*
 * Holds sufficient information to define a specific member instance in a hierarchy.
 */


public abstract class MemberInstanceDescriptor implements StreamableValue
{
    public MemberInstanceDescriptor() {
    }

    public abstract String getHierarchyUniqueName();
    protected String hierarchyUniqueName;
    
    public abstract String getMemberInstanceName();
    protected String memberInstanceName;


    private static String[] truncatableIds = { MemberInstanceDescriptorHelper.id() };

    public String[] _truncatable_ids()
    {
        return truncatableIds;
    }

    public void _read( InputStream is )
    {
        // Fields are read in the same order _write sends them and in the order
        // MemberInstanceDescriptorHelper.type() lists them. Changing one of these orders without
        // the others breaks the wire format.
        hierarchyUniqueName = is.read_wstring();
        memberInstanceName = is.read_wstring();
    }

    public void _write( OutputStream os )
    {
        os.write_wstring( hierarchyUniqueName );
        os.write_wstring( memberInstanceName );
    }

    public TypeCode _type()
    {
        return MemberInstanceDescriptorHelper.type();
    }
}
