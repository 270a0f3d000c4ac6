/*
 * Static companion for StructureMemberIdentifier that gives its CORBA TypeCode and repository id
 * and moves instances into and out of Any containers and CORBA 2.3 streams. The TypeCode is built
 * on the first type() call and then reused from a static field by insert, extract, the holder and
 * the value's _type.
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

public final class StructureMemberIdentifierHelper {

    // cached TypeCode
    private static TypeCode typeCode_;

    // methods to marshal and unmarshal this value type to and from Anys
    static public void insert (Any any, StructureMemberIdentifier val) {
        any.insert_Value(val, type());
    }

    /**
     * Both the TypeCode equivalence test and the instanceof check must pass; any failure,
     * including a null held value, ends in BAD_OPERATION.
     */
    static public StructureMemberIdentifier extract (Any any) {
        if (any.type().equivalent(type())) {
            Serializable f = any.extract_Value();
            if (f instanceof StructureMemberIdentifier){
                return (StructureMemberIdentifier) f;
            }
        }

        throw new BAD_OPERATION();
    }

    // get the TypeCode for this value type
    public static TypeCode type ()   {
        // The two wstring members are listed structureUniqueName first, matching the read and
        // write order of StructureMemberIdentifier; a mismatch would misdescribe the wire layout.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            ValueMember members[] = new ValueMember[2];
            ValueMember member;

            // member 1: structureUniqueName
            member = new ValueMember();
            member.name="structureUniqueName";
            member.type = orb.get_primitive_tc(TCKind.tk_wstring);
            member.access = 0;
            members[0] = member;

            // member 2: structureMemberUniqueName
            member = new ValueMember();
            member.name="structureMemberUniqueName";
            member.type = orb.get_primitive_tc(TCKind.tk_wstring);
            member.access = 0;
            members[1] = member;

            // Modifier 0 and a null concrete base make this a value type with no base type.
            typeCode_ = orb.create_value_tc (StructureMemberIdentifierHelper.id(), "StructureMemberIdentifier", (short) 0, null, members);
        }
        return typeCode_;
    }

    // get the RepositoryId for this value type
    public static String id ()  {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/StructureMemberIdentifier:1.0";
    }

    // read and write methods for the value type
    public static StructureMemberIdentifier read (InputStream istream) {
        // Rejects any stream that lacks the CORBA 2.3 value-type API with BAD_PARAM. Otherwise the
        // cast result is the value read under this repository id.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (StructureMemberIdentifier)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    /**
     * Same CORBA 2.3 requirement as read; the value is written under this type's repository id.
     */
    public static void write (OutputStream ostream, StructureMemberIdentifier v) {
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(v, id());
    }
}
