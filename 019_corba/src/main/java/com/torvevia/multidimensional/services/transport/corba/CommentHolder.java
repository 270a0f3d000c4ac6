/*
 * Wraps one Comment in a public mutable field so it can travel as a Streamable; reading, writing
 * and the TypeCode all go through CommentHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CommentHolder
    implements Streamable
{

    public Comment value;

    public CommentHolder()
    {
    }

    public CommentHolder(Comment _p)
    {
        value = _p;
    }

    public void _read(InputStream i)
    {
        // Replaces value with whatever CommentHelper.read returns.
        value = CommentHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        CommentHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return CommentHelper.type();
    }
}
