package com.torvevia.multidimensional.services;

/*
 * This object is an implementation of ServiceResponse that can be returned as the result of a
 * method call. This response indicates that no data was able to be returned for the call.
 *
 */
public class NullServiceResponse implements ServiceResponse
{

    /**
     * The reason text is kept as given and may be null.
     */
    private final String reason;


    /**
     * Create a Null ServiceResponse
     *
     * @param reason
     *            the reason the ServiceResponse is null
     */
    public NullServiceResponse( final String reason )
    {
        // Holds only the reason text and no payload; the reason is what tells callers why no data
        // came back.
        this.reason = reason;
    }


    /**
     * Get a String indicating why the ServiceResponse was null.
     *
     * @return a String indicating why the ServiceResponse was null.
     */
    public String getReason()
    {
        return this.reason;
    }

}
