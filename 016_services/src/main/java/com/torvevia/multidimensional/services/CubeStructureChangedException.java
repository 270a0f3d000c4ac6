/*
 * MdasRuntimeException subtype for a changed cube structure, built from a message and an optional
 * cause.
 */
package com.torvevia.multidimensional.services;

public class CubeStructureChangedException extends MdasRuntimeException {

	public CubeStructureChangedException(String message){
		super(message);
	}

	public CubeStructureChangedException(String message, Throwable cause){
		super(message, cause);
	}
}
