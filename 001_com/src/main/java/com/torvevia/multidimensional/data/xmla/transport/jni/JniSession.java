/*
 * Opens a native session for a URI through the shared JNI library, taking a trace-log token first,
 * and keeps the returned handle; getSessionId exposes it and close passes it to closeSession.
 */
package com.torvevia.multidimensional.data.xmla.transport.jni;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.ConfigurationException;

public class JniSession
{
	static {
		System.loadLibrary("oda_odbo_jni");
	}
	
	/**
	 * JniClientTransport reads the handle under this key as a decimal long.
	 */
	public static final String JNI_SESSION_HANDLE_KEY = "JNI_SESSION_HANDLE";

	private final long ref;
	
	private JniSession(final long ref) {
		this.ref = ref;
	}
	
	public static JniSession getInstance(String uri) throws AuthenticationException, ConnectionException, ConfigurationException
	{
		String tracelogSession = TracelogSessionFetcher.getTracelogSession("openSession");
		long sessionId = openSession(uri, tracelogSession);
		return new JniSession(sessionId);
	}
	
	public long getSessionId() {
		return ref;
	}
	
	public void close() {
		closeSession(ref);
	}
	
	public static native long openSession(String uri, String tracelogSession); 
	
	public static native void closeSession(long handle);
}
