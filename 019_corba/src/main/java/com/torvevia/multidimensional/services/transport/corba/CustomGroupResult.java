/*
 * Abstract base for the CustomGroupResult value type. It marshals its three fields itself as wide
 * strings in the fixed order uniqueName, serializedCustomGroup, expression, which is the member
 * order declared in CustomGroupResultHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class CustomGroupResult implements StreamableValue {
    protected String uniqueName;
    protected String serializedCustomGroup;
    protected String expression;

    /**
     * Lists only this type's own repository id.
     */
    private static String[] truncatableIds = { CustomGroupResultHelper.id() }; 

    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    /**
     * Fields must be read in exactly the order _write emits them. All three are wide strings, so
     * swapping two lines would not fail; it would silently put values into the wrong fields.
     */
    public void _read(InputStream istream) { 
        uniqueName = istream.read_wstring();        
        serializedCustomGroup = istream.read_wstring();
        expression = istream.read_wstring();
    }

    public void _write(OutputStream ostream) {
        ostream.write_wstring(uniqueName);
        ostream.write_wstring(serializedCustomGroup);
        ostream.write_wstring(expression);
    }

    public TypeCode _type() {
        return CustomGroupResultHelper.type();
    }
}
