// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/** Base of a system service: keeps the system, service and application it was created for. */
public abstract class BaseSystemService implements IServiceBase {

    private final IServiceResourceDescription systemDescription;
    private final ISystemServiceDescription serviceDescription;
    private final IApplicationBase application;

    protected BaseSystemService(IServiceResourceDescription systemDescription,
            ISystemServiceDescription serviceDescription, IApplicationBase application) {
        this.systemDescription = systemDescription;
        this.serviceDescription = serviceDescription;
        this.application = application;
    }

    public IServiceResourceDescription getSystemDescription() {
        return systemDescription;
    }

    public ISystemServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public IApplicationBase getApplication() {
        return application;
    }

    /** The application's message collector; null when there is no application. */
    public IMessageManagerBase getMessageManagerBase() {
        return application == null ? null : application.getMessageManagerBase();
    }
}
