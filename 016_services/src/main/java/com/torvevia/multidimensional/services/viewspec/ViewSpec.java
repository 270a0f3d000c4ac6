package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ServiceRequest;

/**
 * Marker interface grouping view specifications: service requests that
 * resolve to a view.
 */
public interface ViewSpec extends ServiceRequest, Loggable
{
} // ViewSpec
