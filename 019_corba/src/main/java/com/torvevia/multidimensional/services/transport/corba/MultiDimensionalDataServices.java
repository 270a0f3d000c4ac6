/*
 * Joins the session operations with the CORBA object and IDL entity types, so references can cross
 * CORBA calls.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface MultiDimensionalDataServices
        extends MultiDimensionalDataServicesOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
