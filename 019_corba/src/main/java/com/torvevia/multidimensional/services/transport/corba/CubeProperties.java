/*
 * Holds the state of the CubeProperties value type, an array of supported property types and a
 * wide-string last-update text, and moves it to and from CORBA streams. _read and _write must keep
 * the same field order: the array first, then the string.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class CubeProperties implements StreamableValue {
   protected CubePropertyType[] supportedCubeProps;
   protected String lastDataUpdated;
   private static String[] _truncatable_ids = new String[]{CubePropertiesHelper.id()};

   /**
    * Lists only this type's own repository id, taken from the helper.
    */
   public String[] _truncatable_ids() {
      return _truncatable_ids;
   }

   public void _read(InputStream i) {
      this.supportedCubeProps = CubePropertyTypeArrayHelper.read(i);
      this.lastDataUpdated = i.read_wstring();
   }

   public void _write(OutputStream o) {
      CubePropertyTypeArrayHelper.write(o, this.supportedCubeProps);
      o.write_wstring(this.lastDataUpdated);
   }

   public TypeCode _type() {
      return CubePropertiesHelper.type();
   }
}
