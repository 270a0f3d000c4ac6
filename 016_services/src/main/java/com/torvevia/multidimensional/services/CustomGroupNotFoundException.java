/*
 * MdasRuntimeException subtype for a custom group that was not found, with an optional cause.
 */
package com.torvevia.multidimensional.services;

public class CustomGroupNotFoundException extends MdasRuntimeException {

	public CustomGroupNotFoundException(String message){
		super(message);
	}

	public CustomGroupNotFoundException(String message, Throwable cause){
		super(message, cause);
	}
}
