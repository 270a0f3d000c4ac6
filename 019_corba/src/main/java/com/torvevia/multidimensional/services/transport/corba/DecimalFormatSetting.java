/*
 * Abstract base for the DecimalFormatSetting value type. It carries two separator strings and
 * marshals them as wide strings, decimalSeparator first and then groupingSeparator, matching the
 * member order in DecimalFormatSettingHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class DecimalFormatSetting implements StreamableValue {
    protected String decimalSeparator;
    protected String groupingSeparator;

    /**
     * Only this type's own repository id is listed.
     */
    private static String[] truncatableIds = { DecimalFormatSettingHelper.id() }; 

    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    /**
     * The read order must match _write exactly. Both fields are wide strings, so swapped lines
     * would exchange the two separators without any error.
     */
    public void _read(InputStream istream) { 
        decimalSeparator = istream.read_wstring();
        groupingSeparator = istream.read_wstring();
    }

    public void _write(OutputStream ostream) {
        ostream.write_wstring(decimalSeparator);
        ostream.write_wstring(groupingSeparator);
    }

    public TypeCode _type() {
        return DecimalFormatSettingHelper.type();
    }
}
