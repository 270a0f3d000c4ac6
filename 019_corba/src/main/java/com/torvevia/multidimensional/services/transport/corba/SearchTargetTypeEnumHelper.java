/*
 * Provides static CORBA support for SearchTargetTypeEnum. Each constant is encoded as an unsigned
 * long holding its ordinal. The enum TypeCode is built once and cached, and Any insert and extract
 * reuse the same read and write encoding.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SearchTargetTypeEnumHelper
{
  private static TypeCode typeCode_;

  public static void insert(Any a, SearchTargetTypeEnum that)
  {
    // Fills the Any by writing the ordinal to a scratch stream and reading it back tagged with
    // this type code.
    OutputStream out = a.create_output_stream();
    write(out,that);
    a.read_value(out.create_input_stream(), type());
  }

  public static SearchTargetTypeEnum extract(Any a)
  {
    if (a.type().equivalent(type()))
      return read(a.create_input_stream());
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      // Names must stay in ordinal order, because a name's position in this list is what the wire
      // integer refers to.
      String[] members = new String[6];
      members[0] = "SEARCH_TARGET_NAME";
      members[1] = "SEARCH_TARGET_SHORT_TEXT";
      members[2] = "SEARCH_TARGET_MIDDLE_TEXT";
      members[3] = "SEARCH_TARGET_LONG_TEXT";
      members[4] = "SEARCH_TARGET_CAPTION";
      members[5] = "SEARCH_TARGET_ATTRIBUTE";
      typeCode_ = orb.create_enum_tc(
        id(), "SearchTargetTypeEnum", members);
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SearchTargetTypeEnum:1.0";
  }

  public static SearchTargetTypeEnum read(InputStream istream)
  {
    SearchTargetTypeEnum value;
    // read_ulong arrives as a Java int and from_int picks the constant. A value above 5, or any
    // negative int, throws ArrayIndexOutOfBoundsException.
    value = SearchTargetTypeEnum.from_int(istream.read_ulong());
	return value;
  }

  public static void write(OutputStream ostream, SearchTargetTypeEnum value)
  {
    ostream.write_ulong(value.value());
  }
}
