/*
 * Static helpers for ChartOverviewViewSpec that wrap it in Any containers, unwrap it, and marshal
 * it as a CORBA value on 2.3 streams keyed by id(). type() assembles a four-member value type code
 * on first use and caches it, embedding VisualizationPropertiesHelper.type() for the nested
 * properties member.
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

public final class ChartOverviewViewSpecHelper
{
  public static void insert (Any any, ChartOverviewViewSpec val)
  {
    any.insert_Value(val, type());
  }

  public static ChartOverviewViewSpec extract (Any any)
  {
    // A type code match alone is not enough; the extracted object must also be a
    // ChartOverviewViewSpec, or BAD_OPERATION is thrown.
    if (any.type().equivalent(type())) {
      Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof ChartOverviewViewSpec) {
        return (ChartOverviewViewSpec)_ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  /**
   * Null until the first type() call, then returned by every later call, including those from
   * insert, extract and ChartOverviewViewSpec._type().
   */
  private static TypeCode typeCode_;

  public static TypeCode type ()
  {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // Member order mirrors the field order of ChartOverviewViewSpec._read and _write; access 0
      // marks each as a private state member.
      ValueMember[] members = new ValueMember[4];
      members[0] = new ValueMember();
      members[0].name = "retrieveImageMap";
      members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "pageIdx";
      members[1].type = orb.get_primitive_tc(TCKind.tk_long);
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "properties";
      members[2].type = VisualizationPropertiesHelper.type();
      members[2].access = 0;
      members[3] = new ValueMember();
      members[3].name = "metadataOnly";
      members[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
      members[3].access = 0;
      // Modifier 0 and a null base declare a plain value type with no concrete base.
      typeCode_ = orb.create_value_tc(id(), "ChartOverviewViewSpec", (short)0, null, members);
    }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ChartOverviewViewSpec:1.0";
  }

  public static ChartOverviewViewSpec read (InputStream in)
  {
    // Only CORBA 2.3 streams offer read_value by repository id; any other stream gets BAD_PARAM.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (ChartOverviewViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }

  public static void write (OutputStream out, ChartOverviewViewSpec val)
  {
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
