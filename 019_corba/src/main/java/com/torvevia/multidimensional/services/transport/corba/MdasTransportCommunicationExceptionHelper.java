/*
 * Marshals MdasTransportCommunicationException in the CORBA exception layout: the repository id as
 * a narrow string, then reason as a wide string. read() checks that leading id before it builds
 * the exception. insert() copies an exception into an Any through a scratch stream, and extract()
 * reads it back after comparing type codes. The exception type code has one wide-string member and
 * is cached on first use.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.MARSHAL;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.StructMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class MdasTransportCommunicationExceptionHelper {
  private static TypeCode typeCode_;
  
  public MdasTransportCommunicationExceptionHelper() {}
  
  public static void insert(Any any, MdasTransportCommunicationException val)
  {
    // The exception is first written to a scratch output stream in wire form. That data is then
    // loaded into the Any under type(), so extract can later read it back the same way.
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static MdasTransportCommunicationException extract(Any any)
  {
    if (any.type().equivalent(type())) {
      // read() uses the Any's own stream, so its id check applies here too and can throw MARSHAL.
      return read(any.create_input_stream());
    }
    throw new BAD_OPERATION();
  }
  
  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      
      // Declares the single reason member as a wide string, matching what write() sends after the
      // id.
      StructMember[] members = new StructMember[1];
      
      members[0] = new StructMember();
      members[0].name = "reason";
      members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      
      typeCode_ = orb.create_exception_tc(
        id(), 
        "MdasTransportCommunicationException", 
        members);
    }
    return typeCode_;
  }
  
  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/MdasTransportCommunicationException:1.0";
  }
  
  public static MdasTransportCommunicationException read(InputStream in)
  {
    // The leading string must equal this exception's id. Otherwise MARSHAL is thrown and the
    // reason is never read.
    if (!id().equals(in.read_string())) {
      throw new MARSHAL();
    }
    MdasTransportCommunicationException exception = new MdasTransportCommunicationException();
    exception.reason = in.read_wstring();
    return exception;
  }
  
  public static void write(OutputStream out, MdasTransportCommunicationException val)
  {
    // The id goes first so read() can check it. reason follows as a wide string.
    out.write_string(id());
    out.write_wstring(val.reason);
  }
}
