/*
 * Gives XlsExportDescriptor values their CORBA TypeCode and repository id, and moves them in and
 * out of Any containers and CORBA 2.3 streams. type() builds the TypeCode lazily and caches it in
 * a static field. It declares five private members in the same order the descriptor's _read and
 * _write use. The nested members take their TypeCodes from XlsExportSubTypeEnumHelper and
 * ComponentDescriptorHelper. read and write hand the whole value to the stream by repository id,
 * and the stream then calls the value's own _read or _write.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;

public final class XlsExportDescriptorHelper
{
    /**
     * Null until the first type() call, then reused.
     */
    private static TypeCode _theTypeCode = null;

    public static void insert(Any into, XlsExportDescriptor from)
    {
        into.insert_Value(from, type());
    }

    public static XlsExportDescriptor extract(Any from)
    {
        // Returns the contents only when the Any's TypeCode is equivalent and the contents are an
        // XlsExportDescriptor; otherwise throws BAD_OPERATION.
        if (from.type().equivalent(type()))
        {
            java.io.Serializable tmp = from.extract_Value();
            if (tmp instanceof XlsExportDescriptor)
            {
                return (XlsExportDescriptor) tmp;
            }
        }
        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (_theTypeCode == null)
        {
            com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember[] members = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember[5];
            // The singleton ORB is used only to create primitive, sequence and value TypeCodes.
            com.crystaldecisions.thirdparty.org.omg.CORBA.ORB otb = ORB.init();
            // Member order must stay dateTime, repeatOuterHeaderMembers, splitKeyText,
            // exportSubType, components so it matches the field order on the wire.
            members[0] = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember();
            members[0].name = "dateTime";
            // A wide string, matching write_wstring in the descriptor's _write.
            members[0].type = otb.get_primitive_tc(com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_wstring);
            members[0].access = com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER.value;
            members[1] = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember();
            members[1].name = "repeatOuterHeaderMembers";
            members[1].type = otb.get_primitive_tc(com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_boolean);
            members[1].access = com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER.value;
            members[2] = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember();
            members[2].name = "splitKeyText";
            members[2].type = otb.get_primitive_tc(com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_boolean);
            members[2].access = com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER.value;
            members[3] = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember();
            members[3].name = "exportSubType";
            members[3].type = XlsExportSubTypeEnumHelper.type();
            members[3].access = com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER.value;
            members[4] = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember();
            members[4].name = "components";
            // A bound of 0 declares an unbounded sequence, which matches the ulong length prefix
            // followed by that many elements.
            members[4].type = otb.create_sequence_tc(0, ComponentDescriptorHelper.type());
            members[4].access = com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER.value;
            // No modifiers and no concrete base type.
            _theTypeCode = otb.create_value_tc(id(), "XlsExportDescriptor", (short) com.crystaldecisions.thirdparty.org.omg.CORBA.VM_NONE.value, null, members);
        }
        return _theTypeCode;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/XlsExportDescriptor:1.0";
    }

    public static XlsExportDescriptor read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
    {
        // Only 2.3 streams can unmarshal valuetypes by repository id; any other stream gets
        // BAD_PARAM.
        if (i instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
        {
            return (XlsExportDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) i).read_value(id());
        }
        else
        {
            throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
        }
    }

    public static void write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o, XlsExportDescriptor v)
    {
        // Writing likewise needs a 2.3 stream; any other stream gets BAD_PARAM.
        if (o instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)
        {
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) o).write_value(v, id());
        }
        else
        {
            throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
        }
    }
}
