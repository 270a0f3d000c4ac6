package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder for out and inout DynamicCalculationDescriptor parameters; value is null until set or
 * read.
 */
public final class DynamicCalculationDescriptorHolder implements Streamable {
	 
	 /**
	  * Public data member value.
	  */	
	 public DynamicCalculationDescriptor value = null;

	 /**
	  * Default constructor.
	  */	
	 public DynamicCalculationDescriptorHolder(){}
	 
	 /*
	  * Main constructor.
	  * @param initialValue the initial value of the <tt>DynamicCalculationDescriptor</tt> object.
	  */	
	 public DynamicCalculationDescriptorHolder (DynamicCalculationDescriptor initialValue) {
	     	 value = initialValue;
	 }

	 /**
	  * Read the value from CDR input stream.
	  * @param i the CDR input stream to read from.
	  */	
	 public void _read(InputStream i) {
	     value = DynamicCalculationDescriptorHelper.read(i);
	 }

	 /**
	  * Write the given value into the CDR <tt>OutputStream</tt>.
	  * @param o the <tt>OutputStream</tt> to write into.
	  */	
	 public void _write(OutputStream o) {
	     // A null value is passed as is; the helper writes it under this type's repository id.
	     DynamicCalculationDescriptorHelper.write(o, value);
	 }

	 /**
	  * Return the typecode object of the <tt>DynamicCalculationDescriptor</tt>.
	  */	
	 public TypeCode _type() {
	     return DynamicCalculationDescriptorHelper.type();
	 }

}
