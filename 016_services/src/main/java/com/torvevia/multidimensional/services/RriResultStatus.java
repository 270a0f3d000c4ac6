package com.torvevia.multidimensional.services;

/**
 * Outcome of a report-to-report interface (RRI) jump.
 */
public enum RriResultStatus
{
    /**
     * RriQueryResult sets PROCESSED itself, and any value may be given to RriResult.
     */
    PROCESSED, NO_PROCESSING, DESTINATION_NOT_FOUND, UNSUPPORTED_RESULT_TYPE;
}
