/*
 * Returns a response body wrapped in a GZIP reader when the response declares gzip content
 * encoding, and otherwise returns the stream unchanged. A single shared instance, created on first
 * use, does the work and holds no per-call state.
 */
package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.xmla.transport.TransportException;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.log4j.Logger;

/**
 * Singleton class for decompressing input streams that have been compressed using GZIP
 * 
 */
public class StreamDecompressor
{
    private static final Logger logger = Logger.getLogger(StreamDecompressor.class);
    private static final String CONTENT_ENCODING = "Content-Encoding"; //$NON-NLS-1$
    private static final String GZIP = "gzip";

    private static final class Singleton
    {
        private static final StreamDecompressor instance = new StreamDecompressor();
    }

    public static StreamDecompressor getInstance()
    {
        return Singleton.instance;
    }

    private StreamDecompressor()
    {
    }

    /**
     * If the response contains a "Content-Encoding" header with a value of GZIP, the responseStream is
     * decompressed into a decompressedStream.
     */
    public InputStream decompress(HttpMethod method, InputStream responseStream)
    {
        InputStream decompressedStream = responseStream;
        Header encoding = method.getResponseHeader(StreamDecompressor.CONTENT_ENCODING);
        // An absent header, or another value such as deflate, returns the stream unchanged; the
        // match ignores case, so GZIP and gzip both decompress.
        if (encoding != null && encoding.getValue().equalsIgnoreCase(StreamDecompressor.GZIP))
        {
            decompressedStream = unzip(responseStream);
        }
        return decompressedStream;
    }

    private InputStream unzip(InputStream responseStream)
    {
        InputStream unzippedStream = null;
        try
        {
            // The GZIPInputStream constructor reads the gzip header at once, so a body that is not
            // gzip fails here rather than on later reads.
            unzippedStream = new GZIPInputStream(responseStream);
        }
        catch (IOException e)
        {
            logger.error("An IOException occurred while decompressing the response stream", e);
            // The IOException is logged and rethrown as TransportException, so the caller gets no
            // stream at all.
            throw new TransportException(e);
        }
        return unzippedStream;
    }
}
