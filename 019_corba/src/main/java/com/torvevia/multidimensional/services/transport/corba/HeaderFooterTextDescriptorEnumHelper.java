/*
 * Marshals the ten-label header/footer text descriptor enumeration for CORBA. write and read carry
 * it as an unsigned long ordinal, and insert and extract move it in and out of an Any through
 * those two methods. type builds the enum TypeCode that tags the Any on insert and is checked on
 * extraction.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class HeaderFooterTextDescriptorEnumHelper
{
  private static String  _id = "IDL:com/torvevia/multidimensional/services/transport/corba/HeaderFooterTextDescriptorEnum:1.0";

  public static void insert (Any a, com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the bytes just written back into the Any along with the enum TypeCode, so extract's
    // equivalence check can later succeed.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum extract (Any a)
  {
    // An Any holding any other type is refused with BAD_OPERATION rather than misread as an
    // ordinal.
    if (a.type ().equivalent (type ()))
      return read (a.create_input_stream ());
    throw new BAD_OPERATION ();
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    // Built on the first call and cached; later calls return the same object.
    if (__typeCode == null)
    {
      // A label's position in this array is its ordinal on the wire: NONE is 0, PAGE_NUMBER is 6
      // and CUSTOM_TEXT is 9.
      __typeCode = ORB.init ().create_enum_tc (com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnumHelper.id (), "HeaderFooterTextDescriptorEnum", new String[] { "NONE", "SHEET_NAME", "ANALYSIS_NAME", "COMPONENT_NAME", "COMPONENT_COMMENTS", "WORKSPACE_NAME", "PAGE_NUMBER", "TODAY_DATE", "REFRESH_DATE", "CUSTOM_TEXT"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum read (InputStream istream)
  {
    return com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.from_int (istream.read_ulong ());
  }

  public static void write (OutputStream ostream, com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum value)
  {
    ostream.write_ulong (value.value ());
  }

}
