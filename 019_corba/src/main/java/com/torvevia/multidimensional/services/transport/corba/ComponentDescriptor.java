/*
 * Abstract value type carrying four wide-string fields and a nested ViewSpec. Its own _read and
 * _write marshal them in a single fixed order, and _type and _truncatable_ids come from
 * ComponentDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ComponentDescriptor
    implements StreamableValue
{

    public java.lang.String[] _truncatable_ids()
    {
        return _truncatableIds;
    }


    public void _read(InputStream istream)
    {
        componentName = istream.read_wstring();
        componentRefreshDate = istream.read_wstring();
        componentComments = istream.read_wstring();
        // The nested ViewSpec sits between the comments string and the query identifier on the
        // stream and is read through its own helper. Moving it would shift every later field.
        appCompViewSpec = ViewSpecHelper.read(istream);
        queryUniqueIdentifier = istream.read_wstring();
    }


    public void _write(OutputStream ostream)
    {
        ostream.write_wstring(componentName);
        ostream.write_wstring(componentRefreshDate);
        ostream.write_wstring(componentComments);
        // Write order mirrors _read and the member order in ComponentDescriptorHelper.type().
        ViewSpecHelper.write(ostream, appCompViewSpec);
        ostream.write_wstring(queryUniqueIdentifier);
    }


    public TypeCode _type()
    {
        return ComponentDescriptorHelper.type();
    }

    protected String componentName;
    protected String componentRefreshDate;
    protected String componentComments;
    protected ViewSpec appCompViewSpec;
    protected String queryUniqueIdentifier;
    private static String _truncatableIds[] = {
        ComponentDescriptorHelper.id()
    };

}
