package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.UserException;

/**
 * The "exception" in the MDAS Transport interface. This represents a runtime exception
 * thrown on the server.
 */
public final class MdasTransportRuntimeException extends UserException
{
    /**
     * reason stays null here, and write() sends it as a wstring, so it should be set before
     * marshalling.
     */
    public MdasTransportRuntimeException()
    {
        super(MdasTransportRuntimeExceptionHelper.id());
    }

    public MdasTransportRuntimeException(String reason)
    {
        super(MdasTransportRuntimeExceptionHelper.id());
        this.reason = reason;
    }


    public MdasTransportRuntimeException(String _reason,String reason)
    {
        // The super message is the repository id, a space, then _reason; only the second argument
        // is kept in the reason field.
        super(MdasTransportRuntimeExceptionHelper.id() + " " + _reason);
        this.reason = reason;
    }

    public String reason = null;
}
