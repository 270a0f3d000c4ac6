package com.torvevia.multidimensional.data.xmla.transport.http.apache;

/**
 * This class provides application wide default options for the apache HttpClient that 
 * it has set upon it during it's construction
 */
public class HttpClientOptions
{
    /**
     * This is how many connections a single host is allowed to have.
     */
    public static final int MAX_CONNECTIONS_PER_HOST = 100;

}
