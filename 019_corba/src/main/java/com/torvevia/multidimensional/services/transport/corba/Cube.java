/*
 * Cube object reference type that combines the CubeOperations methods with CORBA Object and
 * IDLEntity.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface Cube
   extends CubeOperations,
   com.crystaldecisions.thirdparty.org.omg.CORBA.Object,
   IDLEntity
{
}
