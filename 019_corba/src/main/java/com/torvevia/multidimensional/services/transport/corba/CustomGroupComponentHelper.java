/*
 * Converts CustomGroupComponent values to and from Any and CORBA 2.3 value streams under the
 * repository id from id(). type() builds the value TypeCode once and then caches it. The TypeCode
 * has no base and two members, the hierarchy unique name and the group operation, in the same
 * order CustomGroupComponent streams its fields. CustomGroupConditionComponentHelper uses this
 * TypeCode as its base.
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

public final class CustomGroupComponentHelper
{

  /**
   * Null until the first type() call; it is also reached through
   * CustomGroupConditionComponentHelper.type() building its base.
   */
  private static TypeCode typeCode_;

  public CustomGroupComponentHelper()
  {
  }

  public static void insert( Any any, CustomGroupComponent val )
  {
    any.insert_Value( val, type() );
  }

  public static CustomGroupComponent extract( Any any )
  {
    // extract returns only when the TypeCodes are equivalent and the value is a
    // CustomGroupComponent; anything else throws BAD_OPERATION.
    if( any.type().equivalent( type() ) )
    {
      Serializable _ob_v = any.extract_Value();
      if( _ob_v instanceof CustomGroupComponent )
      {
        return (CustomGroupComponent) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if( typeCode_ == null )
    {
      ORB orb = ORB.init();
      // Two members in stream order: hierarchyUniqueName as a wide string, then operation, whose
      // TypeCode comes from GroupOperationEnumHelper.
      ValueMember m[] = new ValueMember[ 2 ];
      m[ 0 ] = new ValueMember();
      m[ 0 ].name = "hierarchyUniqueName";
      m[ 0 ].type = orb.get_primitive_tc( TCKind.tk_wstring );
      m[ 0 ].access = 0;
      m[ 1 ] = new ValueMember();
      m[ 1 ].name = "operation";
      m[ 1 ].type = GroupOperationEnumHelper.type();
      m[ 1 ].access = 0;
      // Null base: this is the root of the component TypeCodes, and the condition component's
      // TypeCode points back here as its base.
      typeCode_ = orb.create_value_tc( id(), "CustomGroupComponent",
        (short) 0, null, m );
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupComponent:1.0";
  }

  public static CustomGroupComponent read( final InputStream in )
  {
    // Any stream that is not a CORBA 2.3 InputStream lacks read_value by repository id and is
    // rejected with BAD_PARAM.
    if( !(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream ))
    {
      throw new BAD_PARAM();
    }
    return (CustomGroupComponent) (
      (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in )
        .read_value( id() );
  }

  public static void write( final OutputStream out, CustomGroupComponent val )
  {
    // Mirrors read: writing a value by id needs the CORBA 2.3 OutputStream.
    if( ! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream ))
    {
      throw new BAD_PARAM();
    }
    ( (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out ).write_value( val, id() );
  }

}
