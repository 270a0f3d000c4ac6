/*
 * Converts ExportScalingEnum to and from its CORBA wire form and Any containers. write sends the
 * enum's integer value as an unsigned long, and read turns that integer back into a constant
 * through from_int. insert and extract wrap those same stream calls around an Any, checking it
 * against the enum type code that type() builds once and then reuses.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ExportScalingEnumHelper {

  /**
   * Cached enum type code, filled on the first type() call and returned unchanged after that.
   */
  private static TypeCode typeCode_;

  public static void insert(Any any, ExportScalingEnum val) {
    OutputStream out = any.create_output_stream();
    write(out, val);
    // The Any takes its value by reading back the bytes just written to its own output stream,
    // tagged with this enum's type code.
    any.read_value(out.create_input_stream(), type());
  }

  public static ExportScalingEnum extract(Any any) {
    // Only an Any whose type code is equivalent to this enum's is decoded; any other content
    // raises BAD_OPERATION.
    if (any.type().equivalent(type())) {
      return read(any.create_input_stream());
    } else {
      throw new BAD_OPERATION();
    }
  }
  
  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // In a CORBA enum type code a label's position is its ordinal, so FIT_TO_PAGE is 0,
      // FIT_TO_PAGE_WIDTH is 1 and TILING is 2.
      String[] members = {
          "FIT_TO_PAGE",
          "FIT_TO_PAGE_WIDTH",
          "TILING",
          };
      typeCode_ = orb.create_enum_tc(id(), "ExportScalingEnum", members);
    }
    return typeCode_;
  }

   public static String id() 
   {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ExportScalingEnum:1.0";
   }
    
  public static ExportScalingEnum read(InputStream in) {    
    ExportScalingEnum newExportScalingEnum = ExportScalingEnum.from_int(in.read_ulong());
    return newExportScalingEnum;
  }

  public static void write(OutputStream out, ExportScalingEnum val) {
    out.write_ulong(val.value());
  }

}
