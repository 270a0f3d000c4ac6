package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

/**
 * ValueType Base Type class for : BrowseMembersDescriptor
 * 
 */
public interface BrowseMembersDescriptor extends ValueBase {
}
