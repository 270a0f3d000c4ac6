/*
 * Holds a CrosstabViewSpec for CORBA out and inout parameters and passes stream reads, stream
 * writes and TypeCode lookups to CrosstabViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CrosstabViewSpecHolder implements Streamable {
   public CrosstabViewSpec value;

   public CrosstabViewSpecHolder() {
   }

   public CrosstabViewSpecHolder(CrosstabViewSpec initial) {
      this.value = initial;
   }

   public void _read(InputStream in) {
      // Overwrites value with the decoded instance; if the helper throws BAD_PARAM, value is left
      // unchanged.
      this.value = CrosstabViewSpecHelper.read(in);
   }

   public void _write(OutputStream out) {
      CrosstabViewSpecHelper.write(out, this.value);
   }

   public TypeCode _type() {
      return CrosstabViewSpecHelper.type();
   }
}
