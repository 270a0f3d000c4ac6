/*
 * Abstract CORBA value type carrying a user name and a password as wide strings. Subclasses supply
 * the four accessors, while _read and _write marshal the two fields in the order
 * ConnectionCredentialsHelper.type() declares them.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ConnectionCredentials
    implements StreamableValue
{

    public ConnectionCredentials()
    {
    }

    public abstract String getUserName();

    public abstract void setUserName(String s);

    public abstract String getPassword();

    public abstract void setPassword(String s);

    public String[] _truncatable_ids()
    {
        // Returns a single-entry array holding this type's own repository id.
        return truncatableIds;
    }

    public void _read(InputStream in)
    {
        // userName is read before password, and _write must keep the same order.
        userName = in.read_wstring();
        password = in.read_wstring();
    }

    public void _write(OutputStream out)
    {
        out.write_wstring(userName);
        out.write_wstring(password);
    }

    public TypeCode _type()
    {
        return ConnectionCredentialsHelper.type();
    }

    protected String userName;
    protected String password;
    private static String truncatableIds[] = {
        ConnectionCredentialsHelper.id()
    };

}
