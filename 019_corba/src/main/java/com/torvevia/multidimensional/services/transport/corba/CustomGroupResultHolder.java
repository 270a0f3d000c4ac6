/*
 * Holds one CustomGroupResult in a mutable Streamable for out and inout arguments. Reading,
 * writing and the TypeCode all delegate to CustomGroupResultHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupResultHolder implements Streamable 
{
    public CustomGroupResult value;
    /**
     * value stays null until _read or a caller sets it.
     */
    public CustomGroupResultHolder()
    {
    }
    
    public CustomGroupResultHolder(CustomGroupResult initialValue) 
    {
        value = initialValue;
    }
    
    /**
     * Replaces value with a freshly read object rather than updating the existing one.
     */
    public void _read(InputStream istream) 
    {
        value = CustomGroupResultHelper.read(istream);
    }
    
    public void _write(OutputStream ostream) 
    {
        CustomGroupResultHelper.write(ostream, value);
    }
    
    public TypeCode _type() 
    {
        return CustomGroupResultHelper.type();
    }
}
