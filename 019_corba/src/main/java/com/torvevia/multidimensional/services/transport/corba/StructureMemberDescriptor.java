/*
 * Abstract CORBA value type carrying a unique name and a caption as wide strings. Its own _read
 * and _write stream them in a fixed order that must match the two members declared in
 * StructureMemberDescriptorHelper.type(). Its TypeCode and truncatable id both come from that
 * helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/*******************************************************************************

This class is used as a base class for all class of type StructureMemberDescriptor
********************************************************************************/
public abstract  class  StructureMemberDescriptor
  implements StreamableValue 
{
      //  instance variables 
      protected String uniquename;
      protected String caption;

    /**
    * These methods redefine StreamableValue methods
     */
    private static String[] truncatableIds = {StructureMemberDescriptorHelper.id() };
    
    public String[] _truncatable_ids () {
        return truncatableIds;
    }

    /**
     * Order is uniquename then caption in both directions; swapping one side exchanges the two
     * values on the other end.
     */
    public void _read (InputStream is) {
        uniquename = is.read_wstring();
        caption = is.read_wstring();
    }

    public void _write (OutputStream os) {
        os.write_wstring(uniquename);
        os.write_wstring(caption);
    }

    public TypeCode _type () {
        return StructureMemberDescriptorHelper.type();
    }
}
