package com.torvevia.multidimensional.data.xmla.soaplog;

import org.apache.log4j.Logger;

/**
 * This class provides logging capabilities to the framework in the form off SOAP request and response.
 * It is a wrapper around a log4j Logger to provide SOAP message logging.
 */
public final class SoapLogger
{
    /**
     * All SOAP request and response logging shares this one logger, so setting its level to debug
     * turns every SOAP log on or off at once.
     */
    private static Logger logger = Logger.getLogger(SoapLogger.class);

    private SoapLogger()
    {
        // Prevent instantiation
    }

    /**
     * Tests if soap logging is enabled.
     * @return true if debug logging is enabled on the SOAP logger.
     */
    public static boolean isSoapLogEnabled()
    {
        return logger.isDebugEnabled();
    }

    /**
     * Logs at debug level, a string representation of the SOAP request.
     * @param request string representation of the SOAP request.
     */
    public static void logRequest(String request)
    {
        // The check keeps the string concatenation from running when debug is off, which matters
        // for very large responses.
        if(SoapLogger.isSoapLogEnabled())
        {
            logger.debug("SOAP Request: " + request);
        }
    }

    /**
     * Logs at debug level, a string representation of the full SOAP response, regardless of the length of the response.
     * @param response string representation of the SOAP response.
     */
    public static void logResponse(String response)
    {
        if(SoapLogger.isSoapLogEnabled())
        {
            logger.debug("SOAP Response: " + response);
        }
    }

    /**
     * Logs at debug level, a partial string representation of the SOAP response. This method is used when the SOAP response is
     * too large to be logged in a single piece.
     * The current part number is logged as well, so that the reader of the log file can follow how the message was split.
     *
     * For example, a SOAP response split in two parts is logged with two calls:
     *    logPartialResponse(1,log1 partial response);
     *    logPartialResponse(2,log2 partial response);
     *
     * @param partNumber the number of the logged part, starting at 1
     * @param response string representation of this part of the SOAP response
     */
    public static void logPartialResponse(int partNumber, String response)
    {
        if(SoapLogger.isSoapLogEnabled())
        {
            // The part number goes into the prefix, so split parts can be put back in order when
            // reading the log.
            logger.debug("SOAP Response [part #" + partNumber + "]: " + response);
        }
    }

}
