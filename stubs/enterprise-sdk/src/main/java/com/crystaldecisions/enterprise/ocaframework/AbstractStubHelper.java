/*
 * Stand-in for the enterprise platform's OCA framework (not served): base of the service stub
 * helpers; by default a call may be tried again when the server could not be reached.
 */
package com.crystaldecisions.enterprise.ocaframework;

import com.crystaldecisions.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

public abstract class AbstractStubHelper implements IManagedService.IStubHelper
{
    public boolean isRecoverable(final Throwable t)
    {
        return t instanceof TRANSIENT || t instanceof COMM_FAILURE;
    }
}
