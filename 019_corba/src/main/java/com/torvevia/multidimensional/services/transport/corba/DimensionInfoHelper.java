/*
 * Connects the DimensionInfo value type to CORBA Anys and streams. Unlike the sequence helpers,
 * insert and extract hand the value object itself to the Any's value support. read and write
 * delegate to the CORBA 2.3 value-stream methods keyed by id(). type() builds, once, a value type
 * code whose six members follow DimensionInfo's fields in order, and caches it in typeCode_.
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

//
// IDL:com/torvevia/multidimensional/services/transport/corba/DimensionInfo:1.0
//
final public class DimensionInfoHelper
{
    public static void
    insert(Any any, DimensionInfo val)
    {
        // No scratch stream is used here: the value object goes straight into the Any under
        // type().
        any.insert_Value(val, type());
    }

    public static DimensionInfo
    extract(Any any)
    {
        if(any.type().equivalent(type()))
        {
            java.io.Serializable _ob_v = any.extract_Value();
            // Even with an equivalent type code, the extracted object must be a DimensionInfo;
            // anything else falls through to BAD_OPERATION.
            if(_ob_v instanceof DimensionInfo)
                return (DimensionInfo)_ob_v;
        }

        throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_;

    public static TypeCode
    type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[6];
            members[0] = new ValueMember();
            members[0].name = "caption";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the CORBA private-member flag, and all six members are declared with it.
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "uniqueName";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "defaultHierarchyUniqueName";
            members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "folders";
            members[3].type = FolderInfoArrayHelper.type();
            members[3].access = 0;
            members[4] = new ValueMember();
            members[4].name = "hierarchies";
            members[4].type = HierarchyInfoArrayHelper.type();
            members[4].access = 0;
            members[5] = new ValueMember();
            members[5].name = "displayAttributes";
            // displayAttributes uses an anonymous unbounded sequence rather than an alias,
            // matching the inline sequence coding in DimensionInfo._read and _write.
            members[5].type = orb.create_sequence_tc(0, DisplayAttributeInfoHelper.type());
            members[5].access = 0;
            // Modifier 0 marks a plain value type that is neither custom, abstract nor
            // truncatable, and the null argument gives it no concrete base type.
            typeCode_ = orb.create_value_tc(id(), "DimensionInfo", (short)0, null, members);
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/DimensionInfo:1.0";
    }

    public static DimensionInfo
    read(InputStream in)
    {
        // Value types need the CORBA 2.3 stream API, so a plain stream is rejected with BAD_PARAM
        // before any bytes are read.
        if(!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (DimensionInfo)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    public static void
    write(OutputStream out, DimensionInfo val)
    {
        // The same CORBA 2.3 requirement applies on output; write_value is given id() so the value
        // is sent under this repository id.
        if(!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
    }
}
