package com.torvevia.multidimensional.services;

/**
 * Interface that identifies request objects handled by the services.
 */
public interface ServiceRequest {
    // Marker interface.
}
