/*
 * Empty value-type marker extending ValueBase, whose TypeCode is built by SortDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface SortDescriptor extends ValueBase
{
}
