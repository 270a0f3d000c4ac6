/*
 * Joins the Hierarchy operations with CORBA object-reference and IDL-entity behaviour into the
 * type that clients hold.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface Hierarchy extends HierarchyOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity 
{
} // interface Hierarchy
