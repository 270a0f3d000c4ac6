/*
 * Stand-in for the enterprise platform's OCA framework (not served): hands out managed services
 * and the ORB they use.
 */
package com.crystaldecisions.enterprise.ocaframework;

import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;

public interface IServiceMgr
{
    IManagedService getManagedService(String serviceKey, String serviceName, ServerSpec serverSpec,
            String userURI, String logonToken, IManagedService.IHelperFactory helperFactory) throws OCAFrameworkException;

    ORB getORB();
}
