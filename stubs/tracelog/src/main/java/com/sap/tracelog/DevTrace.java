// Stand-in for the vendor tracing library com.sap.tracelog (not served by any registry):
// developer trace. Written from its callers in 002_torvevia, 005_data and 001_com; forwards to log4j.
package com.sap.tracelog;

import org.apache.log4j.Logger;

/** Developer trace: messages go to the log4j logger {@code com.sap.tracelog.DevTrace}. */
public final class DevTrace
{
    private static final Logger LOG = Logger.getLogger(DevTrace.class);

    private DevTrace()
    {
    }

    public static void Info(Throwable t, String message)
    {
        LOG.info(message, t);
    }

    public static void Error(String message)
    {
        LOG.error(message);
    }
}
