/*
 * Marshals ExceptionByMembersDescriptor value objects through CORBA 2.3 value streams and Any
 * containers. Its TypeCode names ExceptionDescriptor as the base and adds the single
 * selectedMemberTuple member, so building it also builds ExceptionDescriptorHelper's TypeCode.
 * read and write hand the whole object to the stream's value machinery keyed by id(), which drives
 * the object's own _read and _write.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class ExceptionByMembersDescriptorHelper
{

  private static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode typeCode_ = null;

  public static void insert (com.crystaldecisions.thirdparty.org.omg.CORBA.Any any, com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor val)
  {
    // Tags the value with this type's TypeCode, which extract later compares against.
    any.insert_Value (val, com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor extract (com.crystaldecisions.thirdparty.org.omg.CORBA.Any any)
  {
    // Two checks guard extraction: the Any's TypeCode must be equivalent to this one, and the
    // stored object must be an ExceptionByMembersDescriptor; either failure throws BAD_OPERATION.
    if (!any.type ().equivalent (com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.type ()))
      throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION ();
    java.io.Serializable s = any.extract_Value ();
    if (!(s instanceof com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor))
      throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION ();
    return (com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor) s;
  }

  public static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode type ()
  {
    if (typeCode_ == null)
    {
      com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb = com.crystaldecisions.thirdparty.org.omg.CORBA.ORB.init ();
      com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember[] _members0 = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember [1];
      com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "selectedMemberTuple";
      _vm.type = com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.type ();
      _vm.access = (short)(0);
      _members0[0] = _vm;
      // Passing the base TypeCode makes this value TypeCode cover the inherited
      // ExceptionDescriptor members too, which is why only the new member is listed in the array
      // above.
      com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _tcOf_members0 = com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.type ();
      typeCode_ = orb.create_value_tc (com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.id (), "ExceptionByMembersDescriptor", (short)(0), _tcOf_members0, _members0);
    }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ExceptionByMembersDescriptor:1.0";
  }

  public static com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream)
  {
    // Value types can only be unmarshalled by a CORBA 2.3 stream, which has read_value; a plain
    // stream yields BAD_PARAM.
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
    }
    // The class is abstract, so the object returned here is built by the ORB's value unmarshalling
    // for this repository id and then cast.
    return (com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value (com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.id ());
  }

  public static void write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream, com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor value)
  {
    // Same requirement on the output side: write_value exists only on the CORBA 2.3 stream.
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value (value, com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.id ());
  }

}
