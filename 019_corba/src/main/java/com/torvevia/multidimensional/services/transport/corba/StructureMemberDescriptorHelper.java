/*
 * Static companion for StructureMemberDescriptor that supplies its CORBA TypeCode and repository
 * id and moves instances through Any containers and CORBA 2.3 streams. type() builds the TypeCode
 * on first use and caches it in a static field shared by insert, extract, the holder and the
 * value's own _type. StructureInfoDescriptorHelper also calls type() to describe its
 * defaultKeyFigure member.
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

public final class StructureMemberDescriptorHelper {

    // cached TypeCode
    private static TypeCode typeCode_;

    // methods to marshal and unmarshal this value type to and from Anys
    static public void insert (Any any, StructureMemberDescriptor val) {
        any.insert_Value(val, type());
    }

    /**
     * Returns only when the Any's TypeCode is equivalent and the held value is an instance of the
     * class; otherwise it throws BAD_OPERATION, so null never comes back.
     */
    static public StructureMemberDescriptor extract (Any any) {
        if (any.type().equivalent(type())) {
            Serializable f = any.extract_Value();
            if (f instanceof StructureMemberDescriptor){
                return (StructureMemberDescriptor) f;
            }
        }

        throw new BAD_OPERATION();
    }

    // get the TypeCode for this value type
    public static TypeCode type ()   {
        // Members are declared uniquename then caption, both wstring, mirroring the wide-string
        // reads and writes in StructureMemberDescriptor.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            ValueMember members[] = new ValueMember[2];
            ValueMember member;

            // member 1: uniquename
            member = new ValueMember();
            member.name="uniquename";
            member.type = orb.get_primitive_tc(TCKind.tk_wstring);
            member.access = 0;
            members[0] = member;

            // member 2: caption
            member = new ValueMember();
            member.name="caption";
            member.type = orb.get_primitive_tc(TCKind.tk_wstring);
            member.access = 0;
            members[1] = member;

            // Modifier 0 and a null concrete base give a value type with no base. The repository
            // id here must equal the one passed to read_value and write_value.
            typeCode_ = orb.create_value_tc (StructureMemberDescriptorHelper.id(), "StructureMemberDescriptor", (short) 0, null, members);
        }
        return typeCode_;
    }

    // get the RepositoryId for this value type
    public static String id ()  {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/StructureMemberDescriptor:1.0";
    }

    // read and write methods for the value type
    public static StructureMemberDescriptor read (InputStream istream) {
        // Value types need the CORBA 2.3 stream API, so plain streams fail fast with BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (StructureMemberDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    public static void write (OutputStream ostream, StructureMemberDescriptor v) {
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(v, id());
    }
}
