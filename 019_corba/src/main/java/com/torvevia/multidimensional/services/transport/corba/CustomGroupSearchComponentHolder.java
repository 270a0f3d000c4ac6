/*
 * Holds one CustomGroupSearchComponent in a mutable Streamable so it can be passed as an out or
 * inout argument. Its three methods forward to CustomGroupSearchComponentHelper, so the same
 * stream rules apply: a stream that is not CORBA 2.3 gives BAD_PARAM.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupSearchComponentHolder implements Streamable 
{
    public CustomGroupSearchComponent value;
    /**
     * value starts as null until _read fills it or it is assigned.
     */
    public CustomGroupSearchComponentHolder()
    {
    }
    
    public CustomGroupSearchComponentHolder(CustomGroupSearchComponent initialValue) 
    {
        value = initialValue;
    }
    
    public void _read(InputStream istream) 
    {
        value = CustomGroupSearchComponentHelper.read(istream);
    }
    
    public void _write(OutputStream ostream) 
    {
        CustomGroupSearchComponentHelper.write(ostream, value);
    }
    
    public TypeCode _type() 
    {
        return CustomGroupSearchComponentHelper.type();
    }
}
