package com.torvevia.multidimensional.services;

/**
 * Enum type to specify the detailed cause of state mismatch.
 */
public enum StateMismatchType {
    GENERAL, 
    MEMBER_SELECTOR, 
    METADATA_EXPLORER, 
    CUBE_PARAMETER, 
    QUERY_TOO_LARGE;
}
