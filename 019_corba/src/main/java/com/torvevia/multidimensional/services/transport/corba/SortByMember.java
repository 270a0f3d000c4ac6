/*
 * Marker interface joining ValueBase and SortDescriptor, with no members of its own.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface SortByMember
	extends ValueBase, SortDescriptor
{
}
