package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Value class for Custom Group creation and editing.
 * A CustomGroupConditionComponent represents an expression in a Custom Group.
 * Operation represents the logical operation used for this descriptor, and
 * descriptor is the condition used in evaluating this expression.
 */

public abstract class CustomGroupConditionComponent extends CustomGroupComponent
{
  protected ConditionDescriptor descriptor;

  /**
   * Holds only this type's id, so it cannot be truncated to CustomGroupComponent by a receiver
   * that lacks this class.
   */
  private static String[] _OB_truncatableIds_ =
    { CustomGroupConditionComponentHelper.id() };

  public String[] _truncatable_ids()
  {
    return _OB_truncatableIds_;
  }

  public void _read( final InputStream in )
  {
    // The inherited hierarchyUniqueName and operation come first, then descriptor, matching the
    // member layout in CustomGroupConditionComponentHelper.
    super._read( in );
    descriptor = ConditionDescriptorHelper.read( in );
  }

  public void _write( final OutputStream out )
  {
    // Must stay in the same order as _read so that both sides agree on the layout.
    super._write( out );
    ConditionDescriptorHelper.write( out, descriptor );
  }

  public TypeCode _type()
  {
    return CustomGroupConditionComponentHelper.type();
  }

}
