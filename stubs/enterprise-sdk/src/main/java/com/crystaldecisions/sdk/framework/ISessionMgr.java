/*
 * Stand-in for the enterprise platform SDK (not served): gives back a logged-on session from its
 * serialized form.
 */
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;

public interface ISessionMgr
{
    IEnterpriseSession getSession(String serializedSession) throws SDKException;
}
