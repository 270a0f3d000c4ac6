/*
 * MdasRuntimeException subtype for a custom group member that is missing, with an optional cause.
 */
package com.torvevia.multidimensional.services;

public class CustomGroupMissingMemberException extends MdasRuntimeException {

	public CustomGroupMissingMemberException(String message){
		super(message);
	}

	public CustomGroupMissingMemberException(String message, Throwable cause){
		super(message, cause);
	}
}
