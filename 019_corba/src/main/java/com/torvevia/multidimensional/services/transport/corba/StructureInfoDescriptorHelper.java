/*
 * Static companion for StructureInfoDescriptor that gives its CORBA TypeCode and repository id and
 * moves instances into and out of Any containers and CORBA streams. type() builds the TypeCode
 * once and keeps it in a static field, and insert, extract, the holder and the value's own _type
 * all rely on it. read and write hand whole values to CORBA 2.3 streams under this type's
 * repository id.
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

public final class StructureInfoDescriptorHelper {

    // cached TypeCode
    private static TypeCode typeCode_;

    // methods to marshal and unmarshal this value type to and from Anys
    static public void insert (Any any, StructureInfoDescriptor val) {
        any.insert_Value(val, type());
    }

    /**
     * Throws BAD_OPERATION both when the Any's TypeCode is not equivalent to this type and when
     * the held value is not a StructureInfoDescriptor, so null is never returned.
     */
    static public StructureInfoDescriptor extract (Any any) {
        if (any.type().equivalent(type())) {
            Serializable f = any.extract_Value();
            if (f instanceof StructureInfoDescriptor){
                return (StructureInfoDescriptor) f;
            }
        }

        throw new BAD_OPERATION();
    }

    // get the TypeCode for this value type
    public static TypeCode type ()   {
        // Built lazily on the first call and reused afterwards. The four members follow the field
        // order of _read and _write, and the nested member types come from the other helpers'
        // cached TypeCodes.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            ValueMember members[] = new ValueMember[4];
            ValueMember member;

            // member 1: defaultKeyFigure
            member = new ValueMember();
            member.name="defaultKeyFigure";
            member.type = StructureMemberDescriptorHelper.type();
            // 0 is CORBA's PRIVATE_MEMBER access value.
            member.access = 0;
            members[0] = member;

            // member 2: firstStructure
            member = new ValueMember();
            member.name="firstStructure";
            member.type = StructureDescriptorHelper.type();
            member.access = 0;
            members[1] = member;

            // member 3: secondStructure
            member = new ValueMember();
            member.name="secondStructure";
            member.type = StructureDescriptorHelper.type();
            member.access = 0;
            members[2] = member;

            // member 4: structureCount
            member = new ValueMember();
            member.name="structureCount";
            member.type = orb.get_primitive_tc(TCKind.tk_long);
            member.access = 0;
            members[3] = member;

            // Modifier 0 (VM_NONE) and a null concrete base declare a plain value type with no
            // base type.
            typeCode_ = orb.create_value_tc (StructureInfoDescriptorHelper.id(), "StructureInfoDescriptor", (short) 0, null, members);
        }
        return typeCode_;
    }

    // get the RepositoryId for this value type
    public static String id ()  {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/StructureInfoDescriptor:1.0";
    }

    // read and write methods for the value type
    public static StructureInfoDescriptor read (InputStream istream) {
        // Only CORBA 2.3 streams can read value types, so any other stream is rejected with
        // BAD_PARAM before the cast.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (StructureInfoDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    public static void write (OutputStream ostream, StructureInfoDescriptor v) {
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(v, id());
    }
}
