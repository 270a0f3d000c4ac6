/*
 * Stand-in for the enterprise platform's OCA framework (not served). The object references of a
 * server's instances come from the setting ocaframework.server.<server name>: a comma-separated
 * list of IOR: or corbaloc: references (see Settings).
 */
package com.crystaldecisions.enterprise.ocaframework;

import java.util.Properties;

import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;

class ServiceMgr implements IServiceMgr
{
    private ORB orb;

    public synchronized ORB getORB()
    {
        if (orb == null)
        {
            orb = ORB.init(new String[0], new Properties());
        }
        return orb;
    }

    public IManagedService getManagedService(final String serviceKey, final String serviceName, final ServerSpec serverSpec,
            final String userURI, final String logonToken, final IManagedService.IHelperFactory helperFactory)
            throws OCAFrameworkException
    {
        final String setting = "ocaframework.server." + serverSpec.getServer();
        final String references = Settings.get(setting, null);
        if (references == null || references.trim().length() == 0)
        {
            throw new OCAFrameworkException("no object reference for service " + serviceName + " on " + serverSpec
                    + " (setting " + setting + ")", null);
        }
        return new ManagedService(getORB(), references.trim().split("\\s*,\\s*"), helperFactory.makeHelper());
    }
}
