/*
 * Holds one CustomGroupSelectionComponent in a mutable Streamable for out and inout arguments.
 * _read, _write and _type all delegate to CustomGroupSelectionComponentHelper, so a stream that is
 * not CORBA 2.3 causes BAD_PARAM.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CustomGroupSelectionComponentHolder implements Streamable 
{
    public CustomGroupSelectionComponent value;
    /**
     * Creates an empty holder whose value remains null until _read or a caller sets it.
     */
    public CustomGroupSelectionComponentHolder()
    {
    }
    
    public CustomGroupSelectionComponentHolder(CustomGroupSelectionComponent initialValue) 
    {
        value = initialValue;
    }
    
    public void _read(InputStream istream) 
    {
        // Assigns a newly read object to value, discarding any previous one.
        value = CustomGroupSelectionComponentHelper.read(istream);
    }
    
    public void _write(OutputStream ostream) 
    {
        CustomGroupSelectionComponentHelper.write(ostream, value);
    }
    
    public TypeCode _type() 
    {
        return CustomGroupSelectionComponentHelper.type();
    }
}
