/*
 * Converts CrosstabViewSpec values to and from an Any and CDR streams, and builds their value
 * TypeCode, which names the four crosstab members and links ComponentViewSpec as its concrete
 * base. read and write delegate to the CORBA 2.3 stream's valuetype marshalling under the id()
 * repository id; insert and extract use the cached type().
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

public final class CrosstabViewSpecHelper {
   private static TypeCode typeCode_;

   public static void insert(Any any, CrosstabViewSpec val) {
      any.insert_Value(val, type());
   }

   public static CrosstabViewSpec extract(Any any) {
      // Extraction needs both an equivalent TypeCode and a CrosstabViewSpec instance; anything
      // else, including a null value, raises BAD_OPERATION.
      if (any.type().equivalent(type())) {
         Serializable obj = any.extract_Value();
         if (obj instanceof CrosstabViewSpec) {
            return (CrosstabViewSpec)obj;
         }
      }

      throw new BAD_OPERATION();
   }

   public static TypeCode type() {
      if (typeCode_ == null) {
         ORB orb = ORB.init();
         // Only the members declared in CrosstabViewSpec are listed, in the order its _read and
         // _write use; the parent's members come from the base TypeCode.
         ValueMember[] valueMembers_ = new ValueMember[4];
         valueMembers_[0] = new ValueMember();
         valueMembers_[0].name = "columnViewSpec";
         valueMembers_[0].type = ViewAxisViewSpecHelper.type();
         // Access 0 is CORBA's PRIVATE_MEMBER.
         valueMembers_[0].access = 0;
         valueMembers_[1] = new ValueMember();
         valueMembers_[1].name = "rowViewSpec";
         valueMembers_[1].type = ViewAxisViewSpecHelper.type();
         valueMembers_[1].access = 0;
         valueMembers_[2] = new ValueMember();
         valueMembers_[2].name = "sliceViewSpec";
         valueMembers_[2].type = SliceAxisViewSpecHelper.type();
         valueMembers_[2].access = 0;
         valueMembers_[3] = new ValueMember();
         valueMembers_[3].name = "cellsViewSpec";
         valueMembers_[3].type = CellSetViewSpecHelper.type();
         valueMembers_[3].access = 0;
         TypeCode tc = ComponentViewSpecHelper.type();
         // Passing the ComponentViewSpec TypeCode as the concrete base makes this TypeCode
         // describe an inheriting value type; modifier 0 is VM_NONE.
         typeCode_ = orb.create_value_tc(id(), "CrosstabViewSpec", (short)0, tc, valueMembers_);
      }

      return typeCode_;
   }

   public static String id() {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/CrosstabViewSpec:1.0";
   }

   public static CrosstabViewSpec read(InputStream in) {
      // Streams other than the CORBA 2.3 type lack read_value by repository id, so they get
      // BAD_PARAM.
      if (!((Object)in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
         throw new BAD_PARAM();
      } else {
         return (CrosstabViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)(Object)in).read_value(id());
      }
   }

   public static void write(OutputStream out, CrosstabViewSpec val) {
      // Writing also needs the CORBA 2.3 stream for write_value with a repository id.
      if (!((Object)out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
         throw new BAD_PARAM();
      } else {
         ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)(Object)out).write_value(val, id());
      }
   }
}
