/*
 * Stand-in for the enterprise platform SDK (not served): entry point to the session manager.
 */
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;

public final class CrystalEnterprise
{
    private static final ISessionMgr SESSION_MGR = new SessionMgr();

    private CrystalEnterprise()
    {
    }

    public static ISessionMgr getSessionMgr() throws SDKException
    {
        return SESSION_MGR;
    }
}
