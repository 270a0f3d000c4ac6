/*
 * Shared message bundle for the core language-pack resources; the nested holder class is
 * initialized by the JVM on the first getInstance call, which builds the one instance lazily.
 */
package com.torvevia.multidimensional.data.core.internal;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * Singleton message bundle for the core messages.
 */
public class OdaCoreMessages extends MessageBundle {
	private static class OdaCoreMessagesHolder {
		public static final OdaCoreMessages singleton = new OdaCoreMessages();
	}
	public static OdaCoreMessages getInstance() {
		return OdaCoreMessagesHolder.singleton;
	}
	
	private OdaCoreMessages() {
		super("com.torvevia.multidimensional.data.phoebelanguagepack.resources");
	}
}
