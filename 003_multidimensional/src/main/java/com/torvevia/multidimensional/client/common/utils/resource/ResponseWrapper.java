package com.torvevia.multidimensional.client.common.utils.resource;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class ResponseWrapper
    extends HttpServletResponseWrapper
{

    /**
     * Encoding used to turn the keyword and its replacement into bytes.
     */
    private static final String BYTES_ENCODING = "UTF-8";

    private PrintWriter writer;

    private ServletOutputStream stream;

    private String keyword;

    private String replacement;

    public ResponseWrapper( HttpServletResponse response, String keyword, String replacement )
    {
        super( response );

        this.keyword = keyword;
        this.replacement = replacement;
    }

    @Override
    public ServletOutputStream getOutputStream()
        throws IOException
    {
        // One filtering stream per response, so getWriter and getOutputStream share the same match
        // state.
        if ( stream == null )
        {
            stream = new MyServletOutputStream( super.getOutputStream(), this.keyword, this.replacement );
        }

        return stream;
    }

    public PrintWriter getWriter() throws IOException
    {
        // set up a writer matching the response's OutputStream
        if ( this.writer == null )
        {
            // The writer encodes with the response's character encoding, while the keyword is
            // matched as UTF-8 bytes; the two agree only when the response is UTF-8.
            OutputStreamWriter tempWriter =
                new OutputStreamWriter( getOutputStream(), super.getCharacterEncoding() );
            // Autoflush applies only on println, printf and format; plain print output stays in
            // the writer until it is flushed.
            this.writer = new PrintWriter( tempWriter, true );
        }
        return this.writer;
    }

    /**
     * Filtering output stream. This is a utility class that uses finite state machine to watch the output response
     * stream to look for one key word. If keyword is matched, then it replaces the output response with another
     * string. It works on each byte and buffers only the bytes of a possible match at a time.
     */
    private class MyServletOutputStream
        extends ServletOutputStream
    {

        private ServletOutputStream outputStream;

        private byte[] keyword;

        private byte[] replacement;

        private byte[] buffer;

        private int bufferIndex;

        public MyServletOutputStream( ServletOutputStream outputStream, String keyword, String replacement )
        {
            this.outputStream = outputStream;

            try
            {
                this.keyword = keyword.getBytes( BYTES_ENCODING );
                this.replacement = replacement.getBytes( BYTES_ENCODING );
            }
            catch ( UnsupportedEncodingException e )
            {
                throw new RuntimeException( e );

            }

            // The buffer holds at most one keyword length of bytes that match a prefix of the
            // keyword.
            this.buffer = new byte[this.keyword.length];
            this.bufferIndex = 0;
        }

        @Override
        public void write( int b ) throws IOException
        {

            // if there is a possibility of matching with the keyword, store
            // this byte in a buffer and then search for sequence of bytes that
            // completes a match
            if ( this.bufferIndex < this.keyword.length && this.keyword[this.bufferIndex] == (byte) b )
            {
                this.buffer[bufferIndex++] = (byte)( b & 0xff );
                return;
            }

            // else, this uses finite state machine.
            // Either we matched the keyword completely, in which case we should
            // write the replacement instead.
            // else, there was no match at the first buffered byte, so write out
            // that byte.
            if ( bufferIndex > 0 )
            {
                synchronized ( this )
                {
                    // either observed keyword or so
                    if ( this.bufferIndex == this.keyword.length )
                    {
                        outputStream.write( replacement );
                        bufferIndex = 0;
                    }
                    else
                    {
                        // Of a partial match only the first byte is written out; the rest of it
                        // is examined again, as it may start a new match ("aaab" with keyword
                        // "aab").
                        outputStream.write( buffer[0] );
                        byte[] rest = Arrays.copyOfRange( buffer, 1, bufferIndex );
                        bufferIndex = 0;
                        write( rest );
                    }
                }
                // the byte that ended the match may start a new one ("abab" or "aab" with
                // keyword "ab")
                write( b );
                return;
            }

            // add byte
            outputStream.write( b );
        }

        @Override
        public void write( byte[] b ) throws IOException
        {
            for ( int i = 0; i < b.length; i++ )
            {
                write( b[i] );
            }
        }

        @Override
        public void write( byte[] b, int offset, int length )
            throws IOException
        {
            // Each byte goes through write(int) so matches that span separate write calls are
            // still found.
            int end = offset + length;
            for ( int i = offset; i < end; i++ )
            {
                write( b[i] );
            }
        }

        @Override
        public void flush() throws IOException
        {
            // The pending bytes go out with the flush: the replacement for a whole keyword, a
            // prefix of it unchanged. A keyword split by a flush is therefore not replaced.
            synchronized ( this )
            {
                if ( bufferIndex > 0 && bufferIndex == keyword.length )
                {
                    outputStream.write( replacement );
                }
                else
                {
                    outputStream.write( buffer, 0, bufferIndex );
                }
                bufferIndex = 0;
            }
            outputStream.flush();
        }

        @Override
        public void close() throws IOException
        {
            flush();
            outputStream.close();
        }
    }

}
