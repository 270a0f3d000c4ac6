package com.torvevia.multidimensional.data.xmla.transport;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;

/**
 * Indicates when a soap response returned a SOAP Fault. This is an unrecoverable exception since the SOAP request triggered an error.
 */
public class SoapFaultException extends RuntimeException
{
    /**
     * The value is fixed so that serialized instances stay compatible across builds of this class.
     */
    private static final long serialVersionUID = -513438301994028079L;
    
    /**
     * Constructs a <code>SoapFaultException</code> with an error message.
     * 
     * @param errorMessage the error message describing the exception.
     */
    public SoapFaultException(String errorMessage)
    {
        super(errorMessage);
    }

    /**
     * Constructs a <code>SoapFaultException</code> with the specified error code from the messagebundle.
     * 
     * The exception message is the string associated with the errorCode.
     * 
     * @param resourceBundle the message bundle which contains the mappings between localised strings and error codes
     * @param errorCode the error code associated with the localised string, and the error that occurred
     * @param locale the locale to use when retrieving the localized string from the errorCode
     * @param paramValues a list of parameters for the error message
     */    
    public SoapFaultException(MessageBundle resourceBundle, String errorCode, Locale locale, Object ... paramValues)
    {
        // The message is resolved once at construction time, in the given locale, and only the
        // localized string is kept.
        super(resourceBundle.getStringWithErrorCode(errorCode, locale, paramValues));
    }
}
