/*
 * Maps the GenericDescriptor value type to and from CORBA Any values and CORBA 2.3 streams. type()
 * builds a value TypeCode once and then caches it. The TypeCode lists ten members in a fixed
 * order: five wide strings, two booleans, then the node-type enum, the credentials and the
 * key-value container TypeCodes, each taken from its own helper. insert and extract use that
 * TypeCode to tag an Any and to check it. read and write hand the marshalling to the stream's
 * valuetype support, keyed by the repository id from id().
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

public final class GenericDescriptorHelper
{
    /**
     * Null until the first type() call builds it; every later call returns the same TypeCode.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, GenericDescriptor val)
    {
        // The Any is tagged with the full value TypeCode, so this call runs type() if it has not
        // run yet.
        any.insert_Value(val, type());
    }

    public static GenericDescriptor extract(Any any)
    {
        // Extraction needs an equivalent TypeCode and then a GenericDescriptor instance; if either
        // check fails, the method throws BAD_OPERATION instead of returning null.
        if(any.type().equivalent(type()))
            {
                Serializable _ob_v = any.extract_Value();
                if( _ob_v instanceof GenericDescriptor)
                {
                    return (GenericDescriptor)(_ob_v);
                }
            }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if( typeCode_ == null )
        {
            ORB orb = ORB.init();
            // The slot indexes fix the order of the members in the TypeCode, and access 0 is the
            // CORBA private-member flag for each of them.
            ValueMember[] members = new ValueMember[10];
            members[0] = new ValueMember();
            members[0].name = "providerName";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "providerDescription";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "serverName";
            members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "connectionName";
            members[3].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[3].access = 0;
            members[4] = new ValueMember();
            members[4].name = "connectionDescription";
            members[4].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[4].access = 0;
            members[5] = new ValueMember();
            members[5].name = "dataSource";
            members[5].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[5].access = 0;
            members[6] = new ValueMember();
            members[6].name = "children";
            members[6].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[6].access = 0;
            members[7] = new ValueMember();
            members[7].name = "genericNodeType";
            // The nested TypeCodes come from the other helpers' type() methods, each of which
            // builds and caches its own TypeCode on first use.
            members[7].type = GenericDescriptorNodeTypeEnumHelper.type();
            members[7].access = 0;
            members[8] = new ValueMember();
            members[8].name = "credentials";
            members[8].type = ConnectionCredentialsHelper.type();
            members[8].access = 0;
            members[9] = new ValueMember();
            members[9].name = "properties";
            members[9].type = KeyValueContainerHelper.type();
            members[9].access = 0;
            // Modifier 0 and a null concrete base describe a value type with no modifiers and no
            // base value type.
            typeCode_ = orb.create_value_tc(id(), "GenericDescriptor", (short)0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/GenericDescriptor:1.0";
    }

    public static GenericDescriptor read(InputStream in)
    {
    // Valuetype marshalling exists only on the CORBA 2.3 stream subclasses, so a plain stream is
    // rejected with BAD_PARAM before anything is read.
    if(!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        throw new BAD_PARAM();
    return (GenericDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in).read_value(id());
    }

    public static void write(OutputStream out, GenericDescriptor val)
    {
    // As in read, only a CORBA 2.3 stream can write the value, and the repository id from id() is
    // passed along with it.
    if(!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        throw new BAD_PARAM();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out).write_value(val, id());
    }
}
