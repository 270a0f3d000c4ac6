/*
 * Remote CORBA object type joining the SessionOperations methods with the CORBA Object contract.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface Session
    extends SessionOperations,
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object,
            IDLEntity
{
}
