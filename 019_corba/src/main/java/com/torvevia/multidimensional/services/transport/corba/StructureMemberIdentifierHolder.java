/*
 * Mutable wrapper around one StructureMemberIdentifier so it can be passed as a Streamable, such
 * as an out or inout argument. Reads replace the held value and writes send the current one, both
 * through StructureMemberIdentifierHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class StructureMemberIdentifierHolder implements Streamable {

    /** instance variables **/
    public StructureMemberIdentifier value;

    /** constructors **/
    public StructureMemberIdentifierHolder() {
    }

    public StructureMemberIdentifierHolder(StructureMemberIdentifier initial){
        value = initial;
    }

    /** read and write methods **/
    public void _read (InputStream i) {
        // Replaces the held value; a BAD_PARAM from the helper propagates for streams without the
        // CORBA 2.3 API.
        value = StructureMemberIdentifierHelper.read(i);
    }

    public void _write (OutputStream o){
        StructureMemberIdentifierHelper.write(o, value);
    }

    public TypeCode _type () {
        return StructureMemberIdentifierHelper.type();
    }
}
