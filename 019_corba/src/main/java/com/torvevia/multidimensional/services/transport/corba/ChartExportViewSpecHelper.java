/*
 * Static helpers that insert ChartExportViewSpec values into Any containers, extract them back,
 * and marshal them on CORBA 2.3 streams by repository id. type() builds the value type code once
 * and caches it, nesting ChartViewSpecHelper.type() as its single member.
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

public final class ChartExportViewSpecHelper
{
  public static void insert (Any any, ChartExportViewSpec val)
  {
    any.insert_Value(val, type());
  }

  public static ChartExportViewSpec extract (Any any)
  {
    // Extraction succeeds only when the Any's type code is equivalent and the stored object is a
    // ChartExportViewSpec; otherwise BAD_OPERATION is thrown.
    if (any.type().equivalent(type())) {
      Serializable _ob_v = any.extract_Value();
      if (_ob_v instanceof ChartExportViewSpec) {
        return (ChartExportViewSpec)_ob_v;
      }
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode_;

  public static TypeCode type ()
  {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // One member, matching the single field that ChartExportViewSpec reads and writes; access 0
      // is the CORBA private-member flag.
      ValueMember[] members = new ValueMember[1];
      members[0] = new ValueMember();
      members[0].name = "viewSpec";
      members[0].type = ChartViewSpecHelper.type();
      members[0].access = 0;
      typeCode_ = orb.create_value_tc(id(), "ChartExportViewSpec", (short)0, null, members);
    }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ChartExportViewSpec:1.0";
  }

  public static ChartExportViewSpec read (InputStream in)
  {
    // Plain streams lack read_value(String), so they are refused with BAD_PARAM.
    if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
      throw new BAD_PARAM();
    }
    return (ChartExportViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
  }

  public static void write (OutputStream out, ChartExportViewSpec val)
  {
    // The same CORBA 2.3 stream requirement applies on the write side.
    if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
      throw new BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
  }
}
