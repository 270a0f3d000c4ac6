/*
 * Holds a CrosstabExportViewSpec for CORBA out and inout parameters and passes reads, writes and
 * TypeCode requests through to CrosstabExportViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CrosstabExportViewSpecHolder implements Streamable {
   public CrosstabExportViewSpec value;

   public CrosstabExportViewSpecHolder() {
   }

   public CrosstabExportViewSpecHolder(CrosstabExportViewSpec initial) {
      this.value = initial;
   }

   public void _read(InputStream in) {
      this.value = CrosstabExportViewSpecHelper.read(in);
   }

   public void _write(OutputStream out) {
      // value is handed over as held, without a null check; the helper rejects a stream that is
      // not a CORBA 2.3 stream with BAD_PARAM.
      CrosstabExportViewSpecHelper.write(out, this.value);
   }

   public TypeCode _type() {
      return CrosstabExportViewSpecHelper.type();
   }
}
