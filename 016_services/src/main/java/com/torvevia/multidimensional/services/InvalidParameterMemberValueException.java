package com.torvevia.multidimensional.services;

/**
 * Thrown when the user has entered an invalid parameter value (member).
 */
public class InvalidParameterMemberValueException extends
		InvalidParameterValueException
{

	/**
	 * The value entered by the client that is invalid
	 */
	private String clientMemberValue;

	/**
	 * Keeps the raw text the client entered, for reporting back.
	 */
	public InvalidParameterMemberValueException(String message,
			String clientMemberValue)
	{
		super(message);
		this.clientMemberValue = clientMemberValue;
	}

	/**
	 * Variant that also keeps the cause.
	 */
	public InvalidParameterMemberValueException(String message, Throwable cause,
			String clientMemberValue)
	{
		super(message, cause);
		this.clientMemberValue = clientMemberValue;
	}

	/**
	 * @return the invalid value string
	 */
	public String getClientMemberValue()
	{
		return clientMemberValue;
	}

}
