/*
 * Provides static marshalling support for the SearchCriteria value type. It builds and caches the
 * CORBA TypeCode, moves values into and out of Any containers, and reads or writes them on CORBA
 * 2.3 streams by repository id. insert, extract and the stream methods all depend on type() and
 * id(), so those must stay in step with SearchCriteria's fields.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class SearchCriteriaHelper
{
  /**
   * Null until the first type() call, then reused by every later call.
   */
  private static TypeCode typeCode_;

  public static void insert(Any a, SearchCriteria that)
  {
    a.insert_Value(that,type());
  }

  public static SearchCriteria extract(Any a)
  {
    // An Any holding some other type, or an extracted object that is not a SearchCriteria, both
    // end in BAD_OPERATION.
    if (a.type().equivalent(type()))
    {
      Serializable r = a.extract_Value();
      if (r instanceof SearchCriteria)
        return (SearchCriteria) r;
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      ORB orb = ORB.init();
      // Names and types follow the order in which SearchCriteria._write sends its fields: the
      // enum, then two wide strings.
      ValueMember[] members = new ValueMember[3];
      members[0] = new ValueMember();
      members[0].name = "targetType";
      members[0].type = SearchTargetTypeEnumHelper.type();
      members[0].access = 0;
      members[1] = new ValueMember();
      members[1].name = "attributeName";
      members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[1].access = 0;
      members[2] = new ValueMember();
      members[2].name = "searchExpression";
      members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[2].access = 0;
      // Modifier 0 and a null concrete base describe a plain value type with no value base.
      typeCode_ = orb.create_value_tc(
        id(), "SearchCriteria", (short)0, null, members);
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:com/torvevia/multidimensional/services/transport/corba/SearchCriteria:1.0";
  }

  public static SearchCriteria read(InputStream istream)
  {
    // read_value exists only on the CORBA_2_3 stream classes, so any plainer stream is refused
    // with BAD_PARAM.
    if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
      throw new BAD_PARAM();
    return (SearchCriteria) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
  }

  public static void write(OutputStream ostream, SearchCriteria that)
  {
    // Same restriction as read; write_value tags the output with this type's repository id.
    if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
      throw new BAD_PARAM();
    ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(that, id());
  }
}
