/*
 * Marshals ExceptionDescriptor value objects and builds their CORBA value TypeCode. The TypeCode
 * lists the eleven state fields in the same order that ExceptionDescriptor._read and _write use,
 * taking nested TypeCodes from the helpers of the field types and primitive ones from the ORB.
 * insert and extract move values in and out of an Any under that TypeCode, and read and write pass
 * the object to a CORBA 2.3 value stream keyed by id(). ExceptionByMembersDescriptorHelper builds
 * its own TypeCode on top of this one.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class ExceptionDescriptorHelper
{

  private static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode typeCode_ = null;

  /**
   * Stores the object in the Any under this type's value TypeCode.
   */
  public static void insert (com.crystaldecisions.thirdparty.org.omg.CORBA.Any any, com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor val)
  {
    any.insert_Value (val, com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor extract (com.crystaldecisions.thirdparty.org.omg.CORBA.Any any)
  {
    // An Any whose TypeCode is not equivalent, such as one carrying the
    // ExceptionByMembersDescriptor repository id, fails here with BAD_OPERATION.
    if (!any.type ().equivalent (com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.type ()))
      throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION ();
    java.io.Serializable s = any.extract_Value ();
    // The extracted object must also be an ExceptionDescriptor instance; anything else throws
    // BAD_OPERATION.
    if (!(s instanceof com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor))
      throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION ();
    return (com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor) s;
  }

  public static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode type ()
  {
    // Computed once and cached; later calls return the same TypeCode.
    if (typeCode_ == null)
    {
      com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb = com.crystaldecisions.thirdparty.org.omg.CORBA.ORB.init ();
      // Eleven slots, one per field of ExceptionDescriptor; each entry's index is its position in
      // the marshalled stream, so entry 0 is the first identifier read and entry 10 is the last
      // flag.
      com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember[] _members0 = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember [11];
      com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "firstStructureMemberIdentifier";
      // Each structured member takes its TypeCode from the field type's helper, so building this
      // TypeCode also builds those helpers' TypeCodes.
      _vm.type = com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.type ();
      _vm.access = (short)(0);
      _members0[0] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "secondStructureMemberIdentifier";
      _vm.type = com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.type ();
      _vm.access = (short)(0);
      _members0[1] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "targetStructureMemberIdentifier";
      _vm.type = com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.type ();
      _vm.access = (short)(0);
      _members0[2] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "exceptionRules";
      _vm.type = com.torvevia.multidimensional.services.transport.corba.ExceptionRuleArrayHelper.type ();
      _vm.access = (short)(0);
      _members0[3] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "selectionDescriptor";
      _vm.type = com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptorHelper.type ();
      _vm.access = (short)(0);
      _members0[4] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "changeable";
      // Primitive members use the ORB's primitive TypeCodes instead of a helper.
      _vm.type = orb.get_primitive_tc (com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_boolean);
      _vm.access = (short)(0);
      _members0[5] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "enabled";
      _vm.type = orb.get_primitive_tc (com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_boolean);
      _vm.access = (short)(0);
      _members0[6] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "id";
      // Matches the write_wstring call for id in ExceptionDescriptor.
      _vm.type = orb.get_primitive_tc (com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_wstring);
      _vm.access = (short)(0);
      _members0[7] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "caption";
      _vm.type = orb.get_primitive_tc (com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_wstring);
      _vm.access = (short)(0);
      _members0[8] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "axisToApplyException";
      _vm.type = com.torvevia.multidimensional.services.transport.corba.AxisToApplyBicsExceptionEnumHelper.type ();
      _vm.access = (short)(0);
      _members0[9] = _vm;
      _vm = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember ();
      _vm.name = "isApplyExceptionToDataCells";
      _vm.type = orb.get_primitive_tc (com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind.tk_boolean);
      _vm.access = (short)(0);
      _members0[10] = _vm;
      // no base value type
      com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // ExceptionByMembersDescriptorHelper passes the TypeCode built here as its own base, so any
      // change to this member list also changes the subtype's description.
      typeCode_ = orb.create_value_tc (com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.id (), "ExceptionDescriptor", (short)(0), _tcOf_members0, _members0);
    }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/ExceptionDescriptor:1.0";
  }

  public static com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream)
  {
    // read_value with a repository id is only available on the CORBA 2.3 stream, so any other
    // stream is refused with BAD_PARAM.
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
    }
    // The ORB's value unmarshalling produces the object for this id; because ExceptionDescriptor
    // is abstract, the result is a concrete implementation, which is then cast.
    return (com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value (com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.id ());
  }

  public static void write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream, com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor value)
  {
    // Same requirement as read: only a CORBA 2.3 stream can write a value type.
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
    }
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value (value, com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.id ());
  }

}
