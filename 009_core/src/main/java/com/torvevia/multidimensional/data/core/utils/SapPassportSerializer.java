package com.torvevia.multidimensional.data.core.utils;

import com.sap.tracelog.Interceptors;
import com.sap.tracelog.TraceLog;

/**
 * Gives the passport of the active trace context, which is sent with outgoing server requests so
 * that the server's trace can be joined with this one.
 */
public final class SapPassportSerializer
{
    private SapPassportSerializer()
    {
    }

    /**
     * @return the serialized passport of the trace context active on this thread, or null when no
     * trace context is active.
     */
    public static String serializeActivePassport()
    {
        // Callers must allow for null, which is returned when nothing on this thread is traced.
        // Every call passes the same title, "XMLA request".
        return Interceptors.beforeOutgoingCallAsync(TraceLog.XS.title("XMLA request"));
    }
}
