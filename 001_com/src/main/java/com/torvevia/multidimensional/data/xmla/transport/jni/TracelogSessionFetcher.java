/*
 * Registers an outgoing call, titled by the given name, with the trace log and returns its token
 * for native calls.
 */
package com.torvevia.multidimensional.data.xmla.transport.jni;

import com.sap.tracelog.Interceptors;
import com.sap.tracelog.TraceLog;

public abstract class TracelogSessionFetcher
{
	public static String getTracelogSession(String callName)
	{
        return Interceptors.beforeOutgoingCallAsync(TraceLog.XS.title(callName));
	}
}
