package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Value class for Custom Group creation and editing.
 * A CustomGroupDescriptor contains the name of the Custom Group (caption),
 * the unique name of the dimension containing it (dimensionUniqueName),
 * whether it is shared (isShared), and the definition of its components
 * (components, a CustomGroupComponent[]).
 */
public abstract class CustomGroupDescriptor implements StreamableValue
{
  protected String caption;
  protected String dimensionUniqueName;
  protected boolean isShared;
  protected CustomGroupComponent components[];

  /**
   * Holds only this type's id, so receivers cannot truncate it to another type.
   */
  private static String[] _OB_truncatableIds_ =
    { CustomGroupDescriptorHelper.id() };

  public String[] _truncatable_ids()
  {
    return _OB_truncatableIds_;
  }

  public void _read( final InputStream in )
  {
      // Fields are read in the fixed order caption, dimensionUniqueName, isShared, components;
      // _write must use the same order.
      caption = in.read_wstring();
      dimensionUniqueName = in.read_wstring();
      isShared = in.read_boolean();
      // Each element is a value type, so subclasses of CustomGroupComponent keep their concrete
      // class when read.
      components = CustomGroupComponentArrayHelper.read( in );
  }

  public void _write( final OutputStream out )
  {
      // Mirrors _read field for field; reordering either side breaks the wire format.
      out.write_wstring( caption );
      out.write_wstring( dimensionUniqueName );
      out.write_boolean( isShared );
      CustomGroupComponentArrayHelper.write( out, components );
  }

  public TypeCode _type()
  {
    return CustomGroupDescriptorHelper.type();
  }

}
