package com.torvevia.multidimensional.client.common.utils.trace;

import com.sap.tracelog.log4j.TraceLogLogger;

import org.apache.log4j.Logger;

/**
 * Utility class for trace management
 *
 */
public final class TraceManager {

    private TraceManager() {

    }

    /**
     * Get the TraceLogLogger logger with given name
     * @param loggerName
     * @return TraceLogLogger
     */
    public static Logger getLogger(String loggerName) {
        // Callers get the TraceLogLogger as a plain log4j Logger, so they depend only on the log4j
        // API.
        return TraceLogLogger.getLogger(loggerName);
    }

    /**
     * Get the TraceLogLogger with given class
     * @param cls
     * @return TraceLogLogger
     */
    public static Logger getLogger(Class<?> cls) {
        // Uses the class's full name, so it gives the same logger as getLogger(cls.getName()).
        return TraceLogLogger.getLogger(cls.getName());
    }
}
