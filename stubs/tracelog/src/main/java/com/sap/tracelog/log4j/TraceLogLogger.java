// Stand-in for the vendor tracing library com.sap.tracelog (not served by any registry):
// its log4j bridge. Written from its caller in 003_multidimensional.
package com.sap.tracelog.log4j;

import org.apache.log4j.Logger;

/**
 * Loggers for code that traces through log4j. Lines logged inside an open trace scope carry the
 * scope's steps in log4j's NDC ({@code %x} in a pattern layout).
 */
public final class TraceLogLogger
{
    private TraceLogLogger()
    {
    }

    public static Logger getLogger(String name)
    {
        return Logger.getLogger(name);
    }
}
