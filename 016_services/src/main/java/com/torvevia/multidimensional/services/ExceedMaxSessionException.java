package com.torvevia.multidimensional.services;

/**
 * this exception is thrown when the maximum number of allowed sessions is reached.
 */
public class ExceedMaxSessionException extends Exception
{
    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -5055835523605072855L;

    /**
	 * Constructor
	 * @param message error message
	 */
	public ExceedMaxSessionException(String message)
	{
		super(message);		
	}


	/**
	 * Constructor.
	 * @param message error message
	 * @param cause cause of error
	 */
	public ExceedMaxSessionException(String message, Throwable cause)
	{
	        // Keeps the original cause for the stack trace.
	        super(message, cause);
	}
	
 }
