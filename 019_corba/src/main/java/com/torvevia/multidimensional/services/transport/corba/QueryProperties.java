/*
 * An abstract CORBA value type with two exclusion flags and an ordered array of measure member
 * names. _read and _write handle the fields in one fixed order, the two booleans and then the
 * string array, so both methods must stay in step.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class QueryProperties implements StreamableValue
{
    protected boolean excludeConsolidations;
    protected boolean excludeSubtotals;
    protected String[] measureMembersOrder;
    
    /**
     * Holds only this type's own repository id, which _truncatable_ids returns to the ORB, so no
     * truncatable base type is offered.
     */
    private static String[] truncatableIds = { QueryPropertiesHelper.id() };

    public String[] _truncatable_ids()
    {
        return truncatableIds;
    }

    public void _read(InputStream input)
    {
        excludeConsolidations = input.read_boolean();
        excludeSubtotals = input.read_boolean();
        measureMembersOrder = StringArrayHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        output.write_boolean(excludeConsolidations);
        output.write_boolean(excludeSubtotals);
        StringArrayHelper.write(output, measureMembersOrder);
    }

    public TypeCode _type()
    {
        return QueryPropertiesHelper.type();
    }
}
