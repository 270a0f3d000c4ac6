/*
 * Carries HeaderFooterTypeEnum over CORBA as an unsigned long ordinal. read and write do the
 * encoding, and insert and extract route the value through an Any using those two methods. type
 * supplies the enum TypeCode used to tag and check the Any.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class HeaderFooterTypeEnumHelper
{
  private static String  _id = "IDL:com/torvevia/multidimensional/services/transport/corba/HeaderFooterTypeEnum:1.0";

  public static void insert (Any a, com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    // read_value copies the encoded ordinal into the Any and sets its type, so extract can later
    // match it.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum extract (Any a)
  {
    if (a.type ().equivalent (type ()))
      return read (a.create_input_stream ());
    throw new BAD_OPERATION ();
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    // Created lazily on the first call and cached for later ones.
    if (__typeCode == null)
    {
      // The order HEADER, FOOTER gives ordinals 0 and 1, matching _HEADER and _FOOTER.
      __typeCode = ORB.init ().create_enum_tc (com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnumHelper.id (), "HeaderFooterTypeEnum", new String[] { "HEADER", "FOOTER"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum read (InputStream istream)
  {
    // from_int indexes the instance table directly, so an ordinal of 2 or more fails with
    // ArrayIndexOutOfBoundsException.
    return com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum.from_int (istream.read_ulong ());
  }

  public static void write (OutputStream ostream, com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum value)
  {
    ostream.write_ulong (value.value ());
  }

}
