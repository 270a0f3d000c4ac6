/*
 * Abstract base value type whose only state is the isAxisInversed flag, marshalled as a single
 * boolean. ChartViewSpec calls its _read and _write before handling its own fields.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ComponentViewSpec
    implements StreamableValue, QueryViewSpec
{

    public java.lang.String[] _truncatable_ids()
    {
        return _truncatableIds;
    }


    public void _read(InputStream istream)
    {
        isAxisInversed = istream.read_boolean();
    }


    public void _write(OutputStream ostream)
    {
        ostream.write_boolean(isAxisInversed);
    }


    public TypeCode _type()
    {
        return ComponentViewSpecHelper.type();
    }

    protected boolean isAxisInversed;
    /**
     * Lists only this type's own repository id.
     */
    private static String _truncatableIds[] = {
        ComponentViewSpecHelper.id()
    };

}
