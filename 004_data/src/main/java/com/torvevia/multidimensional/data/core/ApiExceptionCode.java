package com.torvevia.multidimensional.data.core;

/**
 * ApiException code constants
 */
public final class ApiExceptionCode {
    /**
     * Thrown by Data API when one of the requested attribute positions is
     * invalid.
     */
    public final static String CSTR_COMMON_CUBEVIEW_QUERY_MISSING_ATTRDIMS = new String(
            "C2011049");
}
