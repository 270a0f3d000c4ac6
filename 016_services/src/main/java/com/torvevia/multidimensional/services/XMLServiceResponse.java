/*
 * Wraps raw XML bytes as a ServiceResponse. getXmlData returns the stored array itself, and
 * toString decodes it as UTF-8.
 */
package com.torvevia.multidimensional.services;

import java.io.UnsupportedEncodingException;

public class XMLServiceResponse implements ServiceResponse {

	private final byte[] xmlData;
	
	public XMLServiceResponse(byte[] xmlData) {
		this.xmlData = xmlData;
	}
	
	public byte[] getXmlData() {
		return xmlData;
	}

	@Override
	public String toString() {
		try {
			return new String(xmlData, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
