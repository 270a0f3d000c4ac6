/*
 * Extends the exception descriptor value type with one extra field, an array of member
 * descriptors, and marshals that field after all inherited fields.
 */
package com.torvevia.multidimensional.services.transport.corba;

public abstract class ExceptionByMembersDescriptor extends com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor 
{
  protected com.torvevia.multidimensional.services.transport.corba.MemberDescriptor[] selectedMemberTuple;
  private static String[] _truncatable_ids = {
    com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.id ()
  };

  /**
   * Lists only this type's repository id, returning the same static array on every call.
   */
  public String[] _truncatable_ids()
  {
    return _truncatable_ids;
  }

  /**
   * The base fields must be read first, mirroring _write, because the stream carries the inherited
   * state before selectedMemberTuple.
   */
  public void _read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream)
  {
    super._read (istream);
    selectedMemberTuple = com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.read (istream);
  }

  public void _write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream)
  {
    super._write (ostream);
    com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.write (ostream, selectedMemberTuple);
  }

  public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper.type ();
  }

}
