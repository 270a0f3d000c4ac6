/*
 * A marker value interface that joins ValueBase with ServiceRequest and declares no members.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface ViewSpec extends ValueBase, ServiceRequest
{
}
