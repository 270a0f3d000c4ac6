/*
 * Holds a ConnectionDescriptor for CORBA out and inout parameters and delegates all stream and
 * TypeCode work to ConnectionDescriptorHelper; value stays null after the no-argument constructor
 * until it is set or read.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConnectionDescriptorHolder implements Streamable {
   public ConnectionDescriptor value;

   public ConnectionDescriptorHolder() {
   }

   public ConnectionDescriptorHolder(ConnectionDescriptor initial) {
      this.value = initial;
   }

   public void _read(InputStream in) {
      // Replaces value with whatever the helper decodes; a stream that is not a CORBA 2.3 stream
      // raises BAD_PARAM before value changes.
      this.value = ConnectionDescriptorHelper.read(in);
   }

   public void _write(OutputStream out) {
      ConnectionDescriptorHelper.write(out, this.value);
   }

   public TypeCode _type() {
      return ConnectionDescriptorHelper.type();
   }
}
