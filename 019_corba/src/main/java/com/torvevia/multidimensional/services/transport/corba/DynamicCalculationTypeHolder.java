/*
 * Carries a DynamicCalculationType through CORBA out and inout parameters, delegating all
 * marshalling and the TypeCode to DynamicCalculationTypeHelper. The field starts as null, so it
 * must be set before _write, which calls value() on it through the helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class DynamicCalculationTypeHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
  public com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType value = null;

  public DynamicCalculationTypeHolder ()
  {
  }

  public DynamicCalculationTypeHolder (com.torvevia.multidimensional.services.transport.corba.DynamicCalculationType initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the decoded singleton.
   */
  public void _read (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
  {
    value = com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.read (i);
  }

  public void _write (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o)
  {
    com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.write (o, value);
  }

  public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type ()
  {
    return com.torvevia.multidimensional.services.transport.corba.DynamicCalculationTypeHelper.type ();
  }

}
