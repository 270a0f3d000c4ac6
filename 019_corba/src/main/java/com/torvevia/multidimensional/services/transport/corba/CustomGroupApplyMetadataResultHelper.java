/*
 * Converts CustomGroupApplyMetadataResult values to and from Any and CORBA 2.3 value streams,
 * using the repository id from id(). The TypeCode is built on the first type() call and cached in
 * typeCode_. It declares one member and names ApplyMetadataResult's TypeCode as its base, so
 * building it also builds the base helper's TypeCode.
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

public final class CustomGroupApplyMetadataResultHelper
{

  /**
   * Null until type() first runs; after that, insert, extract and the holder's _type share the
   * same instance.
   */
  private static TypeCode typeCode_;

  public CustomGroupApplyMetadataResultHelper() {
  }

  public static void insert( Any any, CustomGroupApplyMetadataResult val )
  {
    any.insert_Value( val, type() );
  }

  public static CustomGroupApplyMetadataResult extract( Any any )
  {
    // BAD_OPERATION is thrown when the Any carries a different TypeCode or when its value is not a
    // CustomGroupApplyMetadataResult.
    if(any.type().equivalent( type() ))
    {
      Serializable _ob_v = any.extract_Value();
      if( _ob_v instanceof CustomGroupApplyMetadataResult )
      {
        return (CustomGroupApplyMetadataResult) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if( typeCode_ == null )
    {
      ORB orb = ORB.init();
      ValueMember m[] = new ValueMember[ 1 ];
      m[ 0 ] = new ValueMember();
      m[ 0 ].name = "customGroupCalcName";
      m[ 0 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 0 ].access = 0;

      // The base TypeCode places this type under ApplyMetadataResult, so m lists only
      // customGroupCalcName; the inherited members are described by the base.
      TypeCode base = ApplyMetadataResultHelper.type();
      typeCode_ = orb.create_value_tc( id(),
        "CustomGroupApplyMetadataResult", (short) 0, base, m );
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupApplyMetadataResult:1.0";
  }

  public static CustomGroupApplyMetadataResult read( final InputStream in )
  {
    // Only the CORBA 2.3 stream offers read_value by repository id, so other streams get BAD_PARAM
    // instead of a failed cast.
    if( !(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
    {
      throw new BAD_PARAM();
    }
    return (CustomGroupApplyMetadataResult) (
      (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in ).read_value( id() );
  }

  public static void write( final OutputStream out, CustomGroupApplyMetadataResult val)
  {
    // Same stream check as read; a plain OutputStream cannot write a value type by id.
    if( !(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
    {
      throw new BAD_PARAM();
    }
    ( (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out ).write_value( val, id() );
  }

}
