/*
 * Extends CustomGroupComponent with an int memberSetId. Each stream method runs the base
 * marshalling first, then memberSetId, matching the base TypeCode that
 * CustomGroupSelectionComponentHelper.type() declares.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class CustomGroupSelectionComponent  extends CustomGroupComponent 
{
    protected int memberSetId;

    private static String[] truncatableIds = { CustomGroupSelectionComponentHelper.id() }; 

    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    public void _read(InputStream istream) { 
     	// The base fields must be consumed before memberSetId; the reverse order would take the
     	// first base bytes as the id.
     	super._read(istream);
    	
        // A CORBA long is 32 bits, which matches the Java int field.
        memberSetId = istream.read_long();
    }

    public void _write(OutputStream ostream) {
        super._write(ostream);
    	
        ostream.write_long(memberSetId);
    }

    public TypeCode _type() {
        return CustomGroupSelectionComponentHelper.type();
    }
}
