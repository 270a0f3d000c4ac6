/*
 * An abstract CORBA value type holding view specifications for an x and a y axis. _read and _write
 * handle x before y through ViewAxisViewSpecHelper, so changing the order in only one of them
 * would swap the axes on the receiving side.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class QueryRangeViewSpec implements StreamableValue
{
    protected ViewAxisViewSpec xAxisViewSpec;
    protected ViewAxisViewSpec yAxisViewSpec;
    
    /**
     * Only this type's own repository id is listed, so no base id is offered for truncation.
     */
    private static String[] truncatableIds = { QueryRangeViewSpecHelper.id() };

    public String[] _truncatable_ids()
    {
        return truncatableIds;
    }

    public void _read(InputStream input)
    {
        xAxisViewSpec = ViewAxisViewSpecHelper.read(input);
        yAxisViewSpec = ViewAxisViewSpecHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        ViewAxisViewSpecHelper.write(output, xAxisViewSpec);
        ViewAxisViewSpecHelper.write(output, yAxisViewSpec);
    }

    public TypeCode _type()
    {
        return QueryRangeViewSpecHelper.type();
    }
}
