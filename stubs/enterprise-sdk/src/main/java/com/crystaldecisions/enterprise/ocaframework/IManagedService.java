/*
 * Stand-in for the enterprise platform's OCA framework (not served): a service whose calls go to
 * a CORBA stub obtained for its server, with the stub helper deciding whether a failed call may be
 * tried again on another instance of the server.
 */
package com.crystaldecisions.enterprise.ocaframework;

public interface IManagedService extends IProxyHandler
{
    interface IHelperFactory
    {
        IStubHelper makeHelper();
    }

    interface IStubHelper
    {
        /** @return the typed stub for the object reference */
        Object narrow(com.crystaldecisions.thirdparty.org.omg.CORBA.Object object);

        /** @return true when the call may be tried again on another server instance */
        boolean isRecoverable(Throwable t);

        /** Called when a stub is given up. */
        void release(Object stub);
    }
}
