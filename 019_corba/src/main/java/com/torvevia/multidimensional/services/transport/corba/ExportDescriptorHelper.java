/*
 * Handles ExportDescriptor values for Any containers and CORBA 2.3 streams. It describes them with
 * an abstract value type code that has no members and is built once in type(). Reading and writing
 * pass the repository id from id() to the stream's value methods.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.VM_ABSTRACT;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class ExportDescriptorHelper
{

  public ExportDescriptorHelper() {
  }

  public static void insert(Any a, ExportDescriptor that) {
    a.insert_Value(that, ExportDescriptorHelper.type());
  }

  public static ExportDescriptor extract(Any a) {
    if(a.type().equivalent(ExportDescriptorHelper.type())) {
       Serializable v = a.extract_Value();
       // Accepts any object implementing ExportDescriptor, not one particular class, once the type
       // codes are equivalent; otherwise BAD_OPERATION.
       if(v instanceof ExportDescriptor) {
         return (ExportDescriptor)v;
       }
    }
    throw new BAD_OPERATION();
  }

  private static TypeCode typeCode_ = null;

  public static TypeCode type() {
    if (typeCode_ == null) {
      ORB orb = ORB.init();
      // An empty member array, since the abstract type declares no state of its own; VM_ABSTRACT
      // on the next line marks it as abstract.
      ValueMember[] _members0 = new ValueMember[0];
      typeCode_ = orb.create_value_tc(ExportDescriptorHelper.id(),"ExportDescriptor",VM_ABSTRACT.value,null,_members0);
    }
    return typeCode_;
  }

  public static String id() {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ExportDescriptor:1.0";
  }

  public static ExportDescriptor read(InputStream istream) {
    // Plain streams lack the value methods, so they are refused with BAD_PARAM.
    if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
    {
      throw new BAD_PARAM();
    }
    // helper for valuetypes
    return (ExportDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(ExportDescriptorHelper.id());
  }

  public static void write(OutputStream ostream, ExportDescriptor value) {
    // The same check guards writing: without a CORBA 2.3 stream nothing is written and BAD_PARAM
    // is thrown.
    if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new BAD_PARAM();
    }
    // helper for valuetypes
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value,ExportDescriptorHelper.id());
  }

}
