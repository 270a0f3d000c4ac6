/*
 * Mutable wrapper around one StructureMemberDescriptor so it can be passed as a Streamable, such
 * as an out or inout argument. Reads replace the held value and writes send the current one, both
 * through StructureMemberDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class StructureMemberDescriptorHolder implements Streamable {

    /** instance variables **/
    public StructureMemberDescriptor value;

    /** constructors **/
    public StructureMemberDescriptorHolder() {
    }

    public StructureMemberDescriptorHolder(StructureMemberDescriptor initial){
        value = initial;
    }

    /** read and write methods **/
    public void _read (InputStream i) {
        value = StructureMemberDescriptorHelper.read(i);
    }

    public void _write (OutputStream o){
        // A helper BAD_PARAM for a stream lacking the CORBA 2.3 API propagates from here.
        StructureMemberDescriptorHelper.write(o, value);
    }

    public TypeCode _type () {
        return StructureMemberDescriptorHelper.type();
    }
}
