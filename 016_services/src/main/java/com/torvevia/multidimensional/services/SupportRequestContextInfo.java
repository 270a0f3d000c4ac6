/*
 * Implemented by objects that can hand out their RequestContextInfo.
 */
package com.torvevia.multidimensional.services;

public interface SupportRequestContextInfo {

	/**
	 * Request Info object
	 */
	public RequestContextInfo getContextInfo();

}
