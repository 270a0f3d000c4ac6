/*
 * Carries a SelectionTriStateEnum through CORBA out and inout parameters, handing marshaling and
 * the type code to SelectionTriStateEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SelectionTriStateEnumHolder
    implements Streamable 
{
    //	instance variable
    public SelectionTriStateEnum value;

    //	constructors
    public SelectionTriStateEnumHolder()
    {
    }

    public SelectionTriStateEnumHolder(SelectionTriStateEnum initial)
    {
        value = initial;
    }

    /**
     * Replaces value with the shared instance that matches the decoded index.
     */
    public void _read(InputStream in)
    {
        value = SelectionTriStateEnumHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        // With the default constructor value stays null, and writing it then throws
        // NullPointerException from value().
        SelectionTriStateEnumHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SelectionTriStateEnumHelper.type();
    }

}
