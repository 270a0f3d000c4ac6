/*
 * Wraps one CustomGroupDescriptor in a mutable Streamable so the ORB can fill or send it as an out
 * or inout argument. _read and _write delegate to CustomGroupDescriptorHelper, which throws
 * BAD_PARAM for streams that are not CORBA 2.3.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupDescriptorHolder implements Streamable 
{
    public CustomGroupDescriptor value;
    /**
     * Leaves value null until _read fills it or a caller assigns it.
     */
    public CustomGroupDescriptorHolder()
    {
    }
    
    public CustomGroupDescriptorHolder(CustomGroupDescriptor initialValue) 
    {
        value = initialValue;
    }
    
    public void _read(InputStream istream) 
    {
        value = CustomGroupDescriptorHelper.read(istream);
    }
    
    public void _write(OutputStream ostream) 
    {
        CustomGroupDescriptorHelper.write(ostream, value);
    }
    
    public TypeCode _type() 
    {
        return CustomGroupDescriptorHelper.type();
    }
}
