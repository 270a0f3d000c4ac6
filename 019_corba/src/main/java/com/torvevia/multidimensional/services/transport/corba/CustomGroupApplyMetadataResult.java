/*
 * Abstract value type that adds one wide-string field, customGroupCalcName, to the state inherited
 * from ApplyMetadataResult. _read and _write stream the base state first and this field after it,
 * so sender and receiver must keep that order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Value class for CustomGroup apply metadata.
 */
public abstract class CustomGroupApplyMetadataResult extends ApplyMetadataResult
{
  protected String customGroupCalcName;

  /**
   * Returned by _truncatable_ids; it holds only this type's repository id, taken from the helper.
   */
  private static String[] _OB_truncatableIds_ =
    { CustomGroupApplyMetadataResultHelper.id() };

  public String[] _truncatable_ids()
  {
    return _OB_truncatableIds_;
  }

  public void _read( final InputStream in )
  {
    // The inherited fields are consumed before customGroupCalcName, mirroring the order in which
    // _write emits them.
    super._read( in );
      customGroupCalcName = in.read_wstring();
  }

  public void _write( final OutputStream out )
  {
    super._write( out );
      out.write_wstring( customGroupCalcName );
  }

  public TypeCode _type()
  {
    return CustomGroupApplyMetadataResultHelper.type();
  }

}
