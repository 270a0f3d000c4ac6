/*
 * Converts DynamicCalculationType values to and from CORBA streams and Any containers, and
 * describes the enum with a lazily built TypeCode. write puts the ordinal on the stream as an
 * unsigned long and read maps it back through from_int. insert and extract route through those
 * same two methods, while type() supplies the TypeCode that insert tags the Any with and extract
 * checks against.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class DynamicCalculationTypeHelper
{

  private static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode typeCode_ = null;

  /**
   * Encodes the value into a scratch stream obtained from the Any, then has the Any read those
   * bytes back under this enum's TypeCode, so the Any ends up holding both the encoding and its
   * type.
   */
  public static void insert (com.crystaldecisions.thirdparty.org.omg.CORBA.Any any, com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType val)
  {
    com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.write (out, val);
    any.read_value (out.create_input_stream (), com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType extract (com.crystaldecisions.thirdparty.org.omg.CORBA.Any any)
  {
    // An Any holding anything but an equivalent enum TypeCode is rejected with BAD_OPERATION
    // before any bytes are read.
    if (!any.type ().equivalent (com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.type ()))
      throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION ();
    com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in = any.create_input_stream ();
    return com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.read (in);
  }

  public static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call and reused on every later one.
    if (typeCode_ == null)
    {
      com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb = com.crystaldecisions.thirdparty.org.omg.CORBA.ORB.init ();
      com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode t;
      // Member names must stay in the same order as the ordinals in DynamicCalculationType,
      // because the enum TypeCode identifies each member by its position: index 9 here must
      // describe the constant whose value is 9.
      String _members0[] = new String [12];
      _members0[0] = new String ("DYNAMIC_CALC_MOVING_MINIMUM");
      _members0[1] = new String ("DYNAMIC_CALC_MOVING_MAXIMUM");
      _members0[2] = new String ("DYNAMIC_CALC_CUMULATIVE_SUM");
      _members0[3] = new String ("DYNAMIC_CALC_CUMULATIVE_SUM_OF_ROUNDED_VALUES");
      _members0[4] = new String ("DYNAMIC_CALC_COUNTER");
      _members0[5] = new String ("DYNAMIC_CALC_COUNTER_FOR_NORMAL_VALUES");
      _members0[6] = new String ("DYNAMIC_CALC_MOVING_AVERAGE");
      _members0[7] = new String ("DYNAMIC_CALC_MOVING_AVERAGE_FOR_NORMAL_VALUES");
      _members0[8] = new String ("DYNAMIC_CALC_RANK");
      _members0[9] = new String ("DYNAMIC_CALC_RANK_OLYMPIC");
      _members0[10] = new String ("DYNAMIC_CALC_NORMALIZE_OVERALL_RESULT");
      _members0[11] = new String ("DYNAMIC_CALC_NORMALIZE_GROUP_RESULT");
      t = orb.create_enum_tc (com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.id (), "DynamicCalculationType", _members0);
      typeCode_ = t;
    }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/DynamicCalculationType:1.0";
  }

  public static com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in)
  {
    // read_ulong yields a Java int; an ordinal the table does not cover makes from_int throw
    // ArrayIndexOutOfBoundsException.
    com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType result = com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType.from_int (in.read_ulong ());
    return result;
  }

  public static void write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out, com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType val)
  {
    // Writes only the ordinal; a null val throws NullPointerException here.
    out.write_ulong (val.value ());
  }

}
