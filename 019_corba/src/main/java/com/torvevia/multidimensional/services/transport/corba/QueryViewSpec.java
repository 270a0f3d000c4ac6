/*
 * Marker type that joins ValueBase and ViewSpec under one IDL value type.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface QueryViewSpec
	extends ValueBase, ViewSpec
{
	//no operations
}
