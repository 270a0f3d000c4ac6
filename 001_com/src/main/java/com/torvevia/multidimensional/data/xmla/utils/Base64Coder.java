/*
 * Singleton over Commons Codec Base64, built on the first getInstance call through a holder class;
 * encode emits one unbroken line, decode reverses it.
 */
package com.torvevia.multidimensional.data.xmla.utils;

import org.apache.commons.codec.binary.Base64;

public class Base64Coder
{
	
	public static Base64Coder getInstance()
	{
		return Singleton.instance;
	}
	
	private static final class Singleton
	{
		private static final Base64Coder instance = new Base64Coder();
	}
	
	private Base64Coder()
	{
		
	}
	
	public byte [] encode(byte [] token)
	{
			// Encode without chunking.
            return Base64.encodeBase64(token, false);
	}

	public byte [] decode(byte[] token)
	{
        return Base64.decodeBase64(token);
	}
}
