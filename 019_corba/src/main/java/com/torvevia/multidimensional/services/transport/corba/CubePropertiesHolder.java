/*
 * Carries a CubeProperties value for CORBA out and inout parameters. _read replaces value with the
 * one unmarshalled by the helper, and _write marshals the current value through the same helper.
 * value stays null until it is set or read.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubePropertiesHolder implements Streamable {
   public CubeProperties value;

   public CubePropertiesHolder() {
   }

   public CubePropertiesHolder(CubeProperties initialValue) {
      this.value = initialValue;
   }

   public void _read(InputStream i) {
      this.value = CubePropertiesHelper.read(i);
   }

   public void _write(OutputStream o) {
      CubePropertiesHelper.write(o, this.value);
   }

   public TypeCode _type() {
      return CubePropertiesHelper.type();
   }
}
