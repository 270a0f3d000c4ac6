package com.torvevia.multidimensional.services;

/**
 * Interface that identifies response objects returned by the services.
 */
public interface ServiceResponse {
    // marker interface.
}
