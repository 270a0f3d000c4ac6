/*
 * Mutable wrapper around one StructureInfoDescriptor so it can travel as a Streamable, such as an
 * out or inout argument. Reading replaces the wrapped value and writing sends whatever is
 * currently held, both through StructureInfoDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class StructureInfoDescriptorHolder implements Streamable {

    /** instance variables **/
    public StructureInfoDescriptor value;

    /** constructors **/
    public StructureInfoDescriptorHolder() {
    }

    public StructureInfoDescriptorHolder(StructureInfoDescriptor initial){
        value = initial;
    }

    /** read and write methods **/
    public void _read (InputStream i) {
        // The helper's BAD_PARAM for a stream without the CORBA 2.3 API propagates here unchanged.
        value = StructureInfoDescriptorHelper.read(i);
    }

    public void _write (OutputStream o){
        StructureInfoDescriptorHelper.write(o, value);
    }

    public TypeCode _type () {
        return StructureInfoDescriptorHelper.type();
    }
}
