/*
 * Java type for CubeParameters object references; it adds no members and combines the operations
 * with the CORBA object and IDL entity markers.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface CubeParameters
    extends CubeParametersOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
