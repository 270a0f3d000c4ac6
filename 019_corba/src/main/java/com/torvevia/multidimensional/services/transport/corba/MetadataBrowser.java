/*
 * Declares the remote metadata browser reference type, combining its operations with CORBA object
 * behavior.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface MetadataBrowser extends MetadataBrowserOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
