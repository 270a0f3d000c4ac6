/*
 * Marshals MetadataViewSpec values for CORBA: it puts them into and takes them out of Any
 * containers, reads and writes them on value streams, and describes them with a TypeCode. Every
 * operation keys on the repository id from id(). insert and extract also need type(), which builds
 * the TypeCode once and keeps it in typeCode_ for all later calls. read and write accept only
 * CORBA 2.3 portable streams, the level that carries value types.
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

public final class MetadataViewSpecHelper
{
    /**
     * Null until the first type() call fills it; insert, extract and the holder's _type() all
     * reach it through type().
     */
    private static TypeCode typeCode_ = null;

    public MetadataViewSpecHelper()
    {
    }

    public static void insert( Any any,
            com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec val )
    {
        // The value and its TypeCode are stored together, so a later extract can check the type
        // before pulling the value out.
        any.insert_Value( val, type() );
    }

    public static com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec extract(
            Any any )
    {
        // Two checks guard the cast: the Any's TypeCode must be equivalent to this one, and the
        // held value must be a MetadataViewSpec. A null value fails instanceof, so it also ends in
        // BAD_OPERATION.
        if ( any.type().equivalent( type() ) )
        {
            Serializable value = any.extract_Value();
            if ( value instanceof com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec )
            {
                return ( com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec )value;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if ( typeCode_ == null )
        {
            ORB orb = ORB.init();
            // Seven state members: one long, four booleans, a wide string and a display option
            // array, listed in this order in the TypeCode.
            ValueMember[] members = new ValueMember[ 7 ];
            members[ 0 ] = new ValueMember();
            members[ 0 ].name = "generateMemberAncestryType";
            // tk_long is the 32-bit CORBA integer. Access 0 is PRIVATE_MEMBER, and every member
            // here uses it.
            members[ 0 ].type = orb.get_primitive_tc( TCKind.tk_long );
            members[ 0 ].access = 0;
            members[ 1 ] = new ValueMember();
            members[ 1 ].name = "isSelectionRepresentation";
            members[ 1 ].type = orb.get_primitive_tc( TCKind.tk_boolean );
            members[ 1 ].access = 0;
            members[ 2 ] = new ValueMember();
            members[ 2 ].name = "isSkipVirtualRootNodeState";
            members[ 2 ].type = orb.get_primitive_tc( TCKind.tk_boolean );
            members[ 2 ].access = 0;
            members[ 3 ] = new ValueMember();
            members[ 3 ].name = "isSearchRepresentation";
            members[ 3 ].type = orb.get_primitive_tc( TCKind.tk_boolean );
            members[ 3 ].access = 0;
            members[ 4 ] = new ValueMember();
            members[ 4 ].name = "hasInputStringForSelection";
            members[ 4 ].type = orb.get_primitive_tc( TCKind.tk_boolean );
            members[ 4 ].access = 0;
            members[ 5 ] = new ValueMember();
            members[ 5 ].name = "searchTermForOrdering";
            members[ 5 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
            members[ 5 ].access = 0;
            members[ 6 ] = new ValueMember();
            members[ 6 ].name = "memberDisplayOptions";
            members[ 6 ].type = com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionArrayHelper.type();
            members[ 6 ].access = 0;
            // The base helper's TypeCode becomes the concrete base, so the description covers
            // inherited state as well as these seven members; modifier 0 is VM_NONE.
            TypeCode __base = MetadataViewSpecBaseHelper.type();
            typeCode_ = orb.create_value_tc( id(), "MetadataViewSpec", ( short )0,
                    __base, members );
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataViewSpec:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec read( InputStream istream )
    {
        // Only the 2.3 stream offers read_value with a repository id, so a plain stream is refused
        // with BAD_PARAM before anything is read.
        if ( !( istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream ) )
        {
            throw new BAD_PARAM();
        }
        return ( com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec )( ( com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream )istream ).read_value( id() );
    }

    public static void write( OutputStream ostream,
            com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec val )
    {
        // write_value with an id likewise exists only on the 2.3 stream.
        if ( !( ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream ) )
        {
            throw new BAD_PARAM();
        }
        ( ( com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream )ostream ).write_value( val, id() );
    }

}
