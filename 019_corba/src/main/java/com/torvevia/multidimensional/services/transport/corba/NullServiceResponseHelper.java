/*
 * Marshals NullServiceResponse values for CORBA. It inserts them into and extracts them from Any
 * containers, and reads and writes them on 2.3 value streams by the repository id from id(). It
 * builds the TypeCode once and keeps it in typeCode_.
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

public final class NullServiceResponseHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert( Any any,
            com.torvevia.multidimensional.services.transport.corba.NullServiceResponse val )
    {
        // Stores the value with this TypeCode so extract can check it later.
        any.insert_Value( val, type() );
    }

    public static com.torvevia.multidimensional.services.transport.corba.NullServiceResponse extract(
            Any any )
    {
        // BAD_OPERATION follows when the TypeCode is not equivalent or the held value is not a
        // NullServiceResponse, null included.
        if ( any.type().equivalent( type() ) )
        {
            Serializable value = any.extract_Value();
            if ( value instanceof com.torvevia.multidimensional.services.transport.corba.NullServiceResponse )
            {
                return ( com.torvevia.multidimensional.services.transport.corba.NullServiceResponse )value;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if ( typeCode_ == null )
        {
            ORB orb = ORB.init();
            // One private wide string member, reason, matching what NullServiceResponse reads and
            // writes.
            ValueMember[] members = new ValueMember[ 1 ];
            members[ 0 ] = new ValueMember();
            members[ 0 ].name = "reason";
            members[ 0 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
            members[ 0 ].access = 0;
            // A null concrete base and modifier 0 (VM_NONE) describe a value type with no
            // inherited state.
            typeCode_ = orb.create_value_tc( id(), "NullServiceResponse", ( short )0, null,
                    members );
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/NullServiceResponse:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.NullServiceResponse read( InputStream istream )
    {
        // Plain streams lack read_value with a repository id, so they are refused with BAD_PARAM.
        if ( !( istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream ) )
        {
            throw new BAD_PARAM();
        }
        return ( com.torvevia.multidimensional.services.transport.corba.NullServiceResponse )( ( com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream )istream ).read_value( id() );
    }

    public static void write( OutputStream ostream,
            com.torvevia.multidimensional.services.transport.corba.NullServiceResponse val )
    {
        // Same stream requirement as read, since write_value with an id belongs to the 2.3 stream.
        if ( !( ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream ) )
        {
            throw new BAD_PARAM();
        }
        ( ( com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream )ostream ).write_value( val, id() );
    }

}
