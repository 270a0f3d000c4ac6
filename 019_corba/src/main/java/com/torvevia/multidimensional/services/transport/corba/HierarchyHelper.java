/*
 * Converts Hierarchy object references to and from CORBA streams, Any values and generic
 * references. read and narrow both return a local Hierarchy unchanged and otherwise wrap the
 * reference's delegate in a _HierarchyStub. narrow first asks the object whether it supports the
 * Hierarchy id, while read does not. insert and extract reuse write and read, and type supplies an
 * interface TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class HierarchyHelper
{
  private static String  _id = "IDL:com/torvevia/multidimensional/services/transport/corba/Hierarchy:1.0";

  public static void insert (Any a, com.torvevia.multidimensional.services.transport.corba.Hierarchy that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the stream back into the Any stores both the marshalled reference and its interface
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.Hierarchy extract (Any a)
  {
    if (a.type ().equivalent (type ()))
      return read (a.create_input_stream ());
    throw new BAD_OPERATION ();
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_interface_tc (com.torvevia.multidimensional.services.transport.corba.HierarchyHelper.id (), "Hierarchy");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.torvevia.multidimensional.services.transport.corba.Hierarchy read (InputStream istream)
  {
    com.crystaldecisions.thirdparty.org.omg.CORBA.Object obj = istream.read_Object ();
    // A nil reference in the stream comes back as null.
    if (obj == null)
      return null;
    else if (obj instanceof com.torvevia.multidimensional.services.transport.corba.Hierarchy)
      return (com.torvevia.multidimensional.services.transport.corba.Hierarchy)obj;
    else
    {
      // Wrap the remote reference in a stub without checking its type
      com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      // The stub shares obj's delegate, so calls on it reach the same remote object.
      com.torvevia.multidimensional.services.transport.corba._HierarchyStub stub = new com.torvevia.multidimensional.services.transport.corba._HierarchyStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static void write (OutputStream ostream, com.torvevia.multidimensional.services.transport.corba.Hierarchy value)
  {
    // Writes the object reference itself; none of the object's state is copied.
    ostream.write_Object (value);
  }

  public static com.torvevia.multidimensional.services.transport.corba.Hierarchy narrow (com.crystaldecisions.thirdparty.org.omg.CORBA.Object obj)
  {
    // Null yields null and a local Hierarchy is returned as is. Anything else is checked with
    // _is_a, which may call the remote object, and a failed check throws BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof com.torvevia.multidimensional.services.transport.corba.Hierarchy)
      return (com.torvevia.multidimensional.services.transport.corba.Hierarchy)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      // Does the same stub wrapping as read, but on a reference already known to support
      // Hierarchy.
      com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      com.torvevia.multidimensional.services.transport.corba._HierarchyStub stub = new com.torvevia.multidimensional.services.transport.corba._HierarchyStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
