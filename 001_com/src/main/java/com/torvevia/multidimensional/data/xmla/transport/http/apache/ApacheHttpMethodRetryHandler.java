package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.internal.LogUtil;

import java.io.IOException;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpMethodRetryHandler;
import org.apache.commons.httpclient.NoHttpResponseException;
import org.apache.log4j.Logger;

/**
 * This class is used as an argument to <code>OdaHttpClient#setHttpMethodRetryHandler</code>.
 * This handler retries failed methods up to <code>MAX_RETRIES</code> times, as long as the server
 * dropped the connection or the request was not sent.
 */
public class ApacheHttpMethodRetryHandler implements HttpMethodRetryHandler
{
    
    private static final int MAX_RETRIES = 3;
    private static final Logger logger = Logger.getLogger(ApacheHttpMethodRetryHandler.class);

    /**
     * @param method the <code>HttpMethod</code> that precipitated the exception
     * @param exception the <code>IOException</code> thrown during the method invocation
     * @param count the number of times that this method has been 
     * invoked without success.
     * 
     * @return <code>boolean</code> True if the method should be retried, false otherwise
     */
    public boolean retryMethod(
            HttpMethod method, IOException exception, int count)
    {
        // Only retry when the retry count is below the retry limit
        boolean retry = false;
        // count is the number of failed attempts so far, so with a limit of 3 retries happen only
        // while count is 0, 1 or 2.
        if (count < MAX_RETRIES)
        {
            if     ((exception instanceof NoHttpResponseException)) // we retry all methods if the server dropped connection (NoHttpResponseException)
            {
               retry = true;
            }
            // If anything has been sent, then we don't want to retry
            else if (!method.isRequestSent())
            {
                retry = true;
            }
        }
        
        // Every call is logged with its count and decision, whether or not a retry follows.
        logger.info(LogUtil.makeWarning("Http method failure invoked the retry handler with the following exception, retry count is " + count + ", retry decision is " + retry),
                                        (Throwable)exception);
        return retry;
    }

}
