/*
 * Declares ConnectionDescriptor as a CORBA value type with no members of its own.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface ConnectionDescriptor
    extends ValueBase
{
}
