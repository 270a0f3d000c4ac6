/*
 * Value type carried by CORBA that declares no members of its own.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface ServiceRequest extends ValueBase 
{

}
