/*
 * Stand-in for the enterprise platform SDK (not served). A serialized session here is
 * "<user>@<central server>" (or just "<user>"); the session keeps it as its logon token.
 */
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.enterprise.ocaframework.Settings;
import com.crystaldecisions.sdk.exception.SDKException;

class SessionMgr implements ISessionMgr
{
    public IEnterpriseSession getSession(final String serializedSession) throws SDKException
    {
        if (serializedSession == null || serializedSession.length() == 0)
        {
            throw new SDKException("no serialized session given", null);
        }
        // Unlike the real SDK, no server checks the session.
        final int at = serializedSession.lastIndexOf('@');
        final String user = at < 0 ? serializedSession : serializedSession.substring(0, at);
        final String aps = at < 0 ? Settings.get("enterprise.sdk.aps", "") : serializedSession.substring(at + 1);
        return new EnterpriseSession(user, serializedSession, aps, Settings.get("enterprise.sdk.cluster", ""));
    }
}
