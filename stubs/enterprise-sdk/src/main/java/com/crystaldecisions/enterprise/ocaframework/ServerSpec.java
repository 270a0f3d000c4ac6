/*
 * Stand-in for the enterprise platform's OCA framework (not served): names the server a managed
 * service runs on.
 */
package com.crystaldecisions.enterprise.ocaframework;

public class ServerSpec
{
    private final String server;
    private final String serverKind;
    private final String apsName;
    private final String clusterName;

    public ServerSpec(final String server, final String serverKind, final String apsName, final String clusterName)
    {
        this.server = server;
        this.serverKind = serverKind;
        this.apsName = apsName;
        this.clusterName = clusterName;
    }

    String getServer()
    {
        return server;
    }

    @Override
    public String toString()
    {
        return serverKind + " server " + server + " (APS " + apsName + ", cluster " + clusterName + ")";
    }
}
