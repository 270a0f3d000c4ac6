/*
 * Marshals PageLayoutCellDescriptor values for CORBA. insert and extract move them in and out of
 * Any containers with the TypeCode from type(), which is built once and cached in typeCode_. read
 * and write send them as values named by id() on CORBA 2.3 portable streams. Any other kind of
 * stream is rejected with BAD_PARAM.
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

public final class PageLayoutCellDescriptorHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert( Any any,
            com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor val )
    {
        // The TypeCode is stored alongside the value so extract can compare it later.
        any.insert_Value( val, type() );
    }

    public static com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor extract(
            Any any )
    {
        // The Any must carry an equivalent TypeCode and a PageLayoutCellDescriptor value; anything
        // else, a null value included, gives BAD_OPERATION.
        if ( any.type().equivalent( type() ) )
        {
            Serializable value = any.extract_Value();
            if ( value instanceof com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor )
            {
                return ( com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor )value;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if ( typeCode_ == null )
        {
            ORB orb = ORB.init();
            // Three private members in the order PageLayoutCellDescriptor writes them: colSpan,
            // rowSpan, component.
            ValueMember[] members = new ValueMember[ 3 ];
            members[ 0 ] = new ValueMember();
            members[ 0 ].name = "colSpan";
            members[ 0 ].type = orb.get_primitive_tc( TCKind.tk_long );
            members[ 0 ].access = 0;
            members[ 1 ] = new ValueMember();
            members[ 1 ].name = "rowSpan";
            members[ 1 ].type = orb.get_primitive_tc( TCKind.tk_long );
            members[ 1 ].access = 0;
            members[ 2 ] = new ValueMember();
            members[ 2 ].name = "component";
            // The component's TypeCode comes from ComponentDescriptorHelper, so the first type()
            // call here also builds that one.
            members[ 2 ].type = com.torvevia.multidimensional.services.transport.corba.ComponentDescriptorHelper.type();
            members[ 2 ].access = 0;
            // A null concrete base and modifier 0 (VM_NONE) mean no inherited state and no custom
            // or truncatable marking.
            typeCode_ = orb.create_value_tc( id(), "PageLayoutCellDescriptor", ( short )0,
                    null, members );
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/PageLayoutCellDescriptor:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor read( InputStream istream )
    {
        // read_value with a repository id exists only on the 2.3 stream; the value it returns is
        // cast to PageLayoutCellDescriptor.
        if ( !( istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream ) )
        {
            throw new BAD_PARAM();
        }
        return ( com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor )( ( com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream )istream ).read_value( id() );
    }

    public static void write( OutputStream ostream,
            com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor val )
    {
        // write_value with an id likewise needs the 2.3 stream, and this is checked before
        // anything is written.
        if ( !( ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream ) )
        {
            throw new BAD_PARAM();
        }
        ( ( com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream )ostream ).write_value( val, id() );
    }

} // class PageLayoutCellDescriptorHelper
