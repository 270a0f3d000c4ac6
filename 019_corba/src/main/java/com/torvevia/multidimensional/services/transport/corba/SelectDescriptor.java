/*
 * A marker interface with no methods, implemented by the select descriptor value types.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface SelectDescriptor extends ValueBase
{
}
