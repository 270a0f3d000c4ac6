/*
 * Holder that carries a DrillOperationDescriptor through CORBA out and inout parameters, and it
 * hands all marshalling and the type code to DrillOperationDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DrillOperationDescriptorHolder implements Streamable {
	/**
	 * Null until a constructor or _read sets it, and _write passes it to the helper unchanged.
	 */
	public com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor value = null;

	public DrillOperationDescriptorHolder() {
	}

	public DrillOperationDescriptorHolder(com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor initialValue) {
		value = initialValue;
	}

	public void _read(InputStream input) {
		// Replaces value with a freshly read instance, and a stream that is not CORBA 2.3 makes
		// the helper throw BAD_PARAM.
		value = com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptorHelper.read(input);
	}

	public void _write(OutputStream output) {
		com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptorHelper.write(output, value);
	}

	public TypeCode _type() {
		return com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptorHelper.type();		
	}

}
