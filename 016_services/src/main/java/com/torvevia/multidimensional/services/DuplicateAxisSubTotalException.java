package com.torvevia.multidimensional.services;

/**
 * Unchecked exception thrown when trying to set a duplicate axis sub total.
 */
public class DuplicateAxisSubTotalException extends MdasRuntimeException
{
	//---------------------------------------------------------------------------
	// constructor
	//---------------------------------------------------------------------------

	public DuplicateAxisSubTotalException(String message)
	{
		super(message);
	}

	/**
	 * Keeps the original cause so the underlying failure stays in the stack trace.
	 */
	public DuplicateAxisSubTotalException(String message, Throwable cause) { 
	    super(message,cause);  
	}  
}
