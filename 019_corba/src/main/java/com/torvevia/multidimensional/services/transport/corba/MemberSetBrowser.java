package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA MemberSetBrowser interface, consisting of the MemberSetBrowserOperations interface,
 * plus the CORBA Object and IDLEntity tags.
 */
public interface MemberSetBrowser extends com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserOperations,
    com.crystaldecisions.thirdparty.org.omg.CORBA.Object,
	IDLEntity
{} // interface MemberSetBrowser
