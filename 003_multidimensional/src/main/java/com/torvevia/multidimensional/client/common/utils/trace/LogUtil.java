package com.torvevia.multidimensional.client.common.utils.trace;

/**
 * Log util for CMC app
 *
 */
public final class LogUtil {

    /**
     * Prefix placed before every message passed to makeWarning.
     */
    private static String WARNING_TEXT = "Warning: ";

    //prevent from creating instance
    private LogUtil() {

    }

    /**
     * Adds warning prefix to the message
     * @param message
     * @return Message with warning prefix
     */
    public static String makeWarning(String message) {
        // A null message gives "Warning: null" through string concatenation.
        return WARNING_TEXT + message;
    }
}
