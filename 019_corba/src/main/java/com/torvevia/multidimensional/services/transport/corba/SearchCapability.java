/*
 * Abstract valuetype describing what can be searched: two flags for name and caption search plus a
 * list of searchable attribute names. It has no base type, so _read and _write handle all three
 * fields themselves, in the order that SearchCapabilityHelper.type repeats.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SearchCapability
	implements StreamableValue
{
    // IDL:com/torvevia/multidimensional/services/transport/corba/SearchCapability:1.0
    protected boolean isNameSearchable;

    // IDL:com/torvevia/multidimensional/services/transport/corba/SearchCapability:1.0
    protected boolean isCaptionSearchable;

    // IDL:com/torvevia/multidimensional/services/transport/corba/SearchCapability:1.0
    protected String[] searchableAttributes;

    // tag0, tag1, ..., tagN = supported truncatable ids

    private static String[] __truncatable_ids = {
        SearchCapabilityHelper.id()
    };

    public String[] _truncatable_ids()
    {
        return __truncatable_ids;
    }

    public void _read(InputStream istream)
    {
        // Fields are read in the same order _write emits them: both booleans, then the string
        // sequence.
        isNameSearchable = istream.read_boolean();
        isCaptionSearchable = istream.read_boolean();
        searchableAttributes = StringArrayHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        ostream.write_boolean(isNameSearchable);
        ostream.write_boolean(isCaptionSearchable);
        // The string list is encoded through StringArrayHelper, which also supplies its type code.
        StringArrayHelper.write(ostream, searchableAttributes);
    }

    public TypeCode _type()
    {
        return SearchCapabilityHelper.type();
    }
}
