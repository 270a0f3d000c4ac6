/*
 * Stand-in for the enterprise platform SDK (not served): the factory a service plug-in registers;
 * IEnterpriseSession.getService calls it to make the service's client object.
 */
package com.crystaldecisions.sdk.occamgr.internal;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;

public interface IOCCAFactory
{
    Object makeOCCA(String server, ISecuritySession session) throws SDKException;
}
