package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Value class for Custom Group creation and editing.
 * A CustomGroupComponent defines the structure of each component in a
 * Custom Group.  Subclasses of this class represent the individual parts,
 * which are combined according to the component's operation.
 */
public abstract class CustomGroupComponent implements StreamableValue
{
  protected String hierarchyUniqueName;
  protected GroupOperationEnum operation;

  /**
   * Holds only this type's id, so receivers cannot truncate unknown subclasses to this type.
   */
  private static String[] _OB_truncatableIds_ =
    { CustomGroupComponentHelper.id() };

  public String[] _truncatable_ids()
  {
    return _OB_truncatableIds_;
  }

  public void _read( final InputStream in )
  {
      // The field order (hierarchyUniqueName, then operation) must match _write and the TypeCode
      // member order in CustomGroupComponentHelper.
      hierarchyUniqueName = in.read_wstring();
      operation = GroupOperationEnumHelper.read(in);
  }

  public void _write( final OutputStream out)
  {
      // Subclasses call this first and then append their own fields, so changing this order shifts
      // every subclass's layout.
      out.write_wstring( hierarchyUniqueName );
      GroupOperationEnumHelper.write(out, operation);
  }

  public TypeCode _type()
  {
    return CustomGroupComponentHelper.type();
  }

}
