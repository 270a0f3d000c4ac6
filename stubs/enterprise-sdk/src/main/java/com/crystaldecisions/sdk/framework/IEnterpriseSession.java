/*
 * Stand-in for the enterprise platform SDK (not served): a logged-on user's session, which makes
 * the client objects of the platform's services.
 */
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IEnterpriseSession
{
    /**
     * @param serverKind kind of server that runs the service (e.g. "pjs")
     * @param serviceName the service (e.g. "MDAS")
     * @return the client object made by the factory registered for that service
     */
    Object getService(String serverKind, String serviceName) throws SDKException;
}
