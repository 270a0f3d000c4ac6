/*
 * Holds a Cube array for CORBA out and inout parameters; CubeArrayHelper does the encoding,
 * decoding and TypeCode work.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeArrayHolder implements Streamable {
   public Cube[] value;

   public CubeArrayHolder() {
   }

   public CubeArrayHolder(Cube[] initial) {
      this.value = initial;
   }

   public void _read(InputStream in) {
      // Replaces the whole array reference with the newly decoded one rather than filling the
      // existing array.
      this.value = CubeArrayHelper.read(in);
   }

   public void _write(OutputStream out) {
      CubeArrayHelper.write(out, this.value);
   }

   public TypeCode _type() {
      return CubeArrayHelper.type();
   }
}
