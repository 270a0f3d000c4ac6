/*
 * Static helpers that carry ChartOutputTypeEnum as an unsigned long code, both on streams and
 * inside Any containers, described by an enum type code built once on demand.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ChartOutputTypeEnumHelper
{
  public static void insert (Any any, ChartOutputTypeEnum val)
  {
    // The Any is filled by writing the code to a scratch stream created by the Any itself and
    // reading it back under this type code.
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static ChartOutputTypeEnum extract (Any any)
  {
    if (any.type().equivalent(type())) {
      return read(any.create_input_stream());
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode_;

  public static TypeCode type ()
  {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Label order must follow the int codes, since CORBA enum values are positional: index 0 is
      // PNG and index 3 is BMP.
      String[] members = new String[4];
      members[0] = "CHART_OUTPUT_TYPE_PNG";
      members[1] = "CHART_OUTPUT_TYPE_GIF";
      members[2] = "CHART_OUTPUT_TYPE_JPG";
      members[3] = "CHART_OUTPUT_TYPE_BMP";
      typeCode_ = orb.create_enum_tc(id(), "ChartOutputTypeEnum", members);
    }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ChartOutputTypeEnum:1.0";
  }

  public static ChartOutputTypeEnum read (InputStream in)
  {
    // The ulong arrives as a Java int, so only 0 to 3 resolve; any other value makes from_int
    // throw.
    ChartOutputTypeEnum _ob_v = ChartOutputTypeEnum.from_int(in.read_ulong());
    return _ob_v;
  }

  public static void write (OutputStream out, ChartOutputTypeEnum val)
  {
    out.write_ulong(val.value());
  }
}
