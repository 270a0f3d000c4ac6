/*
 * Extends CustomGroupComponent with one wide-string expression. Each stream method runs the base
 * class's marshalling first, so the base fields precede expression on the wire. This matches the
 * base TypeCode that CustomGroupSearchComponentHelper.type() declares.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class CustomGroupSearchComponent  extends CustomGroupComponent 
{
    protected String expression;

    private static String[] truncatableIds = { CustomGroupSearchComponentHelper.id() }; 

    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    public void _read(InputStream istream) { 
     	// Calling super first keeps reads aligned with _write; reading expression before the base
     	// fields would misparse the stream.
     	super._read(istream);
    	
        expression = istream.read_wstring();
    }

    public void _write(OutputStream ostream) {
    	super._write(ostream);
    	
        ostream.write_wstring(expression);
    }

    public TypeCode _type() {
        return CustomGroupSearchComponentHelper.type();
    }
}
