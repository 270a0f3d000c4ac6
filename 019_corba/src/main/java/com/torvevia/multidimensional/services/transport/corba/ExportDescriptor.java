/*
 * Marks a value type that is both a CORBA value and a ServiceRequest.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueBase;

public interface ExportDescriptor extends ValueBase, ServiceRequest
{
} // interface ExportDescriptor
