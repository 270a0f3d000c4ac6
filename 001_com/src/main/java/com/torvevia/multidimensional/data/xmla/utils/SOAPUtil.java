package com.torvevia.multidimensional.data.xmla.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SOAPUtil
{

    /**
     * This will read a prefix of bytes from the inputStream and looks into it to see whether the tag string exists.
     * @param responseStream
     * @param maxLookupSize - defines the maximum size of the remaining length in bytes
     * @param tagName - the lookup tag string
     * @return true if the tag exists within maxLookupSize of bytes else false
     * @throws IOException
     */
	public static boolean isTagExist(InputStream responseStream, int maxLookupSize, String tagName) throws IOException
	{
        // Without mark support the reset below could not rewind, so the search fails up front.
        if (!responseStream.markSupported()) {
            throw new IOException("Input stream must support marking for tag search to work.");
		}
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[maxLookupSize];
        int bytesRead = -1;
        boolean result = false;
        responseStream.mark(maxLookupSize);
        // A single read may return fewer than maxLookupSize bytes, so a tag lying beyond the first
        // read is not found.
        if ((bytesRead = responseStream.read(buffer)) != -1) {
            baos.write(buffer,0,bytesRead);
            byte[] responseBytes = baos.toByteArray();
            String responseString;
            // Decoding a prefix can split a multi-byte UTF-8 character at the end. That affects
            // only the last character.
            responseString = new String(responseBytes, "UTF-8");
            if (responseString.contains(tagName))
            {
                result = true;
            }
        }
        // Rewinds to the mark, so the bytes that were read are delivered again.
        responseStream.reset();
        // Clear the mark indicating we don't have a mark anymore.
        responseStream.mark(0);
        return result;
    }
}
