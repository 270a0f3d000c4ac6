package com.torvevia.multidimensional.data.xmla.transport.jni;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An <code>InputStream</code> over the bytes remaining in a <code>ByteBuffer</code>, such as the
 * response buffer the native transport returns. Reading advances the buffer's position.
 */
public class ByteBufferInputStream extends InputStream
{
	/**
	 * Reads advance this buffer's position, so bytes consumed through the stream are gone from the
	 * buffer as well.
	 */
	private final ByteBuffer buffer;

	public ByteBufferInputStream(ByteBuffer buffer)
	{
		this.buffer = buffer;
	}

	@Override
	public int read()
	{
		// The mask keeps byte 0xFF as 255, so it is never mistaken for the -1 end-of-stream value.
		return buffer.hasRemaining() ? (buffer.get() & 0xFF) : -1;
	}

	@Override
	public int read(byte[] bytes, int offset, int length)
	{
		// A zero-length request returns 0 even when the buffer is exhausted, as the InputStream
		// contract requires.
		if (length == 0)
		{
			return 0;
		}
		if (!buffer.hasRemaining())
		{
			return -1;
		}
		// Capping at remaining() keeps get() from throwing BufferUnderflowException; a short count
		// is a normal partial read.
		int count = Math.min(length, buffer.remaining());
		buffer.get(bytes, offset, count);
		return count;
	}

	@Override
	public int available()
	{
		// This is exact rather than an estimate: every remaining byte can be read without
		// blocking.
		return buffer.remaining();
	}
}
