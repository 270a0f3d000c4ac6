/*
 * Streamable container for one MdasTransportCommunicationException, for passing it as an out or
 * inout value. It forwards to MdasTransportCommunicationExceptionHelper, so _read gets that
 * helper's id check and throws MARSHAL when the stream holds a different exception.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MdasTransportCommunicationExceptionHolder
  implements Streamable
{
  public MdasTransportCommunicationException value;
  
  public MdasTransportCommunicationExceptionHolder() {}
  
  public MdasTransportCommunicationExceptionHolder(MdasTransportCommunicationException initial)
  {
    this.value = initial;
  }
  
  public void _read(InputStream in)
  {
    // Replaced only when read() completes. If the id check fails, MARSHAL propagates and the old
    // value remains.
    this.value = MdasTransportCommunicationExceptionHelper.read(in);
  }
  
  public void _write(OutputStream out)
  {
    MdasTransportCommunicationExceptionHelper.write(out, this.value);
  }
  
  public TypeCode _type()
  {
    return MdasTransportCommunicationExceptionHelper.type();
  }
}
