/*
 * Abstract CORBA valuetype carrying a wide-string member name and an AggregationType. _read and
 * _write marshal these two state fields in the same order, and AggregationDescriptorHelper
 * supplies the repository id and TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class AggregationDescriptor implements StreamableValue {

    protected String memberName;
    protected AggregationType aggreType;

    private static String[] truncatableIds =
        { AggregationDescriptorHelper.id() };

    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    /**
     * Fields are read in the order _write emits them and the helper's TypeCode lists them;
     * reordering only one side would desynchronise the stream.
     */
    public void _read(InputStream is) {
        memberName = is.read_wstring();
        aggreType = AggregationTypeHelper.read(is);
    }

    public void _write(OutputStream os) {
        os.write_wstring(memberName);
        AggregationTypeHelper.write(os, aggreType);
    }

    public TypeCode _type() {
        return AggregationDescriptorHelper.type();
    }
}
