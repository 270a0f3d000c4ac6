/*
 * Marshals ConditionCriteriaComparisonOperatorEnum as a CORBA enum: each value is written as an
 * unsigned long holding its code and is read back through from_int. type() builds an enum TypeCode
 * whose member names follow code order and caches it in typeCode_. insert and extract go through
 * that TypeCode and the stream methods, so the Any holds the encoded code rather than the Java
 * object.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ConditionCriteriaComparisonOperatorEnumHelper
{
   private static TypeCode typeCode_ = null;

   public static void insert (Any any, ConditionCriteriaComparisonOperatorEnum val)
   {
      // Writes the value into a fresh stream from the Any, then has the Any read it back under
      // this TypeCode.
      OutputStream out = any.create_output_stream();
      write(out, val);
      any.read_value(out.create_input_stream(), type());
   }
   
   public static ConditionCriteriaComparisonOperatorEnum extract (Any any)
   {
      // Decodes only when the Any's TypeCode is equivalent; otherwise BAD_OPERATION is thrown.
      if (any.type().equivalent(type()))
      {
         return read(any.create_input_stream());
      }
      else
      {
         throw new BAD_OPERATION();
      }
   }

   public static TypeCode type ()
   {
      if (typeCode_ == null)
      {
         ORB orb = ORB.init();
         // Each name sits at the index equal to its constant's code, e.g. members[6] is
         // CONDITION_BETWEEN for code 6; CORBA enums are encoded by ordinal, so reordering these
         // would decode to the wrong operator.
         String[] members = new String[14];
         members[0] = "CONDITION_EQUAL";
         members[1] = "CONDITION_NOT_EQUAL";
         members[2] = "CONDITION_LESS_THAN";
         members[3] = "CONDITION_GREATER_THAN";
         members[4] = "CONDITION_LESS_EQUAL";
         members[5] = "CONDITION_GREATER_EQUAL";
         members[6] = "CONDITION_BETWEEN";
         members[7] = "CONDITION_NOT_BETWEEN";
         members[8] = "CONDITION_TOP_COUNT";
         members[9] = "CONDITION_BOTTOM_COUNT";
         members[10] = "CONDITION_TOP_PERCENT";
         members[11] = "CONDITION_BOTTOM_PERCENT";
         members[12] = "CONDITION_TOP_TOTAL";
         members[13] = "CONDITION_BOTTOM_TOTAL";
         
         typeCode_ = orb.create_enum_tc(id(), "ConditionCriteriaComparisonOperatorEnum", members);
      }
      return typeCode_;
   }

   public static String id ()
   {
      return "IDL:com/torvevia/multidimensional/services/transport/corba/ConditionCriteriaComparisonOperatorEnum:1.0";
   }

   public static ConditionCriteriaComparisonOperatorEnum read (InputStream in)
   {
      ConditionCriteriaComparisonOperatorEnum result = null;
      // read_ulong returns a Java int, so an unsigned value above the int range arrives negative;
      // it and any code above 13 make from_int throw ArrayIndexOutOfBoundsException.
      int val = in.read_ulong();
      result = ConditionCriteriaComparisonOperatorEnum.from_int(val);
      return result;
   }

   public static void write (OutputStream out, ConditionCriteriaComparisonOperatorEnum val)
   {
      // A null val throws NullPointerException here.
      out.write_ulong(val.value());
   }
}
