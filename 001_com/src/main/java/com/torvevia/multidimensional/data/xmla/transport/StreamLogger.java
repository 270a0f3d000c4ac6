package com.torvevia.multidimensional.data.xmla.transport;

import com.torvevia.multidimensional.data.xmla.soaplog.SoapLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class allows the conversion of any stream to an <code>InputStream</code>. In addition,
 * this stream is written a <code>ByteArray</code> for debugging purpose in the SoapLog.
 * 
 */
public class StreamLogger
{

    // Number of buffered bytes above which the response is logged in parts.
    private static int BYTE_ARRAY_MAX_LENGTH = 50000000;

    private static final class Singleton
    {
        private final static StreamLogger instance = new StreamLogger();
    }

    /**
     * Gets the instance of the <code>StreamLogger</code>.
     * @return the <code>StreamLogger</code> singleton.
     */
    public static StreamLogger getInstance()
    {
        return Singleton.instance;
    }

    private StreamLogger()
    {

    }

    /**
     * Reads the stream and writes the SOAP response to the soap log. 
     * @param responseStream to log
     * @return an <code>InputStream</code> with the content of the logged response.
     * 
     * @throws TransportException if an <code>IOException</code> occurred while an operation was performed on the stream.
     */
    public InputStream debugLogStream(InputStream responseStream)
    {
        // We won't execute this method unless the logger is set to debug level.
        if(!SoapLogger.isSoapLogEnabled())
            return responseStream;

        try
        {
            // We get a byte array of the SOAP response
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The read buffer size only sets the chunk size; the bytes collected so far are
            // tracked separately in baos.
            byte[] buffer = new byte[8096];
            int bytesRead = -1;
            byte[] copyBuffer;
            int logPartsIndex = 0;
            ByteArrayOutputStream fullResponse = new ByteArrayOutputStream();

            // read may return 0 to bytesRead bytes per call, and only -1 ends the loop; every byte
            // read is added to baos.
            while( (bytesRead = responseStream.read(buffer)) != -1 )
            {
                baos.write(buffer, 0, bytesRead);
                fullResponse.write(buffer, 0, bytesRead);

                // Case where the amount of data in the stream is larger than the length we normally log for performance reasons.
                if(baos.size() > BYTE_ARRAY_MAX_LENGTH)
                {
                    logPartsIndex++;

                    // We log the part available and reset the buffer for the next parts
                    copyBuffer = baos.toByteArray();
                    SoapLogger.logPartialResponse(logPartsIndex, new String(copyBuffer, "UTF-8"));
                    // Decoding each part separately can split a multi-byte UTF-8 character at a
                    // part boundary.
                    baos.reset();
                }
            }

            // Logging of big responses cases.
            if(logPartsIndex > 0)
            {
                // The remaining SOAP Response part is logged
                if(baos.size() > 0)
                {
                    logPartsIndex++;
                    SoapLogger.logPartialResponse(logPartsIndex, new String(baos.toByteArray(), "UTF-8"));
                }
                // We return an input stream identical to the one we were given.
                return new ByteArrayInputStream(fullResponse.toByteArray());
            }
            // Normal logging case
            else
            {
                copyBuffer = baos.toByteArray();
                SoapLogger.logResponse(new String(copyBuffer, "UTF-8"));

                // We return an input stream identical to the one we were given.
                return new ByteArrayInputStream(copyBuffer);
            }
        }
        catch(IOException e)
        {
            throw new TransportException(e);
        }

    }
}
