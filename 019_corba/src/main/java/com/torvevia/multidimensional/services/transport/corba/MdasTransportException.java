/*
 * CORBA user exception that carries another exception as an opaque byte array. Its constructors
 * mirror MdasTransportCommunicationException, using this type's own id from
 * MdasTransportExceptionHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.UserException;

public final class MdasTransportException
  extends UserException
{
  /**
   * Stored as given with no copy or check. The no-argument constructor leaves it null.
   */
  public byte[] serializedException;
  
  public MdasTransportException()
  {
    super(MdasTransportExceptionHelper.id());
  }
  
  public MdasTransportException(byte[] serializedException)
  {
    super(MdasTransportExceptionHelper.id());
    this.serializedException = serializedException;
  }
  
  public MdasTransportException(String _reason, byte[] serializedException)
  {
    // The message is the repository id, a space, then _reason. The byte array is kept separately
    // in the field.
    super(MdasTransportExceptionHelper.id() + " " + _reason);
    this.serializedException = serializedException;
  }
}
