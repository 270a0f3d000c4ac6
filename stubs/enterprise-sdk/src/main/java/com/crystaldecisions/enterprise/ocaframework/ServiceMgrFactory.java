/*
 * Stand-in for the enterprise platform's OCA framework (not served): the process-wide service
 * manager.
 */
package com.crystaldecisions.enterprise.ocaframework;

public final class ServiceMgrFactory
{
    private static final IServiceMgr SERVICE_MGR = new ServiceMgr();

    private ServiceMgrFactory()
    {
    }

    public static IServiceMgr getServiceMgr()
    {
        return SERVICE_MGR;
    }
}
