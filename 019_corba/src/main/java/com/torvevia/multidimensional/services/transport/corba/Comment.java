/*
 * Abstract value type holding an array of MemberDescriptor entries and three wide strings, which
 * it marshals itself in one fixed order. _type and _truncatable_ids hand back CommentHelper's
 * TypeCode and id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class Comment
    implements StreamableValue
{

    public java.lang.String[] _truncatable_ids()
    {
        return _truncatableIds;
    }


    public void _read(InputStream istream)
    {
        // The order location, author, date, text must match _write and CommentHelper.type(). The
        // three strings are wide strings, so both ends must use the wstring calls.
        location = MemberDescriptorArrayHelper.read(istream);
        author = istream.read_wstring();
        date = istream.read_wstring();
        text = istream.read_wstring();
    }


    public void _write(OutputStream ostream)
    {
        MemberDescriptorArrayHelper.write(ostream, location);
        ostream.write_wstring(author);
        ostream.write_wstring(date);
        ostream.write_wstring(text);
    }


    public TypeCode _type()
    {
        return CommentHelper.type();
    }

    protected MemberDescriptor location[];
    protected String author;
    protected String date;
    protected String text;
    private static String _truncatableIds[] = {
        CommentHelper.id()
    };

}
