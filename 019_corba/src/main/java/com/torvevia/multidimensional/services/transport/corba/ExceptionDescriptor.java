/*
 * Holds the state of an exception definition as a CORBA value type and serializes it field by
 * field. _read and _write walk the eleven fields in one fixed order: three structure member
 * identifiers, the rule array, the selection descriptor, two flags, the id and caption strings,
 * the axis enum and a final flag. That order must match the member list in
 * ExceptionDescriptorHelper.type(), and ExceptionByMembersDescriptor relies on it by appending its
 * own field after calling these methods.
 */
package com.torvevia.multidimensional.services.transport.corba;

public abstract class ExceptionDescriptor implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue
{
  protected com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifier firstStructureMemberIdentifier;
  protected com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifier secondStructureMemberIdentifier;
  protected com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifier targetStructureMemberIdentifier;
  protected com.torvevia.multidimensional.services.transport.corba.ExceptionRule[] exceptionRules;
  protected com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptor selectionDescriptor;
  protected boolean changeable;
  protected boolean enabled;
  protected String id;
  protected String caption;
  protected com.torvevia.multidimensional.services.transport.corba.AxisToApplyBicsExceptionEnum axisToApplyException;
  protected boolean isApplyExceptionToDataCells;
  private static String[] _truncatable_ids = {
    com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.id ()
  };

  /**
   * Only this type's repository id is listed.
   */
  public String[] _truncatable_ids()
  {
    return _truncatable_ids;
  }

  public void _read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream)
  {
    // Nested structures are decoded through their own helpers, each consuming exactly its part of
    // the stream before the next field starts.
    firstStructureMemberIdentifier = com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.read (istream);
    secondStructureMemberIdentifier = com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.read (istream);
    targetStructureMemberIdentifier = com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.read (istream);
    exceptionRules = com.torvevia.multidimensional.services.transport.corba.ExceptionRuleArrayHelper.read (istream);
    selectionDescriptor = com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptorHelper.read (istream);
    // Booleans and wide strings are read directly from the stream; swapping any two of these reads
    // would misinterpret the bytes that follow.
    changeable = istream.read_boolean ();
    enabled = istream.read_boolean ();
    // id and caption travel as wide strings, matching the tk_wstring kind declared for them in the
    // TypeCode.
    id = istream.read_wstring ();
    caption = istream.read_wstring ();
    axisToApplyException = com.torvevia.multidimensional.services.transport.corba.AxisToApplyBicsExceptionEnumHelper.read (istream);
    isApplyExceptionToDataCells = istream.read_boolean ();
  }

  public void _write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream)
  {
    // Writes in exactly the order _read expects; a field added here has to be added at the same
    // position in _read and in the helper's member list.
    com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.write (ostream, firstStructureMemberIdentifier);
    com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.write (ostream, secondStructureMemberIdentifier);
    com.torvevia.multidimensional.services.transport.corba.StructureMemberIdentifierHelper.write (ostream, targetStructureMemberIdentifier);
    com.torvevia.multidimensional.services.transport.corba.ExceptionRuleArrayHelper.write (ostream, exceptionRules);
    com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptorHelper.write (ostream, selectionDescriptor);
    ostream.write_boolean (changeable);
    ostream.write_boolean (enabled);
    ostream.write_wstring (id);
    ostream.write_wstring (caption);
    com.torvevia.multidimensional.services.transport.corba.AxisToApplyBicsExceptionEnumHelper.write (ostream, axisToApplyException);
    // Last field written, so a subclass can append its own data right after it.
    ostream.write_boolean (isApplyExceptionToDataCells);
  }

  public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptorHelper.type ();
  }

}
