package com.torvevia.multidimensional.services;

/**
 * This class represents the exception that is thrown when the client value isn't valid for
 * a relative member set operation.
 *
 */
public class InvalidParameterMemberValuesException extends InvalidParameterValueException
{

    /**
     * The array handed to the constructor is kept as given and may be null.
     */
    private String[] clientInvalidMemberValues;


    /**
     * Create an InvalidParameterMemberValuesException
     *
     * @param msg exception message
     * @param clientInvalidMemberValues the client values that the server determined to be invalid
     */
    public InvalidParameterMemberValuesException( final String msg, final String[] clientInvalidMemberValues )
    {
        super( msg );
        this.clientInvalidMemberValues = clientInvalidMemberValues;
    }

    /**
     * return a string array of invalid member values.
     *
     * @return the string array of invalid member values
     */
    public String[] getInvalidClientValues()
    {
        // Returns the same array the constructor received, so changes by the caller show through
        // here.
        return clientInvalidMemberValues;
    }

}
