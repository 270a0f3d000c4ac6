/*
 * Stand-in for the enterprise platform SDK (not served): the logged-on user's security session
 * handed to a service factory.
 */
package com.crystaldecisions.sdk.occa.security.internal;

public interface ISecuritySession
{
    String getUserURI();

    String getLogonToken();

    /** Name of the platform's central server (APS/CMS) the user logged on to. */
    String getAPSName();

    String getClusterName();
}
