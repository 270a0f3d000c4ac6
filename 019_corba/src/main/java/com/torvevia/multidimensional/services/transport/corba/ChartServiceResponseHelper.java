/*
 * Marshals a ChartServiceResponse value type over CORBA. insert and extract move it into and out
 * of an Any, and read and write move it through portable streams keyed by the repository id from
 * id(). type() builds the TypeCode on its first call and caches it. That TypeCode describes six
 * members: two binary responses and four XML responses, each described by its own helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class ChartServiceResponseHelper
{

    public static void insert(Any any, ChartServiceResponse chartserviceresponse)
    {
        // Tags the Any with the cached TypeCode, so a later extract compares against the same
        // description.
        any.insert_Value(chartserviceresponse, type());
    }


    public static ChartServiceResponse extract(Any any)
    {
        // Both checks must pass: the TypeCode must be equivalent and the payload must really be a
        // ChartServiceResponse. Otherwise BAD_OPERATION is raised instead of returning null.
        if (any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof ChartServiceResponse)
                return (ChartServiceResponse)obj;
        }
        throw new BAD_OPERATION();
    }

    /**
     * Null until the first type() call; every later call returns this same instance.
     */
    private static TypeCode typeCode = null;


    public static TypeCode type()
    {
        if (typeCode == null)
        {
            ORB orb = ORB.init();
            // Member order is part of the wire contract: mainImage, overViewImage, imageMetaData,
            // mainImageMap, overViewImageMap, multiMeasuresMetaData.
            ValueMember members[] = new ValueMember[6];
            members[0] = new ValueMember();
            members[0].name = "mainImage";
            members[0].type = BinaryServiceResponseHelper.type();
            // Access 0 is the CORBA private-member flag, used for every member here.
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "overViewImage";
            members[1].type = BinaryServiceResponseHelper.type();
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "imageMetaData";
            members[2].type = XMLServiceResponseHelper.type();
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "mainImageMap";
            members[3].type = XMLServiceResponseHelper.type();
            members[3].access = 0;
            members[4] = new ValueMember();
            members[4].name = "overViewImageMap";
            members[4].type = XMLServiceResponseHelper.type();
            members[4].access = 0;
            members[5] = new ValueMember();
            members[5].name = "multiMeasuresMetaData";
            members[5].type = XMLServiceResponseHelper.type();
            members[5].access = 0;
            // Modifier 0 means no value modifier, and the null concrete base means this type
            // derives from no other value type.
            typeCode = orb.create_value_tc(id(), "ChartServiceResponse", (short)0, null, members);
        }
        return typeCode;
    }


    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ChartServiceResponse:1.0";
    }


    public static ChartServiceResponse read(InputStream istream)
    {
        // read_value by repository id exists only on the CORBA 2.3 stream subclass, so any other
        // stream gets BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        else
            return (ChartServiceResponse)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }


    public static void write(OutputStream ostream, ChartServiceResponse svalue)
    {
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        else
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(svalue, id());
    }
}
