/*
 * CORBA user exception whose only data is a reason string. Every constructor passes the repository
 * id from MdasTransportCommunicationExceptionHelper to the superclass, so the id opens the
 * exception message.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.UserException;

public final class MdasTransportCommunicationException
  extends UserException
{
  /**
   * The only field the helper marshals, as a wide string. The no-argument constructor leaves it
   * null.
   */
  public String reason;
  
  public MdasTransportCommunicationException()
  {
    super(MdasTransportCommunicationExceptionHelper.id());
  }
  
  public MdasTransportCommunicationException(String reason)
  {
    super(MdasTransportCommunicationExceptionHelper.id());
    this.reason = reason;
  }
  
  public MdasTransportCommunicationException(String _reason, String reason)
  {
    // The message becomes the id, a space, then _reason, so a _reason of "timeout" is appended
    // after the id. Only reason is sent on the wire.
    super(MdasTransportCommunicationExceptionHelper.id() + " " + _reason);
    this.reason = reason;
  }
}
