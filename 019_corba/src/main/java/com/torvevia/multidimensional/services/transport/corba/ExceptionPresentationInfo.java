/*
 * Describes how an exception is presented, as a CORBA value type holding an identifier, a list of
 * labels and two display flags, marshalled field by field in one fixed order.
 */
package com.torvevia.multidimensional.services.transport.corba;

public abstract class ExceptionPresentationInfo implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue 
{
  protected String identifier;
  protected String[] presentationLabels;
  protected boolean presentAsColors;
  protected boolean isBackground;
  private static String[] _truncatable_ids = {
    com.torvevia.multidimensional.services.transport.corba.ExceptionPresentationInfoHelper.id ()
  };

  public String[] _truncatable_ids()
  {
    return _truncatable_ids;
  }

  public void _read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream)
  {
    // Reads in the same order _write writes: the wide-string identifier, the label array through
    // StringArrayHelper, then the two booleans; reordering either side would shift every later
    // field.
    identifier = istream.read_wstring ();
    presentationLabels = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read (istream);
    presentAsColors = istream.read_boolean ();
    isBackground = istream.read_boolean ();
  }

  public void _write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream)
  {
    ostream.write_wstring (identifier);
    com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.write (ostream, presentationLabels);
    // The two flags are adjacent booleans, so writing them in a different order from _read would
    // silently swap presentAsColors and isBackground without any error.
    ostream.write_boolean (presentAsColors);
    ostream.write_boolean (isBackground);
  }

  public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.ExceptionPresentationInfoHelper.type ();
  }

}
