/*
 * Converts PageLayoutDescriptor values to and from CORBA Any containers and portable streams, and
 * supplies their runtime type code. insert and extract rely on the Any's own value support. read
 * and write pass the value to a CORBA 2.3 stream keyed by the repository id from id(). type()
 * builds the type code once and caches it in a static field. Its four members follow the field
 * order of PageLayoutDescriptor._read and _write, and the last member nests the row type code from
 * rowCellsHelper.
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

public final class PageLayoutDescriptorHelper
{

    /**
     * Stays null until the first type() call, which builds the type code; later calls reuse it.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor
        val)
    {
        any.insert_Value(val,com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.type());
    }

    public static com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor extract(Any any)
    {
        // A mismatched type code and a value of another class both end in BAD_OPERATION instead of
        // a ClassCastException.
        if(any.type().equivalent(com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.type()))
        {
            Serializable _ob_v = any.extract_Value();
            if(_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor)
            {
                return (com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor) _ob_v;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            // Uses the singleton ORB, so callers never pass an ORB just to obtain the type code.
            ORB orb = ORB.init();
            ValueMember[] members;
            members = new ValueMember[4];
            members[0] = new ValueMember();
            members[0].name="pageName";
            members[0].type=orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the CORBA private-member flag, which fits the protected Java fields it
            // describes.
            members[0].access=0;
            members[1] = new ValueMember();
            members[1].name="width";
            members[1].type=orb.get_primitive_tc(TCKind.tk_long);
            members[1].access=0;
            members[2] = new ValueMember();
            members[2].name="height";
            members[2].type=orb.get_primitive_tc(TCKind.tk_long);
            members[2].access=0;
            members[3] = new ValueMember();
            members[3].name="pageLayout";
            // Bound 0 makes pageLayout an unbounded sequence whose elements are rows described by
            // rowCellsHelper.type().
            members[3].type=orb.create_sequence_tc(0,com.torvevia.multidimensional.services.transport.corba.rowCellsHelper.type());
            members[3].access=0;
            // Modifier 0 and a null concrete base declare a plain value type with no base. The
            // member order above must stay aligned with the stream order in PageLayoutDescriptor.
            typeCode_ = orb.create_value_tc(com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.id(),"PageLayoutDescriptor",(short) 0,null,members);
        }
        return typeCode_;
    }

    public static java.lang.String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/PageLayoutDescriptor:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor read(InputStream istream)
    {
        // read_value by repository id exists only on the CORBA 2.3 stream, so any other stream is
        // refused with BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        return (com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.id());
    }

    public static void write(OutputStream ostream,com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor val)
    {
        // Writing by repository id also needs the CORBA 2.3 stream, so other output streams get
        // BAD_PARAM and nothing is written.
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val,com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.id());
    }

}
