/*
 * Marshals TransientHierarchyDescriptor as a CORBA value type. insert and extract move it in and
 * out of an Any, and read and write pass it through CORBA 2.3 streams under the repository id from
 * id(). type builds a value type code on first use, with three members in the order the
 * descriptor's own _read and _write use, and caches it in typeCode_. The descriptor and its holder
 * both call back into this class for that code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class TransientHierarchyDescriptorHelper
{

    public static void insert(Any any, TransientHierarchyDescriptor transienthierarchydescriptor)
    {
        // The Any marshals the object as a value type tagged with type(), so extract can later
        // check that tag.
        any.insert_Value(transienthierarchydescriptor, type());
    }

    public static TransientHierarchyDescriptor extract(Any any)
    {
        // A mismatched type code and a decoded object of some other class both fall through to the
        // same BAD_OPERATION below.
        if (any.type().equivalent(type()))
        {
            Serializable serializable = any.extract_Value();
            if (serializable instanceof TransientHierarchyDescriptor)
                return (TransientHierarchyDescriptor)serializable;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (TransientHierarchyDescriptorHelper.typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember members[] = new ValueMember[3];
            members[0] = new ValueMember();
            members[0].name = "dimensionUniqueName";
            // The dimension name is a wide string, matching read_wstring and write_wstring in the
            // descriptor.
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the standard PRIVATE_MEMBER flag, used here for all three members.
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "transientHierarchyUniqueNames";
            members[1].type = StringArrayHelper.type();
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "transientHierarchyCaptions";
            members[2].type = StringArrayHelper.type();
            members[2].access = 0;
            // The modifier 0 is the standard VM_NONE for a concrete value type, and null means
            // there is no concrete base type.
            TransientHierarchyDescriptorHelper.typeCode_ = orb.create_value_tc(id(), "TransientHierarchyDescriptor", (short)0, null, members);
        }
        return TransientHierarchyDescriptorHelper.typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/TransientHierarchyDescriptor:1.0";
    }

    public static TransientHierarchyDescriptor read(InputStream inputstream)
    {
        // Value types can only be read through the CORBA 2.3 stream API, which provides
        // read_value, so a plain stream is refused with BAD_PARAM.
        if (!(inputstream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        else
            return (TransientHierarchyDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)inputstream).read_value(id());
    }

    public static void write(OutputStream outputstream, TransientHierarchyDescriptor transienthierarchydescriptor)
    {
        // Same rule when writing: write_value exists only on the CORBA 2.3 output stream.
        if (!(outputstream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        else
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)outputstream).write_value(transienthierarchydescriptor, id());
    }

    private static TypeCode typeCode_;

}
