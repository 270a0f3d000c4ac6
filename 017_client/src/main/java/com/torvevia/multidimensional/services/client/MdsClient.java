/*
 * Entry point that opens a Session for a locale and public name.
 */
package com.torvevia.multidimensional.services.client;

import java.util.Locale;

public interface MdsClient extends Closeable {

	public abstract Session openSession(Locale locale, String publicName);
	
}
