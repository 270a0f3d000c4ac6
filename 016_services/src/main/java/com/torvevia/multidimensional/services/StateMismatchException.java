/*
 * Runtime exception that carries a StateMismatchType beside its message and optional cause, so a
 * handler can tell which kind of state mismatch occurred.
 */
package com.torvevia.multidimensional.services;

public class StateMismatchException extends MdasRuntimeException
{
	private static final long serialVersionUID = 4009049305525245298L;

	private StateMismatchType stateMismatchType;
    

	/**
	 * @param message
	 */
	public StateMismatchException(String message, StateMismatchType type)
	{
		super(message);
        // The type is stored as given, without a null check, so getStateMismatchType can return
        // null.
        this.stateMismatchType = type;
	}	

	/**
	 * @param message
	 * @param cause
	 */
	public StateMismatchException(String message, Throwable cause, StateMismatchType type)
	{
		super(message, cause);
        this.stateMismatchType = type;
	}
    
	/**
	 * @return Returns the stateMismatchType.
	 */
	public StateMismatchType getStateMismatchType()
	{
		return stateMismatchType;
	}
}
