/*
 * Converts CrosstabExportViewSpec values to and from an Any and CDR streams, and builds the value
 * TypeCode that describes their fourteen members. insert stores the value under type(); extract
 * gives it back only when the Any's TypeCode is equivalent and the held object is a
 * CrosstabExportViewSpec. read and write delegate to the CORBA 2.3 stream's valuetype marshalling
 * keyed by id(), which uses the value's own _read and _write. type() is computed once, and the
 * TypeCodes of the nested helpers are built during that first call.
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

public final class CrosstabExportViewSpecHelper {
   /**
    * Filled lazily by type() and never reset.
    */
   private static TypeCode typeCode_;

   public static void insert(Any any, CrosstabExportViewSpec val) {
      any.insert_Value(val, type());
   }

   public static CrosstabExportViewSpec extract(Any any) {
      // A null value and a value of another class both fail the instanceof test, so they fall
      // through to BAD_OPERATION, just as a mismatched TypeCode does.
      if (any.type().equivalent(type())) {
         Serializable obj = any.extract_Value();
         if (obj instanceof CrosstabExportViewSpec) {
            return (CrosstabExportViewSpec)obj;
         }
      }

      throw new BAD_OPERATION();
   }

   public static TypeCode type() {
      if (typeCode_ == null) {
         ORB orb = ORB.init();
         // Members are listed in the same order in which CrosstabExportViewSpec._read and _write
         // stream its fields, from viewSpec through rowWrappingSet. Adding, removing or reordering
         // a field there needs the same change here, or the TypeCode no longer matches the bytes
         // on the wire.
         ValueMember[] valueMembers_ = new ValueMember[14];
         valueMembers_[0] = new ValueMember();
         valueMembers_[0].name = "viewSpec";
         valueMembers_[0].type = CrosstabViewSpecHelper.type();
         // Access 0 is CORBA's PRIVATE_MEMBER, and every member here uses it.
         valueMembers_[0].access = 0;
         valueMembers_[1] = new ValueMember();
         valueMembers_[1].name = "exceptions";
         // Bound 0 makes the sequence unbounded, which matches the ulong length prefix that _read
         // and _write put before the elements.
         valueMembers_[1].type = orb.create_sequence_tc(0, ExceptionPresentationInfoHelper.type());
         valueMembers_[1].access = 0;
         valueMembers_[2] = new ValueMember();
         valueMembers_[2].name = "comments";
         valueMembers_[2].type = orb.create_sequence_tc(0, CommentHelper.type());
         valueMembers_[2].access = 0;
         valueMembers_[3] = new ValueMember();
         valueMembers_[3].name = "standardCellHeight";
         valueMembers_[3].type = orb.get_primitive_tc(TCKind.tk_double);
         valueMembers_[3].access = 0;
         valueMembers_[4] = new ValueMember();
         valueMembers_[4].name = "columnStartIndex";
         // tk_long is the 32-bit IDL long, which maps to the Java int fields streamed with
         // read_long and write_long.
         valueMembers_[4].type = orb.get_primitive_tc(TCKind.tk_long);
         valueMembers_[4].access = 0;
         valueMembers_[5] = new ValueMember();
         valueMembers_[5].name = "columnEndIndex";
         valueMembers_[5].type = orb.get_primitive_tc(TCKind.tk_long);
         valueMembers_[5].access = 0;
         valueMembers_[6] = new ValueMember();
         valueMembers_[6].name = "rowStartIndex";
         valueMembers_[6].type = orb.get_primitive_tc(TCKind.tk_long);
         valueMembers_[6].access = 0;
         valueMembers_[7] = new ValueMember();
         valueMembers_[7].name = "rowEndIndex";
         valueMembers_[7].type = orb.get_primitive_tc(TCKind.tk_long);
         valueMembers_[7].access = 0;
         valueMembers_[8] = new ValueMember();
         valueMembers_[8].name = "columnWidths";
         valueMembers_[8].type = DoubleArrayHelper.type();
         valueMembers_[8].access = 0;
         valueMembers_[9] = new ValueMember();
         valueMembers_[9].name = "columnHeights";
         valueMembers_[9].type = DoubleArrayHelper.type();
         valueMembers_[9].access = 0;
         valueMembers_[10] = new ValueMember();
         valueMembers_[10].name = "rowWidths";
         valueMembers_[10].type = DoubleArrayHelper.type();
         valueMembers_[10].access = 0;
         valueMembers_[11] = new ValueMember();
         valueMembers_[11].name = "rowHeights";
         valueMembers_[11].type = DoubleArrayHelper.type();
         valueMembers_[11].access = 0;
         valueMembers_[12] = new ValueMember();
         valueMembers_[12].name = "colWrappingSet";
         valueMembers_[12].type = orb.get_primitive_tc(TCKind.tk_boolean);
         valueMembers_[12].access = 0;
         valueMembers_[13] = new ValueMember();
         valueMembers_[13].name = "rowWrappingSet";
         valueMembers_[13].type = orb.get_primitive_tc(TCKind.tk_boolean);
         valueMembers_[13].access = 0;
         // Modifier 0 is VM_NONE, and no concrete base is given, so all fourteen members are
         // declared here rather than inherited.
         typeCode_ = orb.create_value_tc(id(), "CrosstabExportViewSpec", (short)0, null, valueMembers_);
      }

      return typeCode_;
   }

   public static String id() {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/CrosstabExportViewSpec:1.0";
   }

   public static CrosstabExportViewSpec read(InputStream in) {
      // read_value with a repository id exists only on the CORBA 2.3 stream type, so any other
      // stream is rejected with BAD_PARAM.
      if (!((Object)in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
         throw new BAD_PARAM();
      } else {
         return (CrosstabExportViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)(Object)in).read_value(id());
      }
   }

   public static void write(OutputStream out, CrosstabExportViewSpec val) {
      if (!((Object)out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
         throw new BAD_PARAM();
      } else {
         ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)(Object)out).write_value(val, id());
      }
   }
}
