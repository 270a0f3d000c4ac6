/*
 * Streamable wrapper that holds one ListOfValuesViewSpec for out and inout parameters. Every
 * operation forwards to ListOfValuesViewSpecHelper, which performs the stream type check and
 * supplies the type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ListOfValuesViewSpecHolder
  implements Streamable
{
  public ListOfValuesViewSpec value;

  public ListOfValuesViewSpecHolder()
  {
  }

  public ListOfValuesViewSpecHolder(ListOfValuesViewSpec initial)
  {
    this.value = initial;
  }

  public void _read(InputStream in)
  {
    // The field changes only when the helper returns, so a BAD_PARAM keeps the earlier value.
    this.value = ListOfValuesViewSpecHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    ListOfValuesViewSpecHelper.write(out, this.value);
  }

  public TypeCode _type()
  {
    return ListOfValuesViewSpecHelper.type();
  }
}
