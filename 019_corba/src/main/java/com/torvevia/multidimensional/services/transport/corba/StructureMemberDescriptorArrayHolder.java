/*
 * Mutable wrapper around an array of StructureMemberDescriptor values so the array can be passed
 * as a Streamable, such as an out or inout argument. All streaming and the TypeCode are delegated
 * to StructureMemberDescriptorArrayHelper; the holder itself keeps only the reference.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class StructureMemberDescriptorArrayHolder implements Streamable {

    /** instance variables **/
    public StructureMemberDescriptor[] value;

    /** constructors **/
    public StructureMemberDescriptorArrayHolder() {
    }

    public StructureMemberDescriptorArrayHolder(StructureMemberDescriptor[] initial){
        value = initial;
    }

    /** read and write methods **/
    public void _read (InputStream i) {
        // Replaces the array reference wholesale rather than filling the old array.
        value = StructureMemberDescriptorArrayHelper.read(i);
    }

    public void _write (OutputStream o){
        StructureMemberDescriptorArrayHelper.write(o, value);
    }

    public TypeCode _type () {
        return StructureMemberDescriptorArrayHelper.type();
    }
}
