/*
 * Static marshalling support for PreviousOrNextTupleIndexDescriptor. type() builds and caches a
 * value TypeCode with four private members and no base; insert and extract wrap and unwrap the
 * value in an Any; read and write require CORBA 2.3 streams and key the value by id().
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

public final class PreviousOrNextTupleIndexDescriptorHelper
{
  /**
   * Built lazily by type() and reused by every later call.
   */
  private static TypeCode typeCode_ = null;

  public static void insert(Any _a, PreviousOrNextTupleIndexDescriptor _v) { _a.insert_Value(_v, type()); }

  public static PreviousOrNextTupleIndexDescriptor extract(Any _a)
  {
    // Extraction is refused with BAD_OPERATION unless the Any's TypeCode is equivalent and the
    // extracted object is of this class.
    if (!_a.type().equivalent(type()))
      throw new BAD_OPERATION();
    Serializable _ob_sv = _a.extract_Value();
    if (_ob_sv instanceof PreviousOrNextTupleIndexDescriptor)
      return (PreviousOrNextTupleIndexDescriptor)_ob_sv;
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      // Four members in wire order; tk_long matches the int tupleIndex field.
      ValueMember[] vm = new ValueMember[4];

      vm[0] = new ValueMember();
      vm[0].name = "tupleIndex";
      vm[0].type = orb.get_primitive_tc(TCKind.tk_long);
      vm[0].access = 0;

      vm[1] = new ValueMember();
      vm[1].name = "searchHierarchyUniqueName";
      vm[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
      vm[1].access = 0;

      vm[2] = new ValueMember();
      vm[2].name = "searchAxis";
      vm[2].type = AxisTypeHelper.type();
      vm[2].access = 0;

      vm[3] = new ValueMember();
      vm[3].name = "isAscending";
      vm[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
      vm[3].access = 0;

      // set type
      typeCode_ = orb.create_value_tc(id(), "PreviousOrNextTupleIndexDescriptor", (short) 0, null, vm);
    }
    return typeCode_;
  }

  public static String id() { return "IDL:com/torvevia/multidimensional/services/transport/corba/PreviousOrNextTupleIndexDescriptor:1.0"; }

  public static PreviousOrNextTupleIndexDescriptor read(InputStream _is)
  {
    // read_value exists only on CORBA 2.3 streams, so other streams get BAD_PARAM.
    if (!(_is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();
    return (PreviousOrNextTupleIndexDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)_is).read_value(id());
  }

  public static void write(OutputStream _os, PreviousOrNextTupleIndexDescriptor _v)
  {
    // Same check as read before write_value.
    if (!(_os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)_os).write_value(_v, id());
  }

}
