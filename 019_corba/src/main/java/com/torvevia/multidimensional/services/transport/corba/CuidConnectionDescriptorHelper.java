/*
 * Converts CuidConnectionDescriptor values to and from CORBA forms. insert and extract move them
 * into and out of an Any, and read and write pass them through CORBA 2.3 value streams under the
 * repository id from id(). type() builds the value TypeCode once and caches it in typeCode_.
 * insert tags the Any with that TypeCode and extract compares against it, so both depend on
 * type(). The TypeCodes for the enum, key-value container and credentials members come from their
 * own helpers, so those helpers' type() runs inside this one's first call.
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

public final class CuidConnectionDescriptorHelper
{

  /**
   * Null until the first type() call builds the TypeCode; every later call reuses it.
   */
  private static TypeCode typeCode_;

  public CuidConnectionDescriptorHelper()
  {
  }

  public static void insert( Any any, CuidConnectionDescriptor val )
  {
    any.insert_Value( val, type() );
  }

  public static CuidConnectionDescriptor extract( Any any )
  {
    // Two checks guard the cast: the Any's TypeCode must be equivalent to this type's, and the
    // extracted value must really be a CuidConnectionDescriptor. If either fails, BAD_OPERATION is
    // thrown.
    if( any.type().equivalent( type() ) )
    {
      Serializable _ob_v = any.extract_Value();
      if( _ob_v instanceof CuidConnectionDescriptor )
      {
        return (CuidConnectionDescriptor) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    // The member list is built only on the first call. Each member gets access 0, which is the
    // CORBA value-member code for a private member.
    if( typeCode_ == null )
    {
      ORB orb = ORB.init();
      // Eleven slots, one per state member: six wide strings, then two booleans, then three
      // members whose TypeCodes come from other helpers.
      ValueMember m[] = new ValueMember[ 11 ];
      m[ 0 ] = new ValueMember();
      m[ 0 ].name = "cuid";
      m[ 0 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 0 ].access = 0;
      m[ 1 ] = new ValueMember();
      m[ 1 ].name = "providerName";
      m[ 1 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 1 ].access = 0;
      m[ 2 ] = new ValueMember();
      m[ 2 ].name = "providerDescription";
      m[ 2 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 2 ].access = 0;
      m[ 3 ] = new ValueMember();
      m[ 3 ].name = "serverName";
      m[ 3 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 3 ].access = 0;
      m[ 4 ] = new ValueMember();
      m[ 4 ].name = "connectionName";
      m[ 4 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 4 ].access = 0;
      m[ 5 ] = new ValueMember();
      m[ 5 ].name = "connectionDescription";
      m[ 5 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 5 ].access = 0;
      m[ 6 ] = new ValueMember();
      m[ 6 ].name = "dataSource";
      m[ 6 ].type = orb.get_primitive_tc( TCKind.tk_boolean );
      m[ 6 ].access = 0;
      m[ 7 ] = new ValueMember();
      m[ 7 ].name = "children";
      m[ 7 ].type = orb.get_primitive_tc( TCKind.tk_boolean );
      m[ 7 ].access = 0;
      m[ 8 ] = new ValueMember();
      m[ 8 ].name = "genericNodeType";
      // Nested TypeCodes are taken from their own helpers, each of which builds and caches its
      // TypeCode on first use.
      m[ 8 ].type = GenericDescriptorNodeTypeEnumHelper.type();
      m[ 8 ].access = 0;
      m[ 9 ] = new ValueMember();
      m[ 9 ].name = "properties";
      m[ 9 ].type = KeyValueContainerHelper.type();
      m[ 9 ].access = 0;
      m[ 10 ] = new ValueMember();
      m[ 10 ].name = "credentials";
      m[ 10 ].type = ConnectionCredentialsHelper.type();
      m[ 10 ].access = 0;
      // Modifier 0 and a null base mean this value TypeCode has no base value type, unlike the
      // custom group result helper, which passes one.
      typeCode_ = orb.create_value_tc( id(), "CuidConnectionDescriptor", (short) 0, null, m );
    }
    return typeCode_;
  }

  public static String id()
  {
    // The same repository id names the value on the wire in read and write and serves as the
    // TypeCode id in type().
    return "IDL:com/torvevia/multidimensional/services/transport/corba/CuidConnectionDescriptor:1.0";
  }

  public static CuidConnectionDescriptor read( final InputStream in )
  {
    // read_value with a repository id exists only on the CORBA 2.3 stream, so any other
    // InputStream is refused with BAD_PARAM before the cast.
    if( ! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
    {
      throw new BAD_PARAM();
    }
    return (CuidConnectionDescriptor)
      ( (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in ).read_value( id() );
  }

  public static void write( final OutputStream out, CuidConnectionDescriptor val )
  {
    // Same check as read: a plain OutputStream has no write_value by id.
    if( ! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
    {
      throw new BAD_PARAM();
    }
    ( (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out ).write_value( val, id() );
  }

}
