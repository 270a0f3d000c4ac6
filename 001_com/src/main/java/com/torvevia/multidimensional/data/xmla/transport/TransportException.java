/*
 * Turns an IOException from stream handling into an unchecked connection exception, so transport
 * code can rethrow read failures undeclared.
 */
package com.torvevia.multidimensional.data.xmla.transport;

import com.torvevia.multidimensional.data.core.admin.RuntimeConnectionException;

import java.io.IOException;

public class TransportException extends RuntimeConnectionException
{
	
    private static final long serialVersionUID = -7154198481545953560L;

    public TransportException(IOException e)
	{
		// The superclass receives a RuntimeException that wraps the IOException, not the
		// IOException itself.
		super(new RuntimeException(e));
	}
}
