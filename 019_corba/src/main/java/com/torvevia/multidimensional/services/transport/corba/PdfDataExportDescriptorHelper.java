/*
 * Converts PdfDataExportDescriptor values to and from CORBA Any containers and portable streams,
 * and supplies their runtime type code. insert and extract use the Any's value support with a type
 * code check. read and write pass the value to a CORBA 2.3 stream keyed by id(). type() builds the
 * type code once, naming PdfExportDescriptor's type code as the base and listing only the single
 * member this subtype adds.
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

public final class PdfDataExportDescriptorHelper
{

    /**
     * Null until the first type() call, which also forces PdfExportDescriptorHelper and
     * ComponentDescriptorHelper to build theirs.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor
        val)
    {
        any.insert_Value(val,com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.type());
    }

    public static com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor extract(Any any)
    {
        // A mismatched type code or an extracted value of another class both produce
        // BAD_OPERATION.
        if(any.type().equivalent(com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.type()))
        {
            Serializable _ob_v = any.extract_Value();
            if(_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor)
            {
                return (com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor) _ob_v;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members;
            members = new ValueMember[1];
            members[0] = new ValueMember();
            members[0].name="dataPrintingComponent";
            // Nests the ComponentDescriptor type code, so the member's description comes from that
            // helper.
            members[0].type=com.torvevia.multidimensional.services.transport.corba.ComponentDescriptorHelper.type();
            members[0].access=0;
            // Passing the base type code makes this type code describe inheritance from
            // PdfExportDescriptor, which is why members holds only dataPrintingComponent.
            TypeCode baseType = com.torvevia.multidimensional.services.transport.corba.PdfExportDescriptorHelper.type();
            typeCode_ = orb.create_value_tc(com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.id(),"PdfDataExportDescriptor",(short) 0,baseType,members);
        }
        return typeCode_;
    }

    public static java.lang.String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/PdfDataExportDescriptor:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor read(InputStream istream)
    {
        // read_value by repository id requires the CORBA 2.3 input stream; any other stream gets
        // BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        return (com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.id());
    }

    public static void write(OutputStream ostream,com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor val)
    {
        // Only the CORBA 2.3 output stream can write a value by repository id, so others are
        // refused with BAD_PARAM.
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val,com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.id());
    }

}
