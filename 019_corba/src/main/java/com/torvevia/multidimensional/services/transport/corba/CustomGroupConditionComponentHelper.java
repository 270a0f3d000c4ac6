/*
 * Converts CustomGroupConditionComponent values to and from Any and CORBA 2.3 value streams under
 * the repository id from id(). The cached TypeCode lists only the descriptor member and takes
 * CustomGroupComponent's TypeCode as its base, so the hierarchy name and operation come from the
 * base. The first type() call therefore also builds the ConditionDescriptor and
 * CustomGroupComponent TypeCodes.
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

public final class CustomGroupConditionComponentHelper
{

  /**
   * Null until type() first runs; after that, insert, extract and the holder reuse it.
   */
  private static TypeCode typeCode_;

  public CustomGroupConditionComponentHelper()
  {
  }

  public static void insert( Any any, CustomGroupConditionComponent val )
  {
    any.insert_Value( val, type() );
  }

  public static CustomGroupConditionComponent extract( Any any )
  {
    // The cast happens only after both the TypeCode equivalence check and the instanceof check
    // pass; otherwise BAD_OPERATION is thrown.
    if( any.type().equivalent( type() ) )
    {
      Serializable _ob_v = any.extract_Value();
      if( _ob_v instanceof CustomGroupConditionComponent )
      {
        return (CustomGroupConditionComponent) _ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if( typeCode_ == null )
    {
      ORB orb = ORB.init();
      // A single member: the condition descriptor, typed by ConditionDescriptorHelper.
      ValueMember m[] = new ValueMember[ 1 ];
      m[ 0 ] = new ValueMember();
      m[ 0 ].name = "descriptor";
      m[ 0 ].type = ConditionDescriptorHelper.type();
      m[ 0 ].access = 0;
      // Linking the base keeps this TypeCode consistent with the class, which streams the base
      // fields before descriptor.
      TypeCode base = CustomGroupComponentHelper.type();
      typeCode_ = orb.create_value_tc( id(),
        "CustomGroupConditionComponent", (short) 0, base, m );
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupConditionComponent:1.0";
  }

  public static CustomGroupConditionComponent read( final InputStream in )
  {
    // BAD_PARAM for streams that cannot read a value by repository id.
    if( ! (in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream ))
    {
      throw new BAD_PARAM();
    }
    return (CustomGroupConditionComponent) (
      (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) in )
      .read_value( id() );
  }

  public static void write(final OutputStream out, CustomGroupConditionComponent val )
  {
    // Same requirement on the output side: only a CORBA 2.3 OutputStream has write_value by id.
    if( ! (out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream ))
    {
      throw new BAD_PARAM();
    }
    ( (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) out )
      .write_value( val, id() );
  }

}
