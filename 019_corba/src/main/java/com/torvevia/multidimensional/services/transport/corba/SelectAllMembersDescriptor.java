/*
 * A CORBA value type holding one flag, unselect, which it marshals as a single boolean. It also
 * implements the SelectDescriptor interface, so it can be passed wherever a SelectDescriptor value
 * is expected.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SelectAllMembersDescriptor implements StreamableValue, com.torvevia.multidimensional.services.transport.corba.SelectDescriptor
{
  protected boolean unselect;

  /**
   * Lists only this type's repository id.
   */
  private static String[] __truncatable_ids = 
	{
		SelectAllMembersDescriptorHelper.id()
	};

  public String[] _truncatable_ids()
  {
		return this.__truncatable_ids;
  }

  public void _read(InputStream istream)
  {
	this.unselect = istream.read_boolean();
  }

  public void _write(OutputStream ostream)
  {
	ostream.write_boolean(this.unselect);
  }

  public TypeCode _type()
  {
		return SelectAllMembersDescriptorHelper.type();
  }
}
